/*
 * About screen that opens two agreement pages in WebViewActivity and checks the server for a newer
 * Android build. The version row shows the literal "1.1.4", and sendVersionRequest compares the
 * server's version against that same literal, so both must change together. A click on the version
 * row runs the request on an IO thread and handles the result on the main thread. The result is
 * either a toast or an update dialog whose positive button starts an APK download through
 * DownloadManager. The request's subscription is kept so that onDestroy can cancel it.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.allen.library.SuperTextView;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.VersionBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.WebViewActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GuanYuOursActivity extends BaseActivity implements View.OnClickListener {

    private SuperTextView mGuanyuYinsi;
    private SuperTextView mGuanyuShiyong;
    private SuperTextView mGuanyuBanben;
    /**
     * Holds the DownloadManager instance that the update dialog starts.
     */
    private DownloadManager manager;
    /**
     * Subscription of the latest version check. A second click overwrites it, so onDestroy cancels
     * only the most recent check.
     */
    private Disposable mVersionDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_yu_ours);
        setTitleName("关于");

        // Only wires up the rows; the version request is sent only when the version row is
        // clicked.
        initView();

    }

    @Override
    protected void onDestroy() {
        // Stops a pending version check so that no dialog or toast appears for a destroyed
        // activity.
        if (mVersionDisposable != null && !mVersionDisposable.isDisposed()) {
            mVersionDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        mGuanyuYinsi = (SuperTextView) findViewById(R.id.guanyu_yinsi);
        mGuanyuYinsi.setOnClickListener(this);
        mGuanyuShiyong = (SuperTextView) findViewById(R.id.guanyu_shiyong);
        mGuanyuShiyong.setOnClickListener(this);
        mGuanyuBanben = (SuperTextView) findViewById(R.id.guanyu_banben);
        mGuanyuBanben.setOnClickListener(this);
        // The displayed version; it must equal the literal compared in sendVersionRequest.
        mGuanyuBanben.setRightString("1.1.4");
    }


    /**
     * 隐私协议：type=3
     * 使用协议：type=4
     */
    @Override
    public void onClick(View v) {
        // The two agreement rows differ only in their url and type extras. The version row
        // triggers the network check instead of opening a page.
        switch (v.getId()) {
            case R.id.guanyu_yinsi:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "https://www.tourapp.example/index.php?m=api&a=privacy_agreement");
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.guanyu_shiyong:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url", "https://www.tourapp.example/index.php?m=api&a=use_agreement");
                intent2.putExtra("type", "4");
                startActivity(intent2);
                break;
            case R.id.guanyu_banben:
                sendVersionRequest();
                break;
        }
    }

    private void sendVersionRequest() {
        // uid is read again on each click, so every check uses the value stored at that moment.
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api httpService = HttpManager.getInstence().getApiService("https://www.tourapp.example/api/api/");
        Observable<VersionBean> responseBodyObservable = httpService.getVersionNum(uid);
        responseBodyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mVersionDisposable = d;
                    }

                    @Override
                    public void onNext(VersionBean dataBean) {
                        // Any retcode other than 2000 is dropped silently, with neither a dialog
                        // nor a toast.
                        if (dataBean.getRetcode() == 2000) {
                            // Only an Android type of 1 leads to the version comparison. Any other
                            // type is reported as up to date without comparing.
                            if (dataBean.getData().getAndroid().getType() == 1) {
                                //比较正式服务器上本地版本号不同
                                if (!"1.1.4".equals(dataBean.getData().getAndroid().getVersion())) {
                                    // setCancelable(false) stops back presses and outside taps
                                    // from closing the dialog, so the user has to pick one of the
                                    // two buttons.
                                    new AlertDialog.Builder(mContext)
                                            .setTitle("发现新版本")
                                            .setCancelable(false)
                                            .setMessage(dataBean.getData().getAndroid().getContent())
                                            .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    try {
                                                        // Releases any earlier DownloadManager state first.
                                                        // An exception there is only printed, so the new
                                                        // download still starts.
                                                        DownloadManager.getInstance().release();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // setForcedUpgrade(false) keeps the download itself
                                                    // optional, even though the dialog before it cannot
                                                    // be cancelled.
                                                    UpdateConfiguration configuration = new UpdateConfiguration()
                                                            //输出错误日志
                                                            .setEnableLog(true)
                                                            //下载完成自动跳动安装页面
                                                            .setJumpInstallPage(true)
                                                            //设置按钮的文字颜色
                                                            .setDialogButtonTextColor(Color.WHITE)
                                                            //支持断点下载
                                                            .setBreakpointDownload(true)
                                                            //设置是否显示通知栏进度
                                                            .setShowNotification(true)
                                                            //设置强制更新
                                                            .setForcedUpgrade(false);
                                                    // Gets the instance with this context after the
                                                    // release above, then downloads the APK into
                                                    // AppUpdate on external storage using the
                                                    // configuration just built.
                                                    manager = DownloadManager.getInstance(mContext);
                                                    manager.setApkName("tongxing.apk")//下载后的apk文件名
                                                            .setApkUrl("https://www.tourapp.example/public/app-release.apk")//下载地址
                                                            .setSmallIcon(R.mipmap.logo)//小图标
                                                            .setDownloadPath(Environment.getExternalStorageDirectory() + "/AppUpdate")//apk下载存放目录
                                                            .setConfiguration(configuration)//设置更新配置
                                                            .download();
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    // Choosing cancel closes the whole about screen, not
                                                    // just the dialog.
                                                    finish();
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create()
                                            .show();
                                } else {
                                    Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check shows its own failure message rather than the up-to-date
                        // toast.
                        Toast.makeText(mContext, "检查更新失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
