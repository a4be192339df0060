/*
 * Shows the details of one order by choosing one of three backend detail requests from the "type"
 * intent extra and filling a shared detail layout from the first record of the response. onCreate
 * binds every view in initView, then initData reads the "id" and "type" extras, attaches an empty
 * adapter to each of the three lists, hides the layout rows the chosen order kind does not use,
 * and starts the matching request. Each request runs on the RxJava io scheduler and delivers on
 * the main thread. Each one registers its Disposable in a shared CompositeDisposable that
 * onDestroy clears. Views are written only when the response retcode is 2000, and errors and
 * completion are ignored.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.SmallOrderDetail1Bean;
import com.garlevo.dogal.togethertravel.bean.me.SmallOrderDetail2Bean;
import com.garlevo.dogal.togethertravel.bean.me.SmallOrderDetail4Bean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.adapter.GouWuAnPaiAdapter3;
import com.garlevo.dogal.togethertravel.view.adapter.TuiJianZiFeiAdapter3;
import com.garlevo.dogal.togethertravel.view.adapter.ZongDetailXingChengAnPaiJianBanAdapter3;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows hidden with View.GONE are set back to VISIBLE only for Tv11, Tv12 and the two service
 * lists, so one instance is set up for a single order and is not reloaded with another type.
 */
public class OrderDetailShangJiaActivity extends BaseActivity {

    /**
     * Filled with getTrip_arrange() from the type "1" response through mAdapter; no other handler
     * writes to it.
     */
    private RecyclerView mXingchengAnpaiRv ;  //接口
    private TextView mFuwuBiaozhunJiaotongContent ;
    private TextView mFuwuBiaozhunZhusuContent ;
    private TextView mFuwuBiaozhunYongcanContent ;
    private TextView mFuwuBiaozhunMenpiaoContent ;
    private TextView mFuwuBiaozhunDaofuContent ;
    private TextView mFuwuBiaozhunBaoxianContent ;
    private TextView mFuwuBiaozhunQitaContent ;
    /**
     * Gets the placeholder text only when the type "1" response has no shop list, in which case
     * the shop list below is hidden.
     */
    private TextView mFuwuBiaozhunGouwuAnpaiTishi ;
    private RecyclerView mFuwuBiaozhunGouwuAnpaiRv ; //接口
    private TextView mFuwuBiaozhunFeiyongBuhanContent ;
    /**
     * Gets the placeholder text only when the type "1" response has no chargeable list, in which
     * case that list is hidden.
     */
    private TextView mFuwuBiaozhunTuijianZifeiTishi ;
    private RecyclerView mFuwuBiaozhunTuijianZifeiRv ;// 接口
    /**
     * Shows book_information from the type "1" response, or "暂无" when it is null; types "2"/"3"
     * put the same field into mDetailTag3 instead.
     */
    private TextView mChutuanBeizhu ;

    /**
     * Created once in the recyclerView methods before any request starts, so a response handler
     * can always call setmList on them.
     */
    private ZongDetailXingChengAnPaiJianBanAdapter3 mAdapter ;
    private GouWuAnPaiAdapter3 mAdapter2 ;
    private TuiJianZiFeiAdapter3 mAdapter3 ;

    /**
     * Both come from intent extras; when either is null or empty, initData starts no request and
     * hides nothing, so the layout keeps its default content.
     */
    private String id ;
    private String type ;

    /**
     * The detail rows are shared: each response handler writes different content into the same
     * TextViews. For example Tv2 shows the package type for type "1" and the car type for types
     * "2"/"3", and it is hidden for every other type.
     */
    private TextView mDetailChanpinNum;
    private TextView mDetailChanpinTitle;
    private TextView mDetailChanpinTv1;
    private TextView mDetailChanpinTv2;
    private TextView mDetailChanpinTv3;
    private TextView mDetailChanpinTv4;
    private TextView mDetailChanpinTv5;
    private TextView mDetailChanpinTv6;
    private TextView mDetailChanpinTv7;
    private TextView mDetailChanpinTv8;
    private TextView mDetailChanpinTv9;
    private TextView mDetailChanpinTv0;
    /**
     * mDetailTag1 to mDetailTag3 are the bodies of three titled blocks whose titles are
     * mDetailTag11 to mDetailTag13 and whose containers are mDetailTag1Ll1 to mDetailTag1Ll3.
     */
    private TextView mDetailTag1;
    private TextView mDetailTag2;
    private TextView mDetailTag3;
    /**
     * Only types "2"/"3" write to these two rows, and they are the only detail rows the code
     * explicitly sets back to VISIBLE.
     */
    private TextView mDetailChanpinTv11;
    private TextView mDetailChanpinTv12;
    /**
     * Hidden for every type except "1", whose handler is the only one that fills the itinerary and
     * service sections.
     */
    private LinearLayout mDetailProductLl;
    private LinearLayout mDetailChanpinLl1;
    private TextView mDetailTag11;
    private TextView mDetailTag12;
    private TextView mDetailTag13;
    private LinearLayout mDetailTag1Ll1;
    private LinearLayout mDetailTag1Ll2;
    private LinearLayout mDetailTag1Ll3;

