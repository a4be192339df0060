/*
 * Shows a phone-and-password sign-in screen. It checks both fields locally, then sends them
 * together with a device description and the stored "deviceToken" preference. A retcode of 2000
 * saves the returned id, mobile and token to shared preferences, opens MainActivity and finishes
 * this screen. initView binds views and listeners before initData prefills the phone from the
 * "phone" preference and shows the close image when a "login" extra is present. Each field error
 * set by checkData is cleared by that field's text watcher on the next edit, and the two links
 * open WebViewActivity with a url and a type extra.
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
import com.garlevo.dogal.togethertravel.bean.login.LoginBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;
import com.garlevo.dogal.togethertravel.view.activity.WebViewActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mLoginPhone;
    private TextInputLayout mLoginPhoneTil;
    private EditText mLoginPwd;
    private TextInputLayout mLoginPwdTil;
    private Button mLoginLoginBtn;
    private TextView mLoginForgetPwd;
    private TextView mLoginNewRegister;
    private TextView mLoginFalvShengming;
    private TextView mLoginFuwuXieyi;
    /**
     * Last phone shown or sent; initData, onNewIntent and sendLoginRequest each overwrite it.
     */
    private String phone;
    /**
     * The "login" extra of the starting intent; any non-empty value makes the close image visible.
     */
    private String login;
    private String userPhone;
    /**
     * sendLoginRequest reads this, and it holds the trimmed password field only after checkData
     * has run.
     */
    private String userPwd;
    private ImageView mLoginChahaoImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because findViewById returns views from it.
        setContentView(R.layout.activity_login);


        // initView must run first, since initData writes into mLoginPhone and mLoginChahaoImg.
        initView();
        initData();
    }

    /**
     * Runs when an existing instance receives a new intent. It refreshes the phone from the
     * preference but leaves the close image alone, because login and getIntent are not updated
     * here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        phone = SPUtil.GetShareString(mContext, "phone");
        if (!TextUtils.isEmpty(phone)) {
            mLoginPhone.setText(phone);
        }


    }

    private void initData() {
        phone = SPUtil.GetShareString(mContext, "phone");
        if (!TextUtils.isEmpty(phone)) {
            mLoginPhone.setText(phone);
        } else {
            // With no stored phone, this takes whatever text the field holds right after
            // inflation.
            phone = mLoginPhone.getText().toString();
        }
        // Any non-empty extra counts, so launching with "login" set to any text shows the close
        // image.
        login = getIntent().getStringExtra("login");
        if (!TextUtils.isEmpty(login)) {
            mLoginChahaoImg.setVisibility(View.VISIBLE);
        }
        // Captured at startup only; checkData replaces it with the trimmed field before any
        // request is sent.
        userPwd = mLoginPwd.getText().toString();
        initStatusBarColor();
    }

    /**
     * On API 21 and later this lets the layout extend under the status bar and paints the bar
     * transparent, so the content shows through; on older versions the window is left as it is.
     */
    private void initStatusBarColor() {
        //更改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flag must be cleared for setStatusBarColor to take effect once
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int color = Color.TRANSPARENT;
            window.setStatusBarColor(color);
        }
    }

    private void initView() {

        mLoginPhone = (EditText) findViewById(R.id.login_phone);
        mLoginPhoneTil = (TextInputLayout) findViewById(R.id.login_name_til);
        mLoginPwd = (EditText) findViewById(R.id.login_pwd);
        mLoginPwdTil = (TextInputLayout) findViewById(R.id.login_pwd_til);
        mLoginLoginBtn = (Button) findViewById(R.id.login_login_btn);
        mLoginLoginBtn.setOnClickListener(this);
        mLoginForgetPwd = (TextView) findViewById(R.id.login_forget_pwd);
        mLoginForgetPwd.setOnClickListener(this);
        mLoginNewRegister = (TextView) findViewById(R.id.login_new_register);
        mLoginNewRegister.setOnClickListener(this);
        mLoginFuwuXieyi = (TextView) findViewById(R.id.login_fuwu_xieyi);
        mLoginFuwuXieyi.setOnClickListener(this);
        mLoginFalvShengming = (TextView) findViewById(R.id.login_falv_shengming);
        mLoginFalvShengming.setOnClickListener(this);
        // Without these watchers an error set by checkData would stay visible after the user
        // corrects the field.
        mLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mLoginPhoneTil.setErrorEnabled(false);
            }
        });
        mLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mLoginPwdTil.setErrorEnabled(false);
            }
        });
        mLoginChahaoImg = (ImageView) findViewById(R.id.login_chahao_img);
        mLoginChahaoImg.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the view id, because this activity is the shared click listener for every
        // clickable view bound in initView.
        switch (v.getId()) {
            case R.id.login_login_btn:
                login();
                break;
            case R.id.login_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.login_new_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            // Terms and privacy open the same WebViewActivity and differ only in url and in type
            // "4" versus "3".
            case R.id.login_fuwu_xieyi:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "https://www.travel-app.example/index.php?m=api&a=use_agreement");
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case R.id.login_falv_shengming:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", "https://www.travel-app.example/index.php?m=api&a=privacy_agreement");
                intent1.putExtra("type", "3");
                startActivity(intent1);
                break;

            // Leaves for MainActivity without signing in, storing nothing and without finishing
            // this activity.
            case R.id.login_chahao_img:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra("", "");
                startActivity(intent2);
                break;

        }
    }

    /**
     * Nothing is sent unless checkData passes; otherwise the error on the failing layout is the
     * only feedback.
     */
    private void login() {
        if (checkData()) {
            sendLoginRequest();
        }
    }

    private void sendLoginRequest() {



        // Brand and model are joined with no separator; for example, brand "google" and model
        // "Pixel 3" give "AndroidgooglePixel 3".
        String brand="Android"+ android.os.Build.BRAND;
        String model=android.os.Build.MODEL;
        String teams=brand+model;
        String deviceTokens = SPUtil.GetShareString(mContext, "deviceToken");
        // The phone is re-read and trimmed here, while the password comes from the earlier
        // checkData call.
        phone = mLoginPhone.getText().toString().trim();
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        // The call runs on the io scheduler and delivers on the main thread, so the Toast and
        // startActivity in the callbacks run on the UI thread.
        api.getLoginData(phone, userPwd,teams,deviceTokens)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // The server message is shown for every response, whatever its retcode.
                        Toast.makeText(mContext, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                        // Only 2000 stores the session and moves on. MainActivity starts after the
                        // preferences are written, and finish keeps Back from returning here; any
                        // other code leaves the form as it is.
                        if (loginBean.getRetcode() == 2000) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            SPUtil.SetShareBoolean(mContext,"refreshFriendCircle",true);
                            SPUtil.SetShareString(mContext, "uid", loginBean.getData().getId());
                            SPUtil.SetShareString(mContext, "phone", loginBean.getData().getMobile());
                            SPUtil.SetShareString(mContext, "RongYunToken", loginBean.getData().getR_token());
                            startActivity(intent);
                            finish();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether network or parsing, shows the same fixed message
                        // and keeps the form open.
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one error is shown.
     * The phone must be non-empty and exactly 11 characters (digits are not checked), and the
     * password must be non-empty and at least 6 characters. For example, "13800000000" with "abc"
     * fails only the password length. As a side effect it stores the trimmed values in userPhone
     * and userPwd.
     */
    private boolean checkData() {
        boolean isok = false;
        userPhone = mLoginPhone.getText().toString().trim();
        userPwd = mLoginPwd.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone.trim())) {
            mLoginPhoneTil.setError("手机号不能为空");
        } else if (userPhone.trim().length() != 11) {
            mLoginPhoneTil.setError("请输入正确的手机号");
        } else if (TextUtils.isEmpty(userPwd)) {
            mLoginPwdTil.setError("密码不能为空");
        } else if (userPwd.trim().length() < 6) {
            mLoginPwdTil.setError("请输入6位以上密码");
        } else {
            isok = true;
        }
        return isok;
    }
}
