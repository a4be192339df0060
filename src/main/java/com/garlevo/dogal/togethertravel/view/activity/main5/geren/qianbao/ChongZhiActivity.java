/*
 * Tops up the user's balance: the typed amount and the stored uid go to one of two server
 * endpoints, chosen by which radio button is checked, and the reply drives a client payment SDK.
 * Index 0 takes the WeiXin path, where the reply's signing fields are copied into fields and
 * handed to WXPayUtils; any other index takes the Alipay path, where the reply's order string is
 * passed to PayTask.payV2 on a new thread. The Alipay result returns to the main thread through
 * mHandler as an SDK_PAY_FLAG message, and only a 9000 status shows a toast, opens MainActivity on
 * tab 3 and finishes this screen. The latest request's Disposable is kept so onDestroy can cancel
 * it.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.alipay.AliPayResult;
import com.garlevo.dogal.togethertravel.alipay.MyALipayUtils;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.WeiXinBean;
import com.garlevo.dogal.togethertravel.bean.me.ZhiFuBaoBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;
import com.garlevo.dogal.togethertravel.weixinpay.WXPayUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ChongZhiActivity extends BaseActivity implements View.OnClickListener {

    private EditText mChongzhiJine;
    private RadioGroup mChongzhiRadiogroup;
    private TextView mChongzhiBtnChongzhi;
    private String uid;
    /**
     * Raw amount text as typed; it is sent to the server unparsed, so the only check before a
     * request is that it is not empty.
     */
    private String jine;
    /**
     * appid through timestamp hold the signing fields of the latest WeiXin reply with retcode
     * "2000"; weixin() reads them, so they must be set before it runs.
     */
    private String appid;
    private String noncestr;
    private String packagex;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;
    private Disposable mDisposable;
    /**
     * Position of the checked radio button in the group; it stays 0 until the selection changes,
     * so a fresh screen uses the WeiXin path.
     */
    private int index;
    /**
     * Order string from the latest Alipay reply; the pay thread reads this field when it runs
     * rather than a captured copy.
     */
    private String orderInfo;
    /**
     * The what code that tags Alipay results posted to mHandler; messages with any other code are
     * ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2; the unchecked cast relies on the pay
                    // thread sending only that type under SDK_PAY_FLAG.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any other status falls through with no message and the screen stays
                        // open.
                        Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent1 = new Intent(mActivity, MainActivity.class);
                        // The extra tells MainActivity which tab index to open, here 3.
                        intent1.putExtra("tabItemMain", 3);
                        startActivity(intent1);
                        finish();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        PublicWay.activityList.add(this);
        setTitleName("充值");
        initView();
        initData();
    }

    private void initData() {
        // uid is read once; a change to the stored value while this screen is open is not picked
        // up.
        uid = SPUtil.GetShareString(mContext, "uid");
        mChongzhiRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is a view id, not a position; finding that view and asking its index
                // gives the 0-based position the click handler tests, e.g. the second button gives
                // 1.
                index = mChongzhiRadiogroup.indexOfChild(mChongzhiRadiogroup.findViewById(checkedId));
            }
        });
    }

    private void initView() {
        mChongzhiJine = (EditText) findViewById(R.id.chongzhi_jine_et);
        mChongzhiRadiogroup = (RadioGroup) findViewById(R.id.chongzhi_radiogroup);
        mChongzhiBtnChongzhi = (TextView) findViewById(R.id.chongzhi_ok);
        mChongzhiBtnChongzhi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chongzhi_ok:
                jine = mChongzhiJine.getText().toString();
                // Only empty text is rejected; any other text, numeric or not, is sent as typed.
                if (!TextUtils.isEmpty(jine)) {
                    // Index 0 selects the WeiXin request; every other index selects the Alipay
                    // request.
                    if (index == 0) {
                        getDataFromServerWeiXin();
                    } else {
                        getDataFromServerZhiFuBao();
                    }
                } else {
                    Toast.makeText(mContext, "请输入您的充值金额", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void getDataFromServerWeiXin() {
        Api api = HttpManager.getInstence().getApiService("https://api.example/payphp/test/");
        api.getWeiXinData(uid, jine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeiXinBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Replaces any earlier Disposable, so onDestroy can cancel only the most
                        // recent request.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull WeiXinBean weiXinBean) {
                        // Fields are copied and payment started only when retcode is exactly
                        // "2000"; an empty or other retcode, or an error, ends with no feedback.
                        if (!TextUtils.isEmpty(weiXinBean.getRetcode())) {
                            if (weiXinBean.getRetcode().equals("2000")) {
                                appid = weiXinBean.getMsg().getAppid();
                                noncestr = weiXinBean.getMsg().getNoncestr();
                                packagex = weiXinBean.getMsg().getPackageX();
                                partnerid = weiXinBean.getMsg().getPartnerid();
                                prepayid = weiXinBean.getMsg().getPrepayid();
                                timestamp = weiXinBean.getMsg().getTimestamp();
                                sign = weiXinBean.getMsg().getSign();
                                // weixin() reads the seven fields just assigned, so it must be
                                // called after all of them.
                                weixin();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a WXPayUtils request from the seven fields stored by the last successful WeiXin reply
     * and passes it, with the context and the same appid, to toWXPayNotSign.
     */
    private void weixin() {
        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
        builder.setAppId(appid)
                .setPartnerId(partnerid)
                .setPrepayId(prepayid)
                .setPackageValue(packagex)
                .setNonceStr(noncestr)
                .setTimeStamp(timestamp)
                .setSign(sign)
                .build().toWXPayNotSign(mContext, appid);
    }

    private void getDataFromServerZhiFuBao() {
        Api api = HttpManager.getInstence().getApiService("https://api.example/payphp/test/");
        api.getZhiFuBaoData(uid, jine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZhiFuBaoBean>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull ZhiFuBaoBean detailsBean) {
                        // Unlike the WeiXin path, no retcode is checked; msg is taken directly as
                        // the order string.
                        orderInfo = detailsBean.getMsg();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(mActivity);    // 构造PayTask 对象
                                Map<String, String> result = alipay.payV2(orderInfo, true);    // 调用支付接口，获取支付结果
                                // The result Map travels to mHandler as msg.obj with SDK_PAY_FLAG
                                // as what, so parsing and UI work happen on the main thread.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);   // 必须异步调用


                        payThread.start();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes the stored orderInfo to MyALipayUtils through a default builder, so it depends on an
     * Alipay reply having set orderInfo first.
     */
    private void zhifubao() {
        MyALipayUtils.ALiPayBuilder builder = new MyALipayUtils.ALiPayBuilder();
        builder.build()
                .toALiPay(mActivity, orderInfo);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending reply from reaching callbacks after the screen is gone.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }
}