    /**
     * Start as empty lists in initData. The type "1" handler clears them on each response and then
     * replaces each field with the list taken from the response before passing it to the adapter.
     */
    private List<SmallOrderDetail1Bean.DataBean.TripArrangeBean> dataBeans ;
    private List<SmallOrderDetail1Bean.DataBean.ServiceShopBean> dataBeans2 ;
    private List<SmallOrderDetail1Bean.DataBean.ServiceChargeableBean> dataBeans3 ;

    /**
     * Collects the Disposable of every request so onDestroy can dispose any that is still running.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable() ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_shangjia_detail);
        PublicWay.addActivity(this);
        setTitleName("订单详情");

        // initView must run before initData, because initData configures the RecyclerViews and
        // hides rows through the fields initView assigns; reversing the order would leave those
        // fields null.
        initView();
        initData();
    }

    /**
     * Reads the extras, prepares the three lists, then chooses which rows to hide and which
     * request to send. The hiding happens synchronously here, while the request only fills views
     * later on the main thread.
     */
    private void initData() {

        dataBeans = new ArrayList<>() ;
        dataBeans2 = new ArrayList<>() ;
        dataBeans3 = new ArrayList<>() ;

        // getStringExtra returns null when the extra is absent; the TextUtils.isEmpty check below
        // treats null and "" alike.
        id = getIntent().getStringExtra("id") ;
        type = getIntent().getStringExtra("type") ;

        // Adapters are attached before any request is sent, so each list has an adapter before its
        // data can arrive.
        recyclerView() ;
        recyclerView2() ;
        recyclerView3() ;


        // type selects the request: "1" goes to sendDetailRequest, "2" or "3" to
        // sendDetail2Request, and any other non-empty value, for example "5", to
        // sendDetail4Request. The comparisons are exact and case-sensitive, so " 1" also takes the
        // last branch.
        if(!TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)){
            if(type.equals("1")){
                // The type "1" handler never writes Tv6 to Tv0 or the three tag blocks, so they
                // are hidden before the request is sent.
                mDetailChanpinTv6.setVisibility(View.GONE);
                mDetailChanpinTv7.setVisibility(View.GONE);
                mDetailChanpinTv8.setVisibility(View.GONE);
                mDetailChanpinTv9.setVisibility(View.GONE);
                mDetailChanpinTv0.setVisibility(View.GONE);

                mDetailTag1Ll1.setVisibility(View.GONE);
                mDetailTag1Ll2.setVisibility(View.GONE);
                mDetailTag1Ll3.setVisibility(View.GONE);

                sendDetailRequest() ;
            }else if(type.equals("2") || type.equals("3")){
                // The request is asynchronous, so the product section is already hidden before
                // onNext can run; swapping these two statements changes nothing.
                sendDetail2Request() ;

                mDetailProductLl.setVisibility(View.GONE);
            }else{
                // The type-4 handler fills only the product number, the title and the first two
                // tag blocks, so every other detail row, the third block and the product section
                // are hidden up front.
                sendDetail4Request() ;

                mDetailTag1Ll3.setVisibility(View.GONE);

                mDetailChanpinLl1.setVisibility(View.GONE);
                mDetailChanpinTv2.setVisibility(View.GONE);
                mDetailChanpinTv3.setVisibility(View.GONE);
                mDetailChanpinTv4.setVisibility(View.GONE);
                mDetailChanpinTv5.setVisibility(View.GONE);
                mDetailChanpinTv6.setVisibility(View.GONE);
                mDetailChanpinTv7.setVisibility(View.GONE);
                mDetailChanpinTv8.setVisibility(View.GONE);
                mDetailChanpinTv9.setVisibility(View.GONE);
                mDetailChanpinTv0.setVisibility(View.GONE);
                mDetailTag3.setVisibility(View.GONE);

                mDetailProductLl.setVisibility(View.GONE);
            }
        }

    }
    private void recyclerView2() {
        // setHasFixedSize(true) tells RecyclerView that adapter content changes do not alter its
        // own size, so notifyDataSetChanged does not request a layout pass of the parent.
        mFuwuBiaozhunGouwuAnpaiRv.setHasFixedSize(true);
        // With nested scrolling disabled, the list does not dispatch nested scroll events to a
        // nested-scrolling parent.
        mFuwuBiaozhunGouwuAnpaiRv.setNestedScrollingEnabled(false);
        mFuwuBiaozhunGouwuAnpaiRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter2 = new GouWuAnPaiAdapter3(mContext) ;
        mFuwuBiaozhunGouwuAnpaiRv.setAdapter(mAdapter2);
    }
    /**
     * Same setup as the shop list, bound to the chargeable list and mAdapter3.
     */
    private void recyclerView3() {
        mFuwuBiaozhunTuijianZifeiRv.setHasFixedSize(true);
        mFuwuBiaozhunTuijianZifeiRv.setNestedScrollingEnabled(false);
        mFuwuBiaozhunTuijianZifeiRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter3 = new TuiJianZiFeiAdapter3(mContext) ;
        mFuwuBiaozhunTuijianZifeiRv.setAdapter(mAdapter3);
    }
    /**
     * Same setup for the itinerary list and mAdapter, which later receives getTrip_arrange() from
     * the type "1" response.
     */
    private void recyclerView() {
        mXingchengAnpaiRv.setHasFixedSize(true);
        mXingchengAnpaiRv.setNestedScrollingEnabled(false);
        mXingchengAnpaiRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ZongDetailXingChengAnPaiJianBanAdapter3(mContext) ;
        mXingchengAnpaiRv.setAdapter(mAdapter);
    }

    //接口数据
    private void sendDetail4Request() {
        // Requests the detail for the types outside "1", "2" and "3" using id. This is the only
        // handler that writes the first two block titles on a non-2000 retcode as well, so those
        // labels always appear once a response arrives.
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/") ;
        api.getSmallOrderDeatali4Data(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmallOrderDetail4Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);

                    }

                    @Override
                    public void onNext(SmallOrderDetail4Bean dataBean) {
                        // Only the first element of getData() is read. If retcode is not 2000, the
                        // two block titles are still set and the number row shows just its prefix
                        // with an empty value.
                        if(dataBean.getRetcode()==2000){
                            mDetailChanpinNum.setText("产品编号："+dataBean.getData().get(0).getProduct_num());
                            mDetailChanpinTitle.setText(dataBean.getData().get(0).getTitle());

                            mDetailTag11.setText("保险简述");
                            // Blocks 1 and 2 carry insurance_briefly and insurance_clause; the
                            // third block was already hidden in initData for this type.
                            mDetailTag1.setText(dataBean.getData().get(0).getInsurance_briefly());
                            mDetailTag12.setText("保险条款");
                            mDetailTag2.setText(dataBean.getData().get(0).getInsurance_clause());
                        }else{
                            mDetailTag11.setText("保险简述");
                            mDetailTag12.setText("保险条款");
                            mDetailChanpinNum.setText("产品编号：" );
                        }
                    }

                    // Failures are dropped silently, so the views keep what the layout and
                    // initData left them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //接口数据
    private void sendDetail2Request() {
        // Requests the detail for types "2" and "3" using id. Unlike the type "1" handler it
        // checks every field with TextUtils.isEmpty, so both null and "" hide the row or keep the
        // layout text.
        Api api  = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/") ;
        api.getSmallOrderDeatali2Data(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmallOrderDetail2Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);

                    }

                    @Override
                    public void onNext(SmallOrderDetail2Bean dataBean) {
                        // Nothing is written unless retcode is 2000, and every field comes from
                        // the first record of getData().
                        if(dataBean.getRetcode()==2000){
                            mDetailChanpinNum.setText("产品编号："+dataBean.getData().get(0).getProduct_num());

                            // An empty or missing title leaves the layout's title text in place
                            // rather than blanking it.
                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getTitle())){
                                mDetailChanpinTitle.setText(dataBean.getData().get(0).getTitle());
                            }
                            // A type_p of "1" shows "即时预订" with its icon, any other non-empty
                            // value shows "二次确认" with the other icon, and an empty value hides the
                            // whole mDetailChanpinLl1 row.
                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getType_p())){
                                if(dataBean.getData().get(0).getType_p().equals("1")){
                                    mDetailChanpinTv1.setText("即时预订");
                                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.jishi_sure_icon);
                                    // setCompoundDrawables draws nothing for a Drawable whose
                                    // bounds are unset, so the bounds are set to its minimum size
                                    // first.
                                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                    mDetailChanpinTv1.setCompoundDrawables(drawable2, null, null, null);
                                }else{
                                    mDetailChanpinTv1.setText("二次确认");
                                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.two_sure_icon);
                                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                    mDetailChanpinTv1.setCompoundDrawables(drawable2, null, null, null);
                                }
                            }else{
                                mDetailChanpinLl1.setVisibility(View.GONE);
                            }

                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getCar_type())){
                                // car_type "6" shows "拼车" and any other non-empty value shows
                                // "包车"; only an empty value hides the row.
                                if(dataBean.getData().get(0).getCar_type().equals("6")){
                                    mDetailChanpinTv2.setText("用车类型：拼车");
                                }else{
                                    mDetailChanpinTv2.setText("用车类型：包车");
                                }
                            }else{
                                mDetailChanpinTv2.setVisibility(View.GONE);
                            }

                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getModel())){
                                mDetailChanpinTv3.setText("车型品牌："+dataBean.getData().get(0).getModel());
                            }else{
                                mDetailChanpinTv3.setVisibility(View.GONE);
                            }

                            // Writes the compact count format. Adults "2" and children "1" give
                            // "乘客人数：2成人1儿童", while adults "2" with children "0" or empty give
                            // "乘客人数：2成人". Adults "0" short-circuits to the first branch and gives
                            // "乘客人数：0成人".
                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getAdult_num())){
                                if(dataBean.getData().get(0).getAdult_num().equals("0") || TextUtils.isEmpty(dataBean.getData().get(0).getChild_num())  || dataBean.getData().get(0).getChild_num().equals("0")){
                                    mDetailChanpinTv11.setText("乘客人数："+dataBean.getData().get(0).getAdult_num()+"成人");
                                }else{
                                    mDetailChanpinTv11.setText("乘客人数："+dataBean.getData().get(0).getAdult_num()+"成人"+dataBean.getData().get(0).getChild_num()+"儿童");
                                }
                                mDetailChanpinTv11.setVisibility(View.VISIBLE);
                            }else{
                                mDetailChanpinTv11.setVisibility(View.GONE);
                            }

                            // Writes the spaced format into Tv4. Adults "2" and children "1" give
                            // "乘客人数 ：成人2    儿童1", and adults "2" with children "0" or empty give
                            // "乘客人数 ：成人2". With adults "0" neither branch runs, so Tv4 stays
                            // visible with its layout text.
                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getAdult_num())){
                                if(!dataBean.getData().get(0).getAdult_num().equals("0") && !TextUtils.isEmpty(dataBean.getData().get(0).getChild_num()) && !dataBean.getData().get(0).getChild_num().equals("0")){
                                    mDetailChanpinTv4.setText("乘客人数 ："+"成人"+dataBean.getData().get(0).getAdult_num()+"    儿童"+dataBean.getData().get(0).getChild_num());
                                }else if(!dataBean.getData().get(0).getAdult_num().equals("0") && (TextUtils.isEmpty(dataBean.getData().get(0).getChild_num()) || dataBean.getData().get(0).getChild_num().equals("0"))){
                                    mDetailChanpinTv4.setText("乘客人数 ："+"成人"+dataBean.getData().get(0).getAdult_num());
                                }
                            }else{
                                mDetailChanpinTv4.setVisibility(View.GONE);
                            }

                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getOrigin_time())){
                                mDetailChanpinTv5.setText("用车时间："+dataBean.getData().get(0).getOrigin_time());
                            }else{
                                mDetailChanpinTv5.setVisibility(View.GONE);
                            }

                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getOrigin_t())){
                                mDetailChanpinTv6.setText("出发地点："+dataBean.getData().get(0).getOrigin_t());
                            }else{
                                mDetailChanpinTv6.setVisibility(View.GONE);
                            }

                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getDestination_t())){
                                mDetailChanpinTv7.setText("目的地点："+dataBean.getData().get(0).getDestination_t());
                            }else{
                                mDetailChanpinTv7.setVisibility(View.GONE);
                            }

                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getFlight())){
                                mDetailChanpinTv8.setText("去程航班号："+dataBean.getData().get(0).getFlight());
                            }else{
                                mDetailChanpinTv8.setVisibility(View.GONE);
                            }

                            // Set back to VISIBLE explicitly, so the row appears whenever flight_f
                            // is non-empty regardless of its layout visibility.
                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getFlight_f())){
                                mDetailChanpinTv12.setText("返程航班号："+dataBean.getData().get(0).getFlight_f());
                                mDetailChanpinTv12.setVisibility(View.VISIBLE);
                            }else{
                                mDetailChanpinTv12.setVisibility(View.GONE);
                            }


                            // Tv9 and Tv0 carry the contact name and phone only for types "2"/"3";
                            // type "1" hides them before its request.
                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getContact_name())){
                                mDetailChanpinTv9.setText("联系人："+dataBean.getData().get(0).getContact_name());
                            }else{
                                mDetailChanpinTv9.setVisibility(View.GONE);
                            }

                            if(!TextUtils.isEmpty(dataBean.getData().get(0).getContact_mobile())){
                                mDetailChanpinTv0.setText("联系电话："+dataBean.getData().get(0).getContact_mobile());
                            }else{
                                mDetailChanpinTv0.setVisibility(View.GONE);
                            }

                            // All three tag blocks stay visible for types "2"/"3", and each
                            // receives a fixed title and the matching field body without an empty
                            // check.
                            mDetailTag11.setText("等候约定");
                            mDetailTag1.setText(dataBean.getData().get(0).getWait_contract());

                            mDetailTag12.setText("取消规则");
                            mDetailTag2.setText(dataBean.getData().get(0).getCancel_rules());

                            mDetailTag13.setText("预订须知");
                            mDetailTag3.setText(dataBean.getData().get(0).getBook_information());

                        }
                    }

                    // Failures are dropped silently, and a non-2000 retcode also writes nothing,
                    // so the views keep their layout text in both cases.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //接口数据
    private void sendDetailRequest() {
        // Requests the detail for type "1" using id. It fills the product rows, the itinerary, the
        // service standard texts and the shop and chargeable lists, and it leaves Tv4 neither
        // filled nor hidden.
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/") ;
        api.getSmallOrderDeatalilData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmallOrderDetail1Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);

                    }

                    @Override
                    public void onNext(SmallOrderDetail1Bean dataBean) {
                        // The three lists are cleared on every response before the retcode check,
                        // and the fields are then replaced by the lists from the response rather
                        // than refilled.
                        dataBeans.clear();
                        dataBeans2.clear();
                        dataBeans3.clear();

                        if(dataBean.getRetcode()==2000){
                            mDetailChanpinNum.setText("产品编号："+dataBean.getData().get(0).getProduct_num());
                            mDetailChanpinTitle.setText(dataBean.getData().get(0).getTitle());

                            // A reserva of "1" shows "即时预订" with its icon, and any other value,
                            // including "", shows "二次确认".
                            if(dataBean.getData().get(0).getReserva().equals("1")){
                                mDetailChanpinTv1.setText("即时预订");
                                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.jishi_sure_icon);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                mDetailChanpinTv1.setCompoundDrawables(drawable2, null, null, null);

                            }else{
                                mDetailChanpinTv1.setText("二次确认");
                                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.two_sure_icon);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                mDetailChanpinTv1.setCompoundDrawables(drawable2, null, null, null);

                            }

                            // These rows use != null rather than TextUtils.isEmpty, so an empty
                            // string shows the label with nothing after it instead of hiding the
                            // row.
                            if(dataBean.getData().get(0).getCate_title()!=null){
                                mDetailChanpinTv2.setText("套餐类型："+dataBean.getData().get(0).getCate_title());
                            }else{
                                mDetailChanpinTv2.setVisibility(View.GONE);
                            }

                            if(dataBean.getData().get(0).getOrigin()!=null){
                                mDetailChanpinTv3.setText("出港地点："+dataBean.getData().get(0).getOrigin());
                            }else{
                                mDetailChanpinTv3.setVisibility(View.GONE);
                            }

                            if(dataBean.getData().get(0).getSet_time()!=null){
                                mDetailChanpinTv5.setText("出发团期："+dataBean.getData().get(0).getSet_time());
                            }else{
                                mDetailChanpinTv5.setVisibility(View.GONE);
                            }

                            // Every service text, the notes and both extra lists are filled only
                            // inside this block, so when trip_arrange is null they all keep their
                            // layout content.
                            if(dataBean.getData().get(0).getTrip_arrange()!=null) {
                                dataBeans = dataBean.getData().get(0).getTrip_arrange();
                                mAdapter.setmList(dataBeans);
                                mAdapter.notifyDataSetChanged();

                                // Each service_contains field falls back to its own "暂无…"
                                // placeholder when null; an empty string is shown as blank text.
                                if(dataBean.getData().get(0).getService_contains().getService_traffic()!=null){
                                    mFuwuBiaozhunJiaotongContent.setText(dataBean.getData().get(0).getService_contains().getService_traffic());
                                }else{
                                    mFuwuBiaozhunJiaotongContent.setText("暂无交通");
                                }

                                if(dataBean.getData().get(0).getService_contains().getService_live()!=null){
                                    mFuwuBiaozhunZhusuContent.setText(dataBean.getData().get(0).getService_contains().getService_live());
                                }else{
                                    mFuwuBiaozhunZhusuContent.setText("暂无住宿");
                                }

                                if(dataBean.getData().get(0).getService_contains().getService_dining()!=null){
                                    mFuwuBiaozhunYongcanContent.setText(dataBean.getData().get(0).getService_contains().getService_dining());
                                }else{
                                    mFuwuBiaozhunYongcanContent.setText("暂无用餐");
                                }

                                if(dataBean.getData().get(0).getService_contains().getService_tickets()!=null){
                                    mFuwuBiaozhunMenpiaoContent.setText(dataBean.getData().get(0).getService_contains().getService_tickets());
                                }else{
                                    mFuwuBiaozhunMenpiaoContent.setText("暂无门票");
                                }

                                if(dataBean.getData().get(0).getService_contains().getService_guide()!=null){
                                    mFuwuBiaozhunDaofuContent.setText(dataBean.getData().get(0).getService_contains().getService_guide());
                                }else{
                                    mFuwuBiaozhunDaofuContent.setText("暂无导服");
                                }

                                if(dataBean.getData().get(0).getService_contains().getService_insurance()!=null){
                                    mFuwuBiaozhunBaoxianContent.setText(dataBean.getData().get(0).getService_contains().getService_insurance());
                                }else{
                                    mFuwuBiaozhunBaoxianContent.setText("暂无保险");
                                }

                                if(dataBean.getData().get(0).getService_contains().getService_other()!=null){
                                    mFuwuBiaozhunQitaContent.setText(dataBean.getData().get(0).getService_contains().getService_other());
                                }else{
                                    mFuwuBiaozhunQitaContent.setText("暂无其他");
                                }

                                if(dataBean.getData().get(0).getService_notcontains()!=null){
                                    mFuwuBiaozhunFeiyongBuhanContent.setText(dataBean.getData().get(0).getService_notcontains());
                                }else{
                                    mFuwuBiaozhunFeiyongBuhanContent.setText("暂无");
                                }

                                if(dataBean.getData().get(0).getBook_information()!=null){
                                    mChutuanBeizhu.setText(dataBean.getData().get(0).getBook_information());
                                }else{
                                    mChutuanBeizhu.setText("暂无");
                                }

                                // A non-null shop list, even an empty one, makes the list visible
                                // and hands it to mAdapter2. A null list writes the placeholder
                                // into the hint row and hides the list.
                                if(dataBean.getData().get(0).getService_shop()!=null){
                                    mFuwuBiaozhunGouwuAnpaiRv.setVisibility(View.VISIBLE);
                                    dataBeans2 = dataBean.getData().get(0).getService_shop() ;
                                    mAdapter2.setmList(dataBeans2);
                                    mAdapter2.notifyDataSetChanged();
                                }else{
                                    mFuwuBiaozhunGouwuAnpaiTishi.setText("暂无购物安排");
                                    mFuwuBiaozhunGouwuAnpaiRv.setVisibility(View.GONE);
                                }

                                // Same rule for the chargeable list: a non-null list goes to
                                // mAdapter3, and a null one writes the placeholder and hides the
                                // list.
                                if(dataBean.getData().get(0).getService_chargeable() != null){
                                    mFuwuBiaozhunTuijianZifeiRv.setVisibility(View.VISIBLE);
                                    dataBeans3 = dataBean.getData().get(0).getService_chargeable() ;
                                    mAdapter3.setmList(dataBeans3);
                                    mAdapter3.notifyDataSetChanged();
                                }else{
                                    mFuwuBiaozhunTuijianZifeiTishi.setText("暂无推荐");
                                    mFuwuBiaozhunTuijianZifeiRv.setVisibility(View.GONE);
                                }
                            }

                        }
                    }

                    // Failures are dropped silently, so the views keep what initData and the
                    // layout left them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Must run after setContentView, since findViewById searches the layout set there; each cast
     * assumes the view with that id has the matching type.
     */
    private void initView() {
        mDetailChanpinNum = (TextView) findViewById(R.id.detail_chanpin_num);
        mDetailChanpinTitle = (TextView) findViewById(R.id.detail_chanpin_title);
        mDetailChanpinTv1 = (TextView) findViewById(R.id.detail_chanpin_tv1);
        mDetailChanpinTv2 = (TextView) findViewById(R.id.detail_chanpin_tv2);
        mDetailChanpinTv3 = (TextView) findViewById(R.id.detail_chanpin_tv3);
        mDetailChanpinTv4 = (TextView) findViewById(R.id.detail_chanpin_tv4);
        mDetailChanpinTv5 = (TextView) findViewById(R.id.detail_chanpin_tv5);
        mDetailChanpinTv6 = (TextView) findViewById(R.id.detail_chanpin_tv6);
        mDetailChanpinTv7 = (TextView) findViewById(R.id.detail_chanpin_tv7);
        mDetailChanpinTv8 = (TextView) findViewById(R.id.detail_chanpin_tv8);
        mDetailChanpinTv9 = (TextView) findViewById(R.id.detail_chanpin_tv9);
        mDetailChanpinTv0 = (TextView) findViewById(R.id.detail_chanpin_tv0);
        mDetailChanpinTv11 = (TextView) findViewById(R.id.detail_chanpin_tv11);
        mDetailChanpinTv12 = (TextView) findViewById(R.id.detail_chanpin_tv12);
        mDetailTag1 = (TextView) findViewById(R.id.detail_tag1);
        mDetailTag2 = (TextView) findViewById(R.id.detail_tag2);
        mDetailTag3 = (TextView) findViewById(R.id.detail_tag3);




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
        mChutuanBeizhu = (TextView) findViewById(R.id.chutuan_beizhu);

        mDetailProductLl = (LinearLayout) findViewById(R.id.detail_product_ll);

        mDetailChanpinLl1 = (LinearLayout) findViewById(R.id.detail_chanpin_ll1);

        // The ids pair up per block: detail_tag1_N is the title TextView, detail_tag1_llN is its
        // container, and detail_tagN (bound above) holds the body.
        mDetailTag11 = (TextView) findViewById(R.id.detail_tag1_1);
        mDetailTag1Ll1 = (LinearLayout) findViewById(R.id.detail_tag1_ll1);
        mDetailTag12 = (TextView) findViewById(R.id.detail_tag1_2);
        mDetailTag1Ll2 = (LinearLayout) findViewById(R.id.detail_tag1_ll2);
        mDetailTag13 = (TextView) findViewById(R.id.detail_tag1_3);
        mDetailTag1Ll3 = (LinearLayout) findViewById(R.id.detail_tag1_ll3);
    }

    /**
     * clear disposes every request still in flight before the activity is destroyed, so no onNext
     * runs against its views afterwards; the composite stays usable after clear.
     */
    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }
}
