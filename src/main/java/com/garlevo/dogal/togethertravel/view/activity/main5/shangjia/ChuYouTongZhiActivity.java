/*
 * Shows the departure notice for one order. The user can edit its sections, publish it, or mark
 * the route as needing no notice. onCreate binds the views in initView, then initData reads the
 * Intent extras, decides which sections and edit triggers are visible, builds the three list
 * adapters and fetches the notice from one of two endpoints chosen by the geRenTongZhi extra. Both
 * fetch observers fill the same view fields and adapters from the first data element and store
 * orderID, which the publish request and every edit screen use afterwards. onClick routes the nine
 * edit triggers to FixChuTuanTongZhiActivity, gated by the quanXian extra, and onRestart re-runs
 * initData so the notice is reloaded when the screen returns to the foreground.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.ChuYouTongZhiBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.adapter.GouWuAnPaiAdapter2;
import com.garlevo.dogal.togethertravel.view.adapter.TuiJianZiFeiAdapter2;
import com.garlevo.dogal.togethertravel.view.adapter.ZongDetailXingChengAnPaiJianBanAdapter2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 出游通知
 */
public class ChuYouTongZhiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order number and title are set without a null guard from the first data element of each
     * successful load, unlike the nested sections further down.
     */
    private TextView mChutuanBianhao;
    private TextView mChutuanTitle;
    private TextView mChutuanOrderBeizhu;
    /**
     * mChutuanBianji1 to mChutuanBianji9 are the edit triggers. Each opens
     * FixChuTuanTongZhiActivity with its own chutuanType value "1" to "9". All nine are always
     * hidden together whenever the notice is made read-only.
     */
    private TextView mChutuanBianji1;
    private TextView mChutuanQuchengLianyunJiaotongChufaTime;
    private EditText mChutuanQuchengLianyunJiaotongChufaAddress;
    private EditText mChutuanQuchengLianyunJiaotongContact;
    private TextView mChutuanBianji2;
    private TextView mChutuanJiheTime;
    private EditText mChutuanJiheAddress;
    private EditText mChutuanJiheFlag;
    private EditText mChutuanJiheContact;
    private TextView mChutuanBianji3;
    private EditText mChutuanQuchengJiaotongBanci;
    private TextView mChutuanQuchengJiaotongTime;
    private TextView mChutuanBianji4;
    private EditText mChutuanJietuanAddress;
    private EditText mChutuanJietuanFlag;
    private EditText mChutuanJietuanContact;
    private TextView mChutuanBianji5;
    private EditText mChutuanTishiEt;
    private TextView mChutuanBianji6;
    private EditText mChutuanFanchengJiaotongBanci;
    private TextView mChutuanFanchengJiaotongTime;
    private TextView mChutuanBianji7;
    private TextView mChutuanFanchengLianyunJiaotongChufaTime;
    private EditText mChutuanFanchengLianyunJiaotongChufaAddress;
    private EditText mChutuanFanchengLianyunJiaotongContact;
    private TextView mChutuanBianji8;
    private EditText mChutuanYingjiLingdui;
    private EditText mChutuanYingjiDangdiDaoyou;
    private EditText mChutuanYingjiTrip;
    private TextView mChutuanBianji9;
    private EditText mChutuanChuxingBibeiEt;
    private Button mChutuanTongzhiZancun;
    private Button mChutuanTongzhiFabu;
    private LinearLayout mChutuanTongzhiLl;
    /**
     * Intent extra id. It is sent with uid to the two load endpoints and the no-notice endpoint,
     * while the publish request uses orderID instead.
     */
    private String id;
    private RecyclerView mXingchengAnpaiRv;
    private ZongDetailXingChengAnPaiJianBanAdapter2 mAdapter;
    private RecyclerView mFuwuBiaozhunGouwuAnpaiRv;
    private RecyclerView mFuwuBiaozhunTuijianZifeiRv;
    private TextView mFuwuBiaozhunJiaotongContent;
    private TextView mFuwuBiaozhunZhusuContent;
    private TextView mFuwuBiaozhunYongcanContent;
    private TextView mFuwuBiaozhunMenpiaoContent;
    private TextView mFuwuBiaozhunDaofuContent;
    private TextView mFuwuBiaozhunBaoxianContent;
    private TextView mFuwuBiaozhunQitaContent;
    private GouWuAnPaiAdapter2 mAdapter2;
    private TuiJianZiFeiAdapter2 mAdapter3;
    /**
     * Trip, shop and chargeable lists from the latest successful response. initData replaces them
     * with empty lists, and each onNext clears them and then reassigns them to the lists held by
     * the bean, which may be null.
     */
    private List<ChuYouTongZhiBean.DataBean.TripArrangeBean> dataBeans;
    private List<ChuYouTongZhiBean.DataBean.ServiceShopBean> dataBeans2;
    private List<ChuYouTongZhiBean.DataBean.ServiceChargeableBean> dataBeans3;
    private TextView mFuwuBiaozhunFeiyongBuhanContent;
    private LinearLayout mChutuanLl;
    /**
     * User id read from SPUtil under the key uid on every initData call and sent with all four
     * requests.
     */
    private String uid;
    /**
     * faBuStatus extra. "1" hides the button bar and all edit triggers in initData, "2" does the
     * same inside the publish-mode response handler after a successful load, and any other value,
     * including null, leaves them visible.
     */
    private String faBuStatus;
    /**
     * quanXian extra, 0 when absent. Value 2 blocks triggers 1, 7 and 9, hides both
     * connecting-transport sections and turns the left button into a plain close. Value 1 blocks
     * triggers 2, 3, 4 and 6. Triggers 5 and 8 ignore it, and 0 allows everything.
     */
    private int quanXian;
    /**
     * geRenTongZhi extra. Only the exact value "1" selects the personal endpoint, the personal
     * title and the read-only layout.
     */
    private String geRenTongZhi;
    private LinearLayout mQuchengLianyunJiaotongLl;
    private LinearLayout mFanchengLianyunJiaotongLl;
    /**
     * A non-empty product1 hides both no-connecting-transport layouts. When it is null or empty
     * they keep their layout default.
     */
    private String product1;
    /**
     * A non-empty quChengJiaoTong or fanChengJiaoTong hides the matching outbound or return
     * connecting-transport section in initData.
     */
    private String quChengJiaoTong;
    private String fanChengJiaoTong;
    /**
     * Layouts hidden together when product1 is non-empty. Nothing in this class makes them visible
     * again.
     */
    private LinearLayout mChutuanNoLianyunJiaotong;
    private LinearLayout mChutuanNoLianyunJiaotong2;
    /**
     * Order id taken from the first data element of a successful load, and null until one arrives.
     * Every edit screen receives it, and it is the key sent by the publish request.
     */
    private String orderID;
    /**
     * Hint texts that are set only when the shop or chargeable list in the response is null, at
     * the same time as the matching RecyclerView is hidden.
     */
    private TextView mFuwuBiaozhunGouwuAnpaiTishi;
    private TextView mFuwuBiaozhunTuijianZifeiTishi;
    private TextView mChutuanBeizhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chu_you_tong_zhi);

        // Registers this instance in the static activityList held by PublicWay.
        PublicWay.activityList.add(this);

        // initView must run first, because initData and both response handlers dereference the
        // view fields it assigns.
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back from the stopped state, for example after an edit screen it
        // started closes, this repeats the whole setup. It re-reads the extras and uid, builds new
        // adapters on the same RecyclerViews and sends a fresh load request, so values saved
        // elsewhere are shown again.
        initData();
    }

    private void initData() {
        // Fresh empty lists on every call. They keep the fields non-null for the clear calls at
        // the start of each onNext, which then replace them with the response lists.
        dataBeans = new ArrayList<>();
        dataBeans2 = new ArrayList<>();
        dataBeans3 = new ArrayList<>();

        // uid is read again on each call, so a restart picks up whatever is currently stored under
        // that key.
        uid = SPUtil.GetShareString(mContext, "uid");
        id = getIntent().getStringExtra("id");
        geRenTongZhi = getIntent().getStringExtra("geRenTongZhi");
        faBuStatus = getIntent().getStringExtra("faBuStatus");//1发布

        // quanXian sets the left button label and the starting visibility of both
        // connecting-transport sections. For example, quanXian 2 labels it 暂存 and hides both
        // sections, and any other value labels it 无出团通知 and leaves them at their current
        // visibility.
        quanXian = getIntent().getIntExtra("quanXian", 0);
        if (quanXian == 2) {
            mChutuanTongzhiZancun.setText("暂存");
            mFanchengLianyunJiaotongLl.setVisibility(View.GONE);
            mQuchengLianyunJiaotongLl.setVisibility(View.GONE);
        } else {
            mChutuanTongzhiZancun.setText("无出团通知");
        }

        product1 = getIntent().getStringExtra("product1");
        quChengJiaoTong = getIntent().getStringExtra("quChengJiaoTong");
        fanChengJiaoTong = getIntent().getStringExtra("fanChengJiaoTong");

        // Trace with quanXian 0, quChengJiaoTong "x" and fanChengJiaoTong empty: the outbound
        // section goes GONE and the return section is set VISIBLE. With quanXian 2 the else-if
        // below is skipped, so the return section stays GONE from the block above. The outbound
        // section has no matching branch that sets it VISIBLE.
        if (!TextUtils.isEmpty(quChengJiaoTong)) {
            mQuchengLianyunJiaotongLl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(fanChengJiaoTong)) {
            mFanchengLianyunJiaotongLl.setVisibility(View.GONE);
        } else if (quanXian != 2) {
            mFanchengLianyunJiaotongLl.setVisibility(View.VISIBLE);
        }

        // Any non-empty product1 hides both no-connecting-transport layouts, regardless of
        // quanXian or the transport extras.
        if (!TextUtils.isEmpty(product1)) {
            mChutuanNoLianyunJiaotong.setVisibility(View.GONE);
            mChutuanNoLianyunJiaotong2.setVisibility(View.GONE);
        }

        // Adapters are created before either request is subscribed, because both onNext handlers
        // call setmList and notifyDataSetChanged on mAdapter, mAdapter2 and mAdapter3.
        recyclerView();
        recyclerView2();
        recyclerView3();

        // The network call runs on an io thread and its result is posted to the main thread.
        // onNext therefore cannot run before this method returns, and hiding the views after
        // subscribing is not a race. The test is null-safe through TextUtils.isEmpty before
        // equals.
        if (!TextUtils.isEmpty(geRenTongZhi) && geRenTongZhi.equals("1")) {//个人出游
            sendGeRenChuYouTongZhiRequest();

            setTitleName("出团通知");
            mChutuanTongzhiLl.setVisibility(View.GONE);
            mChutuanBianji1.setVisibility(View.GONE);
            mChutuanBianji2.setVisibility(View.GONE);
            mChutuanBianji3.setVisibility(View.GONE);
            mChutuanBianji4.setVisibility(View.GONE);
            mChutuanBianji5.setVisibility(View.GONE);
            mChutuanBianji6.setVisibility(View.GONE);
            mChutuanBianji7.setVisibility(View.GONE);
            mChutuanBianji8.setVisibility(View.GONE);
            mChutuanBianji9.setVisibility(View.GONE);
        } else {
            // Any geRenTongZhi other than "1", including null, selects the publish-mode endpoint
            // and leaves the edit triggers visible unless faBuStatus hides them.
            setTitleName("发布出团通知");
            sendChuYouTongZhiRequest();
        }

        // Applied after the branch, so faBuStatus "1" also locks the publish-mode screen. Nothing
        // in this class sets these views back to VISIBLE, so a restart keeps them hidden.
        if (!TextUtils.isEmpty(faBuStatus) && faBuStatus.equals("1")) {
            mChutuanTongzhiLl.setVisibility(View.GONE);
            mChutuanBianji1.setVisibility(View.GONE);
            mChutuanBianji2.setVisibility(View.GONE);
            mChutuanBianji3.setVisibility(View.GONE);
            mChutuanBianji4.setVisibility(View.GONE);
            mChutuanBianji5.setVisibility(View.GONE);
            mChutuanBianji6.setVisibility(View.GONE);
            mChutuanBianji7.setVisibility(View.GONE);
            mChutuanBianji8.setVisibility(View.GONE);
            mChutuanBianji9.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the personal version of the notice for id and uid and fills the read-only layout. Its
     * handler matches sendChuYouTongZhiRequest except that it has no faBuStatus check and it shows
     * 未填写 for an empty essentials field.
     */
    private void sendGeRenChuYouTongZhiRequest() {
        // Every request in this activity builds its Api service from HttpManager with the same
        // base path.
        Api api = HttpManager.getInstence().getApiService("https://www.travel-backend.example/api/api/");
        // subscribeOn moves the request to an io thread and observeOn delivers results on the main
        // thread, so the observer may touch views directly.
        api.getGeRenChuYouTongZhiData(id, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChuYouTongZhiBean>() {
                    // The Disposable is not stored, and onComplete is empty as well. All of the
                    // work happens in onNext and onError.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChuYouTongZhiBean dataBean) {
                        // The lists are cleared before the retcode check. A response with another
                        // code therefore leaves the held lists empty, while every text view keeps
                        // its earlier content.
                        dataBeans.clear();
                        dataBeans2.clear();
                        dataBeans3.clear();
                        // Only retcode 2000 is handled, and any other code is dropped without a
                        // message. Everything below reads getData().get(0), so a handled response
                        // must carry at least one data element, and any later elements are
                        // ignored.
                        if (dataBean.getRetcode() == 2000) {
                            // The bean's own lists replace the cleared ones. Each may be null,
                            // which the trip, shop and chargeable checks further down decide on.
                            dataBeans = dataBean.getData().get(0).getTrip_arrange();//行程安排
                            dataBeans2 = dataBean.getData().get(0).getService_shop();//购物安排
                            dataBeans3 = dataBean.getData().get(0).getService_chargeable();//推荐自费

                            // Stored before any view is touched, so orderID is set for every
                            // retcode-2000 response, even one whose sections are all null.
                            orderID = dataBean.getData().get(0).getOrder_id();

                            // Title, order number and note are written unguarded. Each nested
                            // section below is written only when its object is non-null, and
                            // otherwise its fields keep whatever text they already held from an
                            // earlier load.
                            mChutuanTitle.setText(dataBean.getData().get(0).getTitle());
                            mChutuanBianhao.setText(dataBean.getData().get(0).getOrder_num());
                            mChutuanOrderBeizhu.setText(dataBean.getData().get(0).getNote());

                            // Outbound connecting transport supplies three values: set_time,
                            // set_origin and mobile. These are the same three fields that trigger
                            // 1 later sends as content1 to content3.
                            if (dataBean.getData().get(0).getTraffic_q() != null) {
                                mChutuanQuchengLianyunJiaotongChufaTime.setText(dataBean.getData().get(0).getTraffic_q().getSet_time());
                                mChutuanQuchengLianyunJiaotongChufaAddress.setText(dataBean.getData().get(0).getTraffic_q().getSet_origin());
                                mChutuanQuchengLianyunJiaotongContact.setText(dataBean.getData().get(0).getTraffic_q().getMobile());
                            }

                            // Outbound flight number and flight time, which trigger 3 sends back
                            // in swapped order.
                            if (dataBean.getData().get(0).getFlight_q() != null) {
                                mChutuanQuchengJiaotongBanci.setText(dataBean.getData().get(0).getFlight_q().getFlight());
                                mChutuanQuchengJiaotongTime.setText(dataBean.getData().get(0).getFlight_q().getFlight_time());
                            }

                            // Collection fills four fields, time, origin, mark and mobile, which
                            // trigger 2 sends as content1 to content4.
                            if (dataBean.getData().get(0).getCollection() != null) {
                                mChutuanJiheTime.setText(dataBean.getData().get(0).getCollection().getCollection_time());
                                mChutuanJiheAddress.setText(dataBean.getData().get(0).getCollection().getCollection_origin());
                                mChutuanJiheFlag.setText(dataBean.getData().get(0).getCollection().getCollection_mark());
                                mChutuanJiheContact.setText(dataBean.getData().get(0).getCollection().getMobile());
                            }

                            // Group object fills the disband address, mark and contact fields that
                            // trigger 4 sends as content2 to content4.
                            if (dataBean.getData().get(0).getGroup() != null) {
                                mChutuanJietuanAddress.setText(dataBean.getData().get(0).getGroup().getGroup_origin());
                                mChutuanJietuanFlag.setText(dataBean.getData().get(0).getGroup().getGroup_mark());
                                mChutuanJietuanContact.setText(dataBean.getData().get(0).getGroup().getMobile());
                            }

                            // Tips is a plain string, and it is only written when non-null, so an
                            // empty string still clears the field.
                            if (dataBean.getData().get(0).getTips() != null) {
                                mChutuanTishiEt.setText(dataBean.getData().get(0).getTips());
                            }

                            // Return connecting transport mirrors the outbound one and feeds
                            // trigger 7.
                            if (dataBean.getData().get(0).getTraffic_f() != null) {
                                mChutuanFanchengLianyunJiaotongChufaTime.setText(dataBean.getData().get(0).getTraffic_f().getSet_time());
                                mChutuanFanchengLianyunJiaotongChufaAddress.setText(dataBean.getData().get(0).getTraffic_f().getSet_origin());
                                mChutuanFanchengLianyunJiaotongContact.setText(dataBean.getData().get(0).getTraffic_f().getMobile());
                            }

                            // Return flight number and time, which feed trigger 6.
                            if (dataBean.getData().get(0).getFlight_f() != null) {
                                mChutuanFanchengJiaotongBanci.setText(dataBean.getData().get(0).getFlight_f().getFlight());
                                mChutuanFanchengJiaotongTime.setText(dataBean.getData().get(0).getFlight_f().getFlight_time());
                            }

                            // Complaints fills three fields from getLeader, getLocal and
                            // getTravel, which trigger 8 sends as content2 to content4.
                            if (dataBean.getData().get(0).getComplaints() != null) {
                                mChutuanYingjiLingdui.setText(dataBean.getData().get(0).getComplaints().getLeader());
                                mChutuanYingjiDangdiDaoyou.setText(dataBean.getData().get(0).getComplaints().getLocal());
                                mChutuanYingjiTrip.setText(dataBean.getData().get(0).getComplaints().getTravel());
                            }

                            // The essentials text is set when non-null. The personal fallback just
                            // below can then overwrite it.
                            if (dataBean.getData().get(0).getNecessary() != null) {
                                mChutuanChuxingBibeiEt.setText(dataBean.getData().get(0).getNecessary());
                            }

                            // This runs after the essentials field was set, and a null or empty
                            // value is replaced with 未填写. The outer test is non-empty rather than
                            // equals "1", but this method is only reached when geRenTongZhi is
                            // "1".
                            if (!TextUtils.isEmpty(geRenTongZhi)) {
                                //个人出游  如果没有必备 就是未填写
                                if (TextUtils.isEmpty(dataBean.getData().get(0).getNecessary())) {
                                    mChutuanChuxingBibeiEt.setText("未填写");
                                }
                            }

                            // The whole service block, including fees, notes, shop and chargeable
                            // lists, is refreshed only when trip_arrange is non-null. Otherwise
                            // those views keep their previous contents.
                            if (dataBean.getData().get(0).getTrip_arrange() != null) {
                                //行程安排 界面刷新
                                mAdapter.setmList(dataBeans);
                                // The adapter receives dataBeans, which was just set to the same
                                // trip_arrange list, and is redrawn in full.
                                mAdapter.notifyDataSetChanged();

                                //服务标准-交通
                                if (dataBean.getData().get(0).getService_contains().getService_traffic() != null) {
                                    // getService_contains() is dereferenced with no null check, so
                                    // this block relies on it being present whenever trip_arrange
                                    // is. Each of the seven service fields falls back to a fixed
                                    // placeholder only when null, and an empty string is shown as
                                    // it is.
                                    mFuwuBiaozhunJiaotongContent.setText(dataBean.getData().get(0).getService_contains().getService_traffic());
                                } else {
                                    mFuwuBiaozhunJiaotongContent.setText("暂无交通");
                                }

                                //服务标准-住宿
                                if (dataBean.getData().get(0).getService_contains().getService_live() != null) {
                                    mFuwuBiaozhunZhusuContent.setText(dataBean.getData().get(0).getService_contains().getService_live());
                                } else {
                                    mFuwuBiaozhunZhusuContent.setText("暂无住宿");
                                }

                                //服务标准-用餐
                                if (dataBean.getData().get(0).getService_contains().getService_dining() != null) {
                                    mFuwuBiaozhunYongcanContent.setText(dataBean.getData().get(0).getService_contains().getService_dining());
                                } else {
                                    mFuwuBiaozhunYongcanContent.setText("暂无用餐");
                                }

                                //服务标准-门票
                                if (dataBean.getData().get(0).getService_contains().getService_tickets() != null) {
                                    mFuwuBiaozhunMenpiaoContent.setText(dataBean.getData().get(0).getService_contains().getService_tickets());
                                } else {
                                    mFuwuBiaozhunMenpiaoContent.setText("暂无门票");
                                }

                                //服务标准-导服
                                if (dataBean.getData().get(0).getService_contains().getService_guide() != null) {
                                    mFuwuBiaozhunDaofuContent.setText(dataBean.getData().get(0).getService_contains().getService_guide());
                                } else {
                                    mFuwuBiaozhunDaofuContent.setText("暂无导服");
                                }

                                //服务标准-保险
                                if (dataBean.getData().get(0).getService_contains().getService_insurance() != null) {
                                    mFuwuBiaozhunBaoxianContent.setText(dataBean.getData().get(0).getService_contains().getService_insurance());
                                } else {
                                    mFuwuBiaozhunBaoxianContent.setText("暂无保险");
                                }

                                //服务标准-其他
                                if (dataBean.getData().get(0).getService_contains().getService_other() != null) {
                                    mFuwuBiaozhunQitaContent.setText(dataBean.getData().get(0).getService_contains().getService_other());
                                } else {
                                    mFuwuBiaozhunQitaContent.setText("暂无其他");
                                }

                                //费用不含
                                if (dataBean.getData().get(0).getService_notcontains() != null) {
                                    // Not-included costs and booking notes both fall back to 暂无
                                    // when null.
                                    mFuwuBiaozhunFeiyongBuhanContent.setText(dataBean.getData().get(0).getService_notcontains());
                                } else {
                                    mFuwuBiaozhunFeiyongBuhanContent.setText("暂无");
                                }

                                //备注信息
                                if (dataBean.getData().get(0).getBook_information() != null) {
                                    mChutuanBeizhu.setText(dataBean.getData().get(0).getBook_information());
                                } else {
                                    mChutuanBeizhu.setText("暂无");
                                }

                                //购物安排
                                if (dataBean.getData().get(0).getService_shop() != null) {
                                    // A non-null shop list shows the RecyclerView and feeds the
                                    // adapter. A null list sets the hint and hides it. An empty
                                    // but non-null list shows an empty RecyclerView and leaves the
                                    // hint text unchanged.
                                    mFuwuBiaozhunGouwuAnpaiRv.setVisibility(View.VISIBLE);
                                    dataBeans2 = dataBean.getData().get(0).getService_shop();
                                    mAdapter2.setmList(dataBeans2);
                                    mAdapter2.notifyDataSetChanged();
                                } else {
                                    mFuwuBiaozhunGouwuAnpaiTishi.setText("暂无购物安排");
                                    mFuwuBiaozhunGouwuAnpaiRv.setVisibility(View.GONE);
                                }

                                //推荐自费
                                if (dataBean.getData().get(0).getService_chargeable() != null) {
                                    // The chargeable list follows the same rule as the shop list,
                                    // with its own hint text and RecyclerView.
                                    mFuwuBiaozhunTuijianZifeiRv.setVisibility(View.VISIBLE);
                                    dataBeans3 = dataBean.getData().get(0).getService_chargeable();
                                    mAdapter3.setmList(dataBeans3);
                                    mAdapter3.notifyDataSetChanged();
                                } else {
                                    mFuwuBiaozhunTuijianZifeiTishi.setText("暂无推荐");
                                    mFuwuBiaozhunTuijianZifeiRv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parse failure only shows a toast, and the screen keeps
                        // its current contents.
                        ToastUtil.showToast(mContext, "数据加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Confirms before marking the route as needing no notice. Only a confirm tap calls
     * sendNoTongZhiRequest, and the show and dismiss callbacks do nothing.
     */
    private void showDialog1() {
        XPopup.get(mContext)
                .asConfirm("提示", "是否确认本条线路不需要发布出团通知",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //无出团通知 发布
                                sendNoTongZhiRequest();
                            }
                        }).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow() {// 弹窗显示
            }

            @Override
            public void onDismiss() {// 弹窗消失
            }
        }).show();
    }

    /**
     * Sends id and uid to the no-notice endpoint. It is reached only from showDialog1, which is
     * opened by the left button when quanXian is not 2.
     */
    private void sendNoTongZhiRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-backend.example/api/api/");
        api.getNoTongZhiData(id, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // On retcode 2000 the activity finishes. The server message is toasted in
                        // every case, and because finish only schedules closing, the toast still
                        // appears after it.
                        if (dataBean.getRetcode() == 2000) {
                            //成功 退出界面
                            finish();
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure keeps the screen open, so the user can press the
                        // button again.
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shop-arrangement list setup: a vertical linear layout, fixed size, and nested scrolling
     * switched off so the list does not dispatch nested scroll events to a scrolling parent. It
     * creates the mAdapter2 used by both onNext handlers.
     */
    private void recyclerView2() {
        //RecyclerView初始化
        mFuwuBiaozhunGouwuAnpaiRv.setHasFixedSize(true);
        mFuwuBiaozhunGouwuAnpaiRv.setNestedScrollingEnabled(false);

        mFuwuBiaozhunGouwuAnpaiRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter2 = new GouWuAnPaiAdapter2(mContext);
        mFuwuBiaozhunGouwuAnpaiRv.setAdapter(mAdapter2);
    }

    /**
     * Same setup for the chargeable list, which creates mAdapter3.
     */
    private void recyclerView3() {
        //RecyclerView初始化
        mFuwuBiaozhunTuijianZifeiRv.setHasFixedSize(true);
        mFuwuBiaozhunTuijianZifeiRv.setNestedScrollingEnabled(false);

        mFuwuBiaozhunTuijianZifeiRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter3 = new TuiJianZiFeiAdapter2(mContext);
        mFuwuBiaozhunTuijianZifeiRv.setAdapter(mAdapter3);
    }

    /**
     * Same setup for the trip list, which creates mAdapter. Each initData call, including the one
     * from onRestart, runs all three again and replaces the previous adapters.
     */
    private void recyclerView() {
        //RecyclerView初始化
        mXingchengAnpaiRv.setHasFixedSize(true);
        mXingchengAnpaiRv.setNestedScrollingEnabled(false);

        mXingchengAnpaiRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new ZongDetailXingChengAnPaiJianBanAdapter2(mContext);
        mXingchengAnpaiRv.setAdapter(mAdapter);
    }

    /**
     * Loads the editable publish-mode notice for id and uid. Apart from the endpoint, its handler
     * differs from the personal one only by hiding the edit controls when faBuStatus is "2" and by
     * having no 未填写 fallback.
     */
    private void sendChuYouTongZhiRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-backend.example/api/api/");
        api.getFaBuChuYouTongZhiData(id, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChuYouTongZhiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChuYouTongZhiBean dataBean) {
                        // These lists are cleared before the retcode check, exactly as in the
                        // personal handler.
                        dataBeans.clear();
                        dataBeans2.clear();
                        dataBeans3.clear();
                        // Only retcode 2000 is handled, and the response must hold at least one
                        // data element because get(0) is read throughout.
                        if (dataBean.getRetcode() == 2000) {
                            dataBeans = dataBean.getData().get(0).getTrip_arrange();//行程安排
                            dataBeans2 = dataBean.getData().get(0).getService_shop();//购物安排
                            dataBeans3 = dataBean.getData().get(0).getService_chargeable();//推荐自费

                            // orderID is set here for the publish button and the edit screens.
                            // Until this runs, both of them send null.
                            orderID = dataBean.getData().get(0).getOrder_id();

                            // The constant-first equals is null-safe when the extra is missing.
                            // Unlike faBuStatus "1", which is handled in initData, "2" hides the
                            // controls only after a successful load.
                            if ("2".equals(faBuStatus)) {
                                mChutuanTongzhiLl.setVisibility(View.GONE);
                                mChutuanBianji1.setVisibility(View.GONE);
                                mChutuanBianji2.setVisibility(View.GONE);
                                mChutuanBianji3.setVisibility(View.GONE);
                                mChutuanBianji4.setVisibility(View.GONE);
                                mChutuanBianji5.setVisibility(View.GONE);
                                mChutuanBianji6.setVisibility(View.GONE);
                                mChutuanBianji7.setVisibility(View.GONE);
                                mChutuanBianji8.setVisibility(View.GONE);
                                mChutuanBianji9.setVisibility(View.GONE);
                            }

                            // Header fields are set unguarded, and the nested sections below
                            // follow the same null-skip rule as the personal handler, keeping the
                            // old text when an object is null.
                            mChutuanTitle.setText(dataBean.getData().get(0).getTitle());
                            mChutuanBianhao.setText(dataBean.getData().get(0).getOrder_num());
                            mChutuanOrderBeizhu.setText(dataBean.getData().get(0).getNote());
                            if (dataBean.getData().get(0).getTraffic_q() != null) {
                                mChutuanQuchengLianyunJiaotongChufaTime.setText(dataBean.getData().get(0).getTraffic_q().getSet_time());
                                mChutuanQuchengLianyunJiaotongChufaAddress.setText(dataBean.getData().get(0).getTraffic_q().getSet_origin());
                                mChutuanQuchengLianyunJiaotongContact.setText(dataBean.getData().get(0).getTraffic_q().getMobile());
                            }

                            if (dataBean.getData().get(0).getFlight_q() != null) {
                                mChutuanQuchengJiaotongBanci.setText(dataBean.getData().get(0).getFlight_q().getFlight());
                                mChutuanQuchengJiaotongTime.setText(dataBean.getData().get(0).getFlight_q().getFlight_time());
                            }

                            if (dataBean.getData().get(0).getCollection() != null) {
                                mChutuanJiheTime.setText(dataBean.getData().get(0).getCollection().getCollection_time());
                                mChutuanJiheAddress.setText(dataBean.getData().get(0).getCollection().getCollection_origin());
                                mChutuanJiheFlag.setText(dataBean.getData().get(0).getCollection().getCollection_mark());
                                mChutuanJiheContact.setText(dataBean.getData().get(0).getCollection().getMobile());
                            }

                            if (dataBean.getData().get(0).getGroup() != null) {
                                mChutuanJietuanAddress.setText(dataBean.getData().get(0).getGroup().getGroup_origin());
                                mChutuanJietuanFlag.setText(dataBean.getData().get(0).getGroup().getGroup_mark());
                                mChutuanJietuanContact.setText(dataBean.getData().get(0).getGroup().getMobile());
                            }

                            if (dataBean.getData().get(0).getTips() != null) {
                                mChutuanTishiEt.setText(dataBean.getData().get(0).getTips());
                            }

                            if (dataBean.getData().get(0).getTraffic_f() != null) {
                                mChutuanFanchengLianyunJiaotongChufaTime.setText(dataBean.getData().get(0).getTraffic_f().getSet_time());
                                mChutuanFanchengLianyunJiaotongChufaAddress.setText(dataBean.getData().get(0).getTraffic_f().getSet_origin());
                                mChutuanFanchengLianyunJiaotongContact.setText(dataBean.getData().get(0).getTraffic_f().getMobile());
                            }

                            if (dataBean.getData().get(0).getFlight_f() != null) {
                                mChutuanFanchengJiaotongBanci.setText(dataBean.getData().get(0).getFlight_f().getFlight());
                                mChutuanFanchengJiaotongTime.setText(dataBean.getData().get(0).getFlight_f().getFlight_time());
                            }

                            if (dataBean.getData().get(0).getComplaints() != null) {
                                mChutuanYingjiLingdui.setText(dataBean.getData().get(0).getComplaints().getLeader());
                                mChutuanYingjiDangdiDaoyou.setText(dataBean.getData().get(0).getComplaints().getLocal());
                                mChutuanYingjiTrip.setText(dataBean.getData().get(0).getComplaints().getTravel());
                            }

                            // No 未填写 fallback here, so a null essentials value leaves the field as
                            // it was and an empty one clears it.
                            if (dataBean.getData().get(0).getNecessary() != null) {
                                mChutuanChuxingBibeiEt.setText(dataBean.getData().get(0).getNecessary());
                            }

                            // The service block is again refreshed only when trip_arrange is
                            // non-null.
                            if (dataBean.getData().get(0).getTrip_arrange() != null) {
                                //行程安排 界面刷新
                                mAdapter.setmList(dataBeans);
                                mAdapter.notifyDataSetChanged();

                                //服务标准-交通
                                if (dataBean.getData().get(0).getService_contains().getService_traffic() != null) {
                                    // As in the personal handler, getService_contains() is read
                                    // unguarded, and each field shows its placeholder only when
                                    // the value is null.
                                    mFuwuBiaozhunJiaotongContent.setText(dataBean.getData().get(0).getService_contains().getService_traffic());
                                } else {
                                    mFuwuBiaozhunJiaotongContent.setText("暂无交通");
                                }

                                //服务标准-住宿
                                if (dataBean.getData().get(0).getService_contains().getService_live() != null) {
                                    mFuwuBiaozhunZhusuContent.setText(dataBean.getData().get(0).getService_contains().getService_live());
                                } else {
                                    mFuwuBiaozhunZhusuContent.setText("暂无住宿");
                                }

                                //服务标准-用餐
                                if (dataBean.getData().get(0).getService_contains().getService_dining() != null) {
                                    mFuwuBiaozhunYongcanContent.setText(dataBean.getData().get(0).getService_contains().getService_dining());
                                } else {
                                    mFuwuBiaozhunYongcanContent.setText("暂无用餐");
                                }

                                //服务标准-门票
                                if (dataBean.getData().get(0).getService_contains().getService_tickets() != null) {
                                    mFuwuBiaozhunMenpiaoContent.setText(dataBean.getData().get(0).getService_contains().getService_tickets());
                                } else {
                                    mFuwuBiaozhunMenpiaoContent.setText("暂无门票");
                                }

                                //服务标准-导服
                                if (dataBean.getData().get(0).getService_contains().getService_guide() != null) {
                                    mFuwuBiaozhunDaofuContent.setText(dataBean.getData().get(0).getService_contains().getService_guide());
                                } else {
                                    mFuwuBiaozhunDaofuContent.setText("暂无导服");
                                }

                                //服务标准-保险
                                if (dataBean.getData().get(0).getService_contains().getService_insurance() != null) {
                                    mFuwuBiaozhunBaoxianContent.setText(dataBean.getData().get(0).getService_contains().getService_insurance());
                                } else {
                                    mFuwuBiaozhunBaoxianContent.setText("暂无保险");
                                }

                                //服务标准-其他
                                if (dataBean.getData().get(0).getService_contains().getService_other() != null) {
                                    mFuwuBiaozhunQitaContent.setText(dataBean.getData().get(0).getService_contains().getService_other());
                                } else {
                                    mFuwuBiaozhunQitaContent.setText("暂无其他");
                                }

                                //费用不含
                                if (dataBean.getData().get(0).getService_notcontains() != null) {
                                    mFuwuBiaozhunFeiyongBuhanContent.setText(dataBean.getData().get(0).getService_notcontains());
                                } else {
                                    mFuwuBiaozhunFeiyongBuhanContent.setText("暂无");
                                }

                                //备注信息
                                if (dataBean.getData().get(0).getBook_information() != null) {
                                    mChutuanBeizhu.setText(dataBean.getData().get(0).getBook_information());
                                } else {
                                    mChutuanBeizhu.setText("暂无");
                                }

                                //购物安排
                                if (dataBean.getData().get(0).getService_shop() != null) {
                                    // A non-null shop list shows the RecyclerView, and a null list
                                    // hides it and sets the hint.
                                    mFuwuBiaozhunGouwuAnpaiRv.setVisibility(View.VISIBLE);
                                    dataBeans2 = dataBean.getData().get(0).getService_shop();
                                    mAdapter2.setmList(dataBeans2);
                                    mAdapter2.notifyDataSetChanged();
                                } else {
                                    mFuwuBiaozhunGouwuAnpaiTishi.setText("暂无购物安排");
                                    mFuwuBiaozhunGouwuAnpaiRv.setVisibility(View.GONE);
                                }

                                //推荐自费
                                if (dataBean.getData().get(0).getService_chargeable() != null) {
                                    // A non-null chargeable list shows its RecyclerView, and a
                                    // null list hides it and sets the hint.
                                    mFuwuBiaozhunTuijianZifeiRv.setVisibility(View.VISIBLE);
                                    dataBeans3 = dataBean.getData().get(0).getService_chargeable();
                                    mAdapter3.setmList(dataBeans3);
                                    mAdapter3.notifyDataSetChanged();
                                } else {
                                    mFuwuBiaozhunTuijianZifeiTishi.setText("暂无推荐");
                                    mFuwuBiaozhunTuijianZifeiRv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only toasts, and the fields keep whatever the previous load put
                        // there.
                        ToastUtil.showToast(mContext, "数据加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The many fields that initView registers but that have no case
        // here fall through and do nothing. Each edit case packs the current on-screen texts as
        // contentN extras plus orderID and its chutuanType, and orderID is null if no load has
        // succeeded yet.
        switch (v.getId()) {
            case R.id.chutuan_bianji1:
                //去程联运交通
                if (quanXian != 2) {
                    Intent intent = new Intent(this, FixChuTuanTongZhiActivity.class);
                    intent.putExtra("chutuanType", "1");
                    intent.putExtra("content1", mChutuanQuchengLianyunJiaotongChufaTime.getText().toString());
                    intent.putExtra("content2", mChutuanQuchengLianyunJiaotongChufaAddress.getText().toString());
                    intent.putExtra("content3", mChutuanQuchengLianyunJiaotongContact.getText().toString());
                    intent.putExtra("orderID", orderID);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chutuan_bianji2:
                // Triggers 2, 3, 4 and 6 are blocked for quanXian 1 instead, so with quanXian 0
                // every trigger opens its editor.
                if (quanXian != 1) {
                    //集合时间地点
                    Intent intent1 = new Intent(this, FixChuTuanTongZhiActivity.class);
                    intent1.putExtra("chutuanType", "2");
                    intent1.putExtra("content1", mChutuanJiheTime.getText().toString());
                    intent1.putExtra("content2", mChutuanJiheAddress.getText().toString());
                    intent1.putExtra("content3", mChutuanJiheFlag.getText().toString());
                    intent1.putExtra("content4", mChutuanJiheContact.getText().toString());
                    intent1.putExtra("orderID", orderID);
                    startActivity(intent1);
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chutuan_bianji3:
                if (quanXian != 1) {
                    //去程交通
                    Intent intent2 = new Intent(this, FixChuTuanTongZhiActivity.class);
                    // For type 3, content1 carries the time and content2 the flight number, which
                    // is the reverse of the banci-then-time order of the fields.
                    intent2.putExtra("chutuanType", "3");
                    intent2.putExtra("content1", mChutuanQuchengJiaotongTime.getText().toString());
                    intent2.putExtra("content2", mChutuanQuchengJiaotongBanci.getText().toString());
                    intent2.putExtra("orderID", orderID);
                    startActivity(intent2);
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chutuan_bianji4:
                if (quanXian != 1) {
                    //解团地点
                    Intent intent3 = new Intent(this, FixChuTuanTongZhiActivity.class);
                    // Type 4 sends no content1, and its keys start at content2.
                    intent3.putExtra("chutuanType", "4");
                    intent3.putExtra("content2", mChutuanJietuanAddress.getText().toString());
                    intent3.putExtra("content3", mChutuanJietuanFlag.getText().toString());
                    intent3.putExtra("content4", mChutuanJietuanContact.getText().toString());
                    intent3.putExtra("orderID", orderID);
                    startActivity(intent3);
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            // The tips trigger has no quanXian check and sends only content2.
            case R.id.chutuan_bianji5:
                //提示
                Intent intent4 = new Intent(this, FixChuTuanTongZhiActivity.class);
                intent4.putExtra("chutuanType", "5");
                intent4.putExtra("content2", mChutuanTishiEt.getText().toString());
                intent4.putExtra("orderID", orderID);
                startActivity(intent4);
                break;
            case R.id.chutuan_bianji6:
                if (quanXian != 1) {
                    //返程交通 返程航班
                    Intent intent5 = new Intent(this, FixChuTuanTongZhiActivity.class);
                    intent5.putExtra("chutuanType", "6");
                    // Type 6 uses the same time-then-flight key order as type 3.
                    intent5.putExtra("content1", mChutuanFanchengJiaotongTime.getText().toString());
                    intent5.putExtra("content2", mChutuanFanchengJiaotongBanci.getText().toString());
                    intent5.putExtra("orderID", orderID);
                    startActivity(intent5);
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chutuan_bianji7:
                // Blocked for quanXian 2, in line with the hidden return connecting-transport
                // section.
                if (quanXian != 2) {
                    //返程联运交通
                    Intent intent6 = new Intent(this, FixChuTuanTongZhiActivity.class);
                    intent6.putExtra("chutuanType", "7");
                    intent6.putExtra("content1", mChutuanFanchengLianyunJiaotongChufaTime.getText().toString());
                    intent6.putExtra("content2", mChutuanFanchengLianyunJiaotongChufaAddress.getText().toString());
                    intent6.putExtra("content3", mChutuanFanchengLianyunJiaotongContact.getText().toString());
                    intent6.putExtra("orderID", orderID);
                    startActivity(intent6);
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            // The emergency-contact trigger also skips the quanXian check, and sends the three
            // complaint fields as content2 to content4.
            case R.id.chutuan_bianji8:
                //应急
                Intent intent7 = new Intent(this, FixChuTuanTongZhiActivity.class);
                intent7.putExtra("chutuanType", "8");
                intent7.putExtra("content2", mChutuanYingjiLingdui.getText().toString());
                intent7.putExtra("content3", mChutuanYingjiDangdiDaoyou.getText().toString());
                intent7.putExtra("content4", mChutuanYingjiTrip.getText().toString());
                intent7.putExtra("orderID", orderID);
                startActivity(intent7);
                break;
            case R.id.chutuan_bianji9:
                // The essentials trigger is blocked for quanXian 2 and sends only content2.
                if (quanXian != 2) {
                    Intent intent8 = new Intent(this, FixChuTuanTongZhiActivity.class);
                    intent8.putExtra("chutuanType", "9");
                    intent8.putExtra("content2", mChutuanChuxingBibeiEt.getText().toString());
                    intent8.putExtra("orderID", orderID);
                    startActivity(intent8);
                } else {
                    Toast.makeText(mContext, "暂无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chutuan_tongzhi_zancun:
                // For any quanXian other than 2 this button means no notice is needed and goes
                // through the confirm popup. For 2 it is labelled 暂存, but it only toasts and
                // finishes, without sending any request.
                if (quanXian != 2) {
                    //无出团通知
                    showDialog1();
                } else {
                    ToastUtil.showToast(mContext, "保存成功");
                    finish();
                }
                break;
            case R.id.chutuan_tongzhi_fabu:
                //发布
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("请核对好您的出游通知信息，一经发布将无法修改");
                // 允许点击返回键或对话框以外区域关闭
                builder.setCancelable(true);
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int which) {

                        // The request is subscribed before dismiss. Its result arrives later on
                        // the main thread, so swapping these two calls would not change the
                        // outcome.
                        sendFaBuChuTuanTongZhiRequest();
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
                break;
        }
    }

    /**
     * Publishes by orderID rather than the id extra, so it depends on an earlier successful load.
     * On retcode 2000 the activity finishes, and the server message is toasted either way.
     */
    private void sendFaBuChuTuanTongZhiRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-backend.example/api/api/");
        //发布出团通知
        api.getFaBuChuTuanTongZhiData(orderID, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            //成功 退出界面
                            finish();
                        }

                        ToastUtil.showToast(mContext, dataBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure keeps the screen open with a toast, and the user can try
                        // publishing again.
                        ToastUtil.showToast(mContext, "发布失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Binds every view field by id and has to run before initData. Most text and edit fields get
     * this activity as click listener, but only the nine edit triggers and the two buttons have
     * cases in onClick, so taps on the other fields do nothing.
     */
    private void initView() {
        mChutuanBianhao = (TextView) findViewById(R.id.chutuan_bianhao);
        mChutuanBianhao.setOnClickListener(this);
        mChutuanTitle = (TextView) findViewById(R.id.chutuan_title);
        mChutuanTitle.setOnClickListener(this);
        mChutuanOrderBeizhu = (TextView) findViewById(R.id.chutuan_order_beizhu);
        mChutuanOrderBeizhu.setOnClickListener(this);
        mChutuanBianji1 = (TextView) findViewById(R.id.chutuan_bianji1);
        mChutuanBianji1.setOnClickListener(this);
        mChutuanQuchengLianyunJiaotongChufaTime = (TextView) findViewById(R.id.chutuan_qucheng_lianyun_jiaotong_chufa_time);
        mChutuanQuchengLianyunJiaotongChufaTime.setOnClickListener(this);
        mChutuanQuchengLianyunJiaotongChufaAddress = (EditText) findViewById(R.id.chutuan_qucheng_lianyun_jiaotong_chufa_address);
        mChutuanQuchengLianyunJiaotongChufaAddress.setOnClickListener(this);
        mChutuanQuchengLianyunJiaotongContact = (EditText) findViewById(R.id.chutuan_qucheng_lianyun_jiaotong_contact);
        mChutuanQuchengLianyunJiaotongContact.setOnClickListener(this);
        mChutuanBianji2 = (TextView) findViewById(R.id.chutuan_bianji2);
        mChutuanBianji2.setOnClickListener(this);
        mChutuanJiheTime = (TextView) findViewById(R.id.chutuan_jihe_time);
        mChutuanJiheTime.setOnClickListener(this);
        mChutuanJiheAddress = (EditText) findViewById(R.id.chutuan_jihe_address);
        mChutuanJiheAddress.setOnClickListener(this);
        mChutuanJiheFlag = (EditText) findViewById(R.id.chutuan_jihe_flag);
        mChutuanJiheFlag.setOnClickListener(this);
        mChutuanJiheContact = (EditText) findViewById(R.id.chutuan_jihe_contact);
        mChutuanJiheContact.setOnClickListener(this);
        mChutuanBianji3 = (TextView) findViewById(R.id.chutuan_bianji3);
        mChutuanBianji3.setOnClickListener(this);
        mChutuanQuchengJiaotongBanci = (EditText) findViewById(R.id.chutuan_qucheng_jiaotong_banci);
        mChutuanQuchengJiaotongBanci.setOnClickListener(this);
        mChutuanQuchengJiaotongTime = (TextView) findViewById(R.id.chutuan_qucheng_jiaotong_time);
        mChutuanQuchengJiaotongTime.setOnClickListener(this);
        mChutuanBianji4 = (TextView) findViewById(R.id.chutuan_bianji4);
        mChutuanBianji4.setOnClickListener(this);
        mChutuanJietuanAddress = (EditText) findViewById(R.id.chutuan_jietuan_address);
        mChutuanJietuanAddress.setOnClickListener(this);
        mChutuanJietuanFlag = (EditText) findViewById(R.id.chutuan_jietuan_flag);
        mChutuanJietuanFlag.setOnClickListener(this);
        mChutuanJietuanContact = (EditText) findViewById(R.id.chutuan_jietuan_contact);
        mChutuanJietuanContact.setOnClickListener(this);
        mChutuanBianji5 = (TextView) findViewById(R.id.chutuan_bianji5);
        mChutuanBianji5.setOnClickListener(this);
        mChutuanTishiEt = (EditText) findViewById(R.id.chutuan_tishi_et);
        mChutuanTishiEt.setOnClickListener(this);
        mChutuanBianji6 = (TextView) findViewById(R.id.chutuan_bianji6);
        mChutuanBianji6.setOnClickListener(this);
        mChutuanFanchengJiaotongBanci = (EditText) findViewById(R.id.chutuan_fancheng_jiaotong_banci);
        mChutuanFanchengJiaotongBanci.setOnClickListener(this);
        mChutuanFanchengJiaotongTime = (TextView) findViewById(R.id.chutuan_fancheng_jiaotong_time);
        mChutuanFanchengJiaotongTime.setOnClickListener(this);
        mChutuanBianji7 = (TextView) findViewById(R.id.chutuan_bianji7);
        mChutuanBianji7.setOnClickListener(this);
        mChutuanFanchengLianyunJiaotongChufaTime = (TextView) findViewById(R.id.chutuan_fancheng_lianyun_jiaotong_chufa_time);
        mChutuanFanchengLianyunJiaotongChufaTime.setOnClickListener(this);
        mChutuanFanchengLianyunJiaotongChufaAddress = (EditText) findViewById(R.id.chutuan_fancheng_lianyun_jiaotong_chufa_address);
        mChutuanFanchengLianyunJiaotongChufaAddress.setOnClickListener(this);
        mChutuanFanchengLianyunJiaotongContact = (EditText) findViewById(R.id.chutuan_fancheng_lianyun_jiaotong_contact);
        mChutuanFanchengLianyunJiaotongContact.setOnClickListener(this);
        mChutuanBianji8 = (TextView) findViewById(R.id.chutuan_bianji8);
        mChutuanBianji8.setOnClickListener(this);
        mChutuanYingjiLingdui = (EditText) findViewById(R.id.chutuan_yingji_lingdui);
        mChutuanYingjiLingdui.setOnClickListener(this);
        mChutuanYingjiDangdiDaoyou = (EditText) findViewById(R.id.chutuan_yingji_dangdi_daoyou);
        mChutuanYingjiDangdiDaoyou.setOnClickListener(this);
        mChutuanYingjiTrip = (EditText) findViewById(R.id.chutuan_yingji_trip);
        mChutuanYingjiTrip.setOnClickListener(this);
        mChutuanBianji9 = (TextView) findViewById(R.id.chutuan_bianji9);
        mChutuanBianji9.setOnClickListener(this);
        mChutuanChuxingBibeiEt = (EditText) findViewById(R.id.chutuan_chuxing_bibei_et);
        mChutuanChuxingBibeiEt.setOnClickListener(this);
        mChutuanTongzhiZancun = (Button) findViewById(R.id.chutuan_tongzhi_zancun);
        mChutuanTongzhiZancun.setOnClickListener(this);
        mChutuanTongzhiFabu = (Button) findViewById(R.id.chutuan_tongzhi_fabu);
        mChutuanTongzhiFabu.setOnClickListener(this);
        // Layouts and RecyclerViews get no click listener. The layouts are only toggled by
        // initData and the response handlers.
        mChutuanTongzhiLl = (LinearLayout) findViewById(R.id.chutuan_tongzhi_ll);
        mChutuanLl = (LinearLayout) findViewById(R.id.chutuan_ll);
        mQuchengLianyunJiaotongLl = (LinearLayout) findViewById(R.id.qucheng_lianyun_jiaotong_ll);
        mFanchengLianyunJiaotongLl = (LinearLayout) findViewById(R.id.fancheng_lianyun_jiaotong_ll);
        // The RecyclerViews bound here are configured afterwards by the three recyclerView methods
        // that initData calls.
        mXingchengAnpaiRv = (RecyclerView) findViewById(R.id.xingcheng_anpai_rv);
        mFuwuBiaozhunJiaotongContent = (TextView) findViewById(R.id.fuwu_biaozhun_jiaotong_content);
        mFuwuBiaozhunZhusuContent = (TextView) findViewById(R.id.fuwu_biaozhun_zhusu_content);
        mFuwuBiaozhunYongcanContent = (TextView) findViewById(R.id.fuwu_biaozhun_yongcan_content);
        mFuwuBiaozhunMenpiaoContent = (TextView) findViewById(R.id.fuwu_biaozhun_menpiao_content);
        mFuwuBiaozhunDaofuContent = (TextView) findViewById(R.id.fuwu_biaozhun_daofu_content);
        mFuwuBiaozhunBaoxianContent = (TextView) findViewById(R.id.fuwu_biaozhun_baoxian_content);
        mFuwuBiaozhunQitaContent = (TextView) findViewById(R.id.fuwu_biaozhun_qita_content);
        mFuwuBiaozhunGouwuAnpaiTishi = (TextView) findViewById(R.id.fuwu_biaozhun_gouwu_anpai_tishi);
        mFuwuBiaozhunGouwuAnpaiRv = (RecyclerView) findViewById(R.id.fuwu_biaozhun_gouwu_anpai_rv);
        mFuwuBiaozhunFeiyongBuhanContent = (TextView) findViewById(R.id.fuwu_biaozhun_feiyong_buhan_content);
        mFuwuBiaozhunTuijianZifeiTishi = (TextView) findViewById(R.id.fuwu_biaozhun_tuijian_zifei_tishi);
        mFuwuBiaozhunTuijianZifeiRv = (RecyclerView) findViewById(R.id.fuwu_biaozhun_tuijian_zifei_rv);
        // Booking-notes text view, filled from getBook_information, or 暂无 when that is null.
        mChutuanBeizhu = (TextView) findViewById(R.id.chutuan_beizhu);
        mChutuanNoLianyunJiaotong = (LinearLayout) findViewById(R.id.chutuan_no_lianyun_jiaotong);
        mChutuanNoLianyunJiaotong2 = (LinearLayout) findViewById(R.id.chutuan_no_lianyun_jiaotong2);
    }

}
