/*
 * Runs a registration form in two steps: the phone is checked with PhoneUtils before a
 * verification code is requested, and then the whole form is checked before the phone, new
 * password and code are sent. A retcode of 2000 on the code request starts a 60-second countdown
 * on the get-code view. A retcode of 2000 on registration saves the phone to the "phone"
 * preference, opens LoginActivity and finishes, so the login screen can prefill that number.
 * Network subscriptions go into mRequestDisposables and the countdown into mDisposable, and
 * onDestroy disposes both so that no callback touches views after the activity is gone.
 */
package com.garlevo.dogal.togethertravel.view.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.PhoneUtils;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.WebViewActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mRegisterBack;
    private EditText mRegisterPhone;
    private TextInputLayout mRegisterPhoneTil;
    private EditText mRegisterVerify;
    private TextInputLayout mRegisterVerifyTil;
    private TextView mRegisterGetVerify;
    private EditText mRegisterNewPwd;
    private TextInputLayout mRegisterNewPwdTil;
    private EditText mRegisterAgainPwd;
    private TextInputLayout mRegisterAgainPwdTil;
    private Button mRegisterOkBtn;
    /**
     * These four hold the trimmed text captured by the latest validation. sendYanZhengMa reads
     * userPhone as set by ChaeckPhone, and sendRegisterRequest reads the values set by checkData.
     */
    private String userPhone;
    private String userVerifyCode;
    private String userNewPwd;
    private String userAgainPwd;
    /**
     * The countdown subscription; each DaoJiShi call replaces it after disposing the previous one.
     */
    private Disposable mDisposable;
    /**
     * Final and shared by both requests. After onDestroy disposes it, RxJava's CompositeDisposable
     * disposes any later addition at once, so a late onSubscribe cannot keep a request alive.
     */
    private final CompositeDisposable mRequestDisposables = new CompositeDisposable();
    private TextView mRegisterFuwuXieyi;
    private TextView mRegisterFalvShengming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_register);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Both are disposed before super.onDestroy, so pending responses and ticks stop before the
        // views are torn down.
        mRequestDisposables.dispose();
        // mDisposable stays null until a code request has returned 2000, so the null check is
        // needed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * These values come from the freshly inflated fields. Validation reads them again before any
     * request, so they serve only as initial state.
     */
    private void initData() {
        userPhone = mRegisterPhone.getText().toString().trim();
        userVerifyCode = mRegisterVerify.getText().toString().trim();
        userNewPwd = mRegisterNewPwd.getText().toString().trim();
        userAgainPwd = mRegisterAgainPwd.getText().toString().trim();
        initStatusBarColor();
    }

    /**
     * On API 21 and later the layout extends under a transparent status bar, the same way as on
     * the login screen; older versions are unchanged.
     */
    private void initStatusBarColor() {
        //更改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int color = Color.TRANSPARENT;
            window.setStatusBarColor(color);
        }
    }

    private void initView() {

        mRegisterBack = (ImageView) findViewById(R.id.register_back);
        mRegisterBack.setOnClickListener(this);
        mRegisterPhone = (EditText) findViewById(R.id.register_phone);
        mRegisterPhoneTil = (TextInputLayout) findViewById(R.id.register_phone_til);
        mRegisterVerify = (EditText) findViewById(R.id.register_verify);
        mRegisterVerifyTil = (TextInputLayout) findViewById(R.id.register_verify_til);
        mRegisterGetVerify = (TextView) findViewById(R.id.register_get_verify);
        mRegisterGetVerify.setOnClickListener(this);
        mRegisterNewPwd = (EditText) findViewById(R.id.register_new_pwd);
        mRegisterNewPwdTil = (TextInputLayout) findViewById(R.id.register_new_pwd_til);
        mRegisterAgainPwd = (EditText) findViewById(R.id.register_again_pwd);
        mRegisterAgainPwdTil = (TextInputLayout) findViewById(R.id.register_again_pwd_til);

        mRegisterFuwuXieyi = (TextView) findViewById(R.id.register_fuwu_xieyi);
        mRegisterFuwuXieyi.setOnClickListener(this);
        mRegisterFalvShengming = (TextView) findViewById(R.id.register_falv_shengming);
        mRegisterFalvShengming.setOnClickListener(this);
        mRegisterOkBtn = (Button) findViewById(R.id.register_ok_btn);
        mRegisterOkBtn.setOnClickListener(this);
        // Each watcher hides the error on its own layout as soon as that field changes, so a
        // corrected field does not keep an old error.
        mRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mRegisterPhoneTil.setErrorEnabled(false);
            }
        });
        mRegisterVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mRegisterVerifyTil.setErrorEnabled(false);
            }
        });
        mRegisterNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mRegisterNewPwdTil.setErrorEnabled(false);
            }
        });
        mRegisterAgainPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mRegisterAgainPwdTil.setErrorEnabled(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id, because this activity is the click listener for every
        // clickable view bound in initView.
        switch (v.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.register_get_verify:
                // ChaeckPhone validates only the phone and sets userPhone, which sendYanZhengMa
                // then sends.
                if (ChaeckPhone()) {
                    sendYanZhengMa();
                }
                break;
            // Terms and privacy open WebViewActivity with the same url and type pairs as the login
            // screen.
            case R.id.register_fuwu_xieyi:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "https://www.travel-app.example/index.php?m=api&a=use_agreement");
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case R.id.register_falv_shengming:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", "https://www.travel-app.example/index.php?m=api&a=privacy_agreement");
                intent1.putExtra("type", "3");
                startActivity(intent1);
                break;
            case R.id.register_ok_btn:
                // checkData refreshes all four user fields just before sendRegisterRequest reads
                // them.
                if (checkData()) {
                    sendRegisterRequest();
                }
                break;
        }
    }

    private void sendRegisterRequest() {

        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");

        // Arguments go in the order phone, new password, code; the repeated password is only
        // compared locally and is not sent.
        api.getRegisterData(userPhone, userNewPwd, userVerifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Requests are kept apart from the countdown handle, so each can be
                        // disposed on its own.
                        mRequestDisposables.add(d);
                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        // The server message is shown whatever the retcode is.
                        Toast.makeText(mContext, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                        // Only 2000 saves the phone and moves to LoginActivity, whose initData or
                        // onNewIntent prefills it from that preference. Any other code leaves the
                        // form filled in for another try.
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            SPUtil.SetShareString(mContext, "phone", userPhone);
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            // Finishing keeps Back on the login screen from returning to this
                            // completed form.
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

    private void sendYanZhengMa() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        // Delivery on the main thread is required, because onNext may call DaoJiShi, which changes
        // views.
        api.getVerifyData(userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRequestDisposables.add(d);
                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        Toast.makeText(mContext, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                        // The countdown starts only on 2000. On any other result the get-code view
                        // stays enabled, so the user can retry at once.
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            DaoJiShi();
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
     * Shows a 60-second countdown on the get-code view. interval(0, 1s) emits 0 straight away, so
     * the text reads "60s", then "59s", and so on. At tick 60 the remaining count reaches 0, the
     * timer is disposed, and the view gets its color back, shows its retry text and is enabled
     * again.
     */
    private void DaoJiShi() {
        mRegisterGetVerify.setTextColor(Color.parseColor("#ffffff"));
        // Disposing any earlier timer keeps two countdowns from writing to the same view.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long currentSeconds = 60 - aLong;
                        // The view is disabled on every tick, so taps during the countdown cannot
                        // request another code.
                        mRegisterGetVerify.setEnabled(false);
                        if (currentSeconds <= 0) {
                            // Disposing from inside the callback stops further ticks. By tick 60,
                            // mDisposable has long been assigned by the subscribe call.
                            mDisposable.dispose();
                            mRegisterGetVerify.setTextColor(Color.parseColor("#ff5555"));
                            mRegisterGetVerify.setText("重新获取");
                            mRegisterGetVerify.setEnabled(true);
                        } else {
                            mRegisterGetVerify.setText(currentSeconds + "s");
                        }
                    }
                });
    }

    /**
     * Validates only the phone: empty input gets one error, and a number PhoneUtils rejects gets
     * another. It returns true only when both checks pass, and it stores the trimmed phone in
     * userPhone.
     */
    private boolean ChaeckPhone() {
        boolean isok = false;
        userPhone = mRegisterPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone.trim())) {
            mRegisterPhoneTil.setError("手机号不能为空");
        } else {
            boolean phoneNum = PhoneUtils.isPhoneNum(userPhone);
            if (!phoneNum) {
                mRegisterPhoneTil.setError("请输入正确的手机号");
            } else {
                isok = true;
            }
        }
        return isok;
    }

    /**
     * Checks run in order and stop at the first failure, so at most one error is shown. The phone
     * is checked for non-empty and exactly 11 characters (not PhoneUtils), the code for non-empty
     * and exactly 4 characters, and each password for non-empty and at least 6 characters. Last,
     * the two passwords must match: "123456" and "123457" pass every length check but fail here,
     * and the error goes on the repeat field.
     */
    private boolean checkData() {
        boolean isok = false;
        userPhone = mRegisterPhone.getText().toString().trim();
        userVerifyCode = mRegisterVerify.getText().toString().trim();
        userNewPwd = mRegisterNewPwd.getText().toString().trim();
        userAgainPwd = mRegisterAgainPwd.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone.trim())) {
            mRegisterPhoneTil.setError("手机号不能为空");
        } else if (userPhone.trim().length() != 11) {
            mRegisterPhoneTil.setError("请输入正确的手机号");
        } else if (TextUtils.isEmpty(userVerifyCode)) {
            mRegisterVerifyTil.setError("验证码不能为空");
        } else if (userVerifyCode.trim().length() != 4) {
            mRegisterVerifyTil.setError("请输入正确的验证码");
        } else if (TextUtils.isEmpty(userNewPwd)) {
            mRegisterNewPwdTil.setError("密码不能为空");
        } else if (userNewPwd.trim().length() < 6) {
            mRegisterNewPwdTil.setError("密码长度不低于6");
        } else if (TextUtils.isEmpty(userAgainPwd)) {
            mRegisterAgainPwdTil.setError("密码不能为空");
        } else if (userAgainPwd.trim().length() < 6) {
            mRegisterAgainPwdTil.setError("密码长度不低于6");
        } else if (!userNewPwd.trim().equals(userAgainPwd.trim())) {
            mRegisterAgainPwdTil.setError("两次密码输入不一致");
        } else {
            isok = true;
        }
        return isok;
    }


}
