/*
 * Shows one order's payment breakdown and lets the user settle an amount against it. On each start
 * or resume, it reads the order summary passed in the launching Intent into the slot 1–4 rows,
 * then fetches the order detail by uid and order id. It renders the header, the overall status and
 * up to four product blocks from the first element of the response. The response list is kept in
 * dataBeanID, which the settle dialog, the dial button and the chat button all read. A successful
 * settle request reloads the detail, and quanXian == 2 switches to a reduced view and a different
 * contact.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.ShangJiaDaTingJieDanDetailBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.JieSuanAccountActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that pairs Intent-supplied order rows with server-side amounts. It routes its four
 * clickable views through one onClick switch.
 */
public class JieSuanActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitleBarClose;
    /**
     * Read from SharedPreferences on every initData and sent with both requests.
     */
    private String uid;
    /**
     * Taken from the Intent with a default of 0. The value 2 hides blocks 2–5 and the product-1
     * settle button, and makes the contact buttons use the guide fields instead of the guidebig
     * fields.
     */
    private int quanXian;
    /**
     * Shown as passed in, with no placeholder fallback, unlike the other Intent values.
     */
    private String quankuanPrice;
    /**
     * Set to a new empty list at the start of each initData, then replaced by the response list
     * when retcode is 2000. Every button handler reads element 0, so an empty list means no detail
     * has loaded yet.
     */
    private List<ShangJiaDaTingJieDanDetailBean.DataBean> dataBeanID;
    /**
     * Order id from the Intent. It is sent with the detail and settle requests, and passed on to
     * the account screen.
     */
    private String id;
    private LinearLayout mIncludeLl;
    private TextView mJiesuanBianhao;
    private TextView mJiesuanTrip;
    private TextView mJiesuanTime;
    private TextView mJiesuanXinxi;
    /**
     * Intent values for the slot rows. A null or empty value is shown as the dash placeholder.
     */
    private String people;
    private String productNum1;
    private String productNum2;
    private String productNum3;
    private String productNum4;
    private String chengren1;
    private String chengren2;
    private String chengren3;
    private String chengren4;
    private String ertong1;
    private String ertong2;
    private String ertong3;
    private String ertong4;
    private String danFangCha;
    private String getUid;
    private String getUidNickname;
    private String getGuideID;
    private String getGuideNickname;
    private TextView mJiesuanBianhao1;
    private TextView mJiesuanChengren1;
    private TextView mJiesuanErtong1;
    private TextView mJiesuanDanfangCha1;
    private TextView mJiesuanBianhao2;
    private TextView mJiesuanChengren2;
    private TextView mJiesuanErtong2;
    private TextView mJiesuanBianhao3;
    private TextView mJiesuanChengren3;
    private TextView mJiesuanErtong3;
    private TextView mJiesuanBianhao4;
    private TextView mJiesuanChengren4;
    private TextView mJiesuanErtong4;
    private TextView mJiesuanQuankuan;
    private TextView mJiesuanBeizhu;
    private TextView mJiesuanProduct1Weijie;
    private TextView mJiesuanProduct1OrderNum;
    private TextView mJiesuanProduct1Zongji;
    private TextView mJiesuanProduct1Gongyingshang;
    private TextView mJiesuanProduct1Name;
    private TextView mJiesuanProduct1JiesuanBtn;
    private LinearLayout mJiesuanLl1;
    private TextView mJiesuanProduct2Weijie;
    private TextView mJiesuanProduct2OrderNum;
    private TextView mJiesuanProduct2Zongji;
    private TextView mJiesuanProduct2Gongyingshang;
    private TextView mJiesuanProduct2Name;
    private LinearLayout mJiesuanLl2;
    private TextView mJiesuanProduct3Weijie;
    private TextView mJiesuanProduct3OrderNum;
    private TextView mJiesuanProduct3Zongji;
    private TextView mJiesuanProduct3Gongyingshang;
    private TextView mJiesuanProduct3Name;
    private LinearLayout mJiesuanLl3;
    private TextView mJiesuanProduct4Weijie;
    private TextView mJiesuanProduct4OrderNum;
    private TextView mJiesuanProduct4Zongji;
    private TextView mJiesuanProduct4Gongyingshang;
    private TextView mJiesuanProduct4Name;
    private LinearLayout mJiesuanLl4;
    private TextView mJiesuanZongStatus5;
    private TextView mJiesuanZongOrdernum;
    private TextView mJiesuanZongZongji5;
    private LinearLayout mJiesuanLl5;
    private TextView mJiesuanBtn1;
    private TextView mJiesuanBtn2;
    private LinearLayout mJiesuanBottomLl4;
    private TextView mJiesuanProduct1Yijie;
    private TextView mJiesuanProduct2Yijie;
    private TextView mJiesuanProduct3Yijie;
    private TextView mJiesuanProduct4Yijie;
    private LinearLayout mJiesuanLl11;
    private LinearLayout mJiesuanLl12;
    private LinearLayout mJiesuanLl13;
    private LinearLayout mJiesuanLl14;
    /**
     * Holds the detail request's subscription so it can be cleared when the screen is destroyed.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData writes straight into the view fields
        // that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_suan);
        setTitleName("结算");
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs initData again. On first start, onCreate and onResume both run it, so the detail
        // request goes out twice. Each return from the account screen, the dialer or the chat
        // reloads the Intent values and the detail.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the pending detail subscription, so a late response is not delivered
        // after the views are gone.
        mDisposables.clear();
        super.onDestroy();
    }

    private void initData() {
        // A fresh empty list makes the button guards report "not loaded" until the new response
        // arrives.
        dataBeanID = new ArrayList<>();
        uid = SPUtil.GetShareString(mContext, "uid");
        id = getIntent().getStringExtra("id");
        people = getIntent().getStringExtra("people");
        // Missing extra gives 0, which takes the full-view branches below.
        quanXian = getIntent().getIntExtra("quanXian", 0);
        quankuanPrice = getIntent().getStringExtra("quankuanPrice");
        productNum1 = getIntent().getStringExtra("productNum1");
        productNum2 = getIntent().getStringExtra("productNum2");
        productNum3 = getIntent().getStringExtra("productNum3");
        productNum4 = getIntent().getStringExtra("productNum4");
        chengren1 = getIntent().getStringExtra("chengren1");
        chengren2 = getIntent().getStringExtra("chengren2");
        chengren3 = getIntent().getStringExtra("chengren3");
        chengren4 = getIntent().getStringExtra("chengren4");
        ertong1 = getIntent().getStringExtra("ertong1");
        ertong2 = getIntent().getStringExtra("ertong2");
        ertong3 = getIntent().getStringExtra("ertong3");
        ertong4 = getIntent().getStringExtra("ertong4");
        danFangCha = getIntent().getStringExtra("danFangCha");
        getUid = getIntent().getStringExtra("getUid");
        getUidNickname = getIntent().getStringExtra("getUidNickname");
        getGuideID = getIntent().getStringExtra("getGuideID");
        getGuideNickname = getIntent().getStringExtra("getGuideNickname");

        mJiesuanQuankuan.setText(quankuanPrice);
        // In the reduced view the product-1 settle button is hidden before any data arrives.
        if (quanXian == 2) {
            mJiesuanProduct1JiesuanBtn.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty one both
        // show the dash.
        if (!TextUtils.isEmpty(productNum1)) {
            mJiesuanBianhao1.setText(productNum1);
        } else {
            mJiesuanBianhao1.setText("——");
        }
        if (!TextUtils.isEmpty(chengren1)) {
            mJiesuanChengren1.setText(chengren1);
        } else {
            mJiesuanChengren1.setText("——");
        }

        if (!TextUtils.isEmpty(ertong1)) {
            mJiesuanErtong1.setText(ertong1);
        } else {
            mJiesuanErtong1.setText("——");
        }
        if (!TextUtils.isEmpty(danFangCha)) {
            mJiesuanDanfangCha1.setText(danFangCha);
        } else {
            mJiesuanDanfangCha1.setText("——");
        }

        if (!TextUtils.isEmpty(productNum2)) {
            mJiesuanBianhao2.setText(productNum2);
        } else {
            mJiesuanBianhao2.setText("——");
        }

        if (!TextUtils.isEmpty(chengren2)) {
            mJiesuanChengren2.setText(chengren2);
        } else {
            mJiesuanChengren2.setText("——");
        }

        if (!TextUtils.isEmpty(ertong2)) {
            mJiesuanErtong2.setText(ertong2);
        } else {
            mJiesuanErtong2.setText("——");
        }

        if (!TextUtils.isEmpty(productNum3)) {
            mJiesuanBianhao3.setText(productNum3);
        } else {
            mJiesuanBianhao3.setText("——");
        }

        if (!TextUtils.isEmpty(chengren3)) {
            mJiesuanChengren3.setText(chengren3);
        } else {
            mJiesuanChengren3.setText("——");
        }

        if (!TextUtils.isEmpty(ertong3)) {
            mJiesuanErtong3.setText(ertong3);
        } else {
            mJiesuanErtong3.setText("——");
        }

        if (!TextUtils.isEmpty(productNum4)) {
            mJiesuanBianhao4.setText(productNum4);
        } else {
            mJiesuanBianhao4.setText("——");
        }

        if (!TextUtils.isEmpty(chengren4)) {
            mJiesuanChengren4.setText(chengren4);
        } else {
            mJiesuanChengren4.setText("——");
        }

        if (!TextUtils.isEmpty(ertong4)) {
            mJiesuanErtong4.setText(ertong4);
        } else {
            mJiesuanErtong4.setText("——");
        }

        // When people is empty, the line keeps whatever text it already had, from the layout or an
        // earlier load.
        if (!TextUtils.isEmpty(people)) {
            mJiesuanXinxi.setText("游客信息：" + people);
        }
        // Sent last, so the response can overwrite the slot rows with dashes for products that are
        // absent.
        sendQueRenYuWeiRequest();
    }

    private void sendQueRenYuWeiRequest() {
        // Builds the service for this base URL on every call. The request runs on the io
        // scheduler, and results are delivered on the main thread so the handlers can touch views.
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getOkYuWeiDetailData(uid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShangJiaDaTingJieDanDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ShangJiaDaTingJieDanDetailBean dataBean) {
                        // Only retcode 2000 updates the screen. Any other code, and a failed
                        // request (onError only shows a toast), leave the placeholders or the previous
                        // values as they were.
                        if (dataBean.getRetcode() == 2000) {
                            // Empties the previous list object before the field is pointed at the
                            // new response list.
                            dataBeanID.clear();
                            dataBeanID = dataBean.getData();
                            // Hides blocks 2–5 and rows 12–14 before the per-product branches run.
                            // Those branches only ever hide blocks, never show them, so these stay
                            // hidden whatever products the order has.
                            if (quanXian == 2) {
                                mJiesuanLl2.setVisibility(View.GONE);
                                mJiesuanLl3.setVisibility(View.GONE);
                                mJiesuanLl4.setVisibility(View.GONE);
                                mJiesuanLl5.setVisibility(View.GONE);
                                mJiesuanLl12.setVisibility(View.GONE);
                                mJiesuanLl13.setVisibility(View.GONE);
                                mJiesuanLl14.setVisibility(View.GONE);

                            }
                            // Only the first data element is used for the header, status and all
                            // product blocks.
                            mJiesuanBianhao.setText("订单编号：" + dataBean.getData().get(0).getOrder_num());
                            mJiesuanTrip.setText("订单来自：" + dataBean.getData().get(0).getTravel_name());
                            mJiesuanTime.setText("订单时间：" + dataBean.getData().get(0).getCreate_time());

                            if (dataBean.getData().get(0).getTravelprice_status().equals("0")) {
                                mJiesuanZongStatus5.setText("未结款");
                            } else {
                                mJiesuanZongStatus5.setText("已结款");
                                mJiesuanProduct1JiesuanBtn.setVisibility(View.GONE);
                            }
                            mJiesuanZongOrdernum.setText("订单编号：" + dataBean.getData().get(0).getOrder_num());
                            mJiesuanZongZongji5.setText("总计：" + dataBean.getData().get(0).getTravel_price() + "元");

                            // Product 1 amounts are derived from order-level prices. For example,
                            // product1_price 1000 and travelbig_price 300 give 300 unsettled, 700
                            // settled and 1000 total.
                            int zongji=dataBean.getData().get(0).getProduct1_price();
                            int weijie=dataBean.getData().get(0).getTravelbig_price();
                            int yijie=zongji-weijie;
                            mJiesuanProduct1Weijie.setText("未结款：" + weijie+ "元");
                            mJiesuanProduct1Yijie.setText("已结款：" + yijie+ "元");
                            mJiesuanProduct1Zongji.setText("总计：" + zongji+ "元");
                            // With no product 1, the block is hidden and the slot-1 rows filled in
                            // initData are reset to dashes. Otherwise the number, name and
                            // wholesaler are shown.
                            if(dataBean.getData().get(0).getProduct1()!=null){
                                mJiesuanProduct1OrderNum.setText("产品编号：" + dataBean.getData().get(0).getProduct_num());
                                mJiesuanProduct1Name.setText("产品名称：" + dataBean.getData().get(0).getProduct1());
                                mJiesuanProduct1Gongyingshang.setText("供应商：" + dataBean.getData().get(0).getWholesalers());
                            }else {
                                mJiesuanLl1.setVisibility(View.GONE);
                                mJiesuanBianhao1.setText("——");
                                mJiesuanChengren1.setText("——");
                                mJiesuanErtong1.setText("——");
                                mJiesuanDanfangCha1.setText("——");
                            }

                            // Product 2's amount is adult sale price times adult count plus child
                            // sale price times child count. For example, "200"×2 + "100"×1 = 500.
                            // The prices are strings parsed with Integer.valueOf.
                            if(dataBean.getData().get(0).getProduct2()!=null){
                                mJiesuanProduct2OrderNum.setText("产品编号：" + dataBean.getData().get(0).getProduct2().getProduct_num());
                                mJiesuanProduct2Name.setText("产品名称：" + dataBean.getData().get(0).getProduct2().getTitle());
                                mJiesuanProduct2Gongyingshang.setText("供应商：" + dataBean.getData().get(0).getWholesalers());
                                int adult=Integer.valueOf(dataBean.getData().get(0).getProduct2().getPrice_adultsales())*dataBean.getData().get(0).getProduct2().getAdult_num();
                                int child=Integer.valueOf(dataBean.getData().get(0).getProduct2().getPrice_childsales())*dataBean.getData().get(0).getProduct2().getChild_num();
                                int yijie2=adult+child;
                                // The settled and total lines both get the same computed sum,
                                // without the currency suffix used for product 1.
                                mJiesuanProduct2Yijie.setText("已结款：" + yijie2);
                                mJiesuanProduct2Zongji.setText("总计：" + yijie2);
                            }else {
                                // Absent product 2 hides its block and resets the slot-2 rows to
                                // dashes.
                                mJiesuanLl2.setVisibility(View.GONE);
                                mJiesuanBianhao2.setText("——");
                                mJiesuanChengren2.setText("——");
                                mJiesuanErtong2.setText("——");
                            }

                            // Product 3 uses the same price-times-count sum as product 2, with
                            // product 3's own adult and child counts.
                            if(dataBean.getData().get(0).getProduct3()!=null){
                                mJiesuanProduct3OrderNum.setText("产品编号：" + dataBean.getData().get(0).getProduct3().getProduct_num());
                                mJiesuanProduct3Name.setText("产品名称：" + dataBean.getData().get(0).getProduct3().getTitle());
                                mJiesuanProduct3Gongyingshang.setText("供应商：" + dataBean.getData().get(0).getWholesalers());
                                int adult=Integer.valueOf(dataBean.getData().get(0).getProduct3().getPrice_adultsales())*dataBean.getData().get(0).getProduct3().getAdult_num();
                                int child=Integer.valueOf(dataBean.getData().get(0).getProduct3().getPrice_childsales())*dataBean.getData().get(0).getProduct3().getChild_num();
                                int yijie2=adult+child;
                                mJiesuanProduct3Yijie.setText("已结款：" + yijie2);
                                mJiesuanProduct3Zongji.setText("总计：" + yijie2);
                            }else {
                                // Absent product 3 hides its block and resets the slot-3 rows to
                                // dashes.
                                mJiesuanLl3.setVisibility(View.GONE);
                                mJiesuanBianhao3.setText("——");
                                mJiesuanChengren3.setText("——");
                                mJiesuanErtong3.setText("——");
                            }

                            if(dataBean.getData().get(0).getProduct4()!=null){
                                mJiesuanProduct4OrderNum.setText("产品编号：" + dataBean.getData().get(0).getProduct4().getProduct_num());
                                mJiesuanProduct4Name.setText("产品名称：" + dataBean.getData().get(0).getProduct4().getTitle());
                                mJiesuanProduct4Gongyingshang.setText("供应商：" + dataBean.getData().get(0).getWholesalers());
                                // Unlike products 2 and 3, product 4 multiplies its sale prices by
                                // the order-level getAdult and getChild counts. For example, price
                                // "150" with getAdult 3 gives 450 for adults.
                                int adult=Integer.valueOf(dataBean.getData().get(0).getProduct4().getPrice_adultsales())*dataBean.getData().get(0).getAdult();
                                int child=Integer.valueOf(dataBean.getData().get(0).getProduct4().getPrice_childsales())*dataBean.getData().get(0).getChild();
                                int yijie2=adult+child;
                                mJiesuanProduct4Yijie.setText("已结款：" + yijie2);
                                mJiesuanProduct4Zongji.setText("总计：" + yijie2);
                            }else {
                                // Absent product 4 hides its block and resets the slot-4 rows to
                                // dashes.
                                mJiesuanLl4.setVisibility(View.GONE);
                                mJiesuanBianhao4.setText("——");
                                mJiesuanChengren4.setText("——");
                                mJiesuanErtong4.setText("——");
                            }
                            if(TextUtils.isEmpty(dataBean.getData().get(0).getProduct1())){
                                mJiesuanZongStatus5.setText("已结款");
                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only shows a toast. The list and views keep their last
                        // values, including the empty list set in initData.
                        Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the entered amount as the raw text from the dialog, together with uid and order id.
     */
    private void sendJieSuanRequest(String price) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/checkproduct/");
        api.getJieSuanData(uid, id,price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // The server message is toasted whatever the retcode.
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        // Only retcode 2000 reloads the detail, so the amounts and status shown
                        // refresh after a successful settle.
                        if(dataBean.getRetcode()==2000){
                            sendQueRenYuWeiRequest();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is already closed and nothing is reloaded.
                        Toast.makeText(mContext, "结算失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        // The title bar's close view is reused as a text button that opens the account screen.
        mTitleBarClose = (TextView) findViewById(R.id.title_bar_close);
        mTitleBarClose.setVisibility(View.VISIBLE);
        mTitleBarClose.setOnClickListener(this);
        // Removes the compound drawables so only the text is shown.
        mTitleBarClose.setCompoundDrawables(null, null, null, null);
        mTitleBarClose.setText("账单");

        mIncludeLl = (LinearLayout) findViewById(R.id.include_ll);
        mJiesuanBianhao = (TextView) findViewById(R.id.jiesuan_bianhao);
        mJiesuanTrip = (TextView) findViewById(R.id.jiesuan_trip);
        mJiesuanTime = (TextView) findViewById(R.id.jiesuan_time);
        mJiesuanXinxi = (TextView) findViewById(R.id.jiesuan_xinxi);
        mJiesuanBianhao1 = (TextView) findViewById(R.id.jiesuan_bianhao1);
        mJiesuanChengren1 = (TextView) findViewById(R.id.jiesuan_chengren1);
        mJiesuanErtong1 = (TextView) findViewById(R.id.jiesuan_ertong1);
        mJiesuanDanfangCha1 = (TextView) findViewById(R.id.jiesuan_danfang_cha1);
        mJiesuanBianhao2 = (TextView) findViewById(R.id.jiesuan_bianhao2);
        mJiesuanChengren2 = (TextView) findViewById(R.id.jiesuan_chengren2);
        mJiesuanErtong2 = (TextView) findViewById(R.id.jiesuan_ertong2);
        mJiesuanBianhao3 = (TextView) findViewById(R.id.jiesuan_bianhao3);
        mJiesuanChengren3 = (TextView) findViewById(R.id.jiesuan_chengren3);
        mJiesuanErtong3 = (TextView) findViewById(R.id.jiesuan_ertong3);
        mJiesuanBianhao4 = (TextView) findViewById(R.id.jiesuan_bianhao4);
        mJiesuanChengren4 = (TextView) findViewById(R.id.jiesuan_chengren4);
        mJiesuanErtong4 = (TextView) findViewById(R.id.jiesuan_ertong4);
        mJiesuanQuankuan = (TextView) findViewById(R.id.jiesuan_quankuan);
        mJiesuanBeizhu = (TextView) findViewById(R.id.jiesuan_beizhu);
        mJiesuanProduct1Weijie = (TextView) findViewById(R.id.jiesuan_product1_weijie);
        mJiesuanProduct1OrderNum = (TextView) findViewById(R.id.jiesuan_product1_order_num);
        mJiesuanProduct1Zongji = (TextView) findViewById(R.id.jiesuan_product1_zongji);
        mJiesuanProduct1Gongyingshang = (TextView) findViewById(R.id.jiesuan_product1_gongyingshang);
        mJiesuanProduct1Name = (TextView) findViewById(R.id.jiesuan_product1_name);
        mJiesuanProduct1JiesuanBtn = (TextView) findViewById(R.id.jiesuan_product1_jiesuan_btn);
        mJiesuanProduct1JiesuanBtn.setOnClickListener(this);
        mJiesuanLl1 = (LinearLayout) findViewById(R.id.jiesuan_ll1);
        mJiesuanProduct2Weijie = (TextView) findViewById(R.id.jiesuan_product2_weijie);
        mJiesuanProduct2OrderNum = (TextView) findViewById(R.id.jiesuan_product2_order_num);
        mJiesuanProduct2Zongji = (TextView) findViewById(R.id.jiesuan_product2_zongji);
        mJiesuanProduct2Gongyingshang = (TextView) findViewById(R.id.jiesuan_product2_gongyingshang);
        mJiesuanProduct2Name = (TextView) findViewById(R.id.jiesuan_product2_name);
        mJiesuanLl2 = (LinearLayout) findViewById(R.id.jiesuan_ll2);
        mJiesuanProduct3Weijie = (TextView) findViewById(R.id.jiesuan_product3_weijie);
        mJiesuanProduct3OrderNum = (TextView) findViewById(R.id.jiesuan_product3_order_num);
        mJiesuanProduct3Zongji = (TextView) findViewById(R.id.jiesuan_product3_zongji);
        mJiesuanProduct3Gongyingshang = (TextView) findViewById(R.id.jiesuan_product3_gongyingshang);
        mJiesuanProduct3Name = (TextView) findViewById(R.id.jiesuan_product3_name);
        mJiesuanLl3 = (LinearLayout) findViewById(R.id.jiesuan_ll3);
        mJiesuanProduct4Weijie = (TextView) findViewById(R.id.jiesuan_product4_weijie);
        mJiesuanProduct4OrderNum = (TextView) findViewById(R.id.jiesuan_product4_order_num);
        mJiesuanProduct4Zongji = (TextView) findViewById(R.id.jiesuan_product4_zongji);
        mJiesuanProduct4Gongyingshang = (TextView) findViewById(R.id.jiesuan_product4_gongyingshang);
        mJiesuanProduct4Name = (TextView) findViewById(R.id.jiesuan_product4_name);
        mJiesuanLl4 = (LinearLayout) findViewById(R.id.jiesuan_ll4);
        mJiesuanZongStatus5 = (TextView) findViewById(R.id.jiesuan_zong_status5);
        mJiesuanZongOrdernum = (TextView) findViewById(R.id.jiesuan_zong_ordernum);
        mJiesuanZongZongji5 = (TextView) findViewById(R.id.jiesuan_zong_zongji5);
        mJiesuanLl5 = (LinearLayout) findViewById(R.id.jiesuan_ll5);
        mJiesuanBtn1 = (TextView) findViewById(R.id.jiesuan_btn1);
        mJiesuanBtn1.setOnClickListener(this);
        mJiesuanBtn2 = (TextView) findViewById(R.id.jiesuan_btn2);
        mJiesuanBtn2.setOnClickListener(this);
        mJiesuanBottomLl4 = (LinearLayout) findViewById(R.id.jiesuan_bottom_ll4);

        // Settled-amount lines per product, written only by the detail response.
        mJiesuanProduct1Yijie = (TextView) findViewById(R.id.jiesuan_product1_yijie);
        mJiesuanProduct2Yijie = (TextView) findViewById(R.id.jiesuan_product2_yijie);
        mJiesuanProduct3Yijie = (TextView) findViewById(R.id.jiesuan_product3_yijie);
        mJiesuanProduct4Yijie = (TextView) findViewById(R.id.jiesuan_product4_yijie);

        // Row 11 is looked up but not hidden by any branch shown. Rows 12–14 are hidden in the
        // reduced view.
        mJiesuanLl11 = (LinearLayout) findViewById(R.id.jiesuan_ll11);
        mJiesuanLl12 = (LinearLayout) findViewById(R.id.jiesuan_ll12);
        mJiesuanLl13 = (LinearLayout) findViewById(R.id.jiesuan_ll13);
        mJiesuanLl14 = (LinearLayout) findViewById(R.id.jiesuan_ll14);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Any id not listed falls through and does nothing.
        switch (v.getId()) {
            // Opens the account screen for the same order id. On return, onResume reloads this
            // screen.
            case R.id.title_bar_close:{
                Intent intent = new Intent(this, JieSuanAccountActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
                break;
            case R.id.jiesuan_product1_jiesuan_btn:
                showDialog1();
                break;
            case R.id.jiesuan_btn1:
                contact();
                break;
            case R.id.jiesuan_btn2:
                // Requires a loaded detail whose first element has a non-empty uid. Otherwise the
                // click does nothing, with no toast.
                if (!dataBeanID.isEmpty() && !TextUtils.isEmpty(dataBeanID.get(0).getUid())) {
                    if (quanXian == 2) {
                        if (RongIM.getInstance() != null) {
                            RongIM.getInstance().startPrivateChat(mContext, dataBeanID.get(0).getUser_guide_id(),
                                    dataBeanID.get(0).getUser_guide_login());
                            // Seeds the chat user cache with the login as the display name and no
                            // portrait, so the conversation shows a name.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(dataBeanID.get(0).getUser_guide_id(),
                                    dataBeanID.get(0).getUser_guide_login(), null));
                        }
                    } else {
                        if (RongIM.getInstance() != null) {
                            RongIM.getInstance().startPrivateChat(mContext, dataBeanID.get(0).getUser_guidebig_id(),
                                    dataBeanID.get(0).getUser_guidebig_login());
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(dataBeanID.get(0).getUser_guidebig_id(),
                                    dataBeanID.get(0).getUser_guidebig_login(), null));
                        }
                    }

                }
                break;

        }
    }

    private void contact() {
        // The guard checks getUser_mobile, but the number dialed is the guide's or the guidebig's
        // mobile, depending on quanXian.
        if (!dataBeanID.isEmpty() && !TextUtils.isEmpty(dataBeanID.get(0).getUser_mobile())) {
            if (quanXian == 2) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBeanID.get(0).getUser_guide_mobile()));
                // Starts the dialer as a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBeanID.get(0).getUser_guidebig_mobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            // Shown when no detail is loaded or the first element has no user mobile.
            Toast.makeText(mContext, "无法查询该商家联系方式", Toast.LENGTH_SHORT).show();
        }
    }


    private void showDialog1() {
        // The dialog's cap comes from the loaded detail, so it refuses to open before the first
        // successful response.
        if (dataBeanID.isEmpty()) {
            Toast.makeText(mContext, "数据加载中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is final so the button listeners below can cancel it.
        final Dialog mDialog = new Dialog(mContext, R.style.CenterDialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_fix_price, null);
        final EditText fixPriceEt = (EditText) view.findViewById(R.id.dialog_fix_price_et);
        TextView fixPriceTitle = (TextView) view.findViewById(R.id.dialog_fix_price_title);
        TextView fixPriceTitleJieSuan = (TextView) view.findViewById(R.id.dialog_fix_price_jiesuan);
        TextView fixPriceCancel = (TextView) view.findViewById(R.id.dialog_fix_price_cancel_btn);
        TextView fixPriceOk = (TextView) view.findViewById(R.id.dialog_fix_price_ok_btn);
        fixPriceTitleJieSuan.setVisibility(View.VISIBLE);
        // The amount that can be settled is the order's travelbig_price, the same value shown as
        // unsettled for product 1.
        fixPriceTitleJieSuan.setText("当前可结算金额：" + dataBeanID.get(0).getTravelbig_price() + "元");
        fixPriceTitle.setText("输入您的结算金额");

        fixPriceCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.cancel();
            }
        });
        // Empty input shows a toast and keeps the dialog open. A value above the cap is rejected,
        // for example "301" with a cap of 300, while "300" passes. An accepted value is sent and
        // the dialog closes before the reply arrives.
        fixPriceOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String price = fixPriceEt.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    Toast.makeText(mContext, "请输入结算价格", Toast.LENGTH_SHORT).show();
                } else if(Integer.valueOf(price)>dataBeanID.get(0).getTravelbig_price()){
                    Toast.makeText(mContext, "您输入的价格有误，请重新输入", Toast.LENGTH_SHORT).show();
                }else {
                    sendJieSuanRequest(price);
                    mDialog.cancel();
                }

            }
        });

        // Screen metrics are read only to size the dialog width.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window animations are set from the same style used to build the dialog.
        dialogWindow.setWindowAnimations(R.style.CenterDialog);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Both arguments carry no mode bits, so they are read as UNSPECIFIED specs. The measured
        // height is the content's natural height, which becomes the window height.
        view.measure(0, 300);
        int height = view.getMeasuredHeight();
        lp.height = height;
        // Width is four fifths of the screen width. For example, 1080 pixels gives 864 pixels.
        lp.width = dm.widthPixels * 4 / 5;
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        // Shown only after the content view and window attributes are set, so it opens centred and
        // at that size.
        mDialog.show();
    }
}
