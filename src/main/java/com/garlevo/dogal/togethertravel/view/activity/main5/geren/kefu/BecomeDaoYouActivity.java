/*
 * Shows a screen where the signed-in user can turn the banyou switch on or off and ask to become a
 * guide, with each action sent to the server through the shared Api service. onCreate wires the
 * views, then reads the stored uid and loads the user's type and status, which set the button's
 * label and the switch's starting state. Switch changes go to the become or cancel request, and
 * those callbacks set the switch back on failure through setSwitchChecked so the listener does not
 * fire again. A guide request with retcode 2000 reloads the user type to refresh the button.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.kefu;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.UserTypeBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.statusbar.Eyes;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @描述 成为导游界面
 */

public class BecomeDaoYouActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBecomeBackIv;
    private Switch mBecomeBanyouSwitch;
    /**
     * Read from shared preferences in initData and passed to every request on this screen.
     */
    private String uid;
    private Button mBecomeDaoyouBtn;
    /**
     * Type and status come from the last user-type reply and are null until it arrives, which is
     * why later checks call "3".equals(...) rather than equals on the field.
     */
    private String userType;
    private String userStatus;
    /**
     * True only while setSwitchChecked runs, so the change listener returns at once for switch
     * changes made by code.
     */
    private boolean mSwitchSilent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_dao_you);
        PublicWay.activityList.add(this);
        // The translucent status bar is applied only on SDK 20 and above.
        if (Build.VERSION.SDK_INT >= 20) {
            Eyes.translucentStatusBar(this, true);
        }

        // initView must run first because the user-type reply writes to the button and the switch.
        initView();

        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");

        sendUserTypeRequest();
    }

    private void sendUserTypeRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getUserTypeData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(UserTypeBean dataBean) {
                        // Status and type are stored before branching: type "3" greys the button,
                        // a status other than "1" marks the button as applying, and type "4" with
                        // status "1" turns the switch on silently so no become request is sent.
                        userStatus = dataBean.getData().getUser_status();
                        userType = dataBean.getData().getUser_type();
                        if (userType.equals("3")) {
                            mBecomeDaoyouBtn.setBackground(getResources().getDrawable(R.drawable.round_shape_gray_small));
                            mBecomeDaoyouBtn.setTextColor(getResources().getColor(R.color.text_color_3));
                            mBecomeDaoyouBtn.setText("已是导游");
                            mBecomeBanyouSwitch.setChecked(false);
                        } else {
                            if (!userStatus.equals("1")) {
                                mBecomeDaoyouBtn.setText("申请中");
                                mBecomeDaoyouBtn.setBackgroundResource(R.color.text_color_c);
                            } else {
                                if (userType.equals("4")) {
                                    setSwitchChecked(true);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only a toast is shown, so userType and userStatus keep their previous
                        // values, null on a first failure.
                        ToastUtil.showToast(mContext, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        mBecomeBackIv = (ImageView) findViewById(R.id.become_back);
        mBecomeBackIv.setOnClickListener(this);
        mBecomeBanyouSwitch = (Switch) findViewById(R.id.become_banyou_switch);
        mBecomeBanyouSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips calls caused by setSwitchChecked, so restoring the switch after a reply
                // never sends a new request.
                if (mSwitchSilent) {
                    return;
                }
                if (isChecked) {
                    //发送申请成为伴游请求
                    if ("3".equals(userStatus)) {
                        ToastUtil.showToast(mContext, "您正在申请成为导游，暂不能操作");
                        mBecomeBanyouSwitch.setChecked(false);
                    } else {
                        if ("3".equals(userType)) {
                            ToastUtil.showToast(mContext, "您已经成为导游，暂不能操作");
                            mBecomeBanyouSwitch.setChecked(false);
                        } else {
                            sendBecomeBanYouRequest();
                        }
                    }


                } else {
                    //申请取消成为伴游
                    sendCancelBanYouRequest();
                }
            }
        });

        mBecomeDaoyouBtn = (Button) findViewById(R.id.become_daoyou_btn);
        mBecomeDaoyouBtn.setOnClickListener(this);
    }

    /**
     * setChecked calls the listener synchronously, so the flag is raised before the change and
     * cleared after it, and the listener sees it set.
     */
    private void setSwitchChecked(boolean checked) {
        mSwitchSilent = true;
        mBecomeBanyouSwitch.setChecked(checked);
        mSwitchSilent = false;
    }

    private void sendCancelBanYouRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getCancleBanYouData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        // Only retcode 2000 is handled; the switch already shows off after the
                        // user's tap, so setChecked(false) changes nothing, and other codes leave
                        // it off with no toast.
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            mBecomeBanyouSwitch.setChecked(false);

                            Toast.makeText(mContext, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed cancel silently puts the switch back on, restoring the state
                        // from before the user's tap.
                        setSwitchChecked(true);
                        ToastUtil.showToast(mContext, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void sendBecomeBanYouRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getBecomeBanYouData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        // On 2000 the switch already shows on, so setChecked(true) changes
                        // nothing; any other code turns it back off silently, and the server
                        // message is shown in both cases.
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            mBecomeBanyouSwitch.setChecked(true);
                        } else {
                            setSwitchChecked(false);
                        }
                        ToastUtil.showToast(mContext, yanZhengMaBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network failure turns the switch back off without calling the
                        // listener, so no cancel request follows.
                        setSwitchChecked(false);
                        ToastUtil.showToast(mContext, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.become_back:
                finish();
                break;
            case R.id.become_daoyou_btn:
                // Before the first user-type reply userType is null, so this check fails and the
                // request is sent.
                if ("3".equals(userType)) {
                    Toast.makeText(mContext, "您已经是导游了", Toast.LENGTH_SHORT).show();
                } else {
                    sendBecomeDaoYouRequest();
                }
                break;
        }
    }

    private void sendBecomeDaoYouRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getBecomeDaoYouData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        // On retcode 2000 the switch is turned off and the user type is loaded
                        // again, which updates the button through sendUserTypeRequest's reply
                        // handler.
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            mBecomeBanyouSwitch.setChecked(false);

                            sendUserTypeRequest();
                        }
                        ToastUtil.showToast(mContext, yanZhengMaBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
