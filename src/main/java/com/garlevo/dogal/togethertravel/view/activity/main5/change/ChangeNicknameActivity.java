/*
 * Lets the user edit one profile text field, chosen by the "changeType" intent extra, and save it
 * to the server. onCreate adds the activity to PublicWay.activityList, then initView wires the
 * save button and the error-clearing watcher, then initData reads uid from SPUtil, prefills the
 * old value and sets the title, hint and input rules for the chosen type. Tapping save runs
 * verifyData and then sendRequest, which calls one Api endpoint per type and closes the screen
 * when the reply's retcode is 2000. mDisposable holds only the latest request's subscription; it
 * is disposed before each new request and in onDestroy.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.change;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangeNicknameActivity extends BaseActivity implements View.OnClickListener {
    private EditText mChangeNickname;
    private TextView mTitleBarClose;
    /**
     * Type code from the intent that selects title, hint, input rules, the age check and the
     * endpoint; codes 1, 2, 3, 5, 6, 7, 8 and 9 are handled, and any other value leaves the
     * default title and hint and makes save send nothing.
     */
    private String changeType;
    /**
     * User id read from shared preferences in initData and passed as the first argument of every
     * save request.
     */
    private String uid;
    private TextInputLayout mChangeDataTil;
    /**
     * Subscription of the most recent save request, kept so that a newer request or onDestroy can
     * cancel its callbacks.
     */
    private Disposable mDisposable;
    /**
     * Value prefilled from the "nickname" extra; verifyData and sendRequest declare locals of the
     * same name that shadow it and read the EditText instead.
     */
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nickname);
        PublicWay.activityList.add(this);
        // initView must run before initData, because initData writes text, hint, input type and
        // filters into mChangeNickname, which initView looks up.
        initView();
        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        // The equals calls below throw NullPointerException when the "changeType" extra is absent;
        // the catch prints the trace and leaves the title and hint unset, though the prefilled
        // text stays.
        try {
            changeType = getIntent().getStringExtra("changeType");
            nickName = getIntent().getStringExtra("nickname");
            // Only a non-empty old value is prefilled, so a missing extra leaves the field empty
            // with just the hint showing.
            if (!TextUtils.isEmpty(nickName)) {
                mChangeNickname.setText(nickName);
            }
            if (changeType.equals("1")) {
                setTitleName("修改昵称");
                mChangeNickname.setHint("输入昵称");
            } else if (changeType.equals("2")) {
                setTitleName("修改签名");
                mChangeNickname.setHint("输入签名");
            } else if (changeType.equals("5")) {
                setTitleName("修改姓名");
                mChangeNickname.setHint("输入姓名");
            } else if (changeType.equals("3")) {
                setTitleName("修改年龄");
                mChangeNickname.setHint("输入年龄");
                // Age takes digits only, and LengthFilter(2) caps the text at two characters, so
                // at most 99 can be typed; verifyData narrows this further to below 80.
                mChangeNickname.setInputType(InputType.TYPE_CLASS_NUMBER);
                mChangeNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            } else if (changeType.equals("6")) {
                setTitleName("修改业龄");
                mChangeNickname.setHint("输入业龄");
                // Years in business gets the same two-digit numeric limit as age, but verifyData
                // applies no upper bound to it.
                mChangeNickname.setInputType(InputType.TYPE_CLASS_NUMBER);
                mChangeNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            } else if (changeType.equals("8")) {
                setTitleName("修改手机号");
                mChangeNickname.setHint("输入手机号");
                // Phone gets the phone keypad but no length filter, so only verifyData's
                // 16-character limit applies.
                mChangeNickname.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (changeType.equals("7")) {
                setTitleName("擅长业务");
                mChangeNickname.setHint("输入擅长业务");
            }else if (changeType.equals("9")){
                setTitleName("个性签名");
                mChangeNickname.setHint("输入个性签名");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTitleBarClose = (TextView) findViewById(R.id.title_bar_close);
        mTitleBarClose.setOnClickListener(this);
        mTitleBarClose.setVisibility(View.VISIBLE);
        // Removing all compound drawables turns the title bar's close view into a plain blue text
        // "save" button; its click is handled in onClick.
        mTitleBarClose.setCompoundDrawables(null, null, null, null);
        mTitleBarClose.setTextColor(mContext.getResources().getColor(R.color.blue));
        mTitleBarClose.setText("保存");
        mChangeNickname = (EditText) findViewById(R.id.change_data_et);
        mChangeDataTil = (TextInputLayout) findViewById(R.id.change_data_til);
        // Only afterTextChanged does any work: it hides the TextInputLayout error as soon as the
        // text changes, so a message set by verifyData disappears when the user edits.
        mChangeNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mChangeDataTil.setErrorEnabled(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_close:
                // The request is sent only when verifyData returns true; otherwise the error it
                // set stays on the TextInputLayout.
                if (verifyData()) {
                    sendRequest();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the trimmed text in a fixed order: empty, then longer than 16 characters, then for
     * age a value of 80 or more. Only the first failing check sets an error. Example: type "3"
     * with input " 85 " trims to "85", has length 2, parses to 85 >= 80 and fails; "79" passes and
     * returns true.
     */
    private boolean verifyData() {
        boolean bla = false;
        String nickName = mChangeNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            mChangeDataTil.setError("内容不能为空");
        } else if (nickName.length() > 16) {
            mChangeDataTil.setError("最大字符长度16");
        } else if (changeType.equals("3") && Integer.valueOf(nickName) >= 80) {
            mChangeDataTil.setError("您的年龄超过同行规定的最大年龄限制");
        } else {
            bla = true;
        }
        return bla;
    }

    private void sendRequest() {
        // Re-reads and trims the field instead of reusing a value, so the text sent is the text
        // verifyData just checked.
        String nickName = mChangeNickname.getText().toString().trim();
        // Disposing the previous subscription drops callbacks from an earlier tap, so only the
        // newest reply can finish the screen or show a toast.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Every branch below has the same shape and differs only in the Api method called; type
        // "1" uses getChangeNicknameData.
        if (changeType.equals("1")) {//修改昵称
            Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
            // Work runs on the io scheduler and results come back on the main thread, so the
            // observer can show toasts and call finish.
            api.getChangeNicknameData(uid, nickName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so that the next sendRequest or onDestroy can cancel this
                            // call.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(YanZhengMaBean s) {
                            // Retcode 2000 closes the screen; any other code keeps it open and
                            // shows the server's message.
                            if (s.getRetcode() == 2000) {
                                finish();
                            } else {
                                Toast.makeText(mContext, s.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport or parse error shows a generic retry toast and leaves
                            // the screen open with the text intact.
                            Toast.makeText(mContext, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (changeType.equals("2")) {
            Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
            // Type "2" (signature) calls getChangeXuanYanData.
            api.getChangeXuanYanData(uid, nickName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(YanZhengMaBean s) {
                            // In this branch the server message is toasted whether or not retcode
                            // is 2000, after finish in the 2000 case.
                            if (s.getRetcode() == 2000) {
                                finish();
                            }
                            Toast.makeText(mContext, s.getMsg(), Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (changeType.equals("5")) {
            Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
            // Type "5" (name) calls getChangeGuideNameData.
            api.getChangeGuideNameData(uid, nickName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(YanZhengMaBean s) {
                            if (s.getRetcode() == 2000) {
                                finish();
                            } else {
                                Toast.makeText(mContext, s.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (changeType.equals("3")) {
            Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
            // Type "3" (age) sends the digits as text via getChangeAgeData.
            api.getChangeAgeData(uid, nickName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(YanZhengMaBean s) {
                            if (s.getRetcode() == 2000) {
                                finish();
                            } else {
                                Toast.makeText(mContext, s.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else if (changeType.equals("6")) {//修改业龄
            Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
            // Type "6" calls getChangeBusinessAgeData with the digits as text.
            api.getChangeBusinessAgeData(uid, nickName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(YanZhengMaBean s) {
                            if (s.getRetcode() == 2000) {
                                finish();
                            } else {
                                Toast.makeText(mContext, s.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (changeType.equals("7")) {//修改擅长业务
            Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
            // Type "7" (specialty business) calls getChangeLongBusinessData.
            api.getChangeLongBusinessData(uid, nickName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(YanZhengMaBean s) {
                            if (s.getRetcode() == 2000) {
                                finish();
                            } else {
                                Toast.makeText(mContext, s.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else if (changeType.equals("8")) {//修改电话号码
            Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
            // Type "8" sends the phone text unchecked apart from verifyData's length limit.
            api.getChangeGuidePhoenData(uid, nickName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(YanZhengMaBean s) {
                            if (s.getRetcode() == 2000) {
                                finish();
                            } else {
                                Toast.makeText(mContext, s.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (changeType.equals("9")) {//修改个性签名
            Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
            // Type "9" (personal signature) calls getChangeGuideXuanYanData.
            api.getChangeGuideXuanYanData(uid, nickName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(YanZhengMaBean s) {
                            if (s.getRetcode() == 2000) {
                                finish();
                            } else {
                                Toast.makeText(mContext, s.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending request stops onNext from calling finish or toasting after the
        // activity is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
