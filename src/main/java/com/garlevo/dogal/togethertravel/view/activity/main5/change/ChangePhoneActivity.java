/*
 * Changes the account's phone number in two steps: request a verification code for the new number,
 * then submit that code. The get-code control runs ChaeckPhone and then sendYanZhengMa, which
 * starts the DaoJiShi countdown when retcode is 2000. The OK button runs checkData and then
 * sendChangePhoneRequest; on retcode 2000 the new number is saved under "phone" in SPUtil and the
 * screen closes. The check methods fill the userPhoneOld, userPhoneNew and userVerify fields,
 * which the request then reads, so a check must run just before sending. mDisposable tracks only
 * the countdown.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.change;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.PhoneUtils;
import com.garlevo.dogal.togethertravel.utils.SPUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    private EditText mChangePhoneOld;
    private EditText mChangePhoneVerify;
    private EditText mChangePhoneNew;
    private Button mChangePhoneOk;
    private TextView mChangePhoneGetVerify;
    /**
     * Holds the countdown subscription from DaoJiShi; network calls here do not store theirs.
     */
    private Disposable mDisposable;
    private TextInputLayout mChangePhoneOldTil;
    private TextInputLayout mChangePhoneNewTil;
    private TextInputLayout mChangePhoneVerifyTil;
    /**
     * These are set by ChaeckPhone or checkData; sendChangePhoneRequest reads userPhoneNew and
     * userVerify from here rather than from the fields.
     */
    private String userPhoneOld;
    private String userVerify;
    private String userPhoneNew;
    private String userNewPwd;
    private String userAgainPwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        PublicWay.activityList.add(this);
        setTitleName("修改手机号");
        initView();
        initData();
    }
    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops the countdown from updating views of a destroyed
        // activity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
    private void initData() {

    }
    private void initView() {
        //原手机号
        mChangePhoneOld = (EditText) findViewById(R.id.change_phone_old);
        mChangePhoneOldTil = (TextInputLayout) findViewById(R.id.change_phone_old_til);
        // Each of the three watchers clears only its own layout's error once that field's text
        // changes.
        mChangePhoneOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mChangePhoneOldTil.setErrorEnabled(false);
            }
        });
        //新手机号
        mChangePhoneNew = (EditText) findViewById(R.id.change_phone_new);
        mChangePhoneNewTil = (TextInputLayout) findViewById(R.id.change_phone_new_til);
        mChangePhoneNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mChangePhoneNewTil.setErrorEnabled(false);
            }
        });
        //验证码
        mChangePhoneVerify = (EditText) findViewById(R.id.change_phone_verify);
        mChangePhoneVerifyTil = (TextInputLayout) findViewById(R.id.change_phone_verify_til);
        mChangePhoneVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mChangePhoneVerifyTil.setErrorEnabled(false);
            }
        });
        //获取验证码
        mChangePhoneGetVerify = (TextView) findViewById(R.id.change_phone_get_verify);
        mChangePhoneGetVerify.setOnClickListener(this);
        //确定按钮
        mChangePhoneOk = (Button) findViewById(R.id.change_phone_ok);
        mChangePhoneOk.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_phone_get_verify:
                // A code is requested only when both numbers pass ChaeckPhone.
                if (ChaeckPhone()) {
                    sendYanZhengMa();
                }
                break;
            case R.id.change_phone_ok:
                if (checkData()) {
                    sendChangePhoneRequest();
                }
                break;
        }
    }
    //获取验证码
    private void sendYanZhengMa() {
        // The code is sent to the new number, read fresh from its field; the old number is only
        // validated.
        String phone = mChangePhoneNew.getText().toString().trim();
        Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
        api.getVerifyData(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean s) {
                        // On 2000 the server message is toasted and the countdown starts;
                        // otherwise the message appears as an error under the new-number field.
                        if (s.getRetcode() == 2000){
                            Toast.makeText(mContext, s.getMsg(), Toast.LENGTH_SHORT).show();
                            DaoJiShi();
                        }else {
                            mChangePhoneNewTil.setError(s.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //验证码倒计时
    private void DaoJiShi() {
        // The countdown uses Observable.interval(0, 1 s), which ticks 0, 1, 2 and so on on the
        // main thread, starting at once. time = 60 - tick shows "60s" at tick 0 and "1s" at tick
        // 59; at tick 60 time is 0, so the subscription disposes itself, the text turns red, reads
        // "get again" and the control is re-enabled, about 60 seconds later.
        mChangePhoneGetVerify.setTextColor(Color.parseColor("#000000"));
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long time = 60 - aLong;
                        // Disabling the control on every tick keeps it from starting a second
                        // request and countdown while one is running.
                        mChangePhoneGetVerify.setEnabled(false);
                        if (time <= 0) {
                            // This dispose relies on mDisposable still holding this countdown,
                            // which the disabled control ensures until it ends.
                            mDisposable.dispose();
                            mChangePhoneGetVerify.setTextColor(Color.parseColor("#ff0000"));
                            mChangePhoneGetVerify.setText("重新获取");
                            mChangePhoneGetVerify.setEnabled(true);
                        }else {
                            mChangePhoneGetVerify.setText(time + "s");
                        }
                    }
                });
    }
    /**
     * Validates old, then new number, each first for emptiness and then with
     * PhoneUtils.isPhoneNum; only the first failure is shown, on that number's field. It also
     * stores both trimmed numbers in the fields.
     */
    private boolean ChaeckPhone() {
        boolean phoneFlag = false;
        userPhoneOld = mChangePhoneOld.getText().toString().trim();
        userPhoneNew = mChangePhoneNew.getText().toString().trim();
        if (TextUtils.isEmpty(userPhoneOld.trim())) {
            mChangePhoneOldTil.setError("手机号不能为空");
        } else {
            boolean result = PhoneUtils.isPhoneNum(userPhoneOld);
            if (!result) {
                mChangePhoneOldTil.setError("请输入正确的手机号");
            } else {
                if (TextUtils.isEmpty(userPhoneNew.trim())) {
                    mChangePhoneNewTil.setError("手机号不能为空");
                } else {
                    boolean result2 = PhoneUtils.isPhoneNum(userPhoneNew);
                    if (!result2) {
                        mChangePhoneNewTil.setError("请输入正确的手机号");
                    } else {
                        phoneFlag = true;
                    }
                }
            }
        }
        return phoneFlag;
    }
    //发送请求
    private void sendChangePhoneRequest() {
        // uid is read from shared preferences at send time rather than cached.
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
        // Sends the new number and the code captured by checkData, not re-read from the fields.
        api.getChangePhoneData(uid, userPhoneNew, userVerify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean o) {
                        if (o.getRetcode() == 2000){
                            // Writing the new number to the "phone" preference lets later readers
                            // of that key see it once the screen closes.
                            SPUtil.SetShareString(mContext,"phone",userPhoneNew);
                            finish();
                        }else {
                            // A non-2000 reply is shown under the verification-code field.
                            mChangePhoneVerifyTil.setError(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "修改失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //校验数据
    private boolean checkData() {
        boolean dataFlag = false;
        userPhoneOld = mChangePhoneOld.getText().toString().trim();
        userPhoneNew = mChangePhoneNew.getText().toString().trim();
        userVerify = mChangePhoneVerify.getText().toString().trim();
        if (TextUtils.isEmpty(userPhoneOld.trim())) {
            mChangePhoneOldTil.setError("手机号不能为空");
        } else if (userPhoneOld.trim().length() != 11) {
            mChangePhoneOldTil.setError("请输入正确的手机号");
        } else if (TextUtils.isEmpty(userPhoneNew.trim())) {
            mChangePhoneNewTil.setError("手机号不能为空");

        } else if (userPhoneNew.trim().length() != 11) {
            mChangePhoneNewTil.setError("请输入正确的手机号");
        } else if (TextUtils.isEmpty(userVerify)) {
            mChangePhoneVerifyTil.setError("验证码不能为空");

        } else if (userVerify.trim().length() != 4) {
            mChangePhoneVerifyTil.setError("请输入正确的验证码");

        } else {
            dataFlag = true;
        }
        return dataFlag;
    }
}
