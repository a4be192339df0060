/*
 * Shows one order: its status label and the action buttons that status allows come from the
 * intent, while the traveller list, order number and price come from a detail request. Pay hands
 * id, orderNum and price to OrderPayActivity and closes this screen. Cancel, 退团 and delete all go
 * through sendOrderRequest, which closes the screen when the server answers 2000. Only the detail
 * request is disposed when the screen is destroyed.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.OrderDetailBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.OrderPayActivity;
import com.garlevo.dogal.togethertravel.view.adapter.OrderDetailChuYouPeopleAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情: the travellers of order "id" and the actions its status allows. The status is the
 * label of the order list ("bigOrderType"); the order screens open this one only for orders
 * that wait for the merchant's confirmation, so no label reads as 确认中.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mOrderDetailStatus;
    private RecyclerView mOrderDetailPeopleRv;
    private TextView mOrderDetailPay;
    private TextView mOrderDetailCancel;
    private TextView mOrderDetailTuituan;
    private TextView mOrderDetailDel;
    private OrderDetailChuYouPeopleAdapter mAdapter;
    /**
     * List behind the adapter. It starts empty and is replaced by the server's list once the
     * detail arrives.
     */
    private List<OrderDetailBean.DataBean.ProductPeopleBean> dataBeans;
    private String uid;
    private String id;
    private String orderNum;
    /**
     * Stays 0 until the detail request succeeds, so a pay tap before then sends a price of 0.
     */
    private int price;
    /**
     * Subscription of the detail request only, kept so onDestroy can cancel a request still in
     * flight.
     */
    private Disposable mDetailDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        PublicWay.activityList.add(this);
        setTitleName("订单详情");
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so the response cannot reach the adapter after the
        // screen is gone.
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initData() {
        // uid comes from shared preferences and id from the opener, and both are sent with every
        // request on this screen.
        uid = SPUtil.GetShareString(mContext, "uid");
        id = getIntent().getStringExtra("id");
        String bigOrderType = getIntent().getStringExtra("bigOrderType");
        // TextUtils.isEmpty also covers a missing extra (null), so the string switch below never
        // sees null, which would throw.
        if (TextUtils.isEmpty(bigOrderType)) {
            bigOrderType = "确认中";
        }
        mOrderDetailStatus.setText(bigOrderType);
        // Each known label shows its own buttons. Any other label keeps all four hidden, and 订单完成
        // and 订单关闭 share the delete button.
        switch (bigOrderType) {
            case "确认中":
                mOrderDetailCancel.setVisibility(View.VISIBLE);
                break;
            case "待付款":
                mOrderDetailPay.setVisibility(View.VISIBLE);
                mOrderDetailCancel.setVisibility(View.VISIBLE);
                break;
            case "待出行":
                mOrderDetailTuituan.setVisibility(View.VISIBLE);
                break;
            case "订单完成":
            case "订单关闭":
                mOrderDetailDel.setVisibility(View.VISIBLE);
                break;
        }

        dataBeans = new ArrayList<>();
        // Nested scrolling is turned off so the list scrolls with the page instead of inside
        // itself.
        mOrderDetailPeopleRv.setNestedScrollingEnabled(false);
        mOrderDetailPeopleRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new OrderDetailChuYouPeopleAdapter(mContext, dataBeans);
        mOrderDetailPeopleRv.setAdapter(mAdapter);
        sendOrderDetailRequest();
    }

    private void sendOrderDetailRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getOrderDeatalilData(uid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is saved as soon as the request is subscribed, before any
                        // response.
                        mDetailDisposable = d;
                    }

                    @Override
                    public void onNext(OrderDetailBean dataBean) {
                        // On 2000 only the first entry of data is read. Its order number and price
                        // are kept for the pay button, and its traveller list is handed to the
                        // adapter and redrawn.
                        if (dataBean.getRetcode() == 2000) {
                            orderNum = dataBean.getData().get(0).getOrder_num();
                            price = dataBean.getData().get(0).getPrice();
                            //出游人
                            dataBeans = dataBean.getData().get(0).getProduct_people();
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Any other code shows the server's message and leaves the list empty.
                            ToastUtil.showToast(mContext, dataBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        mOrderDetailStatus = (TextView) findViewById(R.id.order_detail_status);
        mOrderDetailPeopleRv = (RecyclerView) findViewById(R.id.order_detail_people_rv);
        mOrderDetailPay = (TextView) findViewById(R.id.order_detail_pay);
        mOrderDetailPay.setOnClickListener(this);
        mOrderDetailCancel = (TextView) findViewById(R.id.order_detail_cancel);
        mOrderDetailCancel.setOnClickListener(this);
        mOrderDetailTuituan = (TextView) findViewById(R.id.order_detail_tuituan);
        mOrderDetailTuituan.setOnClickListener(this);
        mOrderDetailDel = (TextView) findViewById(R.id.order_detail_del);
        mOrderDetailDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Built on every tap but used only by the three request buttons; the pay case starts
        // another screen instead.
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        switch (v.getId()) {
            case R.id.order_detail_pay:
                // The pay screen opens a fresh detail once paid
                Intent intent = new Intent(mContext, OrderPayActivity.class);
                // The extras OrderPayActivity reads: id (so it can return to this order once
                // paid), orderNum, the int price as zongPrice, and type "2", which makes it pay an
                // order rather than buy points.
                intent.putExtra("id", id);
                intent.putExtra("orderNum", orderNum);
                intent.putExtra("zongPrice", price);
                intent.putExtra("type", "2");
                intent.putExtra("jishiType", "1");
                startActivity(intent);
                // Closing here means a successful payment opens a new detail screen rather than
                // returning to this one.
                finish();
                break;
            case R.id.order_detail_cancel:
                //取消订单
                sendOrderRequest(api.getCancleOrderData(id, uid));
                break;
            case R.id.order_detail_tuituan:
                //申请退团
                sendOrderRequest(api.getTuiTuanData(uid, id));
                break;
            case R.id.order_detail_del:
                //删除订单
                sendOrderRequest(api.getDelOrderData(id, uid));
                break;
        }
    }

    /**
     * Shared handler for the three order actions. It subscribes on the io scheduler and shows the
     * server's message on the main thread. This subscription is not stored, so it is not cancelled
     * in onDestroy.
     */
    private void sendOrderRequest(Observable<YanZhengMaBean> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        ToastUtil.showToast(mContext, dataBean.getMsg());
                        // Only 2000 closes the screen; any other code leaves the order shown with
                        // the server's message.
                        if (dataBean.getRetcode() == 2000) {
                            // The order lists reload in onResume
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
