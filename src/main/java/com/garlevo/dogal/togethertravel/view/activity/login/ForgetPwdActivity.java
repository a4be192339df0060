/*
 * Runs the forgotten-password flow in two steps: tapping the code button checks the phone number
 * and asks the server to send a verification code, and tapping OK checks all four fields and asks
 * the server to set the new password. Both checks read the inputs into the user* fields, which the
 * request methods then send, so each check must run before its request. A server reply of 2000
 * after the code request starts a 60-second countdown on the code button. The same reply after the
 * password request closes the screen. The countdown's subscription lives in mDisposable until it
 * ends or the screen is destroyed.
 */
package com.garlevo.dogal.togethertravel.view.activity.login;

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

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.PhoneUtils;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码: a code sent to the phone, then phone, code and the new password. Checks and messages
 * are those of RegisterActivity.
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    private EditText mForgetPhone;
    private TextInputLayout mForgetPhoneTil;
    private EditText mForgetVerify;
    private TextInputLayout mForgetVerifyTil;
    private TextView mForgetGetVerify;
    private EditText mForgetNewPwd;
    private TextInputLayout mForgetNewPwdTil;
    private EditText mForgetAgainPwd;
    private TextInputLayout mForgetAgainPwdTil;
    private Button mForgetOkBtn;
    private String userPhone;
    private String userVerifyCode;
    private String userNewPwd;
    private String userAgainPwd;
    /**
     * Subscription of the running countdown; it is set in DaoJiShi, disposed by the countdown
     * itself on its last tick, and disposed in onDestroy if the screen closes earlier.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        PublicWay.activityList.add(this);
        setTitleName("忘记密码");
        initView();
    }

    private void initView() {
        mForgetPhone = (EditText) findViewById(R.id.forget_phone);
        mForgetPhoneTil = (TextInputLayout) findViewById(R.id.forget_phone_til);
        mForgetVerify = (EditText) findViewById(R.id.forget_verify);
        mForgetVerifyTil = (TextInputLayout) findViewById(R.id.forget_verify_til);
        mForgetGetVerify = (TextView) findViewById(R.id.forget_get_verify);
        mForgetGetVerify.setOnClickListener(this);
        mForgetNewPwd = (EditText) findViewById(R.id.forget_new_pwd);
        mForgetNewPwdTil = (TextInputLayout) findViewById(R.id.forget_new_pwd_til);
        mForgetAgainPwd = (EditText) findViewById(R.id.forget_again_pwd);
        mForgetAgainPwdTil = (TextInputLayout) findViewById(R.id.forget_again_pwd_til);
        mForgetOkBtn = (Button) findViewById(R.id.forget_ok_btn);
        mForgetOkBtn.setOnClickListener(this);
        // Each input is paired with its own TextInputLayout, so an error set on one field
        // disappears as soon as that field is edited, while the other fields keep theirs.
        clearErrorOnEdit(mForgetPhone, mForgetPhoneTil);
        clearErrorOnEdit(mForgetVerify, mForgetVerifyTil);
        clearErrorOnEdit(mForgetNewPwd, mForgetNewPwdTil);
        clearErrorOnEdit(mForgetAgainPwd, mForgetAgainPwdTil);
    }

    /**
     * Attaches a watcher that only reacts after the text has changed; the other two callbacks are
     * left empty.
     */
    private void clearErrorOnEdit(EditText editText, final TextInputLayout til) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Disabling the error both hides the message and drops the space the layout
                // reserved for it; a later setError turns it on again.
                til.setErrorEnabled(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_get_verify:
                // ChaeckPhone also stores the trimmed number in userPhone, which is the value
                // sendYanZhengMa sends.
                if (ChaeckPhone()) {
                    sendYanZhengMa();
                }
                break;
            case R.id.forget_ok_btn:
                // checkData refreshes all four user* fields from the inputs, so
                // sendChangePasswordRequest always sends what is on screen at this tap.
                if (checkData()) {
                    sendChangePasswordRequest();
                }
                break;
        }
    }

    private void sendYanZhengMa() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getForgetVerifyData(userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        // The server's message is shown whatever the result code, so a failure is
                        // explained by the server's own text.
                        ToastUtil.showToast(mContext, yanZhengMaBean.getMsg());
                        // The countdown starts only on 2000; on any other code the button stays
                        // enabled and the user can ask again at once.
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            DaoJiShi();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport or parsing failures land here; the countdown is not
                        // started.
                        ToastUtil.showToast(mContext, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void sendChangePasswordRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getChangePasswordData(userPhone, userVerifyCode, userNewPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        ToastUtil.showToast(mContext, yanZhengMaBean.getMsg());
                        // On 2000 the password is changed and the screen closes; on any other code
                        // the user stays on the form with the server's message.
                        if (yanZhengMaBean.getRetcode() == 2000) {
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

    /**
     * 60-second countdown on the code button, as on the registration screen.
     */
    private void DaoJiShi() {
        // The button text turns white for the countdown and goes back to #ff5555 when the
        // countdown ends.
        mForgetGetVerify.setTextColor(Color.parseColor("#ffffff"));
        // interval with no initial delay emits 0 immediately and then once a second, all on the
        // main thread, so the views can be touched directly in accept.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Worked example: the first tick (aLong 0) shows "60s" and aLong 59 shows
                        // "1s". At aLong 60 the value reaches 0 and the button is reset, which is
                        // about 60 seconds after the tap.
                        long currentSeconds = 60 - aLong;
                        // Disabling on every tick, including the first, keeps the button from
                        // being tapped again and starting a second countdown over this one.
                        mForgetGetVerify.setEnabled(false);
                        if (currentSeconds <= 0) {
                            // Stops the interval from inside its own consumer. mDisposable has
                            // been assigned by then, because ticks are posted to the main thread
                            // after DaoJiShi returns.
                            mDisposable.dispose();
                            mForgetGetVerify.setTextColor(Color.parseColor("#ff5555"));
                            mForgetGetVerify.setText("重新获取");
                            mForgetGetVerify.setEnabled(true);
                        } else {
                            mForgetGetVerify.setText(currentSeconds + "s");
                        }
                    }
                });
    }

    /**
     * Validates only the phone number, showing the first problem found (empty, then format by
     * PhoneUtils) on the phone field, and returns true only when both pass.
     */
    private boolean ChaeckPhone() {
        boolean isok = false;
        userPhone = mForgetPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            mForgetPhoneTil.setError("手机号不能为空");
        } else if (!PhoneUtils.isPhoneNum(userPhone)) {
            mForgetPhoneTil.setError("请输入正确的手机号");
        } else {
            isok = true;
        }
        return isok;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shows an error
     * per tap. Passing requires an 11-character phone, a 4-character code and two equal passwords
     * of at least 6 characters.
     */
    private boolean checkData() {
        boolean isok = false;
        userPhone = mForgetPhone.getText().toString().trim();
        userVerifyCode = mForgetVerify.getText().toString().trim();
        userNewPwd = mForgetNewPwd.getText().toString().trim();
        userAgainPwd = mForgetAgainPwd.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            mForgetPhoneTil.setError("手机号不能为空");
        } else if (userPhone.length() != 11) {
            mForgetPhoneTil.setError("请输入正确的手机号");
        } else if (TextUtils.isEmpty(userVerifyCode)) {
            mForgetVerifyTil.setError("验证码不能为空");
        } else if (userVerifyCode.length() != 4) {
            mForgetVerifyTil.setError("请输入正确的验证码");
        } else if (TextUtils.isEmpty(userNewPwd)) {
            mForgetNewPwdTil.setError("密码不能为空");
        } else if (userNewPwd.length() < 6) {
            mForgetNewPwdTil.setError("密码长度不低于6");
        } else if (TextUtils.isEmpty(userAgainPwd)) {
            mForgetAgainPwdTil.setError("密码不能为空");
        } else if (userAgainPwd.length() < 6) {
            mForgetAgainPwdTil.setError("密码长度不低于6");
        } else if (!userNewPwd.equals(userAgainPwd)) {
            mForgetAgainPwdTil.setError("两次密码输入不一致");
        } else {
            isok = true;
        }
        return isok;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks cannot reach the views of a destroyed screen.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
