/*
 * Lists the user's bound accounts, fetched with getBindBankAccountData, and opens
 * AddBankCardActivity to add or edit them. The request is sent from onCreate and again from
 * onRestart, so the list reloads when the user comes back from the edit screen. Only the latest
 * subscription is kept in mDisposable: each new one disposes the previous one, and onDestroy
 * disposes the last. A row tap passes the type, the id remembered from the last response and the
 * text on screen as extras.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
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

public class BankCardActivity extends BaseActivity implements View.OnClickListener {

    private TextView mBankZhifubaoAccount;
    private TextView mBankZhifubaoName;
    private LinearLayout mBankLl1;
    private TextView mBankCardKaihuHang;
    private TextView mBankCardName;
    private TextView mBankCardAccount;
    private TextView mTitleBarClose;
    private LinearLayout mBankLl2;
    private TextView mText1;
    private LinearLayout mLl1;
    private LinearLayout mLl2;
    private TextView mText2;
    private LinearLayout mLl3;
    private List<BankAccountListBean.DataBean> dataBeans;
    /**
     * Both ids stay null until a response contains an entry of that type; a null id makes
     * AddBankCardActivity send an add request instead of an update.
     */
    private String zhiFuBaoID;
    private String bankCardID;
    /**
     * Holds the subscription of the current list request so it can be cancelled on the next
     * request or on destroy.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card2);
        PublicWay.activityList.add(this);
        setTitleName("银行卡");
        initView();
        initData();
    }

    private void initData() {
        dataBeans = new ArrayList<>();
        sendBankAccountRequest();
    }

    /**
     * onRestart runs when the activity returns from being stopped, such as after the edit screen
     * closes, so the reload here refreshes the list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        sendBankAccountRequest();
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops a pending response from writing to views after the activity is
        // destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 发送银行卡和支付宝账户的请求
     */
    private void sendBankAccountRequest() {
        // The uid is read from SPUtil on each call, not cached, so each reload uses the stored
        // value at that moment.
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getBindBankAccountData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BankAccountListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Cancels a still-running earlier request so two responses cannot both
                        // write the views.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BankAccountListBean dataBean) {
                        // Only retcode 2000 updates the views; any other code, or an error, leaves
                        // the last shown data and ids as they were.
                        if (dataBean.getRetcode() == 2000) {
                            // Each entry is matched by type: "1" fills the zhiFuBao section and
                            // "2" fills the bank-card section. If several entries share a type,
                            // the last one wins. Example: entries [type "1", type "2"] show both
                            // sections, while [type "2"] leaves the zhiFuBao section and
                            // zhiFuBaoID as the layout or an earlier response left them.
                            for (int i = 0; i < dataBean.getData().getAccount().size(); i++) {
                                //判断返回数据有没有支付宝的信息
                                if (dataBean.getData().getAccount().get(i).getType().equals("1")) {
                                    mBankZhifubaoName.setVisibility(View.VISIBLE);
                                    mText1.setVisibility(View.VISIBLE);
                                    mLl1.setVisibility(View.VISIBLE);
                                    zhiFuBaoID = dataBean.getData().getAccount().get(i).getId();
                                    mBankZhifubaoAccount.setText(dataBean.getData().getAccount().get(i).getAccount());
                                    mBankZhifubaoName.setText(dataBean.getData().getAccount().get(i).getReal_name());
                                }
                                //判断返回数据有没有银行卡的信息
                                if (dataBean.getData().getAccount().get(i).getType().equals("2")) {
                                    mBankCardAccount.setVisibility(View.VISIBLE);
                                    mBankCardKaihuHang.setVisibility(View.VISIBLE);
                                    mText2.setVisibility(View.VISIBLE);
                                    mLl2.setVisibility(View.VISIBLE);
                                    mLl3.setVisibility(View.VISIBLE);
                                    bankCardID = dataBean.getData().getAccount().get(i).getId();
                                    mBankCardName.setText(dataBean.getData().getAccount().get(i).getReal_name());
                                    mBankCardAccount.setText(dataBean.getData().getAccount().get(i).getAccount());
                                    mBankCardKaihuHang.setText(dataBean.getData().getAccount().get(i).getBank());
                                }
                            }
                        }
                    }

                    // Errors are ignored with no message, so a failed load just leaves the screen
                    // unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        mBankZhifubaoAccount = (TextView) findViewById(R.id.bank_zhifubao_account);
        mBankZhifubaoName = (TextView) findViewById(R.id.bank_zhifubao_name);
        mBankLl1 = (LinearLayout) findViewById(R.id.bank_ll1);
        mBankLl1.setOnClickListener(this);
        mBankCardKaihuHang = (TextView) findViewById(R.id.bank_card_kaihu_hang);
        mBankCardName = (TextView) findViewById(R.id.bank_card_name);
        mBankCardAccount = (TextView) findViewById(R.id.bank_card_account);
        mBankLl2 = (LinearLayout) findViewById(R.id.bank_ll2);
        mBankLl2.setOnClickListener(this);
        mText1 = (TextView) findViewById(R.id.text1);
        mLl1 = (LinearLayout) findViewById(R.id.ll1);
        mLl2 = (LinearLayout) findViewById(R.id.ll2);
        mText2 = (TextView) findViewById(R.id.text2);
        mLl3 = (LinearLayout) findViewById(R.id.ll3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_ll1:
                // Opens the edit screen in zhiFuBao mode with the displayed account, name and
                // remembered id.
                Intent intent1 = new Intent(this, AddBankCardActivity.class);
                intent1.putExtra("type", "zhiFuBao");
                intent1.putExtra("zhiFuBaoAccount", mBankZhifubaoAccount.getText());
                intent1.putExtra("id", zhiFuBaoID);
                intent1.putExtra("zhiFuBaoName", mBankZhifubaoName.getText());
                // Request codes 1 and 2 tell the two rows apart; the list itself is refreshed by
                // onRestart.
                startActivityForResult(intent1, 1);
                break;
            case R.id.bank_ll2:
                // Opens the edit screen in bank-card mode. The bank name is passed too, and
                // AddBankCardActivity uses it to decide whether to prefill.
                Intent intent = new Intent(this, AddBankCardActivity.class);
                intent.putExtra("type", "bankCard");
                intent.putExtra("id", bankCardID);
                intent.putExtra("bankCardKaiHuHang", mBankCardKaihuHang.getText());
                intent.putExtra("bankCardName", mBankCardName.getText());
                intent.putExtra("bankCardAccount", mBankCardAccount.getText());
                startActivityForResult(intent, 2);
                break;
        }
    }
}
