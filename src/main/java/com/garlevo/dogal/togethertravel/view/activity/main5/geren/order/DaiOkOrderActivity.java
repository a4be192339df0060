/*
 * Shows one order's detail screen and runs the actions offered on it, keyed by the intent extras
 * "id" and "type". initData picks the visible bottom bar and product action panels from type, then
 * fetches the order. The first element of the response's data list fills shared fields through
 * onNext and orderContent: quanXian, dataBeanID, counts, phone numbers and status codes. Click
 * handlers, radio buttons and dialogs later read those fields to build intents or send requests.
 * Every call subscribes on the io scheduler and reports on the main thread. Status changes refetch
 * the detail, while accept, close, confirm and 退团 replies with code 2000 finish the screen.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.LookTouSuBean;
import com.garlevo.dogal.togethertravel.bean.me.ShangJiaDaTingJieDanDetailBean;
import com.garlevo.dogal.togethertravel.eventbus.MessageEvent;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.FixPriceActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.JieSuanActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.OrderDetailShangJiaActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.ChuYouTongZhiActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.JieSuanAccountActivity;
import com.garlevo.dogal.togethertravel.view.adapter.DaiOkOrderAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待确认预位
 */
public class DaiOkOrderActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mOkYuweiRv;
    /**
     * Current user's id, re-read from shared preferences on every initData. It is sent with every
     * request here except the complaint lookup, which goes by order id alone.
     */
    private String uid;
    /**
     * Order id from the "id" extra. It keys the detail fetch and the accept, complaint, 退团, close
     * and confirm calls. It is also forwarded to the price adjust, settlement, route detail and
     * notice screens. The three product status requests use idType instead.
     */
    private String id;
    /**
     * Screen mode from the "type" extra, 0 when absent. Values 1, 2, 3, 4 and 99 each get their
     * own layout in initData, and any other value, 5 included, falls to the last branch.
     * orderContent also checks 3, 4 and 5 to relabel products with status "3", and onNext checks 4
     * and 5 for the settlement entry.
     */
    private int type;
    private DaiOkOrderAdapter mAdapter;
    private TextView mOkAddressBianhao;
    private TextView mOkAddressZongPeopleNum;
    private TextView mOkYuweiBianhao1;
    /**
     * Adult count of the loaded order. orderContent zeroes and refills it, and onNext reads it
     * afterwards for the 共计 line, so the two must stay in that order.
     */
    private int chengRenNum;
    private TextView mOkYuweiChengren1;
    /**
     * Child count of the loaded order, set in orderContent. Besides the 共计 line, it decides
     * whether product 4 shows a child price at all.
     */
    private int erTongNum;
    private TextView mOkYuweiErtong1;
    /**
     * Single-room supplement count of the loaded order. It feeds the single price cell and, in
     * cost mode, the computed total.
     */
    private int danFangChaNum;
    private TextView mOkYuweiDanfangCha1;
    private TextView mOkYuweiQuankuan;
    private TextView mOkYuweiTiaozhengBaojia;
    private TextView mOkYuweiLuxianYuliu;
    private TextView mOkYuweiLuxianBianhao;
    private TextView mOkYuweiLuxianName;
    private TextView mOkYuweiLuxianDetail;
    private TextView mOkYuweiJiejiYuliu1;
    private TextView mOkYuweiJiejiBianhao1;
    private TextView mOkYuweiJiejiName1;
    private TextView mOkYuweiJiejiTime1;
    private TextView mOkYuweiJiejiHangbanNum1;
    private TextView mOkYuweiJiejiDetail1;
    private TextView mOkYuweiBaoxianYuliu;
    private TextView mOkYuweiBaoxianBianhao;
    private TextView mOkYuweiBaoxianName;
    private TextView mOkYuweiBaoxianDetail;
    private TextView mOkYuweiPeopleNumZongji;
    private TextView mOkYuweiContactShangjia;
    private TextView mOkYuweiWeixin;
    private Button mOkYuweiCloseOrderBtn;
    private Button mOkYuweiOkBtn;
    private TextView mOkYuweiJiejiYuliu2;
    private TextView mOkYuweiJiejiBianhao2;
    private TextView mOkYuweiJiejiName2;
    private TextView mOkYuweiJiejiTime2;
    private TextView mOkYuweiJiejiHangbanNum2;
    private TextView mOkYuweiJiejiDetail2;
    private LinearLayout mDingdanBeizhuLl;
    private EditText mOkYuweiOrderBeizhuEt;
    private TextView mOkYuweiChengren2;
    private TextView mOkYuweiErtong2;
    /**
     * Order title, stored only when product1 is present and sent unchanged by sendOkOrderRequest.
     * Without product1 it keeps whatever an earlier load stored, null if none.
     */
    private String chanPinName;
    /**
     * Total shown in the 总价 label. In cost mode onNext computes it; otherwise it is the server's
     * order price. The field keeps its last value between loads.
     */
    private int quankuanPrice;
    private RadioGroup mOkYuweiRg1;
    private RadioGroup mOkYuweiRg2;
    private RadioGroup mOkYuweiRg3;
    private RadioGroup mOkYuweiRg4;
    private RadioButton mOkYuweiRb11;
    private RadioButton mOkYuweiRb12;
    private RadioButton mOkYuweiRb21;
    private RadioButton mOkYuweiRb22;
    private RadioButton mOkYuweiRb31;
    private RadioButton mOkYuweiRb32;
    private RadioButton mOkYuweiRb41;
    private RadioButton mOkYuweiRb42;
    /**
     * User_operat of the loaded order. When 2, the screen shows cost prices, dashes the transport
     * and insurance prices, changes the settlement route and chats with the guide account. When 1,
     * the route radio buttons are blocked and contact dials the user mobile. The transport and
     * insurance radio buttons are blocked only for 2.
     */
    private int quanXian;
    private LinearLayout mOkYuweiLl1;
    private LinearLayout mOkYuweiLl2;
    private LinearLayout mOkYuweiLl3;
    private LinearLayout mOkYuweiLl;
    /**
     * Id of the product a status request targets. The transport radio buttons set it when clicked,
     * before their dialog opens, and the route and insurance request methods overwrite it
     * themselves. A transport request therefore uses whatever was stored last before the user
     * confirms.
     */
    private String idType;
    /**
     * Status_inform of the last load that carried one. The notice button only acts when this is
     * non-empty, so before the first successful load it does nothing.
     */
    private String chuTuanStatus;
    private String pingJiaStatus;
    private String pingJiaID;
    /**
     * Parsed Abnormal_status. Values 0 to 4 set the faces of the complaint and 退团 buttons, and
     * only 1 lets the complaint buttons fetch the complaint. An empty status in a later load
     * leaves the previous value in place.
     */
    private int yiChangStatus;
    private LinearLayout mOkYuweiPeopleYoukeLl;
    private LinearLayout mOkYuweiChanpinLl1;
    private LinearLayout mOkYuweiChanpinLl2;
    private LinearLayout mOkYuweiChanpinLl3;
    private LinearLayout mOkYuweiChanpinLl4;
    private TextView mOkYuweiChengren3;
    private TextView mOkYuweiErtong3;
    private TextView mOkYuweiBianhao3;
    private TextView mOkYuweiBianhao2;
    private LinearLayout mOkYuweiBottomLl1;
    private TextView mOrderYuweiBtn2Tag1;
    private TextView mOrderYuweiBtn2Tag2;
    private TextView mOrderYuweiBtn2Tag3;
    private LinearLayout mOkYuweiBottomLl2;
    private TextView mOkYuweiChengren4;
    private TextView mOkYuweiErtong4;
    private TextView mOkYuweiBianhao4;
    private TextView mOrderYuweiBtn3Tag1;
    private TextView mOrderYuweiBtn3Tag2;
    private TextView mOrderYuweiBtn3Tag3;
    private TextView mOrderYuweiBtn3Tag4;
    private LinearLayout mOkYuweiBottomLl3;
    private TextView mOrderYuweiBtn4Tag1;
    private TextView mOrderYuweiBtn4Tag2;
    private TextView mOrderYuweiBtn4Tag3;
    private TextView mOrderYuweiBtn4Tag4;
    private LinearLayout mOkYuweiBottomLl4;
    /**
     * User_guide_mobile of the order, dialled by contact whenever quanXian is not 1.
     */
    private String phone;
    /**
     * User_mobile of the order, dialled by contact only when quanXian is 1.
     */
    private String userPhone;
    /**
     * Copy of Status_inform taken in onNext, passed to the notice screen as its "faBuStatus"
     * extra.
     */
    private String faBuStatus;
    private TextView mOrderYuweiBtn3Tag5;
    /**
     * Order number from the last load. It is shown in the header and sent with the confirm
     * request.
     */
    private String orderNum;
    private TextView mOkYuweiJieSuan;
    /**
     * Traveller list of the first data entry. initData replaces it with an empty list before each
     * fetch, and onNext swaps in the fetched list and hands it to the adapter.
     */
    private List<ShangJiaDaTingJieDanDetailBean.DataBean.ProductPeopleBean> dataBeans;
    private LinearLayout mOkYuweiLl11;
    private LinearLayout mOkYuweiLl12;
    private LinearLayout mOkYuweiLl13;
    private LinearLayout mOkYuweiLl14;
    /**
     * Full data list of the last successful load, null until one arrives; every reader uses
     * element 0 only. The detail buttons and the chat check it for null, but the settlement,
     * notice and radio handlers read it directly and need a finished load.
     */
    private List<ShangJiaDaTingJieDanDetailBean.DataBean> dataBeanID;
    private TextView mFixPriceErtongTiaozhengFudu1;
    private TextView mFixPriceDanfangChaTiaozhengFudu1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound by initView before initData runs, because initData changes their
        // visibility without null checks. The activity also adds itself to PublicWay.activityList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_ok_address);

        PublicWay.activityList.add(this);

        setTitleName("订单详情");

        initView();

        initData();

    }

    @Override
    protected void onResume() {
        // Reloads the order each time the screen comes back to the front, so edits made on the
        // price, settlement or notice screens appear on return. On first launch this follows
        // onCreate directly, so initData and its fetch run twice in a row.
        super.onResume();
        initData();
    }

    /**
     * Re-reads uid, id and type on each call, so every reload path behaves like the first load.
     * The branches below only set visibility, enablement and labels. Product data arrives later
     * through orderContent, which can show a product action panel again when that product's status
     * is "2".
     */
    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        // Type 1 shows bar 2 and labels btn2_tag3 for accepting; onClick then routes that button
        // to sendJieDanRequest. Price adjust, the note section, all four action panels, the
        // product status labels, radio groups 2 to 4 and the other bars are hidden.
        if (type == 1) {
            mOkYuweiTiaozhengBaojia.setVisibility(View.GONE);
            mDingdanBeizhuLl.setVisibility(View.GONE);
            mOkYuweiLuxianYuliu.setVisibility(View.GONE);
            mOkYuweiChanpinLl1.setVisibility(View.GONE);
            mOkYuweiChanpinLl2.setVisibility(View.GONE);
            mOkYuweiChanpinLl3.setVisibility(View.GONE);
            mOkYuweiChanpinLl4.setVisibility(View.GONE);
            mOkYuweiBottomLl1.setVisibility(View.GONE);
            mOkYuweiBottomLl2.setVisibility(View.VISIBLE);
            mOrderYuweiBtn2Tag3.setText("接单");
            mOkYuweiBottomLl3.setVisibility(View.GONE);
            mOkYuweiRg2.setVisibility(View.GONE);
            mOkYuweiRg3.setVisibility(View.GONE);
            mOkYuweiBaoxianYuliu.setVisibility(View.GONE);
            mOkYuweiLuxianYuliu.setVisibility(View.GONE);
            mOkYuweiJiejiYuliu2.setVisibility(View.GONE);
            mOkYuweiJiejiYuliu1.setVisibility(View.GONE);
            mOkYuweiRg4.setVisibility(View.GONE);
            mOkYuweiBottomLl4.setVisibility(View.GONE);
        } else if (type == 2) {
            mOkYuweiBottomLl1.setVisibility(View.VISIBLE);
            mOkYuweiBottomLl2.setVisibility(View.GONE);
            mOkYuweiBottomLl3.setVisibility(View.GONE);
            mOkYuweiBottomLl4.setVisibility(View.GONE);
            mOkYuweiTiaozhengBaojia.setVisibility(View.VISIBLE);
            mOkYuweiOrderBeizhuEt.setEnabled(true);
            mOkYuweiChanpinLl1.setVisibility(View.VISIBLE);
            mOkYuweiChanpinLl2.setVisibility(View.VISIBLE);
            mOkYuweiChanpinLl3.setVisibility(View.VISIBLE);
            mOkYuweiChanpinLl4.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            // Type 3 shows bar 2 like type 1, but labels btn2_tag3 for closing, so onClick sends
            // that button to closeOrder instead of accepting.
            mOkYuweiTiaozhengBaojia.setVisibility(View.GONE);
            mOkYuweiChanpinLl1.setVisibility(View.GONE);
            mOkYuweiChanpinLl2.setVisibility(View.GONE);
            mOkYuweiChanpinLl3.setVisibility(View.GONE);
            mOrderYuweiBtn2Tag3.setText("关闭订单");
            mOkYuweiChanpinLl4.setVisibility(View.GONE);
            mOkYuweiBottomLl1.setVisibility(View.GONE);
            mOkYuweiBottomLl2.setVisibility(View.VISIBLE);
            mOkYuweiBottomLl3.setVisibility(View.GONE);
            mOkYuweiBottomLl4.setVisibility(View.GONE);
        } else if (type == 4) {
            // Type 4 shows only bar 3, which carries the complaint, 退团, contact, chat and notice
            // buttons. onNext later also reveals the settlement entry for this type.
            mOkYuweiTiaozhengBaojia.setVisibility(View.GONE);
            mOkYuweiChanpinLl1.setVisibility(View.GONE);
            mOkYuweiChanpinLl2.setVisibility(View.GONE);
            mOkYuweiChanpinLl3.setVisibility(View.GONE);
            mOkYuweiChanpinLl4.setVisibility(View.GONE);
            mOkYuweiBottomLl1.setVisibility(View.GONE);
            mOkYuweiBottomLl2.setVisibility(View.GONE);
            mOkYuweiBottomLl3.setVisibility(View.VISIBLE);
            mOkYuweiBottomLl4.setVisibility(View.GONE);
        } else if (type == 99) {
            // Type 99 hides every bar and action panel and locks the note. orderContent repeats
            // this block at its end, because its product status branches can show panels again.
            mOkYuweiTiaozhengBaojia.setVisibility(View.GONE);
            mOkYuweiOrderBeizhuEt.setEnabled(false);
            mOkYuweiChanpinLl1.setVisibility(View.GONE);
            mOkYuweiChanpinLl2.setVisibility(View.GONE);
            mOkYuweiChanpinLl3.setVisibility(View.GONE);
            mOkYuweiChanpinLl4.setVisibility(View.GONE);
            mOkYuweiBottomLl1.setVisibility(View.GONE);
            mOkYuweiBottomLl2.setVisibility(View.GONE);
            mOkYuweiBottomLl3.setVisibility(View.GONE);
            mOkYuweiBottomLl4.setVisibility(View.GONE);
        } else {
            // Every other type, 0 and 5 included, shows only bar 4, with its complaint, contact,
            // chat and evaluation buttons.
            mOkYuweiTiaozhengBaojia.setVisibility(View.GONE);
            mOkYuweiChanpinLl1.setVisibility(View.GONE);
            mOkYuweiChanpinLl2.setVisibility(View.GONE);
            mOkYuweiChanpinLl3.setVisibility(View.GONE);
            mOkYuweiChanpinLl4.setVisibility(View.GONE);
            mOkYuweiBottomLl1.setVisibility(View.GONE);
            mOkYuweiBottomLl2.setVisibility(View.GONE);
            mOkYuweiBottomLl3.setVisibility(View.GONE);
            mOkYuweiBottomLl4.setVisibility(View.VISIBLE);
        }

        // A fresh empty list on every call. The adapter built below holds it until the response
        // replaces it.
        dataBeans = new ArrayList<>();

        // The request is sent before the adapter exists, but onNext is delivered through the main
        // looper. It therefore runs only after this method, and recyclerView() below, have
        // returned, so mAdapter is never null there.
        sendQueRenYuWeiRequest(id);

        recyclerView();

    }

    @Override
    protected void onStart() {
        // Registers here and unregisters only in onDestroy, so reload events still arrive while
        // the screen is stopped in the background. The isRegistered check stops a second onStart
        // from registering twice, which EventBus rejects with an exception.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Delivered on the main thread. Messages "2" and "3" trigger a full initData reload, and
        // any other message is ignored. getMessage() must not return null here.
        if (messageEvent.getMessage().equals("2") || messageEvent.getMessage().equals("3")) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onStart, so EventBus no longer holds a reference to
        // this activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Creates a new layout manager and adapter on each call, and initData calls it on every
     * reload. The adapter therefore always starts on the empty list just assigned to dataBeans.
     */
    private void recyclerView() {
        mOkYuweiRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));  //设置为一个线性布局方式，0为水平，1为垂直
        mAdapter = new DaiOkOrderAdapter(mContext, dataBeans);
        mOkYuweiRv.setAdapter(mAdapter);
    }

    /**
     * Fetches the order detail and repaints the screen from element 0 of the response's data list.
     * initData calls it, and so do the three status requests after success. That second path does
     * not rerun initData, so the type-based visibility set by the last initData is kept.
     */
    private void sendQueRenYuWeiRequest(String id) {
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getOkYuWeiDetailData(uid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShangJiaDaTingJieDanDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShangJiaDaTingJieDanDetailBean dataBean) {
                        // The shared fields are set before orderContent because it branches on
                        // quanXian for every price line. An empty data list makes get(0) throw
                        // here, before anything is drawn.
                        dataBeans = dataBean.getData().get(0).getProduct_people();
                        dataBeanID = dataBean.getData();
                        quanXian = dataBean.getData().get(0).getUser_operat();
                        orderContent(dataBean);

                        if (type != 2) {
                            // Outside type 2, the server note is written into the field, or the
                            // field is locked when the note is null or empty. In type 2 the note
                            // is never filled from the server.
                            if (null != dataBean.getData().get(0).getNote() && !dataBean.getData().get(0).getNote().equals("") && !TextUtils.isEmpty(dataBean.getData().get(0).getNote())) {
                                mOkYuweiOrderBeizhuEt.setText(dataBean.getData().get(0).getNote());
                            } else {
                                mOkYuweiOrderBeizhuEt.setEnabled(false);
                            }
                        }

                        faBuStatus = dataBean.getData().get(0).getStatus_inform();
                        // Cost mode locks the note even in type 2, because this runs after the
                        // type 2 check above. The total is built from cost prices: 2 adults at
                        // 1000, 1 child at 500 and 1 single at 300 give 2×1000 + 1×500 + 1×300 =
                        // 2800, shown as 总价：2800元. With an empty product1 the sum is skipped and
                        // the previous total, 0 on first load, is shown.
                        if (quanXian == 2) {
                            mOkYuweiOrderBeizhuEt.setEnabled(false);
                            //普通导游自己可以看到的总价
                            if (!TextUtils.isEmpty(dataBean.getData().get(0).getProduct1())) {
                                quankuanPrice = (dataBean.getData().get(0).getAdult()) * dataBean.getData().get(0).getPrice_adultcost() +
                                        dataBean.getData().get(0).getChild() * dataBean.getData().get(0).getPrice_childcost() +
                                        dataBean.getData().get(0).getSingle() * dataBean.getData().get(0).getPrice_srcost();
                            }

                            // Cost mode hides the product rows ll1 to ll3 and ll12 to ll14. It
                            // also relabels the settlement entry, and onClick pairs that label
                            // with the travelprice_status check.
                            mOkYuweiLl1.setVisibility(View.GONE);
                            mOkYuweiLl2.setVisibility(View.GONE);
                            mOkYuweiLl3.setVisibility(View.GONE);
                            mOkYuweiLl12.setVisibility(View.GONE);
                            mOkYuweiLl13.setVisibility(View.GONE);
                            mOkYuweiLl14.setVisibility(View.GONE);
                            mOkYuweiJieSuan.setText("结算详情");

                            mOkYuweiQuankuan.setText("总价：" + quankuanPrice + "元");
                        } else {
                            // Every other quanXian value shows the server's order price unchanged,
                            // with no local arithmetic.
                            quankuanPrice = dataBean.getData().get(0).getOrder_price();
                            mOkYuweiQuankuan.setText("总价：" + quankuanPrice + "元");
                            mOkYuweiJieSuan.setText("结算");
                        }

                        // The settlement entry is made visible only for types 4 and 5. Nothing in
                        // this class hides it, so for other types it keeps the visibility the
                        // layout gives it.
                        if (type == 4 || type == 5) {
                            mOkYuweiJieSuan.setVisibility(View.VISIBLE);
                        }

                        // Uses the counts orderContent just stored. For example, 2 adults and 0
                        // children show 共计：2成人, while 2 adults and 1 child show 共计：2成人+1儿童.
                        if (erTongNum == 0) {
                            mOkYuweiPeopleNumZongji.setText("共计：" + chengRenNum + "成人");
                        } else {
                            mOkYuweiPeopleNumZongji.setText("共计：" + chengRenNum + "成人+" + erTongNum + "儿童");
                        }
                        // dataBeans was reassigned above, so the adapter still points at the empty
                        // list from initData until this call hands it the new one.
                        mAdapter.setmList(dataBeans);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast. The screen keeps what the previous load drew, or the bare
                        // layout with type-based visibility if no load has succeeded yet.
                        Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adults plus children of the last load; single supplements are not counted. It is used only
     * for the 等N人 headline.
     */
    private int zongRenNum;

    /**
     * Fills every label from element 0, in order: the complaint state, notice state, order number,
     * people prices, traveller headline, then products 1 to 4. Each product is either filled
     * according to its status or shown as dashes when absent. It reads quanXian and type, so
     * callers must set quanXian first.
     */
    private void orderContent(ShangJiaDaTingJieDanDetailBean dataBean) {
        // The counters are zeroed so a reload can never carry over figures from the previous
        // order.
        zongRenNum = 0;
        chengRenNum = 0;
        erTongNum = 0;
        danFangChaNum = 0;
        //异常投诉
        if (!TextUtils.isEmpty(dataBean.getData().get(0).getAbnormal_status())) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, which would abort
            // the rest of the repaint. A numeric value outside 0 to 4 leaves the button faces
            // drawn by the previous load.
            yiChangStatus = Integer.parseInt(dataBean.getData().get(0).getAbnormal_status());
            // Statuses 0 and 1 style the complaint buttons of both bar 3 and bar 4, while statuses
            // 2 to 4 touch only bar 3.
            if (yiChangStatus == 0) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.tousu_icon);
                // setCompoundDrawables draws a drawable with the bounds it already has, so each
                // icon's bounds are set first, to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mOrderYuweiBtn3Tag1.setCompoundDrawables(null, drawable, null, null);
                mOrderYuweiBtn4Tag1.setCompoundDrawables(null, drawable, null, null);
                mOrderYuweiBtn3Tag1.setText("未投诉");
                mOrderYuweiBtn3Tag2.setText("未退团");
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.tuituan_icon);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                mOrderYuweiBtn3Tag2.setCompoundDrawables(null, drawable2, null, null);
            } else if (yiChangStatus == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.chexiao_tousu);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mOrderYuweiBtn3Tag1.setCompoundDrawables(null, drawable, null, null);
                mOrderYuweiBtn4Tag1.setCompoundDrawables(null, drawable, null, null);
                mOrderYuweiBtn3Tag1.setText("查看投诉");
                mOrderYuweiBtn4Tag1.setText("查看投诉");
                mOrderYuweiBtn3Tag2.setText("未退团");
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.tuituan_icon);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                mOrderYuweiBtn3Tag2.setCompoundDrawables(null, drawable2, null, null);
            } else if (yiChangStatus == 2) {
                mOrderYuweiBtn3Tag2.setText("退团申请");
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.tuituan_ing_icon);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                mOrderYuweiBtn3Tag2.setCompoundDrawables(null, drawable2, null, null);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.tousu_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mOrderYuweiBtn3Tag1.setCompoundDrawables(null, drawable, null, null);
            } else if (yiChangStatus == 3) {
                mOrderYuweiBtn3Tag2.setText("同意退团");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.tousu_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mOrderYuweiBtn3Tag1.setCompoundDrawables(null, drawable, null, null);
            } else if (yiChangStatus == 4) {
                mOrderYuweiBtn3Tag2.setText("退团已驳回");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.tousu_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mOrderYuweiBtn3Tag1.setCompoundDrawables(null, drawable, null, null);
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.tuituan_bohui_icon);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                mOrderYuweiBtn3Tag2.setCompoundDrawables(null, drawable2, null, null);
            }
        }
        //出团通知
        if (null != dataBean.getData().get(0).getStatus_inform()) {
            chuTuanStatus = dataBean.getData().get(0).getStatus_inform();
            pingJiaStatus = dataBean.getData().get(0).getIs_evaluation();
            pingJiaID = dataBean.getData().get(0).getEvaluation();
            if (chuTuanStatus.equals("0")) {
                mOrderYuweiBtn3Tag5.setText("发布出团通知");
            } else if (chuTuanStatus.equals("1")) {
                mOrderYuweiBtn3Tag5.setText("已发布-去查看");
            } else {
                mOrderYuweiBtn3Tag5.setText("无出团通知");
                mOrderYuweiBtn3Tag5.setVisibility(View.GONE);
            }
        }

        // The order number is kept in a field as well as shown, because sendOkOrderRequest sends
        // it later.
        orderNum = dataBean.getData().get(0).getOrder_num();
        mOkAddressBianhao.setText("订单编号：" + orderNum);
        chengRenNum = dataBean.getData().get(0).getAdult();
        erTongNum = dataBean.getData().get(0).getChild();
        // Price cells read unit price × count. Cost price is used when quanXian is 2 and sales
        // price otherwise. For example, a sales price of 1299 with 2 adults shows ￥1299×2, and a
        // zero count shows a dash.
        if (chengRenNum == 0) {
            mOkYuweiChengren1.setText("——");
        } else {
            //门市价格
            if (quanXian == 2) {
                mOkYuweiChengren1.setText("￥" + dataBean.getData().get(0).getPrice_adultcost() + "×" + chengRenNum);
            } else {
                mOkYuweiChengren1.setText("￥" + dataBean.getData().get(0).getPrice_adultsales() + "×" + chengRenNum);
            }
        }
        if (erTongNum == 0) {
            mOkYuweiErtong1.setText("——");
        } else {
            if (quanXian == 2) {
                mOkYuweiErtong1.setText("￥" + dataBean.getData().get(0).getPrice_childcost() + "×" + erTongNum);
            } else {
                mOkYuweiErtong1.setText("￥" + dataBean.getData().get(0).getPrice_childsales() + "×" + erTongNum);
            }
        }
        // Example: 3 adults and 1 child give 4, so the headline reads 名字等4人, whatever the single
        // count.
        zongRenNum = chengRenNum + erTongNum;

        // Takes the first traveller whose captain flag is "1" and writes that traveller's title
        // with the total. If no traveller has the flag, the headline keeps its previous text. A
        // missing or empty list hides the traveller section instead.
        if (dataBean.getData().get(0).getProduct_people() != null && dataBean.getData().get(0).getProduct_people().size() > 0) {
            for (int i = 0; i < dataBean.getData().get(0).getProduct_people().size(); i++) {
                if (dataBean.getData().get(0).getProduct_people().get(i).getCaptain().equals("1")) {
                    mOkAddressZongPeopleNum.setText(dataBean.getData().get(0).getProduct_people().get(i).getTitle() + "等" + zongRenNum + "人");
                    break;
                }
            }
        } else {
            mOkYuweiPeopleYoukeLl.setVisibility(View.GONE);
        }
        // Same pattern as the adult and child cells, but cost mode reads Price_srcost and sales
        // mode reads Price_scsales.
        danFangChaNum = dataBean.getData().get(0).getSingle();
        if (danFangChaNum == 0) {
            mOkYuweiDanfangCha1.setText("——");
        } else {
            //门市价格
            if (quanXian == 2) {
                mOkYuweiDanfangCha1.setText("￥" + dataBean.getData().get(0).getPrice_srcost() + "×" + danFangChaNum);
            } else {
                mOkYuweiDanfangCha1.setText("￥" + dataBean.getData().get(0).getPrice_scsales() + "×" + danFangChaNum);
            }
        }

        // Both numbers are stored, and contact chooses between them by quanXian at click time.
        phone = dataBean.getData().get(0).getUser_guide_mobile();
        userPhone = dataBean.getData().get(0).getUser_mobile();

        // With product1 present, its number, name and status label are filled. Its action panel is
        // shown only for status "2", and status "1" also hides the note section. Status "3" is
        // relabelled for types 3, 4 and 5, and any status not listed, "4" included, falls to the
        // 暂无余位 branch.
        if (dataBean.getData().get(0).getProduct1() != null) {
            mOkYuweiLuxianBianhao.setText("产品编号：" + dataBean.getData().get(0).getProduct_num());
            chanPinName = dataBean.getData().get(0).getTitle();
            mOkYuweiBianhao1.setText(dataBean.getData().get(0).getProduct_num());
            mOkYuweiLuxianName.setText(dataBean.getData().get(0).getProduct1());


            if (dataBean.getData().get(0).getStatus().equals("1")) {//待接单
                mOkYuweiLuxianYuliu.setText("待接单");
                mOkYuweiChanpinLl1.setVisibility(View.GONE);
                mDingdanBeizhuLl.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getStatus().equals("2")) {//待确认
                mOkYuweiLuxianYuliu.setText("待确认");
                mOkYuweiChanpinLl1.setVisibility(View.VISIBLE);
            } else if (dataBean.getData().get(0).getStatus().equals("3")) {//已预留
                mOkYuweiLuxianYuliu.setText("已预留");
                // A reserved product reads 等待付款, 待出游 or 等待点评 for types 3, 4 and 5; other types
                // keep 已预留. The same mapping is used for products 2, 3 and 4.
                if (type == 3) {
                    mOkYuweiLuxianYuliu.setText("等待付款");
                } else if (type == 4) {
                    mOkYuweiLuxianYuliu.setText("待出游");
                } else if (type == 5) {
                    mOkYuweiLuxianYuliu.setText("等待点评");
                }

                mOkYuweiChanpinLl1.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getStatus().equals("5")) {//待出游
                mOkYuweiLuxianYuliu.setText("待出游");
                mOkYuweiChanpinLl1.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getStatus().equals("6")) {//待出游
                mOkYuweiLuxianYuliu.setText("待出游");
                mOkYuweiChanpinLl1.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getStatus().equals("7")) {//待出游待点评
                mOkYuweiLuxianYuliu.setText("等待点评");
                mOkYuweiChanpinLl1.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getStatus().equals("8")) {//投诉
                mOkYuweiLuxianYuliu.setText("投诉");
                mOkYuweiChanpinLl1.setVisibility(View.GONE);
            } else {
                // The catch-all status shows 暂无余位 in the text_color_r2 colour.
                mOkYuweiLuxianYuliu.setText("暂无余位");
                mOkYuweiLuxianYuliu.setTextColor(mContext.getResources().getColor(R.color.text_color_r2));
                mOkYuweiChanpinLl1.setVisibility(View.GONE);
            }
        } else {
            // Without product1, the first product's number and its adult, child and single cells
            // are dashed. This overwrites the price texts written earlier in this method, and the
            // ll section is hidden.
            mOkYuweiBianhao1.setText("——");
            mOkYuweiChengren1.setText("——");
            mOkYuweiErtong1.setText("——");
            mOkYuweiDanfangCha1.setText("——");
            mOkYuweiLl.setVisibility(View.GONE);
        }
        // The first transport product uses the same status mapping as product1, minus the 待接单
        // case, and controls the second action panel.
        if (dataBean.getData().get(0).getProduct2() != null) {

            if (dataBean.getData().get(0).getProduct2().getStatus().equals("2")) {//待确认
                mOkYuweiJiejiYuliu1.setText("待确认");
                mOkYuweiChanpinLl2.setVisibility(View.VISIBLE);
            } else if (dataBean.getData().get(0).getProduct2().getStatus().equals("3")) {//已预留
                mOkYuweiJiejiYuliu1.setText("已预留");
                if (type == 3) {
                    mOkYuweiJiejiYuliu1.setText("等待付款");
                } else if (type == 4) {
                    mOkYuweiJiejiYuliu1.setText("待出游");
                } else if (type == 5) {
                    mOkYuweiJiejiYuliu1.setText("等待点评");
                }
                mOkYuweiChanpinLl2.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct2().getStatus().equals("5")) {//待出游
                mOkYuweiJiejiYuliu1.setText("待出游");
                mOkYuweiChanpinLl2.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct2().getStatus().equals("6")) {//待出游
                mOkYuweiJiejiYuliu1.setText("待出游");
                mOkYuweiChanpinLl2.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct2().getStatus().equals("7")) {//待出游待点评
                mOkYuweiJiejiYuliu1.setText("等待点评");
                mOkYuweiChanpinLl2.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct2().getStatus().equals("8")) {//投诉
                mOkYuweiJiejiYuliu1.setText("投诉");
                mOkYuweiChanpinLl2.setVisibility(View.GONE);
            } else {
                mOkYuweiJiejiYuliu1.setText("暂无余位");
                mOkYuweiJiejiYuliu1.setTextColor(mContext.getResources().getColor(R.color.text_color_r2));
                mOkYuweiChanpinLl2.setVisibility(View.GONE);
            }
            mOkYuweiBianhao2.setText(dataBean.getData().get(0).getProduct2().getProduct_num());
            // The price text depends on car type. An empty car type, or any type other than "6",
            // shows only the adult line. Type "6" also shows the child line when child_num is
            // non-zero. Cost mode dashes every line, so those users see no transport prices here.
            if (TextUtils.isEmpty(dataBean.getData().get(0).getProduct2().getCar_type())) {
                if (quanXian == 2) {
                    mOkYuweiChengren2.setText("——");
                } else {
                    mOkYuweiChengren2.setText("￥" + dataBean.getData().get(0).getProduct2().getPrice_adultsales() + "×" + dataBean.getData().get(0).getProduct2().getAdult_num());
                }
                mOkYuweiErtong2.setText("——");
            } else {
                if (dataBean.getData().get(0).getProduct2().getCar_type().equals("6")) {
                    if (quanXian == 2) {
                        mOkYuweiChengren2.setText("——");
                    } else {
                        mOkYuweiChengren2.setText("￥" + dataBean.getData().get(0).getProduct2().getPrice_adultsales() + "×" + dataBean.getData().get(0).getProduct2().getAdult_num());
                    }
                    if (dataBean.getData().get(0).getProduct2().getChild_num() == 0) {
                        mOkYuweiErtong2.setText("——");
                    } else {
                        if (quanXian == 2) {
                            mOkYuweiErtong2.setText("——");
                        } else {
                            mOkYuweiErtong2.setText("￥" + dataBean.getData().get(0).getProduct2().getPrice_childsales() + "×" + dataBean.getData().get(0).getProduct2().getChild_num());
                        }
                    }
                } else {
                    if (quanXian == 2) {
                        mOkYuweiChengren2.setText("——");
                    } else {
                        mOkYuweiChengren2.setText("￥" + dataBean.getData().get(0).getProduct2().getPrice_adultsales() + "×" + dataBean.getData().get(0).getProduct2().getAdult_num());
                    }
                    mOkYuweiErtong2.setText("——");
                }
            }
            mOkYuweiJiejiBianhao1.setText("产品编号：" + dataBean.getData().get(0).getProduct2().getProduct_num());
            mOkYuweiJiejiName1.setText(dataBean.getData().get(0).getProduct2().getTitle());
            mOkYuweiJiejiTime1.setText("用车时间：" + dataBean.getData().get(0).getProduct2().getOrigin_time());

            // The flight text joins both numbers when both are present and shows the single one
            // when only one is. When neither is present, the row is hidden.
            if (!TextUtils.isEmpty(dataBean.getData().get(0).getProduct2().getFlight()) && !TextUtils.isEmpty(dataBean.getData().get(0).getProduct2().getFlight_f())) {
                mOkYuweiJiejiHangbanNum1.setText("航班号：" + dataBean.getData().get(0).getProduct2().getFlight() + "航班号：" + dataBean.getData().get(0).getProduct2().getFlight_f());
                mOkYuweiJiejiHangbanNum1.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(dataBean.getData().get(0).getProduct2().getFlight()) && TextUtils.isEmpty(dataBean.getData().get(0).getProduct2().getFlight_f())) {
                mOkYuweiJiejiHangbanNum1.setText("航班号：" + dataBean.getData().get(0).getProduct2().getFlight());
                mOkYuweiJiejiHangbanNum1.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(dataBean.getData().get(0).getProduct2().getFlight()) && !TextUtils.isEmpty(dataBean.getData().get(0).getProduct2().getFlight_f())) {
                mOkYuweiJiejiHangbanNum1.setText("航班号：" + dataBean.getData().get(0).getProduct2().getFlight_f());
                mOkYuweiJiejiHangbanNum1.setVisibility(View.VISIBLE);
            } else {
                mOkYuweiJiejiHangbanNum1.setVisibility(View.GONE);
            }
        } else {
            // Without a first transport product, its cells are dashed and ll1 is hidden, which is
            // the same row cost mode hides in onNext.
            mOkYuweiBianhao2.setText("——");
            mOkYuweiChengren2.setText("——");
            mOkYuweiErtong2.setText("——");
            mOkYuweiLl1.setVisibility(View.GONE);
        }
        // The second transport product repeats the product2 handling in the third panel, the
        // bianhao3 and chengren3 cells, and the ll2 row.
        if (dataBean.getData().get(0).getProduct3() != null) {

            if (dataBean.getData().get(0).getProduct3().getStatus().equals("2")) {//待确认
                mOkYuweiJiejiYuliu2.setText("待确认");
                mOkYuweiChanpinLl3.setVisibility(View.VISIBLE);
            } else if (dataBean.getData().get(0).getProduct3().getStatus().equals("3")) {//已预留
                mOkYuweiJiejiYuliu2.setText("已预留");
                if (type == 3) {
                    mOkYuweiJiejiYuliu2.setText("等待付款");
                } else if (type == 4) {
                    mOkYuweiJiejiYuliu2.setText("待出游");
                } else if (type == 5) {
                    mOkYuweiJiejiYuliu2.setText("等待点评");
                }
                mOkYuweiChanpinLl3.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct3().getStatus().equals("5")) {//待出游
                mOkYuweiJiejiYuliu2.setText("待出游");
                mOkYuweiChanpinLl3.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct3().getStatus().equals("6")) {//待出游
                mOkYuweiJiejiYuliu2.setText("待出游");
                mOkYuweiChanpinLl3.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct3().getStatus().equals("7")) {//待出游待点评
                mOkYuweiJiejiYuliu2.setText("等待点评");
                mOkYuweiChanpinLl3.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct3().getStatus().equals("8")) {//投诉
                mOkYuweiJiejiYuliu2.setText("投诉");
                mOkYuweiChanpinLl3.setVisibility(View.GONE);
            } else {
                mOkYuweiJiejiYuliu2.setText("暂无余位");
                mOkYuweiJiejiYuliu2.setTextColor(mContext.getResources().getColor(R.color.text_color_r2));
                mOkYuweiChanpinLl3.setVisibility(View.GONE);
            }

            mOkYuweiBianhao3.setText(dataBean.getData().get(0).getProduct3().getProduct_num());
            if (TextUtils.isEmpty(dataBean.getData().get(0).getProduct3().getCar_type())) {
                if (quanXian == 2) {
                    mOkYuweiChengren3.setText("——");
                } else {
                    mOkYuweiChengren3.setText("￥" + dataBean.getData().get(0).getProduct3().getPrice_adultsales() + "×" + dataBean.getData().get(0).getProduct3().getAdult_num());
                }
                mOkYuweiErtong3.setText("——");
            } else {
                if (dataBean.getData().get(0).getProduct3().getCar_type().equals("6")) {
                    if (quanXian == 2) {
                        mOkYuweiChengren3.setText("——");
                    } else {
                        mOkYuweiChengren3.setText("￥" + dataBean.getData().get(0).getProduct3().getPrice_adultsales() + "×" + dataBean.getData().get(0).getProduct3().getAdult_num());
                    }
                    if (dataBean.getData().get(0).getProduct3().getChild_num() == 0) {
                        mOkYuweiErtong3.setText("——");
                    } else {
                        if (quanXian == 2) {
                            mOkYuweiErtong3.setText("——");
                        } else {
                            mOkYuweiErtong3.setText("￥" + dataBean.getData().get(0).getProduct3().getPrice_childsales() + "×" + dataBean.getData().get(0).getProduct3().getChild_num());
                        }
                    }
                } else {
                    if (quanXian == 2) {
                        mOkYuweiChengren3.setText("——");
                    } else {
                        mOkYuweiChengren3.setText("￥" + dataBean.getData().get(0).getProduct3().getPrice_adultsales() + "×" + dataBean.getData().get(0).getProduct3().getAdult_num());
                    }
                    mOkYuweiErtong3.setText("——");
                }
            }
            mOkYuweiJiejiBianhao2.setText("产品编号：" + dataBean.getData().get(0).getProduct3().getProduct_num());
            mOkYuweiJiejiName2.setText(dataBean.getData().get(0).getProduct3().getTitle());
            mOkYuweiJiejiTime2.setText("用车时间：" + dataBean.getData().get(0).getProduct3().getOrigin_time());
            if (!TextUtils.isEmpty(dataBean.getData().get(0).getProduct3().getFlight()) && !TextUtils.isEmpty(dataBean.getData().get(0).getProduct3().getFlight_f())) {
                mOkYuweiJiejiHangbanNum2.setText("航班号：" + dataBean.getData().get(0).getProduct3().getFlight() + "航班号：" + dataBean.getData().get(0).getProduct3().getFlight_f());
                mOkYuweiJiejiHangbanNum2.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(dataBean.getData().get(0).getProduct3().getFlight()) && TextUtils.isEmpty(dataBean.getData().get(0).getProduct3().getFlight_f())) {
                mOkYuweiJiejiHangbanNum2.setText("航班号：" + dataBean.getData().get(0).getProduct3().getFlight());
                mOkYuweiJiejiHangbanNum2.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(dataBean.getData().get(0).getProduct3().getFlight()) && !TextUtils.isEmpty(dataBean.getData().get(0).getProduct3().getFlight_f())) {
                mOkYuweiJiejiHangbanNum2.setText("航班号：" + dataBean.getData().get(0).getProduct3().getFlight_f());
                mOkYuweiJiejiHangbanNum2.setVisibility(View.VISIBLE);
            } else {
                mOkYuweiJiejiHangbanNum2.setVisibility(View.GONE);
            }
        } else {
            mOkYuweiBianhao3.setText("——");
            mOkYuweiChengren3.setText("——");
            mOkYuweiErtong3.setText("——");
            mOkYuweiLl2.setVisibility(View.GONE);
        }
        // The insurance product has no car-type or flight handling. Its prices multiply its own
        // sales prices by the order's adult and child counts, and the child line depends on
        // erTongNum rather than on a count of its own.
        if (dataBean.getData().get(0).getProduct4() != null) {

            if (dataBean.getData().get(0).getProduct4().getStatus().equals("2")) {//待确认
                mOkYuweiBaoxianYuliu.setText("待确认");
                mOkYuweiChanpinLl4.setVisibility(View.VISIBLE);
            } else if (dataBean.getData().get(0).getProduct4().getStatus().equals("3")) {//已预留
                mOkYuweiBaoxianYuliu.setText("已预留");
                if (type == 3) {
                    mOkYuweiBaoxianYuliu.setText("等待付款");
                } else if (type == 4) {
                    mOkYuweiBaoxianYuliu.setText("待出游");
                } else if (type == 5) {
                    mOkYuweiBaoxianYuliu.setText("等待点评");
                }
                mOkYuweiChanpinLl4.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct4().getStatus().equals("5")) {//待出游
                mOkYuweiBaoxianYuliu.setText("待出游");
                mOkYuweiChanpinLl4.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct4().getStatus().equals("6")) {//待出游
                mOkYuweiBaoxianYuliu.setText("待出游");
                mOkYuweiChanpinLl4.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct4().getStatus().equals("7")) {//待出游待点评
                mOkYuweiBaoxianYuliu.setText("等待点评");
                mOkYuweiChanpinLl4.setVisibility(View.GONE);
            } else if (dataBean.getData().get(0).getProduct4().getStatus().equals("8")) {//投诉
                mOkYuweiBaoxianYuliu.setText("投诉");
                mOkYuweiChanpinLl4.setVisibility(View.GONE);
            } else {
                mOkYuweiBaoxianYuliu.setText("暂无余位");
                mOkYuweiBaoxianYuliu.setTextColor(mContext.getResources().getColor(R.color.text_color_r2));
                mOkYuweiChanpinLl4.setVisibility(View.GONE);
            }
            mOkYuweiBianhao4.setText(dataBean.getData().get(0).getProduct4().getProduct_num());
            //门市价格
            if (quanXian == 2) {
                mOkYuweiChengren4.setText("——");
            } else {
                mOkYuweiChengren4.setText("￥" + dataBean.getData().get(0).getProduct4().getPrice_adultsales() + "×" + dataBean.getData().get(0).getAdult());
            }
            if (erTongNum == 0) {
                mOkYuweiErtong4.setText("——");
            } else {
                if (quanXian == 2) {
                    mOkYuweiErtong4.setText("——");
                } else {
                    mOkYuweiErtong4.setText("￥" + dataBean.getData().get(0).getProduct4().getPrice_childsales() + "×" + dataBean.getData().get(0).getChild());
                }
            }

            mOkYuweiBaoxianBianhao.setText("产品编号：" + dataBean.getData().get(0).getProduct4().getProduct_num());
            mOkYuweiBaoxianName.setText(dataBean.getData().get(0).getProduct4().getTitle());
        } else {
            mOkYuweiBianhao4.setText("——");
            mOkYuweiChengren4.setText("——");
            mOkYuweiErtong4.setText("——");
            mOkYuweiLl3.setVisibility(View.GONE);
        }


        // This block must stay last. The status branches above can make an action panel visible
        // for status "2", and type 99 has to hide it again after that.
        if (type == 99) {
            mOkYuweiTiaozhengBaojia.setVisibility(View.GONE);
            mOkYuweiOrderBeizhuEt.setEnabled(false);
            mOkYuweiChanpinLl1.setVisibility(View.GONE);
            mOkYuweiChanpinLl2.setVisibility(View.GONE);
            mOkYuweiChanpinLl3.setVisibility(View.GONE);
            mOkYuweiChanpinLl4.setVisibility(View.GONE);
            mOkYuweiBottomLl1.setVisibility(View.GONE);
            mOkYuweiBottomLl2.setVisibility(View.GONE);
            mOkYuweiBottomLl3.setVisibility(View.GONE);
            mOkYuweiBottomLl4.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        // One listener serves all the plain buttons, dispatched by view id. The radio buttons have
        // their own listeners, set in initView.
        switch (v.getId()) {
            case R.id.ok_yuwei_tiaozheng_baojia://价格调整
                // Opens the price adjust screen for this order. onResume reloads the detail when
                // the user comes back.
                Intent fixPriceIntent = new Intent(DaiOkOrderActivity.this, FixPriceActivity.class);
                fixPriceIntent.putExtra("id", id);
                startActivity(fixPriceIntent);
                break;
            case R.id.ok_yuwei_jiesuan:
                // Cost-mode users whose order has travelprice_status "1" go to the account screen
                // with only the id; everyone else goes to JieSuanActivity. dataBeanID.get(0) is
                // read without a null check, so a tap before the first successful load throws.
                if (quanXian == 2) {
                    if (dataBeanID.get(0).getTravelprice_status().equals("1")) {
                        Intent intent1 = new Intent(DaiOkOrderActivity.this, JieSuanAccountActivity.class);
                        intent1.putExtra("id", id);
                        startActivity(intent1);
                    } else {
                        // The extras are copied from the TextViews on screen. The settlement
                        // screen therefore receives formatted strings, such as 总价：2800元, ￥1299×2
                        // or a dash, rather than raw numbers. Both copies of this block must
                        // follow the label formats used in orderContent.
                        Intent intent = new Intent(DaiOkOrderActivity.this, JieSuanActivity.class);
                        //总结算价格+订单编号
                        intent.putExtra("quankuanPrice", mOkYuweiQuankuan.getText().toString());
                        //id
                        intent.putExtra("id", id);
                        //全/单陪
                        intent.putExtra("quanXian", quanXian);
                        //销售端id
                        intent.putExtra("getUid", dataBeanID.get(0).getUid());
                        // The seller uid and login, and the guide id and login below, come
                        // straight from the loaded data rather than from screen text.
                        intent.putExtra("getUidNickname", dataBeanID.get(0).getUser_login());
                        //导游端id
                        intent.putExtra("getGuideID", dataBeanID.get(0).getUser_guide_id());
                        intent.putExtra("getGuideNickname", dataBeanID.get(0).getUser_guide_login());
                        //总人数
                        intent.putExtra("people", mOkAddressZongPeopleNum.getText().toString());
                        //产品编号1-4
                        intent.putExtra("productNum1", mOkYuweiBianhao1.getText().toString());
                        intent.putExtra("productNum2", mOkYuweiBianhao2.getText().toString());
                        intent.putExtra("productNum3", mOkYuweiBianhao3.getText().toString());
                        intent.putExtra("productNum4", mOkYuweiBianhao4.getText().toString());
                        //成人数
                        intent.putExtra("chengren1", mOkYuweiChengren1.getText().toString());
                        intent.putExtra("chengren2", mOkYuweiChengren2.getText().toString());
                        intent.putExtra("chengren3", mOkYuweiChengren3.getText().toString());
                        intent.putExtra("chengren4", mOkYuweiChengren4.getText().toString());
                        //儿童数
                        intent.putExtra("ertong1", mOkYuweiErtong1.getText().toString());
                        intent.putExtra("ertong2", mOkYuweiErtong2.getText().toString());
                        intent.putExtra("ertong3", mOkYuweiErtong3.getText().toString());
                        intent.putExtra("ertong4", mOkYuweiErtong4.getText().toString());
                        //单房差
                        intent.putExtra("danFangCha", mOkYuweiDanfangCha1.getText().toString());

                        startActivity(intent);
                    }
                } else {
                    // This branch carries the same extras as the cost-mode branch above.
                    Intent intent = new Intent(DaiOkOrderActivity.this, JieSuanActivity.class);
                    //总结算价格+订单编号
                    intent.putExtra("quankuanPrice", mOkYuweiQuankuan.getText().toString());
                    //id
                    intent.putExtra("id", id);
                    //全/单陪
                    intent.putExtra("quanXian", quanXian);
                    //销售端id
                    intent.putExtra("getUid", dataBeanID.get(0).getUid());
                    intent.putExtra("getUidNickname", dataBeanID.get(0).getUser_login());
                    //导游端id
                    intent.putExtra("getGuideID", dataBeanID.get(0).getUser_guide_id());
                    intent.putExtra("getGuideNickname", dataBeanID.get(0).getUser_guide_login());
                    //总人数
                    intent.putExtra("people", mOkAddressZongPeopleNum.getText().toString());
                    //产品编号1-4
                    intent.putExtra("productNum1", mOkYuweiBianhao1.getText().toString());
                    intent.putExtra("productNum2", mOkYuweiBianhao2.getText().toString());
                    intent.putExtra("productNum3", mOkYuweiBianhao3.getText().toString());
                    intent.putExtra("productNum4", mOkYuweiBianhao4.getText().toString());
                    //成人数
                    intent.putExtra("chengren1", mOkYuweiChengren1.getText().toString());
                    intent.putExtra("chengren2", mOkYuweiChengren2.getText().toString());
                    intent.putExtra("chengren3", mOkYuweiChengren3.getText().toString());
                    intent.putExtra("chengren4", mOkYuweiChengren4.getText().toString());
                    //儿童数
                    intent.putExtra("ertong1", mOkYuweiErtong1.getText().toString());
                    intent.putExtra("ertong2", mOkYuweiErtong2.getText().toString());
                    intent.putExtra("ertong3", mOkYuweiErtong3.getText().toString());
                    intent.putExtra("ertong4", mOkYuweiErtong4.getText().toString());
                    //单房差
                    intent.putExtra("danFangCha", mOkYuweiDanfangCha1.getText().toString());

                    startActivity(intent);
                }
                break;
            case R.id.ok_yuwei_luxian_detail://线路详情
                // Route detail opens with the order id and type "1". The three detail buttons
                // below pass their product's own id with types "2", "3" and "4".
                Intent intent1 = new Intent(this, OrderDetailShangJiaActivity.class);
                intent1.putExtra("id", id);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.ok_yuwei_jieji_detail1:
                // Skips the tap before the first load. After a load, getProduct2() must be
                // non-null for the id lookup to succeed.
                if (dataBeanID == null) {
                    break;
                }
                Intent intent2 = new Intent(this, OrderDetailShangJiaActivity.class);
                intent2.putExtra("id", dataBeanID.get(0).getProduct2().getId());
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.ok_yuwei_jieji_detail2:
                // Same guard for the second transport product, which must exist once the data has
                // loaded.
                if (dataBeanID == null) {
                    break;
                }
                Intent intent3 = new Intent(this, OrderDetailShangJiaActivity.class);
                intent3.putExtra("id", dataBeanID.get(0).getProduct3().getId());
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case R.id.ok_yuwei_baoxian_detail:
                // Same guard for the insurance product.
                if (dataBeanID == null) {
                    break;
                }
                Intent intent4 = new Intent(this, OrderDetailShangJiaActivity.class);
                intent4.putExtra("id", dataBeanID.get(0).getProduct4().getId());
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;
            case R.id.ok_yuwei_contact_shangjia://线下联系
                contact();
                break;
            case R.id.ok_yuwei_weixin://线上联系
                zaiXianContact();
                break;
            case R.id.ok_yuwei_close_order_btn://关闭订单
                // closeOrder only asks for confirmation; the close request is sent from its 是
                // button.
                closeOrder();
                break;
            case R.id.ok_yuwei_ok_btn://点击确定
                // Sends the confirmation immediately, with no dialog, using the note text as typed
                // at that moment.
                sendOkOrderRequest();
                break;
            //////2
            case R.id.order_yuwei_btn2_tag1://线下联系
                contact();
                break;
            case R.id.order_yuwei_btn2_tag2://线上联系
                zaiXianContact();
                break;
            case R.id.order_yuwei_btn2_tag3://接单关闭订单
                // The same button accepts the order in type 1 and closes it in every other type,
                // matching the label initData gives it.
                if (type == 1) {
                    sendJieDanRequest();
                } else {
                    closeOrder();
                }
                break;
            //////3
            case R.id.order_yuwei_btn3_tag1://查看投诉
                // Only status 1 has a complaint to fetch. For any other status the button does
                // nothing.
                if (yiChangStatus == 1) {
                    sendLookTouSuRequest();
                }
                break;
            case R.id.order_yuwei_btn3_tag2:

                // Redraws the 退团 button from yiChangStatus; any value above 3 gets the 驳回 face
                // here, although orderContent styles only 4 that way. Only status 2 goes on to ask
                // for a decision.
                if (yiChangStatus == 0) {
                    mOrderYuweiBtn3Tag1.setText("未投诉");
                    mOrderYuweiBtn3Tag2.setText("未退团");
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.tuituan_icon);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    mOrderYuweiBtn3Tag2.setCompoundDrawables(null, drawable2, null, null);
                } else if (yiChangStatus == 1) {
                    mOrderYuweiBtn3Tag1.setText("查看投诉");
                    mOrderYuweiBtn4Tag1.setText("查看投诉");
                } else if (yiChangStatus == 2) {
                    mOrderYuweiBtn3Tag2.setText("退团申请");
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.tuituan_ing_icon);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    mOrderYuweiBtn3Tag2.setCompoundDrawables(null, drawable2, null, null);
                } else if (yiChangStatus == 3) {
                    mOrderYuweiBtn3Tag2.setText("同意退团");
                } else {
                    mOrderYuweiBtn3Tag2.setText("退团已驳回");
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.tuituan_bohui_icon);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    mOrderYuweiBtn3Tag2.setCompoundDrawables(null, drawable2, null, null);
                }
                if (yiChangStatus == 2) {
                    // The positive button is labelled 拒绝 and sends 2, the negative one is 同意 and
                    // sends 1, and the neutral one just closes. On return code 2000 the feedback
                    // request finishes the screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("用户申请退团");
                    builder.setMessage("平台尚未开通自动退款功能，请您根据实际情况自行退费！");
                    builder.setCancelable(true);
                    builder.setPositiveButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendTuiTuanFanKuiRequest(2);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendTuiTuanFanKuiRequest(1);
                            dialog.dismiss();
                        }
                    });
                    builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
            case R.id.order_yuwei_btn3_tag3://线下联系
                contact();
                break;
            case R.id.order_yuwei_btn3_tag4://线上联系
                zaiXianContact();
                break;
            case R.id.order_yuwei_btn3_tag5://出团通知
                // Needs a non-empty notice status from the last load. The product1,
                // quChengJiaoTong and fanChengJiaoTong extras are added only when the matching
                // product is missing, or for products 2 and 3 also when its status is "10"; each
                // value repeats its key.
                if (!TextUtils.isEmpty(chuTuanStatus)) {
                    Intent intent8 = new Intent(mContext, ChuYouTongZhiActivity.class);
                    intent8.putExtra("faBuStatus", faBuStatus);
                    if (dataBeanID.get(0).getProduct1() == null) {
                        intent8.putExtra("product1", "product1");
                    }
                    intent8.putExtra("id", id);
                    if (dataBeanID.get(0).getProduct2() == null || dataBeanID.get(0).getProduct2().getStatus().equals("10")) {
                        intent8.putExtra("quChengJiaoTong", "quChengJiaoTong");
                    }
                    if (dataBeanID.get(0).getProduct3() == null || dataBeanID.get(0).getProduct3().getStatus().equals("10")) {
                        intent8.putExtra("fanChengJiaoTong", "fanChengJiaoTong");
                    }
                    // geRenTongZhi is always "2" from this screen, and quanXian is passed so the
                    // notice screen gets the same user mode.
                    intent8.putExtra("geRenTongZhi", "2");
                    intent8.putExtra("quanXian", quanXian);
                    startActivity(intent8);
                }
                break;
            //////4
            case R.id.order_yuwei_btn4_tag1://查看投诉
                // Bar 4 uses the same rule as bar 3: it fetches the complaint only for status 1.
                if (yiChangStatus == 1) {
                    sendLookTouSuRequest();
                }
                break;
            case R.id.order_yuwei_btn4_tag2://线下联系
                contact();
                break;
            case R.id.order_yuwei_btn4_tag3://线上联系
                zaiXianContact();
                break;
            case R.id.order_yuwei_btn4_tag4://评价
                // This button only shows a fixed toast and sends no request.
                Toast.makeText(mContext, "用户尚未评价", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the accept call for this order with the fixed third argument 2. The server message is
     * toasted first, and only return code 2000 finishes the screen; the order has to be reloaded
     * through onResume or an event to reflect other outcomes.
     */
    private void sendJieDanRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getDaTingQiangDanData(id, uid, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (dataBean.getRetcode() == 2000) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the complaint by order id. On code 2000 it shows the first entry's content and add
     * time on two lines in a dialog. Other codes show nothing, and an empty data list would throw
     * at get(0).
     */
    private void sendLookTouSuRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getLookTouSuData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LookTouSuBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LookTouSuBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("投诉内容");
                            builder.setMessage(dataBean.getData().get(0).getContent() + "\n" + dataBean.getData().get(0).getAdd_time());
                            builder.setCancelable(true);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The parameter type hides the activity's type field inside this method. The value sent is the
     * dialog's choice, 1 or 2, never the screen mode.
     */
    private void sendTuiTuanFanKuiRequest(int type) {
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getTuiTuanFanKuiData(uid, id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // finish() only schedules the close, so the toast after it still appears.
                        if (dataBean.getRetcode() == 2000) {
                            finish();
                        }
                        Toast.makeText(DaiOkOrderActivity.this.mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only 是 sends the close request. 否, a back press or a touch outside closes the dialog and
     * leaves the order alone.
     */
    private void closeOrder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("是否关闭订单");
        builder.setCancelable(true);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendCloseOrderRequest();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void zaiXianContact() {
        // The guard checks getUid even on the cost-mode path, which chats with the guide id and
        // login instead. Refreshing the user cache with a null portrait lets the chat show the
        // login name straight away.
        if (dataBeanID != null && !TextUtils.isEmpty(dataBeanID.get(0).getUid())) {
            if (quanXian == 2) {
                if (null != RongIM.getInstance()) {
                    RongIM.getInstance().startPrivateChat(mContext, dataBeanID.get(0).getUser_guide_id(), dataBeanID.get(0).getUser_guide_login());
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(dataBeanID.get(0).getUser_guide_id(), dataBeanID.get(0).getUser_guide_login(), null));
                }
            } else {
                if (null != RongIM.getInstance()) {
                    RongIM.getInstance().startPrivateChat(mContext, dataBeanID.get(0).getUid(), dataBeanID.get(0).getUser_login());
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(dataBeanID.get(0).getUid(), dataBeanID.get(0).getUser_login(), null));
                }
            }


        }
    }

    private void contact() {
        // Picks userPhone when quanXian is 1 and the guide phone otherwise. ACTION_DIAL opens the
        // dialer with the number filled in without placing the call. An empty number shows a toast
        // instead.
        if (!TextUtils.isEmpty(quanXian == 1 ? userPhone : phone)) {
            if (quanXian == 1) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            Toast.makeText(mContext, "无法查询该商家联系方式", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes this order for the current user. A toast shows the server message whatever the
     * result, and return code 2000 also finishes the screen.
     */
    private void sendCloseOrderRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getCloseOrderData(id, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            finish();
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Reads the note at tap time and sends it with chanPinName and orderNum. Both hold whatever
     * orderContent last stored, null before any load.
     */
    private void sendOkOrderRequest() {
        String orderBeiZhu = mOkYuweiOrderBeizhuEt.getText().toString();
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getOkYuWeiDetailOkFinishData(id, uid, chanPinName, orderNum, orderBeiZhu)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            finish();
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Binds every view and attaches listeners. It must finish before initData, which changes these
     * fields' visibility without null checks.
     */
    private void initView() {
        mDingdanBeizhuLl = (LinearLayout) findViewById(R.id.dingdan_beizhu_ll);
        mOkYuweiPeopleYoukeLl = (LinearLayout) findViewById(R.id.ok_yuwei_people_youke_ll);
        mOkAddressBianhao = (TextView) findViewById(R.id.ok_address_bianhao);
        mOkAddressZongPeopleNum = (TextView) findViewById(R.id.ok_address_zong_people_num);
        mOkYuweiBianhao1 = (TextView) findViewById(R.id.ok_yuwei_bianhao1);
        mOkYuweiJieSuan = (TextView) findViewById(R.id.ok_yuwei_jiesuan);
        mOkYuweiJieSuan.setOnClickListener(this);
        mOkYuweiChengren1 = (TextView) findViewById(R.id.ok_yuwei_chengren1);
        mOkYuweiErtong1 = (TextView) findViewById(R.id.ok_yuwei_ertong1);
        mOkYuweiDanfangCha1 = (TextView) findViewById(R.id.ok_yuwei_danfang_cha1);
        mOkYuweiBianhao2 = (TextView) findViewById(R.id.ok_yuwei_bianhao2);
        mOkYuweiChengren2 = (TextView) findViewById(R.id.ok_yuwei_chengren2);
        mOkYuweiErtong2 = (TextView) findViewById(R.id.ok_yuwei_ertong2);
        mFixPriceErtongTiaozhengFudu1 = (TextView) findViewById(R.id.fix_price_ertong_tiaozheng_fudu1);
        mOkYuweiBianhao3 = (TextView) findViewById(R.id.ok_yuwei_bianhao3);
        mOkYuweiChengren3 = (TextView) findViewById(R.id.ok_yuwei_chengren3);
        mOkYuweiErtong3 = (TextView) findViewById(R.id.ok_yuwei_ertong3);
        mFixPriceDanfangChaTiaozhengFudu1 = (TextView) findViewById(R.id.fix_price_danfang_cha_tiaozheng_fudu1);
        mOkYuweiBianhao4 = (TextView) findViewById(R.id.ok_yuwei_bianhao4);
        mOkYuweiChengren4 = (TextView) findViewById(R.id.ok_yuwei_chengren4);
        mOkYuweiErtong4 = (TextView) findViewById(R.id.ok_yuwei_ertong4);
        mFixPriceDanfangChaTiaozhengFudu1 = (TextView) findViewById(R.id.fix_price_danfang_cha_tiaozheng_fudu1);
        mOkYuweiQuankuan = (TextView) findViewById(R.id.ok_yuwei_quankuan);
        mOkYuweiTiaozhengBaojia = (TextView) findViewById(R.id.ok_yuwei_tiaozheng_baojia);
        mOkYuweiTiaozhengBaojia.setOnClickListener(this);
        mOkYuweiLuxianYuliu = (TextView) findViewById(R.id.ok_yuwei_luxian_yuliu);
        mOkYuweiLuxianBianhao = (TextView) findViewById(R.id.ok_yuwei_luxian_bianhao);
        mOkYuweiLuxianName = (TextView) findViewById(R.id.ok_yuwei_luxian_name);
        mOkYuweiLuxianDetail = (TextView) findViewById(R.id.ok_yuwei_luxian_detail);
        mOkYuweiLuxianDetail.setOnClickListener(this);
        mOkYuweiJiejiYuliu1 = (TextView) findViewById(R.id.ok_yuwei_jieji_yuliu1);
        mOkYuweiJiejiBianhao1 = (TextView) findViewById(R.id.ok_yuwei_jieji_bianhao1);
        mOkYuweiJiejiName1 = (TextView) findViewById(R.id.ok_yuwei_jieji_name1);
        mOkYuweiJiejiTime1 = (TextView) findViewById(R.id.ok_yuwei_jieji_time1);
        mOkYuweiJiejiHangbanNum1 = (TextView) findViewById(R.id.ok_yuwei_jieji_hangban_num1);
        mOkYuweiJiejiDetail1 = (TextView) findViewById(R.id.ok_yuwei_jieji_detail1);
        mOkYuweiJiejiDetail1.setOnClickListener(this);
        mOkYuweiBaoxianYuliu = (TextView) findViewById(R.id.ok_yuwei_baoxian_yuliu);
        mOkYuweiBaoxianBianhao = (TextView) findViewById(R.id.ok_yuwei_baoxian_bianhao);
        mOkYuweiBaoxianName = (TextView) findViewById(R.id.ok_yuwei_baoxian_name);
        mOkYuweiBaoxianDetail = (TextView) findViewById(R.id.ok_yuwei_baoxian_detail);
        mOkYuweiBaoxianDetail.setOnClickListener(this);
        mOkYuweiPeopleNumZongji = (TextView) findViewById(R.id.ok_yuwei_people_num_zongji);
        mOkYuweiRv = (RecyclerView) findViewById(R.id.ok_yuwei_rv);
        mOkYuweiContactShangjia = (TextView) findViewById(R.id.ok_yuwei_contact_shangjia);
        mOkYuweiContactShangjia.setOnClickListener(this);
        mOkYuweiWeixin = (TextView) findViewById(R.id.ok_yuwei_weixin);
        mOkYuweiWeixin.setOnClickListener(this);
        mOkYuweiCloseOrderBtn = (Button) findViewById(R.id.ok_yuwei_close_order_btn);
        mOkYuweiCloseOrderBtn.setOnClickListener(this);
        mOkYuweiOkBtn = (Button) findViewById(R.id.ok_yuwei_ok_btn);
        mOkYuweiOkBtn.setOnClickListener(this);

        mOkYuweiJiejiYuliu2 = (TextView) findViewById(R.id.ok_yuwei_jieji_yuliu2);
        mOkYuweiJiejiBianhao2 = (TextView) findViewById(R.id.ok_yuwei_jieji_bianhao2);
        mOkYuweiJiejiName2 = (TextView) findViewById(R.id.ok_yuwei_jieji_name2);
        mOkYuweiJiejiTime2 = (TextView) findViewById(R.id.ok_yuwei_jieji_time2);
        mOkYuweiJiejiHangbanNum2 = (TextView) findViewById(R.id.ok_yuwei_jieji_hangban_num2);
        mOkYuweiJiejiDetail2 = (TextView) findViewById(R.id.ok_yuwei_jieji_detail2);
        mOkYuweiJiejiDetail2.setOnClickListener(this);

        mOkYuweiOrderBeizhuEt = (EditText) findViewById(R.id.ok_yuwei_order_beizhu_et);

        mOkYuweiRg1 = (RadioGroup) findViewById(R.id.ok_yuwei_rg1);
        mOkYuweiRg2 = (RadioGroup) findViewById(R.id.ok_yuwei_rg2);
        mOkYuweiRg3 = (RadioGroup) findViewById(R.id.ok_yuwei_rg3);
        mOkYuweiRg4 = (RadioGroup) findViewById(R.id.ok_yuwei_rg4);

        mOkYuweiLl1 = (LinearLayout) findViewById(R.id.ok_yuwei_ll1);
        mOkYuweiLl2 = (LinearLayout) findViewById(R.id.ok_yuwei_ll2);
        mOkYuweiLl3 = (LinearLayout) findViewById(R.id.ok_yuwei_ll3);
        mOkYuweiLl = (LinearLayout) findViewById(R.id.ok_yuwei_ll);

        mOkYuweiChanpinLl1 = (LinearLayout) findViewById(R.id.ok_yuwei_chanpin_ll1);
        mOkYuweiChanpinLl2 = (LinearLayout) findViewById(R.id.ok_yuwei_chanpin_ll2);
        mOkYuweiChanpinLl3 = (LinearLayout) findViewById(R.id.ok_yuwei_chanpin_ll3);
        mOkYuweiChanpinLl4 = (LinearLayout) findViewById(R.id.ok_yuwei_chanpin_ll4);

        mOkYuweiBottomLl1 = (LinearLayout) findViewById(R.id.ok_yuwei_bottom_ll1);
        mOrderYuweiBtn2Tag1 = (TextView) findViewById(R.id.order_yuwei_btn2_tag1);
        mOrderYuweiBtn2Tag1.setOnClickListener(this);
        mOrderYuweiBtn2Tag2 = (TextView) findViewById(R.id.order_yuwei_btn2_tag2);
        mOrderYuweiBtn2Tag2.setOnClickListener(this);
        mOrderYuweiBtn2Tag3 = (TextView) findViewById(R.id.order_yuwei_btn2_tag3);
        mOrderYuweiBtn2Tag3.setOnClickListener(this);
        mOkYuweiBottomLl2 = (LinearLayout) findViewById(R.id.ok_yuwei_bottom_ll2);
        mOrderYuweiBtn3Tag1 = (TextView) findViewById(R.id.order_yuwei_btn3_tag1);
        mOrderYuweiBtn3Tag1.setOnClickListener(this);
        mOrderYuweiBtn3Tag2 = (TextView) findViewById(R.id.order_yuwei_btn3_tag2);
        mOrderYuweiBtn3Tag2.setOnClickListener(this);
        mOrderYuweiBtn3Tag3 = (TextView) findViewById(R.id.order_yuwei_btn3_tag3);
        mOrderYuweiBtn3Tag3.setOnClickListener(this);
        mOrderYuweiBtn3Tag4 = (TextView) findViewById(R.id.order_yuwei_btn3_tag4);
        mOrderYuweiBtn3Tag4.setOnClickListener(this);
        mOrderYuweiBtn3Tag5 = (TextView) findViewById(R.id.order_yuwei_btn3_tag5);
        mOrderYuweiBtn3Tag5.setOnClickListener(this);
        mOkYuweiBottomLl3 = (LinearLayout) findViewById(R.id.ok_yuwei_bottom_ll3);
        mOrderYuweiBtn4Tag1 = (TextView) findViewById(R.id.order_yuwei_btn4_tag1);
        mOrderYuweiBtn4Tag1.setOnClickListener(this);
        mOrderYuweiBtn4Tag2 = (TextView) findViewById(R.id.order_yuwei_btn4_tag2);
        mOrderYuweiBtn4Tag2.setOnClickListener(this);
        mOrderYuweiBtn4Tag3 = (TextView) findViewById(R.id.order_yuwei_btn4_tag3);
        mOrderYuweiBtn4Tag3.setOnClickListener(this);
        mOrderYuweiBtn4Tag4 = (TextView) findViewById(R.id.order_yuwei_btn4_tag4);
        mOrderYuweiBtn4Tag4.setOnClickListener(this);
        mOkYuweiBottomLl4 = (LinearLayout) findViewById(R.id.ok_yuwei_bottom_ll4);

        //点击事件 单选按钮
        mOkYuweiRb11 = (RadioButton) findViewById(R.id.ok_yuwei_rb11);
        // Each product has a pair of radio buttons. The first leads, after a warning, to a request
        // with "1", and the second leads, after a 留位 confirmation, to a request with "2". Route
        // buttons are blocked when quanXian is 1, and transport and insurance buttons when it is
        // 2.
        mOkYuweiRb11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quanXian != 1) {
                    showDialogZanWu(1);
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The second route button confirms through showDialog1, which sends the route status "2".
        mOkYuweiRb12 = (RadioButton) findViewById(R.id.ok_yuwei_rb12);
        mOkYuweiRb12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quanXian != 1) {
                    showDialog1();
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mOkYuweiRb21 = (RadioButton) findViewById(R.id.ok_yuwei_rb21);
        mOkYuweiRb21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // idType is stored at click time, before the dialog opens, because
                // sendFixJiaoTongStatusRequest2 reads the field only when 是 is pressed. This reads
                // dataBeanID without a null check, so it needs a finished load and an existing
                // product2.
                if (quanXian != 2) {
                    idType = dataBeanID.get(0).getProduct2().getId();
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("无余位后无法取消，是否继续");
                    builder.setCancelable(true);
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendFixJiaoTongStatusRequest2("1");
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mOkYuweiRb22 = (RadioButton) findViewById(R.id.ok_yuwei_rb22);
        mOkYuweiRb22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quanXian != 2) {
                    // Stores the first transport product's id before showDialog3, whose 确定 sends
                    // "2" for whatever idType holds.
                    idType = dataBeanID.get(0).getProduct2().getId();
                    showDialog3();
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mOkYuweiRb31 = (RadioButton) findViewById(R.id.ok_yuwei_rb31);
        mOkYuweiRb31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quanXian != 2) {
                    // Same flow as the first transport pair, but targeting product3's id.
                    idType = dataBeanID.get(0).getProduct3().getId();
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("无余位后无法取消，是否继续");
                    builder.setCancelable(true);
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendFixJiaoTongStatusRequest2("1");
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mOkYuweiRb32 = (RadioButton) findViewById(R.id.ok_yuwei_rb32);
        mOkYuweiRb32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quanXian != 2) {
                    // Stores product3's id, then confirms through the shared showDialog3.
                    idType = dataBeanID.get(0).getProduct3().getId();
                    showDialog3();
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mOkYuweiRb41 = (RadioButton) findViewById(R.id.ok_yuwei_rb41);
        mOkYuweiRb41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No idType is set here, because sendFixBaoXianStatusRequest1 looks up product4's
                // id itself when it runs.
                if (quanXian != 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("无余位后无法取消，是否继续");
                    builder.setCancelable(true);
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendFixBaoXianStatusRequest1("1");
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mOkYuweiRb42 = (RadioButton) findViewById(R.id.ok_yuwei_rb42);
        mOkYuweiRb42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms through showDialog4, which sends the insurance status "2".
                if (quanXian != 2) {
                    showDialog4();
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mOkYuweiLl11 = (LinearLayout) findViewById(R.id.ok_yuwei_ll11);
        mOkYuweiLl12 = (LinearLayout) findViewById(R.id.ok_yuwei_ll12);
        mOkYuweiLl13 = (LinearLayout) findViewById(R.id.ok_yuwei_ll13);
        mOkYuweiLl14 = (LinearLayout) findViewById(R.id.ok_yuwei_ll14);
    }

    /**
     * Warns that without the route the order can only be closed. 是 sends the route status "1", and
     * 否 sends nothing.
     */
    private void showDialogZanWu(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("暂无旅游线路订单将无法支付，只能关闭！\n是否继续");
        builder.setCancelable(true);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendFixLuXianStatusRequest2("1");
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The 留位 confirmation for either transport product. 确定 sends "2" for the id the last transport
     * radio click stored in idType.
     */
    private void showDialog3() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("确认留位");
        builder.setMessage("留位后将无法修改价格，是否确认留位？");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendFixJiaoTongStatusRequest2("2");
                dialog.cancel();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sends the transport status change for idType. On code 2000 it refetches only the detail, so
     * the type-based layout from the last initData stays. The server message is toasted in every
     * case.
     */
    private void sendFixJiaoTongStatusRequest2(String type) {
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getFixJiaoTongStatusData(idType, uid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            //状态修改成功后刷新订单详情
                            sendQueRenYuWeiRequest(id);
                        }
                        Toast.makeText(DaiOkOrderActivity.this.mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The 留位 confirmation for the route. 确定 sends the route status "2".
     */
    private void showDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("确认留位");
        builder.setMessage("留位后将无法修改价格，是否确认留位？");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendFixLuXianStatusRequest2("2");
                dialog.cancel();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Targets the order's own id from data element 0 and overwrites the shared idType with it,
     * then reloads the detail on code 2000 like the other status requests.
     */
    private void sendFixLuXianStatusRequest2(String type) {
        idType = dataBeanID.get(0).getId();
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getFixLuXianStatusData(idType, uid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            //状态修改成功后刷新订单详情
                            sendQueRenYuWeiRequest(id);
                        }
                        Toast.makeText(DaiOkOrderActivity.this.mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The 留位 confirmation for the insurance product. 确定 sends "2".
     */
    private void showDialog4() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("确认留位");
        builder.setMessage("留位后将无法修改价格，是否确认留位？");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendFixBaoXianStatusRequest1("2");
                dialog.cancel();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Targets product4's id, looked up here and stored in idType, so the insurance buttons need no
     * earlier setup. It reloads the detail on code 2000 and toasts the server message in every
     * case.
     */
    private void sendFixBaoXianStatusRequest1(String type) {
        idType = dataBeanID.get(0).getProduct4().getId();
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getFixBaoXianStatusData(idType, uid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            //状态修改成功后刷新订单详情
                            sendQueRenYuWeiRequest(id);
                        }
                        Toast.makeText(DaiOkOrderActivity.this.mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
