/*
 * Offers cooperation options: dialing a support number, opening an in-app private chat with the
 * support account, and, for the first option row, asking the server how the user is bound to a
 * travel agency. onClick routes each view id; the hezuo_ll1 path calls sendBindRequest, whose
 * main-thread result either opens TripEnterActivity, offers to unbind through
 * BindTripDetailActivity, or shows a toast, depending on the returned retcode. The uid field is
 * read once in initData and reused by that request. The bind check runs on an io thread and
 * reports on the main thread.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.IsBindTypeBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.statusbar.Eyes;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.BindTripDetailActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

public class MyHeZuoActivity extends BaseActivity implements View.OnClickListener {

    private TextView mHezuoPhone;
    private TextView mHeziZixun;
    private LinearLayout mHezuoLl1;
    private LinearLayout mHezuoLl2;
    private LinearLayout mHezuoLl3;
    private ImageView mHezuoBack;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_he_zuo);
        PublicWay.activityList.add(this);
        // Views and listeners are set up before initData reads uid.
        initView();
        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        // The translucent status bar is applied only on API 20 (KITKAT_WATCH) and later; on
        // earlier releases the status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            Eyes.translucentStatusBar(this, true);
        }
    }

    private void initView() {
        mHezuoBack = findViewById(R.id.hezuo_back);
        mHezuoPhone = findViewById(R.id.hezuo_phone);
        mHeziZixun = findViewById(R.id.hezi_zixun);
        mHezuoBack.setOnClickListener(this);
        mHezuoPhone.setOnClickListener(this);
        mHeziZixun.setOnClickListener(this);
        mHezuoLl1 = findViewById(R.id.hezuo_ll1);
        mHezuoLl1.setOnClickListener(this);
        mHezuoLl2 = findViewById(R.id.hezuo_ll2);
        mHezuoLl2.setOnClickListener(this);
        mHezuoLl3 = findViewById(R.id.hezuo_ll3);
        mHezuoLl3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hezuo_back:
                finish();
                break;
            case R.id.hezuo_ll1:
                // 个人全职旅游 判断是否已绑定旅行社
                sendBindRequest();
                break;
            case R.id.hezuo_phone:
                // ACTION_DIAL only fills in the dialer with the number; the user still places the
                // call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000000"));
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.hezi_zixun:
                // Reads uid again at tap time instead of using the field set in initData, so the
                // check reflects the stored value when the button is pressed.
                String uid = SPUtil.GetShareString(mContext, "uid");
                // TextUtils.isEmpty is true for both null and "", and either case sends the user
                // to the login screen instead of the chat.
                if (!TextUtils.isEmpty(uid)) {
                    // The chat opens only when RongIM.getInstance() returns an instance; otherwise
                    // the tap does nothing.
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().startPrivateChat(mContext, "7", "同行旅游官方客服");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }


    /**
     * Asks the server how this user is bound, using the uid cached in initData.
     */
    private void sendBindRequest() {

        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getIsBindTypeData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsBindTypeBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull IsBindTypeBean yanZhengMaBean) {
                        // Three retcodes are handled: 2000 opens the form, 4003 offers unbinding,
                        // 4004 shows a toast; any other code gives the user no feedback.
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            // 未绑定旅行社   跳转到个人全职旅游填写页面
                            Intent intent = new Intent(mContext, TripEnterActivity.class);
                            startActivity(intent);
                        } else if (yanZhengMaBean.getRetcode() == 4003) {
                            // 已绑定旅行社  弹窗询问是否前往旅行社详情页面解绑
                            showDialog1(yanZhengMaBean);
                        } else if (yanZhengMaBean.getRetcode() == 4004) {
                            Toast.makeText(mContext, "您已是导游，请先取消导游身份", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or parse failures only show a retry hint; no screen is opened.
                        Toast.makeText(mContext, "请求失败，请检查网络后重试", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The bean is final so the confirm callback can still read the agency id from
     * getData().getTravel() when the user presses confirm.
     */
    private void showDialog1(final IsBindTypeBean yanZhengMaBean) {
        XPopup.get(mContext).asConfirm("提示", "您已绑定旅行社，是否前往解绑", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                //将旅行社的id，和绑定的状态传到详情页面中
                Intent intent = new Intent(mContext, BindTripDetailActivity.class);
                // The detail screen receives the button label, the agency id and isBindTrip set to
                // true, so it opens in the already-bound state.
                intent.putExtra("bindBtnName", "解绑旅行社");
                intent.putExtra("travelId", yanZhengMaBean.getData().getTravel());
                intent.putExtra("isBindTrip", true);
                startActivity(intent);
            }
        }).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).show();
    }

}
