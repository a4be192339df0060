/*
 * Entry screen that decides where the app goes at launch. If the stored firstLogin flag reads
 * false, it opens GuideActivity and finishes. Otherwise it asks the server for version data, may
 * offer an upgrade dialog, and then runs a short countdown before opening MainActivity. Every
 * outcome of the version request, including errors, ends in daojishi() unless the user cancels the
 * upgrade dialog, which closes the screen instead. The timer and request subscriptions are kept in
 * fields so onDestroy can dispose them.
 */
package com.garlevo.dogal.togethertravel.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.VersionBean;
import com.garlevo.dogal.togethertravel.guide.GuideActivity;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 开始倒计时界面
 */
public class WelcomeActivity extends BaseActivity {
    private TextView mTvTime;
    /**
     * Seconds left on the countdown; starting at 1 means a single timer tick is enough to leave
     * the screen.
     */
    private int mTime = 1;
    private String uid;
    private DownloadManager manager;
    /**
     * Held so the callback itself and onDestroy can stop further ticks.
     */
    private Disposable mTimerDisposable;
    /**
     * Held so onDestroy can cancel the version request if the screen closes before the answer
     * arrives.
     */
    private Disposable mVersionDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        PublicWay.activityList.add(this);

        uid = SPUtil.GetShareString(mContext, "uid");
        //第一次登陆为false
        boolean firstLogin = SPUtil.GetShareBoolean(mContext, "firstLogin");
        // When the flag reads false, the version check is skipped entirely and the guide screen
        // takes over.
        if (firstLogin == false) {
            //转到引导页
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            //获取版本号
            sendVersionRequest();
        }
    }

    /**
     * 倒计时函数
     */
    private void daojishi() {
        // The TextView is looked up here rather than in onCreate, because only the paths that
        // reach the countdown use it.
        mTvTime = (TextView) findViewById(R.id.tv_guide_time);
        mTvTime.setText(mTime + " s");
        // timer(1 s).repeat() emits once per second on the main thread. With mTime at 1, the label
        // shows "1 s", then after the first tick it shows "0 s" and the screen switches to
        // MainActivity.
        mTimerDisposable = Observable.timer(1, TimeUnit.SECONDS).repeat().observeOn(AndroidSchedulers.from(Looper.getMainLooper()))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mTime--;
                        mTvTime.setText(mTime + " s");
                        if (mTime == 0) {
                            // Disposing inside the callback stops further ticks, so the countdown
                            // runs only once.
                            if (mTimerDisposable != null) {
                                mTimerDisposable.dispose();
                            }
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        }
                    }
                });
    }

    private void sendVersionRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.app-host.example/api/api/");

        api.getVersionNum(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mVersionDisposable = d;
                    }

                    @Override
                    public void onNext(final VersionBean dataBean) {
                        // Only a retcode of 2000 is examined further; any other code goes straight
                        // to the countdown.
                        if (dataBean.getRetcode() == 2000) {


                            // An upgrade is offered only when the Android entry's type is 1 and
                            // its version string differs from the string hard-coded here; any
                            // other type skips the dialog.
                            if (dataBean.getData().getAndroid().getType() == 1) {

                                if (!("1.1.4").equals(dataBean.getData().getAndroid().getVersion())) {

                                    // The dialog is not cancelable, so the user must choose either
                                    // upgrade or cancel.
                                    new AlertDialog.Builder(mContext).setTitle("发现新版本").setCancelable(false).setMessage(dataBean.getData().getAndroid().getContent())
                                            .setPositiveButton("升级", new DialogInterface.OnClickListener() {


                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    //释放之前的下载资源
                                                    try {
                                                        // A failure while releasing is printed and ignored,
                                                        // so the new download is still configured and
                                                        // started.
                                                        DownloadManager.getInstance().release();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    UpdateConfiguration configuration = new UpdateConfiguration()
                                                            //输出错误日志
                                                            .setEnableLog(true)
                                                            //下载完成自动跳动安装页面
                                                            .setJumpInstallPage(true)
                                                            //设置按钮的文字颜色
                                                            .setDialogButtonTextColor(Color.WHITE)
                                                            //设置是否显示通知栏进度
                                                            .setShowNotification(true)
                                                            //断点续传
                                                            .setBreakpointDownload(true)
                                                            //设置强制更新
                                                            .setForcedUpgrade(false);


                                                    //获取DownloadManager的单例对象
                                                    manager = DownloadManager.getInstance(mContext);
                                                    //配置下载路径和文件名，可在调用download之前的任意时机调用此方法
                                                    manager
                                                            //设置安装包文件名
                                                            .setApkName("tongxing.apk")
                                                            //设置app新版本的下载地址
                                                            .setApkUrl("https://www.app-host.example/public/app-release.apk")
                                                            //设置下载路径
                                                            .setDownloadPath(Environment.getExternalStorageDirectory() + "/AppUpdate")
                                                            //设置通知栏图标
                                                            .setSmallIcon(R.mipmap.logo)
                                                            //自定义配置
                                                            .setConfiguration(configuration)
                                                            .download();

                                                    // The countdown starts right after download() is
                                                    // called, so the upgrade path also ends in
                                                    // MainActivity.
                                                    daojishi();
                                                }


                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancelling closes the welcome screen without
                                            // starting the countdown, so MainActivity is never
                                            // opened on this path.
                                            finish();
                                            dialog.dismiss();
                                        }
                                    }).create().show();


                                } else {
                                    daojishi();
                                }
                            } else {
                                daojishi();
                            }

                        } else {
                            daojishi();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed version request does not block start-up; it falls through to
                        // the countdown.
                        daojishi();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Both subscriptions are disposed before super.onDestroy, so no further timer tick or
        // version callback is delivered through them once the screen is destroyed.
        if (mVersionDisposable != null) {
            mVersionDisposable.dispose();
        }
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        super.onDestroy();
    }

}
