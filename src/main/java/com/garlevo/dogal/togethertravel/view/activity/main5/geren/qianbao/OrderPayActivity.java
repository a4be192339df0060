/*
 * Pays for an order or buys agency points, depending on the "type" extra. For type "1", only the
 * balance option is shown and the OK button sends a points purchase for travelID. For any other
 * type, the checked radio button's position (index) picks WeChat, Alipay or balance, each sent
 * with uid, zongPrice and orderNum. A successful balance or Alipay payment goes through payOk to
 * the order's detail screen. Alipay runs on a worker thread and reports back through mHandler.
 * mDisposable holds the subscription of the latest request.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.alipay.AliPayResult;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.WeiXinBean;
import com.garlevo.dogal.togethertravel.bean.me.ZhiFuBaoBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.OrderDetailActivity;
import com.garlevo.dogal.togethertravel.weixinpay.WXPayUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 订单支付. type "1" (from DuiHuanJiFenActivity) buys agency points for travelID; any other type
 * pays the order orderNum by WeChat, Alipay or balance. No points are used against an order
 * (cost_integral 0).
 */
public class OrderPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Marks Alipay results in mHandler; the worker thread sets it as msg.what.
     */
    private static final int SDK_PAY_FLAG = 1;

    private TextView mOrderPayPrice;
    private RadioGroup mOrderPayRadiogroup;
    private RadioButton mOrderPayWeixin;
    private RadioButton mOrderPayZhifubao;
    private RadioButton mOrderPayYue;
    private TextView mOrderPayOk;
    private String uid;
    private String type;
    private String orderNum;
    private String id;
    private String travelID;
    private int zongPrice;
    /**
     * Position of the checked button within the radio group. 0 means WeChat, 1 means Alipay and
     * anything else means balance, so this relies on the child order in the layout.
     */
    private int index;
    /**
     * Each request overwrites it, so only the most recent request is disposed in onDestroy.
     */
    private Disposable mDisposable;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the Map returned by PayTask.payV2, wrapped so its result status can
                // be read.
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                // resultStatus 9000 means paid
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtil.showToast(mContext, "支付成功");
                    payOk();
                } else {
                    ToastUtil.showToast(mContext, "支付失败");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        PublicWay.activityList.add(this);
        setTitleName("订单支付");
        initView();
        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        type = getIntent().getStringExtra("type");
        orderNum = getIntent().getStringExtra("orderNum");
        id = getIntent().getStringExtra("id");
        travelID = getIntent().getStringExtra("travelID");
        // A missing price shows as "￥0" and is sent as 0.
        zongPrice = getIntent().getIntExtra("zongPrice", 0);
        mOrderPayPrice.setText("￥" + zongPrice);
        if ("1".equals(type)) {
            // Points are bought from the balance only
            mOrderPayWeixin.setVisibility(View.GONE);
            mOrderPayZhifubao.setVisibility(View.GONE);
            // setChecked runs before the listener is attached, so index is set by hand to 2 to
            // match the balance button.
            mOrderPayYue.setChecked(true);
            index = 2;
        } else {
            // WeChat is assumed to sit at position 0, matching index's default of 0 while the
            // listener is not yet attached.
            mOrderPayWeixin.setChecked(true);
        }
        mOrderPayRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Recomputed on every change of selection; findViewById locates the checked button
                // inside the group to get its position.
                index = mOrderPayRadiogroup.indexOfChild(mOrderPayRadiogroup.findViewById(checkedId));
            }
        });
    }

    private void initView() {
        mOrderPayPrice = (TextView) findViewById(R.id.order_pay_price);
        mOrderPayRadiogroup = (RadioGroup) findViewById(R.id.order_pay_radiogroup);
        mOrderPayWeixin = (RadioButton) findViewById(R.id.order_pay_weixin);
        mOrderPayZhifubao = (RadioButton) findViewById(R.id.order_pay_zhifubao);
        mOrderPayYue = (RadioButton) findViewById(R.id.order_pay_yue);
        mOrderPayOk = (TextView) findViewById(R.id.order_pay_ok);
        mOrderPayOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_pay_ok:
                // type is checked before index, so a points purchase always takes the points path
                // whatever is checked.
                if ("1".equals(type)) {
                    sendJiFenPayRequest();
                } else if (index == 0) {
                    sendWeiXinPayRequest();
                } else if (index == 1) {
                    sendZhiFuBaoPayRequest();
                } else {
                    sendYuEPayRequest();
                }
                break;
        }
    }

    /**
     * Paid: the order's detail (now waiting for travel) when its id is known, else back.
     */
    private void payOk() {
        // Without an order id (for example, when not opened from an order detail) the screen only
        // closes.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("id", id);
            // The order is now shown as 待出行, which makes the detail screen offer 退团.
            intent.putExtra("bigOrderType", "待出行");
            startActivity(intent);
        }
        finish();
    }

    private void sendWeiXinPayRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        // The 0 is passed in every order payment method; it is the cost_integral, so no points are
        // used against the order.
        api.getWeiXinPayData(uid, zongPrice, 0, orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeiXinBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(WeiXinBean weiXinBean) {
                        // This response's retcode is compared as a string, unlike the int
                        // comparisons elsewhere. On any other value nothing is shown.
                        if ("2000".equals(weiXinBean.getRetcode())) {
                            WeiXinBean.MsgBean msg = weiXinBean.getMsg();
                            // Builds the WeChat pay request from the server's prepared fields and
                            // hands it to the WeChat app. Its result is not handled on this
                            // screen, so payOk is not called on this path.
                            new WXPayUtils.WXPayBuilder()
                                    .setAppId(msg.getAppid())
                                    .setPartnerId(msg.getPartnerid())
                                    .setPrepayId(msg.getPrepayid())
                                    .setPackageValue(msg.getPackageX())
                                    .setNonceStr(msg.getNoncestr())
                                    .setTimeStamp(msg.getTimestamp())
                                    .setSign(msg.getSign())
                                    .build().toWXPayNotSign(mContext, msg.getAppid());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(mContext, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void sendZhiFuBaoPayRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getZhiFuBaoPayData(uid, 0, orderNum, zongPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZhiFuBaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(ZhiFuBaoBean dataBean) {
                        // On any code other than 2000 the message is shown as an error; on success
                        // the same msg field carries the signed order string passed to Alipay.
                        if (dataBean.getRetcode() != 2000) {
                            ToastUtil.showToast(mContext, dataBean.getMsg());
                            return;
                        }
                        final String orderInfo = dataBean.getMsg();
                        // PayTask must not run on the main thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The true flag lets the SDK show its loading indicator while it
                                // works.
                                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(mContext, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void sendYuEPayRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getYuEPayData(uid, zongPrice, 0, orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // The server's message is shown either way, and only 2000 counts as paid.
                        ToastUtil.showToast(mContext, dataBean.getMsg());
                        if (dataBean.getRetcode() == 2000) {
                            payOk();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure here does not mean the payment failed, so the user is
                        // sent to the order list to check.
                        ToastUtil.showToast(mContext, "网络异常，请到订单中确认支付状态");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void sendJiFenPayRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        // Sent with travelID and the amount only, with no order number; on 2000 the screen just
        // closes.
        api.getJiFenPayData(uid, travelID, zongPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        ToastUtil.showToast(mContext, dataBean.getMsg());
                        if (dataBean.getRetcode() == 2000) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(mContext, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the last request's subscription is disposed. An Alipay thread already started still
        // runs and posts its result to mHandler.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
