/*
 * Drives the settings screen. onCreate and every onResume rebind the views and reload the stored
 * uid, the cache size, the masked phone number and the notification switch. The uid field is
 * shared by the click handlers: it decides whether the account, password and logout actions run or
 * send the user to the login screen. Logout goes through a confirmation dialog and then a network
 * request. On success it clears and closes the RongIM sessions, removes stored login keys,
 * finishes every activity in PublicWay.activityList and opens the login screen. A recursive helper
 * deletes a package-named folder on external storage.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.DataCleanManager;
import com.garlevo.dogal.togethertravel.utils.NotificationsUtils;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.login.ForgetPwdActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.change.ChangePhoneActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mSetAccount;
    private TextView mSettingPhone;
    private LinearLayout mSettingGerenZiliaoLl;
    /**
     * Notification state read when the switch was last bound. The switch listener compares each
     * new checked value against it to decide whether to open system settings or ask for
     * confirmation.
     */
    boolean tongzhi=false;
    private LinearLayout mSetPwd;
    private LinearLayout mSetInform;
    private LinearLayout mSetCache;
    private TextView mSetCacheNum;
    private LinearLayout mSetAbout;

    private Button mSetExitLogin;
    private Switch mSetSwitch;
    /**
     * Stored user id, reloaded on create and resume. Empty or null means no one is logged in,
     * which gates the account, password and logout actions.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Registered so that exitLogin can finish this screen together with every other listed
        // activity on logout.
        PublicWay.activityList.add(this);
       setTitleName("设置");
        initView();
        initData();

    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-running both steps means a return from system settings, phone change or login shows
        // fresh switch state, masked phone, cache size and uid.
        initView();
        initData();
    }

    private void initView() {

        mSetAccount = (LinearLayout) findViewById(R.id.set_account);
        mSetAccount.setOnClickListener(this);//账号设置
        mSetPwd = (LinearLayout) findViewById(R.id.set_pwd);
        mSetPwd.setOnClickListener(this);//密码设置
        mSetInform = (LinearLayout) findViewById(R.id.set_inform);//消息通知
        mSetCache = (LinearLayout) findViewById(R.id.set_cache);//清除缓存
        mSetCache.setOnClickListener(this);
        mSetAbout = (LinearLayout) findViewById(R.id.set_about);//关于我们
        mSetAbout.setOnClickListener(this);
        mSetCacheNum = (TextView) findViewById(R.id.set_cache_num);
        // If the cache size lookup throws, the text view keeps whatever it showed before.
        try {
            mSetCacheNum.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSettingPhone = (TextView) findViewById(R.id.setting_phone);
        String phone = SPUtil.GetShareString(mContext, "phone");
        // Masking runs only for numbers longer than six characters and replaces indexes 3 to 6
        // with stars. For example, 13812345678 becomes 138****5678. Shorter or empty values leave
        // the view's existing text untouched.
        if (!TextUtils.isEmpty(phone)&&phone.length()>6){
            StringBuilder sb=new StringBuilder();
            // 隐藏手机号第4到第7位
            for (int i=0;i<phone.length();i++){
                char c=phone.charAt(i);
                if (i>=3&&i<=6){
                    sb.append('*');
                }else {
                    sb.append(c);
                }
            }
            mSettingPhone.setText(sb.toString());
        }
        mSetExitLogin = (Button) findViewById(R.id.set_exit_login);
        mSetExitLogin.setOnClickListener(this);
        mSetSwitch = (Switch) findViewById(R.id.set_switch);
        // The old listener is removed before setChecked, so the programmatic change below does not
        // fire the callback and open settings or the dialog.
        mSetSwitch.setOnCheckedChangeListener(null);
            // 判断Android版本
            if (Build.VERSION.SDK_INT >= 24) {
//                设备已启用通知

                mSetSwitch.setChecked(NotificationManagerCompat.from(mContext).areNotificationsEnabled());
                tongzhi=NotificationManagerCompat.from(mContext).areNotificationsEnabled();
            } else {
                mSetSwitch.setChecked(NotificationsUtils.isNotificationEnabled(mContext));
                tongzhi=NotificationManagerCompat.from(mContext).areNotificationsEnabled();
            }
            mSetSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The app cannot change its own notification permission. Checking the switch
                    // while notifications are off opens the system page, and unchecking it while
                    // they are on asks for confirmation. When the new value equals tongzhi,
                    // nothing happens.
                    if (isChecked){
                        if (!tongzhi){
                            toSetting(mContext);
                        }

                    }else {
                        if (tongzhi){
                            showDialogTongZhi();
                        }
                    }

                }
            });
        mSettingGerenZiliaoLl = (LinearLayout) findViewById(R.id.setting_geren_ziliao_ll);
        mSettingGerenZiliaoLl.setOnClickListener(this);
    }
    /**
     * Opens the system app-details page for this package. NEW_TASK lets startActivity work from
     * any Context passed in, not only an Activity.
     */
    private  void toSetting(Context context) {
        Intent localIntent = new Intent();
        //跳转到应用详情设置页：
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }
    /**
     * Confirmation shown before sending the user to turn notifications off. It cannot be dismissed
     * without choosing a button.
     */
    private void showDialogTongZhi() {
        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("您将关闭消息通知，关闭后将无法收到新消息，是否继续");
        builder.setCancelable(false);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转页面
                toSetting(mContext);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Restores the switch after the user declines. This fires the listener with
                // isChecked true, and because tongzhi is true no settings page opens.
                mSetSwitch.setChecked(true);
                dialog.dismiss();
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_geren_ziliao_ll://个人资料
                Intent intent2 = new Intent(this, PersonalDataActivity.class);
                intent2.putExtra("", "");
                startActivity(intent2);
                break;
            case R.id.set_account:

                // A logged-out user is sent to the login screen instead of the phone change
                // screen.
                if(!TextUtils.isEmpty(uid)){
                    startActivity(new Intent(this, ChangePhoneActivity.class));
                }else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.set_pwd:
                //                修改密码页面
                if(!TextUtils.isEmpty(uid)){
                    startActivity(new Intent(this, ForgetPwdActivity.class));
                }else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.set_cache:
                // After clearing, the label is set to a fixed zero value rather than recalculated.
                DataCleanManager.clearAllCache(mContext);
                mSetCacheNum.setText("0K");
                Toast.makeText(mContext, "清理成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.set_about:
                Intent intent1 = new Intent(this, GuanYuOursActivity.class);//关于我们
                startActivity(intent1);
                break;
            case R.id.set_exit_login:
//                退出登录的时候弹出提示框
                if(!TextUtils.isEmpty(uid)){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
                    dialog.setTitle("提示").setMessage("您将退出登录,是否继续").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            sendExitLoginRequest();
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    dialog.show();
//                    退出登录，一次性清除所有账号信息
                }else {
                    Toast.makeText(mContext,"您尚未登录",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * The request runs on the io scheduler and delivers its result on the main thread, because the
     * success path touches UI, starts an activity and finishes this one. Only retcode 2000
     * proceeds. Other codes and errors leave the user logged in on this screen with no message.
     */
    private void sendExitLoginRequest() {

        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        Observable<YanZhengMaBean> observable = api.getExitLoginData(uid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<YanZhengMaBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(YanZhengMaBean yanZhengMaBean) {
                if (yanZhengMaBean.getRetcode()==2000){
                    // The phone number is read here so it can be passed to the login screen as the
                    // userPhone extra.
                    String phone = SPUtil.GetShareString(mContext, "phone");
                    // Conversations of each listed type are cleared through both RongIMClient and
                    // RongIM, and then both are disconnected and logged out before local login
                    // data is removed.
                    RongIMClient.getInstance().clearConversations(Conversation.ConversationType.APP_PUBLIC_SERVICE);
                    RongIMClient.getInstance().clearConversations(Conversation.ConversationType.CHATROOM);
                    RongIMClient.getInstance().clearConversations(Conversation.ConversationType.CUSTOMER_SERVICE);
                    RongIMClient.getInstance().clearConversations(Conversation.ConversationType.GROUP);
                    RongIMClient.getInstance().clearConversations(Conversation.ConversationType.NONE);
                    RongIMClient.getInstance().clearConversations(Conversation.ConversationType.PRIVATE);
                    RongIMClient.getInstance().clearConversations(Conversation.ConversationType.PUBLIC_SERVICE);
                    RongIMClient.getInstance().clearConversations(Conversation.ConversationType.PUSH_SERVICE);

                    RongIM.getInstance().clearConversations(Conversation.ConversationType.APP_PUBLIC_SERVICE);
                    RongIM.getInstance().clearConversations(Conversation.ConversationType.CHATROOM);
                    RongIM.getInstance().clearConversations(Conversation.ConversationType.CUSTOMER_SERVICE);
                    RongIM.getInstance().clearConversations(Conversation.ConversationType.GROUP);
                    RongIM.getInstance().clearConversations(Conversation.ConversationType.NONE);
                    RongIM.getInstance().clearConversations(Conversation.ConversationType.PRIVATE);
                    RongIM.getInstance().clearConversations(Conversation.ConversationType.PUBLIC_SERVICE);
                    RongIM.getInstance().clearConversations(Conversation.ConversationType.PUSH_SERVICE);

                    RongIMClient.getInstance().disconnect();
                    RongIMClient.getInstance().logout();
                    RongIM.getInstance().disconnect();
                    RongIM.getInstance().logout();
                    // exitLogin also finishes this activity through the shared list. The login
                    // screen is still started afterwards because finish only schedules the close.
                    exitLogin();
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("login", "login");
                    intent.putExtra("userPhone", phone);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Deletes the folder named after this package at the root of external storage, along with
     * everything inside it.
     */
    public void deleteMessages() {
        File file = new File( Environment.getExternalStorageDirectory(), getPackageName() );
        this.deleteFile( file );
    }

    /**
     * Deletion is depth-first because a directory that still holds entries cannot be removed. A
     * null result from listFiles, such as on an unreadable directory, is treated like an empty
     * directory. Paths that are neither file nor directory, such as missing ones, are ignored. The
     * boolean results of delete are not checked.
     */
    public void deleteFile(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File childFile[] = file.listFiles();
            if ((childFile == null) || (childFile.length == 0)) {
                file.delete();
                return;
            }

            for (File f : childFile) {
                this.deleteFile(f);
            }
            file.delete();
        }
    }
    /**
     * Removes the stored login keys listed below but keeps "phone". It then finishes each non-null
     * activity in the shared list, leaving the list itself unchanged.
     */
    private void exitLogin() {
        SPUtil.remove(mContext, "uid");
        SPUtil.remove(mContext, "muDiDi");
        SPUtil.remove(mContext, "city");
        SPUtil.remove(mContext, "release");
        SPUtil.remove(mContext, "location");
        SPUtil.remove(mContext, "userCarType");
        for (int i = 0; i < PublicWay.activityList.size(); i++) {
            if (null != PublicWay.activityList.get(i)) {
                PublicWay.activityList.get(i).finish();
            }
        }

    }

}
