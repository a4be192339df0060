/*
 * Confirms and sends a money transfer to the user named by the accountNum intent extra. On start
 * it looks that account up, shows the first match's avatar, real name, login and mobile, and keeps
 * its id in pid; with no match it shows a toast and pid stays null. Pressing the button reads the
 * amount and note, and checkData needs a non-empty amount and a looked-up pid before a
 * confirmation dialog appears. Confirming posts the transfer with the stored uid, the displayed
 * real name and pid; a 2000 retcode opens MyQianBaoActivity and finishes, and the server's message
 * is shown in every reply.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.ZhuanZhangUserBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.MyQianBaoActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OkZhuanZhangActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mOkZhuanzhangImg;
    private TextView mOkZhuanzhangAccount;
    private TextView mOkZhuanzhangName;
    private TextView mOkZhuanzhangPhone;
    private EditText mOkZhuanzhangJineEt;
    private EditText mOkZhuanzhangBeizhuEt;
    private Button mOkZhuanzhangOkBtn;
    private String accountNum;
    /**
     * Id of the looked-up recipient; null until the lookup succeeds, and checkData blocks the
     * transfer while it is empty.
     */
    private String pid;
    /**
     * Amount and note are captured on each button press and read later by sendZhuanZhangRequest
     * when the dialog is confirmed.
     */
    private String jinE;
    private String beiZhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok_zhuan_zhang);
        PublicWay.activityList.add(this);
        setTitleName("转账到用户");
        initView();
        // initView must run first because the lookup started here writes into the views it finds.
        initData();
    }

    private void initData() {
        // Passed to the lookup as is; if the launching intent has no such extra this is null.
        accountNum = getIntent().getStringExtra("accountNum");
        sendUserAccountXinXiRequest();
    }

    private void sendUserAccountXinXiRequest() {
        Api api = HttpManager.getInstence().getApiService("https://api.example/api/api/");
        api.getZhuanZhangData(accountNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZhuanZhangUserBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ZhuanZhangUserBean dataBean) {

                        // A missing or empty list means no match; returning here leaves pid unset,
                        // so checkData will refuse the transfer.
                        if (dataBean.getData() == null || dataBean.getData().isEmpty()) {
                            ToastUtil.showToast(mContext, "未找到该用户");
                            return;
                        }
                        // Only the first entry of the list is used, even when several accounts
                        // match.
                        Glide.with(mContext).load(dataBean.getData().get(0).getAvatar()).into(mOkZhuanzhangImg);
                        pid = dataBean.getData().get(0).getId();
                        mOkZhuanzhangName.setText(dataBean.getData().get(0).getReal_name());
                        mOkZhuanzhangAccount.setText(dataBean.getData().get(0).getUser_login());
                        mOkZhuanzhangPhone.setText(dataBean.getData().get(0).getMobile());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup also leaves pid unset, so the button cannot get past
                        // checkData.
                        ToastUtil.showToast(mContext, "获取用户信息失败");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        mOkZhuanzhangImg = (ImageView) findViewById(R.id.ok_zhuanzhang_img);
        mOkZhuanzhangAccount = (TextView) findViewById(R.id.ok_zhuanzhang_account);
        mOkZhuanzhangName = (TextView) findViewById(R.id.ok_zhuanzhang_name);
        mOkZhuanzhangPhone = (TextView) findViewById(R.id.ok_zhuanzhang_phone);
        mOkZhuanzhangJineEt = (EditText) findViewById(R.id.ok_zhuanzhang_jine_et);
        mOkZhuanzhangBeizhuEt = (EditText) findViewById(R.id.ok_zhuanzhang_beizhu_et);
        mOkZhuanzhangOkBtn = (Button) findViewById(R.id.ok_zhuanzhang_ok_btn);
        mOkZhuanzhangOkBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_zhuanzhang_ok_btn:
                jinE = mOkZhuanzhangJineEt.getText().toString();
                beiZhu = mOkZhuanzhangBeizhuEt.getText().toString();
                // Validation runs before the dialog, so the dialog appears only with a non-empty
                // amount and a known recipient.
                if (checkData()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    // Shows the amount exactly as typed, e.g. input 12.5 gives 转账金额 12.5 元.
                    builder.setMessage("转账金额 " + jinE + " 元");
                    builder.setCancelable(true);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request starts before the dialog closes and reads jinE and
                            // beiZhu from the fields set when the button was pressed.
                            sendZhuanZhangRequest();
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
        }
    }

    private void sendZhuanZhangRequest() {
        // The real name sent is taken from the view the lookup filled, not from a stored field.
        String realName = mOkZhuanzhangName.getText().toString();
        // Sender uid is read from shared preferences at send time.
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://api.example/api/api/");
        api.getZhuanZhangOKData(uid, jinE, pid, realName, beiZhu)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // retcode is compared as an int here; 2000 opens the wallet screen and
                        // closes this one.
                        if (dataBean.getRetcode() == 2000) {
                            startActivity(new Intent(mContext, MyQianBaoActivity.class));
                            finish();
                        }
                        // Runs for every reply, so the server's msg is shown on success and on
                        // failure alike.
                        ToastUtil.showToast(mContext, dataBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error lands here; no retry is made and the screen
                        // stays open.
                        ToastUtil.showToast(mContext, "转账请求失败，请在钱包中确认转账结果");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Tests the amount first, then the recipient, and toasts only the first failing rule; the
     * amount's format is not checked.
     */
    private boolean checkData() {
        boolean flag = true;
        if (TextUtils.isEmpty(jinE)) {
            flag = false;
            ToastUtil.showToast(mContext, "请输入转账金额");
        } else if (TextUtils.isEmpty(pid)) {
            flag = false;
            ToastUtil.showToast(mContext, "未获取到收款用户信息");
        }
        return flag;
    }
}
