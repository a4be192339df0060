/*
 * Shows the details of one car-hire product, fetched by quChengID, and sends the booking button on
 * to the next step of a one-way or round-trip booking. onCreate binds the views first. initData
 * then copies the trip data from the launching Intent into fields and starts an asynchronous
 * request. When the response arrives, onNext fills dataBeans and the views from the first element
 * of that response. onClick uses both the saved Intent fields and the response, so booking does
 * nothing until the response has filled dataBeans. The twoOk and fanChengOk extras choose between
 * three targets: the search page for the return leg, the order page with one leg, or the order
 * page with both legs.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.image.GlideImageLoader;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.activity.home1.OrderOkUseCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.SearchUseCarActivity;
import com.youth.banner.Banner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户车详情页
 */

public class UserCarDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Image carousel. It is resized and started only when the response carries at least one image
     * path.
     */
    private Banner mUserCarDetailBanner;
    private TextView mUserCarDetailTitle;
    private TextView mUserCarDetailPrice;
    private TextView mUserCarDetailQueren;
    private TextView mUserCarDetailJishiContent;
    private TextView mUserCarDetailCarType1;
    private TextView mUserCarDetailCarType2;
    /**
     * The car-type views are filled from the response's car_type code. Codes "1" to "6" set a
     * label, and any other code leaves these views as laid out.
     */
    private TextView mUserCarDetailCarType;
    private TextView mUserCarDetailZaikeNum;
    private TextView mUserCarDetailChufadi;
    private TextView mUserCarDetailMudidi;
    private TextView mUserCarDetailChanpinJieshao;
    private TextView mUserCarDetailChufaTime;
    private TextView mUserCarDetailChanpinShuoming;
    private TextView mUserCarDetailDenghouYueding;
    private TextView mUserCarDetailQuxiaoGuize;
    private Button mUserCarDetailYudingBtn;
    /**
     * Product id sent to the detail request. It is read from the Intent on both branches of
     * initData.
     */
    private String quChengID;
    /**
     * Starts as an empty list in initData and is replaced by the response's data list in onNext.
     * onClick checks it for emptiness before booking, and every later read uses element 0.
     */
    private List<UserCarDetailBean.DataBean> dataBeans;
    private List<String> bannerList;
    /**
     * Set when the page is opened for the second leg of a round trip. When it is set, initData
     * also reads the first leg's product fields, and onClick sends both legs to the order page.
     */
    private String twoOk;
    /**
     * First leg's product id. It is only read from the Intent when twoOk is set.
     */
    private String carID;
    private String orderNum;
    private String orderTitle;
    private String yudingType;
    private String userCarType;
    private String carType;
    private String selCarType;
    /**
     * The three prices default to 0 when the Intent has no matching int extra.
     */
    private int price;
    private int chengrenPrice;
    private int ertongPrice;
    private String quChengChuFaDiBanCi;
    private String quChengMuDiDiBanCi;
    private String dengHouYueDing;
    private String quXiaoGuiZe;
    private String yuDingXuZhi;
    private String tripTraffic;
    private String xianTime;
    private String xianStartCounty;
    private String xianEndCounty2;
    private String fanChengEndBanCi2;
    private String fanChengStartBanCi2;
    private String xianTime2;
    private String xianStartCounty2;
    /**
     * Marks a round trip that is still at its first leg. On the twoOk branch of initData it is
     * never read, so it stays null.
     */
    private String fanChengOk;
    private String fanChengStart;
    private String fanChengEnd;
    private String xianEndCounty;
    /**
     * Kept from onSubscribe so that onDestroy can cancel the request.
     */
    private Disposable detailDisposable;

    @Override
    protected void onDestroy() {
        // Disposing stops onNext from running against the views of an activity that has already
        // been destroyed. The null check covers a destroy that happens before the subscription is
        // made.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_car_detail);
        //当前页添加到list中；
        PublicWay.activityList.add(this);
        PublicWay.addActivity(this);
        // The title has to be set after setContentView. initView must run before initData, because
        // the response callback writes into the views that initView looks up.
        setTitleName("用车详情");
        initView();
        initData();
    }

    private void initData() {
        //判断是哪个页面跳转过来的
        dataBeans=new ArrayList<>();
        // An empty or missing twoOk selects the first branch, which covers a one-way trip or the
        // first leg of a round trip. Any other value selects the second branch, which also reads
        // the first leg's product fields such as carID.
        twoOk = getIntent().getStringExtra("twoOk");
        quChengID = getIntent().getStringExtra("quChengID");
        if (TextUtils.isEmpty(twoOk)) {
            tripTraffic = getIntent().getStringExtra("tripTraffic");
            tripTraffic = getIntent().getStringExtra("tripTraffic");
            xianTime = getIntent().getStringExtra("xianTime");
            xianStartCounty = getIntent().getStringExtra("xianStartCounty");
            xianEndCounty = getIntent().getStringExtra("xianEndCounty");
            quChengChuFaDiBanCi = getIntent().getStringExtra("quChengChuFaDiBanCi");
            quChengMuDiDiBanCi = getIntent().getStringExtra("quChengMuDiDiBanCi");
            dengHouYueDing = getIntent().getStringExtra("dengHouYueDing");
            quXiaoGuiZe = getIntent().getStringExtra("quXiaoGuiZe");
            yuDingXuZhi = getIntent().getStringExtra("yuDingXuZhi");
            orderNum = getIntent().getStringExtra("orderNum");
            orderTitle = getIntent().getStringExtra("orderTitle");
            yudingType = getIntent().getStringExtra("yudingType");
            userCarType = getIntent().getStringExtra("userCarType");
            carType = getIntent().getStringExtra("carType");
            selCarType = getIntent().getStringExtra("selCarType");
            // getIntExtra returns 0 when the key is absent. For example, a launch without "price"
            // leaves price at 0.
            price = getIntent().getIntExtra("price", 0);
            chengrenPrice = getIntent().getIntExtra("chengrenPrice", 0);
            ertongPrice = getIntent().getIntExtra("ertongPrice", 0);
            fanChengOk = getIntent().getStringExtra("fanChengOk");
            // The return-leg start and end points, times and schedules are read only when
            // fanChengOk is exactly the literal "fanChengOk". Otherwise those fields stay null,
            // and so do the extras that onClick forwards from them.
            if(!TextUtils.isEmpty(fanChengOk)&&fanChengOk.equals("fanChengOk")) {
                fanChengStart = getIntent().getStringExtra("fanChengChuFaDi");// 往返；
                fanChengEnd = getIntent().getStringExtra("fanChengMuDiDi");//往返；
                xianStartCounty2=getIntent().getStringExtra("xianStartCounty2");
                xianEndCounty2=getIntent().getStringExtra("xianEndCounty2");
                xianTime2=getIntent().getStringExtra("xianTime2");
                fanChengStartBanCi2=getIntent().getStringExtra("fanChengStartBanCi2");
                fanChengEndBanCi2=getIntent().getStringExtra("fanChengEndBanCi2");
            }
        } else {
            tripTraffic = getIntent().getStringExtra("tripTraffic");
            xianTime = getIntent().getStringExtra("xianTime");
            xianStartCounty = getIntent().getStringExtra("xianStartCounty");
            xianEndCounty = getIntent().getStringExtra("xianEndCounty");
            quChengChuFaDiBanCi = getIntent().getStringExtra("quChengChuFaDiBanCi");
            quChengMuDiDiBanCi = getIntent().getStringExtra("quChengMuDiDiBanCi");
            dengHouYueDing = getIntent().getStringExtra("dengHouYueDing");
            quXiaoGuiZe = getIntent().getStringExtra("quXiaoGuiZe");
            yuDingXuZhi = getIntent().getStringExtra("yuDingXuZhi");
            carID = getIntent().getStringExtra("carID");
            orderNum = getIntent().getStringExtra("orderNum");
            orderTitle = getIntent().getStringExtra("orderTitle");
            yudingType = getIntent().getStringExtra("yudingType");
            userCarType = getIntent().getStringExtra("userCarType");
            carType = getIntent().getStringExtra("carType");
            selCarType = getIntent().getStringExtra("selCarType");
            // On this branch the price fields hold the first leg's prices, and onClick forwards
            // them unchanged alongside the second leg's prices taken from the response.
            chengrenPrice = getIntent().getIntExtra("chengrenPrice", 0);
            price = getIntent().getIntExtra("price", 0);
            ertongPrice = getIntent().getIntExtra("ertongPrice", 0);
            // These second-leg fields are read whether or not fanChengOk is present, because this
            // branch always leads to the combined order.
            xianStartCounty2=getIntent().getStringExtra("xianStartCounty2");
            xianEndCounty2=getIntent().getStringExtra("xianEndCounty2");
            xianTime2=getIntent().getStringExtra("xianTime2");
            fanChengStartBanCi2=getIntent().getStringExtra("fanChengStartBanCi2");
            fanChengEndBanCi2=getIntent().getStringExtra("fanChengEndBanCi2");
        }
        // Runs last, so that every Intent field is already set before the response can use
        // dengHouYueDing.
        sendCarDetailRequest();
    }

    private void sendCarDetailRequest() {
        // The service is built for a fixed base URL.
        Api api = HttpManager.getInstence().getApiService("https://www.tripservice.example/api/api/");
        // The request is subscribed on the io scheduler and observed on the main thread, so onNext
        // can update the views directly.
        api.getUserCarDetailData(quChengID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserCarDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                detailDisposable = d;
            }

            @Override
            public void onNext(UserCarDetailBean dataBean) {
                // Only a retcode of 2000 fills the page. Any other retcode leaves dataBeans empty,
                // and the booking button then does nothing.
                if (dataBean.getRetcode() == 2000) {
                    dataBeans.clear();
                    // From here on the code assumes the data list has at least one element, since
                    // every read goes through get(0).
                    dataBeans = dataBean.getData();
                    //轮播图的网络图；
                    if (dataBean.getData().get(0).getPath()!=null&&dataBean.getData().get(0).getPath().size() > 0) {
                        bannerData();
                    }
                    mUserCarDetailTitle.setText(dataBeans.get(0).getTitle());
                    // Integer.valueOf requires the adult market price to be a decimal integer
                    // string. Any other string throws NumberFormatException. For example, "120" is
                    // shown as "￥ 120元".
                    mUserCarDetailPrice.setText("￥ " + Integer.valueOf(dataBeans.get(0).getPrice_adultmarket()) + "元");
                    // With no model string, the brand line is hidden rather than showing an empty
                    // label.
                    if (!TextUtils.isEmpty(dataBeans.get(0).getModel())) {
                        mUserCarDetailCarType2.setText("车型品牌：" + dataBeans.get(0).getModel());
                    } else {
                        mUserCarDetailCarType2.setVisibility(View.GONE);
                    }
                    // Code "6" is labelled as a shared ride. Codes "1" to "5" are labelled as
                    // charter, with a seat-range description for each.
                    if(dataBeans.get(0).getCar_type().equals("6")){
                        mUserCarDetailCarType.setText("车型描述：" + "拼车");
                        mUserCarDetailCarType1.setText("拼车");
                    }else if(dataBeans.get(0).getCar_type().equals("1")){
                        mUserCarDetailCarType.setText("车型描述：" + "5座车");
                        mUserCarDetailCarType1.setText("包车");
                    }else if(dataBeans.get(0).getCar_type().equals("2")){
                        mUserCarDetailCarType.setText("车型描述：" + "7-9座车");
                        mUserCarDetailCarType1.setText("包车");
                    }else if(dataBeans.get(0).getCar_type().equals("3")){
                        mUserCarDetailCarType.setText("车型描述：" + "10-19座车");
                        mUserCarDetailCarType1.setText("包车");
                    }else if(dataBeans.get(0).getCar_type().equals("4")){
                        mUserCarDetailCarType.setText("车型描述：" + "20-30座车");
                        mUserCarDetailCarType1.setText("包车");
                    }else if(dataBeans.get(0).getCar_type().equals("5")){
                        mUserCarDetailCarType.setText("车型描述：" + "30座以上");
                        mUserCarDetailCarType1.setText("包车");
                    }
                    // A null type_p leaves both confirmation views unchanged. "1" selects the
                    // instant-booking text and icon, and any other value selects the two-step
                    // confirmation text and icon.
                    if (dataBean.getData().get(0).getType_p() != null) {
                        if (dataBean.getData().get(0).getType_p().equals("1")) {
                            mUserCarDetailQueren.setText("即时预订");
                            Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.jishi_sure_icon);
                            // setCompoundDrawables draws each drawable at its own bounds, so the
                            // bounds must be set first or the icon is drawn with no size.
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            mUserCarDetailQueren.setCompoundDrawables(drawable2, null, null, null);
                            mUserCarDetailJishiContent.setText("预定后无需等待确认，付款后即可按期出行");
                        } else {
                            mUserCarDetailQueren.setText("二次确认");
                            Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.two_sure_icon);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            mUserCarDetailQueren.setCompoundDrawables(drawable2, null, null, null);
                            mUserCarDetailJishiContent.setText("预定后需等待商家确认，确认后即可按期出行");
                        }
                    }
                    // City, county and address are joined with no separator. String concatenation
                    // writes any null part as "null". This joined text is what onClick later sends
                    // as the start and end points.
                    mUserCarDetailChufadi.setText(dataBeans.get(0).getCity_c() + dataBeans.get(0).getCounty_c() + dataBeans.get(0).getAddress_c());
                    mUserCarDetailMudidi.setText(dataBeans.get(0).getCity_m() + dataBeans.get(0).getCounty_m() + dataBeans.get(0).getAddress_m());
                    mUserCarDetailChanpinJieshao.setText(dataBeans.get(0).getContent());
                    mUserCarDetailChufaTime.setText(dataBeans.get(0).getBegin_time());
                    mUserCarDetailChanpinShuoming.setText(dataBeans.get(0).getBook_information());
                    mUserCarDetailDenghouYueding.setText(dataBeans.get(0).getWait_contract());
                    mUserCarDetailQuxiaoGuize.setText(dataBeans.get(0).getCancel_rules());
                    // When the Intent carried no waiting terms, the three rule fields fall back to
                    // the response's values. On the twoOk branch the Intent's values are kept as
                    // the first leg's rules.
                    if(TextUtils.isEmpty(dengHouYueDing)){
                        dengHouYueDing=dataBeans.get(0).getWait_contract();
                        yuDingXuZhi=dataBeans.get(0).getBook_information();
                        quXiaoGuiZe=dataBeans.get(0).getCancel_rules();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Copies the first element's image paths into a fresh list and sizes the banner before
     * starting it.
     */
    private void bannerData() {
        bannerList = new ArrayList<>();
        bannerList.clear();
        for (int i = 0; i < dataBeans.get(0).getPath().size(); i++) {
            bannerList.add(dataBeans.get(0).getPath().get(i));
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The banner takes a third of the screen height. For example, a 1920-pixel-high screen
        // gives a banner 640 pixels high.
        int H = dm.heightPixels;//高度
        mUserCarDetailBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H / 3));
        // GlideImageLoader loads each path in bannerList. start() must come after setImages and
        // setImageLoader so the banner has both when it begins.
        mUserCarDetailBanner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();
    }

    private void initView() {
        mUserCarDetailBanner = (Banner) findViewById(R.id.user_car_detail_banner);
        mUserCarDetailTitle = (TextView) findViewById(R.id.user_car_detail_title);
        mUserCarDetailPrice = (TextView) findViewById(R.id.user_car_detail_price);
        mUserCarDetailQueren = (TextView) findViewById(R.id.user_car_detail_queren);
        mUserCarDetailJishiContent = (TextView) findViewById(R.id.user_car_detail_jishi_content);
        mUserCarDetailCarType = (TextView) findViewById(R.id.user_car_detail_car_type);
        mUserCarDetailCarType1 = (TextView) findViewById(R.id.user_car_detail_car_type1);
        mUserCarDetailCarType2 = (TextView) findViewById(R.id.user_car_detail_car_type2);
        mUserCarDetailZaikeNum = (TextView) findViewById(R.id.user_car_detail_zaike_num);
        mUserCarDetailChufadi = (TextView) findViewById(R.id.user_car_detail_chufadi);
        mUserCarDetailMudidi = (TextView) findViewById(R.id.user_car_detail_mudidi);
        mUserCarDetailChanpinJieshao = (TextView) findViewById(R.id.user_car_detail_chanpin_jieshao);
        mUserCarDetailChufaTime = (TextView) findViewById(R.id.user_car_detail_chufa_time);
        mUserCarDetailChanpinShuoming = (TextView) findViewById(R.id.user_car_detail_chanpin_shuoming);
        mUserCarDetailDenghouYueding = (TextView) findViewById(R.id.user_car_detail_denghou_yueding);
        mUserCarDetailQuxiaoGuize = (TextView) findViewById(R.id.user_car_detail_quxiao_guize);
        mUserCarDetailYudingBtn = (Button) findViewById(R.id.user_car_detail_yuding_btn);
        // The booking button is the only view that gets a click listener, and onClick handles it.
        mUserCarDetailYudingBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_car_detail_yuding_btn:
                // A click that comes before a successful response does nothing, because every
                // branch below reads dataBeans.get(0).
                if (dataBeans.isEmpty()) {
                    break;
                }
                // Any non-empty fanChengOk leads to the search page. This can only happen on the
                // first branch of initData, because the twoOk branch never reads fanChengOk.
                if (!TextUtils.isEmpty(fanChengOk)&&fanChengOk.equals(fanChengOk)) {//往返；
                    Intent intent = new Intent(this, SearchUseCarActivity.class);
                    //跳转到搜索页面
                    intent.putExtra("tripTraffic", tripTraffic);
                    // The start and end points are taken from the displayed joined text, not from
                    // the Intent fields.
                    intent.putExtra("xianStartCounty", mUserCarDetailChufadi.getText().toString());
                    intent.putExtra("xianEndCounty", mUserCarDetailMudidi.getText().toString());
                    intent.putExtra("xianTime", xianTime);
                    intent.putExtra("quChengChuFaDiBanCi", quChengChuFaDiBanCi);
                    intent.putExtra("quChengMuDiDiBanCi", quChengMuDiDiBanCi);
                    intent.putExtra("dengHouYueDing", dengHouYueDing);
                    intent.putExtra("quXiaoGuiZe", quXiaoGuiZe);
                    intent.putExtra("yuDingXuZhi", yuDingXuZhi);
                    intent.putExtra("carID", dataBeans.get(0).getId());
                    intent.putExtra("orderNum", dataBeans.get(0).getProduct_num());
                    intent.putExtra("orderTitle", dataBeans.get(0).getTitle());
                    intent.putExtra("yudingType", dataBeans.get(0).getType_p());
                    intent.putExtra("userCarType", dataBeans.get(0).getType());
                    intent.putExtra("carType", dataBeans.get(0).getModel());
                    intent.putExtra("selCarType", dataBeans.get(0).getCar_type());
                    // The prices are converted with Integer.valueOf, so a non-integer price string
                    // throws NumberFormatException before the page opens.
                    intent.putExtra("price", Integer.valueOf(dataBeans.get(0).getPrice()));
                    intent.putExtra("chengrenPrice", Integer.valueOf(dataBeans.get(0).getPrice_adultmarket()));
                    intent.putExtra("ertongPrice", Integer.valueOf(dataBeans.get(0).getPrice_childmarket()));
                    //搜索接口和时间控制 需要传的字段
                    if(fanChengOk.equals("fanChengOk")){
                        intent.putExtra("twoOk", "twoOk");
                        intent.putExtra("fanChengOk", fanChengOk);
                        intent.putExtra("fanChengChuFaDi", fanChengStart);
                        intent.putExtra("fanChengMuDiDi", fanChengEnd);
                        intent.putExtra("xianTime2", xianTime2);
                        intent.putExtra("xianStartCounty2", xianStartCounty2);
                        intent.putExtra("xianEndCounty2", xianEndCounty2);
                        intent.putExtra("fanChengStartBanCi2", fanChengStartBanCi2);
                        intent.putExtra("fanChengEndBanCi2", fanChengEndBanCi2);
                    }
                    startActivity(intent);
                } else {
                    // With no twoOk this is a one-way booking. Every product field comes from the
                    // response, and the rule texts are read back from the views.
                    if (TextUtils.isEmpty(twoOk)) {
                        //跳转到下单页面
                        Intent intent = new Intent(this, OrderOkUseCarActivity.class);
                        intent.putExtra("tripTraffic", tripTraffic);
                        intent.putExtra("xianStartCounty", mUserCarDetailChufadi.getText().toString());
                        // Marks the order as single-leg for the order page.
                        intent.putExtra("danCheng","danCheng");//单程；
                        intent.putExtra("xianEndCounty", mUserCarDetailMudidi.getText().toString());
                        intent.putExtra("xianTime", xianTime);
                        intent.putExtra("quChengChuFaDiBanCi", quChengChuFaDiBanCi);
                        intent.putExtra("quChengMuDiDiBanCi", quChengMuDiDiBanCi);
                        intent.putExtra("carID", dataBeans.get(0).getId());
                        intent.putExtra("orderNum", dataBeans.get(0).getProduct_num());
                        intent.putExtra("orderTitle", dataBeans.get(0).getTitle());
                        intent.putExtra("yudingType", dataBeans.get(0).getType_p());
                        intent.putExtra("userCarType", dataBeans.get(0).getType());
                        intent.putExtra("carType", dataBeans.get(0).getModel());
                        intent.putExtra("selCarType", dataBeans.get(0).getCar_type());
                        intent.putExtra("price", Integer.valueOf(dataBeans.get(0).getPrice()));
                        intent.putExtra("chengrenPrice", Integer.valueOf(dataBeans.get(0).getPrice_adultmarket()));
                        intent.putExtra("ertongPrice", Integer.valueOf(dataBeans.get(0).getPrice_childmarket()));
                        // The rule texts are sent as displayed, which are the response's values
                        // set in onNext.
                        intent.putExtra("dengHouYueDing", mUserCarDetailDenghouYueding.getText().toString());
                        intent.putExtra("quXiaoGuiZe", mUserCarDetailQuxiaoGuize.getText().toString());
                        intent.putExtra("yuDingXuZhi", mUserCarDetailChanpinShuoming.getText().toString());
                        startActivity(intent);
                    } else {//往返
                        //跳转到下单页面，带上去程和返程的数据
                        Intent intent = new Intent(this, OrderOkUseCarActivity.class);
                        intent.putExtra("tripTraffic", tripTraffic);
                        intent.putExtra("twoOk", "twoOk");//往返
                        // The first leg's start and end points are the Intent values, unlike the
                        // second leg, which uses the displayed joined text.
                        intent.putExtra("xianStartCounty", xianStartCounty);
                        intent.putExtra("xianEndCounty", xianEndCounty);
                        intent.putExtra("xianTime", xianTime);
                        intent.putExtra("quChengChuFaDiBanCi", quChengChuFaDiBanCi);
                        intent.putExtra("quChengMuDiDiBanCi", quChengMuDiDiBanCi);
                        intent.putExtra("carID", carID);
                        intent.putExtra("orderNum", orderNum);
                        intent.putExtra("orderTitle", orderTitle);
                        intent.putExtra("yudingType", yudingType);
                        intent.putExtra("userCarType", userCarType);
                        intent.putExtra("carType", carType);
                        intent.putExtra("selCarType", selCarType);
                        intent.putExtra("price", price);
                        intent.putExtra("chengrenPrice", chengrenPrice);
                        intent.putExtra("ertongPrice", ertongPrice);
                        // These are the first leg's rules taken from the Intent. They fall back to
                        // the response's rules only if the Intent had none.
                        intent.putExtra("dengHouYueDing", dengHouYueDing);
                        intent.putExtra("quXiaoGuiZe", quXiaoGuiZe);
                        intent.putExtra("yuDingXuZhi", yuDingXuZhi);
                        intent.putExtra("dengHouYueDing2", mUserCarDetailDenghouYueding.getText().toString());
                        intent.putExtra("quXiaoGuiZe2", mUserCarDetailQuxiaoGuize.getText().toString());
                        intent.putExtra("yuDingXuZhi2", mUserCarDetailChanpinShuoming.getText().toString());
                        intent.putExtra("xianStartCounty2",mUserCarDetailChufadi.getText().toString());
                        intent.putExtra("xianEndCounty2",mUserCarDetailMudidi.getText().toString());
                        intent.putExtra("xianTime2",xianTime2);
                        intent.putExtra("fanChengStartBanCi2",fanChengStartBanCi2);
                        intent.putExtra("fanChengEndBanCi2",fanChengEndBanCi2);

                        // The second leg's product fields are read from the response the same way
                        // as in the one-way case, but under keys ending in "2".
                        intent.putExtra("carID2", dataBeans.get(0).getId());
                        intent.putExtra("orderNum2", dataBeans.get(0).getProduct_num());
                        intent.putExtra("orderTitle2", dataBeans.get(0).getTitle());
                        intent.putExtra("yudingType2", dataBeans.get(0).getType_p());
                        intent.putExtra("userCarType2", dataBeans.get(0).getType());
                        intent.putExtra("carType2", dataBeans.get(0).getModel());
                        intent.putExtra("selCarType2", dataBeans.get(0).getCar_type());
                        // These three conversions throw NumberFormatException on a non-integer
                        // price string, in the same way as the one-way case.
                        intent.putExtra("price2", Integer.valueOf(dataBeans.get(0).getPrice()));
                        intent.putExtra("chengrenPrice2", Integer.valueOf(dataBeans.get(0).getPrice_adultmarket()));
                        intent.putExtra("ertongPrice2", Integer.valueOf(dataBeans.get(0).getPrice_childmarket()));
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
