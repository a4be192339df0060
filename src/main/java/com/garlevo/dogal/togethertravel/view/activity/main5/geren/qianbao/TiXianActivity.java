/*
 * Shows the user's withdrawable balance and bound payout accounts, lets them pick one account and
 * enter an amount, and sends a withdrawal request after a confirmation dialog. initData reads the
 * uid and calls getBalanceRequest. When that request succeeds, it fills the two radio-button
 * labels and installs the radio listener. The listener copies the chosen account's fields into
 * realName, account, bank11 and bindType. The submit branch of onClick rejects the request until
 * bindType is set, and getDataFromServer1 sends those copied fields with the amount. onRestart
 * repeats initData, so the accounts are reloaded after returning from the bank-card screen.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.BankAccountListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现
 */

public class TiXianActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stores only the withdrawal request's subscription, so that onDestroy can dispose of it; the
     * balance request's subscription is not kept.
     */
    private Disposable mDisposable;
    private TextView mTitleBarClose;

    /**
     * Index of the checked radio child. It starts at 2, which matches neither option branch, until
     * the radio listener overwrites it.
     */
    private int index = 2;//全局变量
    private String uid;
    private List<BankAccountListBean.DataBean.AccountBean> dataBeans;
    /**
     * Set to "zhifubao", "yinlian" or "" by the radio listener. A null or empty value makes the
     * submit button show a toast instead of sending anything.
     */
    private String bindType;
    private String weixinAccount;
    private String zhifubaoAccount;
    private String tixianJine;
    private String zhifubaoName;
    private String weixinName;
    private String realName;
    private String yinlianid;
    private String zhifubaoid;
    private String zhifuId;
    /**
     * Bank name of the type "2" account. It stays "" if no such account came back.
     */
    private String bank = "";
    private String yue;
    /**
     * Bank value actually sent with the withdrawal; it is "" when the type "1" account is chosen.
     */
    private String bank11 = "";
    /**
     * Account number sent with the withdrawal, copied from whichever account was last selected.
     */
    private String account = "";
    private RadioButton mTixianZhifubao;
    private RadioButton mTixianYinlian;
    private RadioGroup mTixianRadiogroup;
    private EditText mTixianEtJine;
    private TextView mTixianKeyongYue;
    private TextView mTixianAlltixian;
    private TextView mTixianBtnTixian;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        PublicWay.activityList.add(this);
        setTitleName("提现");
        initView();
        initData();

    }

    /**
     * Each call resets dataBeans and fetches again, so calling it from onRestart shows accounts
     * bound in the meantime.
     */
    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        dataBeans = new ArrayList<>();
        getBalanceRequest();
        //绑定银行卡
        mTitleBarClose.setText("绑定银行卡");
        // Removes any icons on the title-bar button so that only the "bind bank card" text is
        // shown.
        mTitleBarClose.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }


    /**
     * Loads the balance and the bound accounts for uid. The UI is filled on the main thread
     * because of observeOn.
     */
    private void getBalanceRequest() {
        Api usersApi = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        usersApi.getBindBankAccountData(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BankAccountListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BankAccountListBean dataBean) {
                dataBeans = dataBean.getData().getAccount();
                yue = dataBean.getData().getBalance();
                //可提现余额
                mTixianKeyongYue.setText("可提现余额: " + yue + "元");
                // Checks each account entry by its type string. If two entries share a type, the
                // later one overwrites the earlier fields. Example: [type "1" acc A, type "2" acc
                // B] labels the first option with A and the second with B.
                for (int i = 0; i < dataBeans.size(); i++) {

                    if (dataBeans.get(i).getType().equals("1")) {
                        zhifubaoAccount = dataBeans.get(i).getAccount();
                        zhifubaoName = dataBeans.get(i).getReal_name();
                        zhifubaoid = dataBeans.get(i).getId();
                        //支付宝
                        mTixianZhifubao.setText(Html.fromHtml("<font color=red>" + zhifubaoAccount + "</font>" + "<br/>" + "<small>" + zhifubaoName + "</small>"));

                    }
                    if (dataBeans.get(i).getType().equals("2")) {
                        yinlianid = dataBeans.get(i).getId();
                        weixinAccount = dataBeans.get(i).getAccount();
                        weixinName = dataBeans.get(i).getReal_name();
                        bank = dataBeans.get(i).getBank();
                        //银联
                        mTixianYinlian.setText(Html.fromHtml("<font color=red>" + weixinAccount + "</font>" + "<br/>" + "<small>" + weixinName + "</small>"));
                    }
                }
                // The listener is only installed after a successful response. Before that,
                // checking an option leaves bindType unset, so the submit button stays rejected.
                mTixianRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Child position 0 is handled as zhifubao and 1 as yinlian, so the
                        // layout's child order must match this.
                        index = mTixianRadiogroup.indexOfChild(mTixianRadiogroup.findViewById(checkedId));  //  选中选项在所有radiobutton中的索引
                        if (index == 0) {//支付宝
                            // An empty label means no type "1" account was returned. The option is
                            // unchecked and bindType cleared so that submit is refused.
                            if (TextUtils.isEmpty(mTixianZhifubao.getText())) {
                                Toast.makeText(mContext, "您尚未绑定支付宝账户", Toast.LENGTH_SHORT).show();
                                mTixianZhifubao.setChecked(false);
                                bindType = "";

                            } else {
                                realName = zhifubaoName;
                                zhifuId = zhifubaoid;
                                bindType = "zhifubao";
                                account = zhifubaoAccount;
                                bank11 = "";
                            }


                        } else if (index == 1) {//银联
                            if (TextUtils.isEmpty(mTixianYinlian.getText())) {
                                Toast.makeText(mContext, "您尚未绑定银行卡", Toast.LENGTH_SHORT).show();
                                mTixianYinlian.setChecked(false);
                                bindType = "";
                            } else {
                                bindType = "yinlian";
                                realName = weixinName;
                                zhifuId = yinlianid;
                                // Only the card option carries a bank name through to the request.
                                bank11 = bank;
                                account = weixinAccount;
                            }
                        }
                    }
                });


            }

            @Override
            public void onError(Throwable e) {
                // On failure, the labels and balance keep whatever they showed before.
                Toast.makeText(mContext, "获取余额和账户信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tixian_alltixian:
                //全部提现
                if (TextUtils.isEmpty(yue) || yue.equals("0")) {
                    Toast.makeText(mContext, "当前余额不足", Toast.LENGTH_SHORT).show();
                } else {
                    mTixianEtJine.setText(yue);
                }
                break;
            case R.id.tixian_btn_tixian:
                //提现
                tixianJine = String.valueOf(mTixianEtJine.getText());
                if (TextUtils.isEmpty(bindType)) {
                    Toast.makeText(this, "请设置您的提现方式", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tixianJine) || tixianJine.equals("0")) {
                    Toast.makeText(this, "请输入您的提现金额", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提现");
                    builder.setMessage("请核对您的提现金额: " + tixianJine + "元");
                    builder.setCancelable(true);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request is started first, then the dialog is closed. The
                            // activity finishes later, only if the server answers.
                            getDataFromServer1();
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
            case R.id.title_bar_close://绑定银行卡
                Intent intent = new Intent(this, BankCardActivity.class);
                intent.putExtra("", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends uid, the typed amount, and the realName/account/bank11 values from the most recent
     * radio selection.
     */
    private void getDataFromServer1() {
        Api usersApi = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        usersApi.getTiXianShenQingData(uid, tixianJine, realName, account, bank11).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<YanZhengMaBean>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull YanZhengMaBean tiXianShenQingBean) {
                // Shows the server's message and closes the screen whatever the message says.
                Toast.makeText(mActivity, tiXianShenQingBean.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // On failure the screen stays open so the user can check or retry.
                Toast.makeText(mActivity, "提现请求失败,请稍后查看提现结果", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Binds the views and registers this activity as the click handler for three of them. It must
     * run before initData, which uses mTitleBarClose.
     */
    private void initView() {
        //支付宝
        mTixianZhifubao = (RadioButton) findViewById(R.id.tixian_zhifubao);
        //银联
        mTixianYinlian = (RadioButton) findViewById(R.id.tixian_yinlian);
        //提现方式
        mTixianRadiogroup = (RadioGroup) findViewById(R.id.tixian_radiogroup);
        //金额
        mTixianEtJine = (EditText) findViewById(R.id.tixian_et_jine);
        //可用余额
        mTixianKeyongYue = (TextView) findViewById(R.id.tixian_keyong_yue);
        //全部提现
        mTixianAlltixian = (TextView) findViewById(R.id.tixian_alltixian);
        mTixianAlltixian.setOnClickListener(this);
        //提现按钮
        mTixianBtnTixian = (TextView) findViewById(R.id.tixian_btn_tixian);
        mTixianBtnTixian.setOnClickListener(this);

        //绑定银行卡
        mTitleBarClose = (TextView) findViewById(R.id.title_bar_close);
        // The title-bar close view is made visible and then reused as the entry to
        // BankCardActivity.
        mTitleBarClose.setVisibility(View.VISIBLE);
        mTitleBarClose.setOnClickListener(this);
    }
}
