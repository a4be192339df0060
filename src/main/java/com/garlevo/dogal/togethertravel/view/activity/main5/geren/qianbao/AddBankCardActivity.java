/*
 * Shows a form for adding, updating or deleting one payout account, either the "zhiFuBao" kind or
 * a bank card, as chosen by the "type" extra. onCreate must run initView, then initData, then
 * initPickerView in that order. initData reads the extras, prefills and shows the matching
 * section, and loads the bank list that the picker is then given. A button tap copies the form
 * into the String fields, checkData validates them, and one network request is sent. A response
 * with retcode 2000 closes the screen, and the server message of each response is toasted.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bank.BankModel;
import com.garlevo.dogal.togethertravel.bank.BankModelInfo;
import com.garlevo.dogal.togethertravel.bank.BankPickerView;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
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

import java.io.InputStream;
import java.util.List;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {

    private EditText mAddBankZhifubaoName;
    private EditText mAddBankZhifubaoAccount;
    private EditText mAddBankCardName;
    private EditText mAddBankCardAccount;
    private Button mAddBankSaveBtn;
    private LinearLayout mAddBankZhifubaoLl;
    private LinearLayout mAddBankCardLl;
    private BankPickerView mAddBankCardBpv;
    private List<BankModel> mData;
    private TextView mAddBankCardKaihuHangSel;
    /**
     * Account id taken from the extras: null selects the add request on save, and any other value,
     * including an empty string, selects the update request; delete sends it as is.
     */
    private String id;
    /**
     * These five fields start with the values from the extras and are overwritten with the form
     * text on each save tap, so the send methods and checkData always read the fields, not the
     * views.
     */
    private String zhiFuBaoName;
    private String zhiFuBaoAccount;
    private String bankCardKaiHuHang;
    private String bankCardName;
    private String bankCardAccount;
    /**
     * "zhiFuBao" selects the name and account section and the kind code "1"; every other value
     * selects the bank-card section and code "2".
     */
    private String type;
    private String uid;
    private Button mAddBankDelBtn;//删除银行卡或者支付宝按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        PublicWay.activityList.add(this);
        setTitleName("添加银行卡");
        initView();
        initData();
        initPickerView();
    }

    /**
     * Feeds the picker the list loaded by initData, so it must run after it; mData is null if the
     * asset could not be read.
     */
    private void initPickerView() {
        mAddBankCardBpv.setData(mData);
        mAddBankCardBpv.setOffset(1);
        // Selecting a bank writes its name into the text view that save later reads as
        // bankCardKaiHuHang, so picking a bank is the only way that field is filled unless the
        // extras prefilled it.
        mAddBankCardBpv.setOnBankSelectedListener(new BankPickerView.OnBankSelectedListener() {
            @Override
            public void onSelected(int selectedIndex, BankModel item) {
                if (item != null)
                    mAddBankCardKaihuHangSel.setText(item.bankName);
            }
        });
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        zhiFuBaoAccount = getIntent().getStringExtra("zhiFuBaoAccount");
        zhiFuBaoName = getIntent().getStringExtra("zhiFuBaoName");
        bankCardKaiHuHang = getIntent().getStringExtra("bankCardKaiHuHang");
        bankCardName = getIntent().getStringExtra("bankCardName");
        bankCardAccount = getIntent().getStringExtra("bankCardAccount");
        // Prefills the zhiFuBao inputs only when an account came in; the name is copied with it
        // even if it is null.
        if (!TextUtils.isEmpty(zhiFuBaoAccount)) {
            mAddBankZhifubaoAccount.setText(zhiFuBaoAccount);
            mAddBankZhifubaoName.setText(zhiFuBaoName);
        }

        // Bank-card inputs are prefilled only when a bank name came in, matching the three extras
        // BankCardActivity sends for a bank-card row.
        if (!TextUtils.isEmpty(bankCardKaiHuHang)) {
            mAddBankCardKaihuHangSel.setText(bankCardKaiHuHang);
            mAddBankCardName.setText(bankCardName);
            mAddBankCardAccount.setText(bankCardAccount);
        }
        // Only one section is visible at a time; a null or unknown type falls to the bank-card
        // section.
        if (!TextUtils.isEmpty(type) && type.equals("zhiFuBao")) {
            mAddBankZhifubaoLl.setVisibility(View.VISIBLE);
            mAddBankCardLl.setVisibility(View.GONE);
        } else {
            mAddBankCardLl.setVisibility(View.VISIBLE);
            mAddBankZhifubaoLl.setVisibility(View.GONE);

        }
        // Reads the whole bankInfo.json asset into a buffer sized by available(), decodes it as
        // UTF-8 and parses it with Gson into BankModelInfo, whose data list becomes mData. Any
        // exception is printed and leaves mData null.
        InputStream is = null;
        try {
            is = getAssets().open("bankInfo.json");
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            String result = new String(buffer, "utf8");
            Gson gson = new Gson();
            BankModelInfo info = gson.fromJson(result, BankModelInfo.class);
            mData = info.data;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream whether or not parsing failed; a failure while closing is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Both the save and delete buttons are routed to onClick on this activity.
     */
    private void initView() {
        mAddBankZhifubaoName = (EditText) findViewById(R.id.add_bank_zhifubao_name);
        mAddBankZhifubaoAccount = (EditText) findViewById(R.id.add_bank_zhifubao_account);
        mAddBankZhifubaoLl = (LinearLayout) findViewById(R.id.add_bank_zhifubao_ll);
        mAddBankCardKaihuHangSel = (TextView) findViewById(R.id.add_bank_card_kaihu_hang_sel);
        mAddBankCardBpv = (BankPickerView) findViewById(R.id.add_bank_card_bpv);
        mAddBankCardName = (EditText) findViewById(R.id.add_bank_card_name);
        mAddBankCardAccount = (EditText) findViewById(R.id.add_bank_card_account);
        mAddBankCardLl = (LinearLayout) findViewById(R.id.add_bank_card_ll);
        mAddBankSaveBtn = (Button) findViewById(R.id.add_bank_save_btn);
        mAddBankSaveBtn.setOnClickListener(this);
        mAddBankDelBtn = (Button) findViewById(R.id.add_bank_del_btn);
        mAddBankDelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_bank_del_btn:
                //删除支付宝或者银行卡
                if (checkData()) {
                    sendDelAccountRequest();
                }
                break;
            case R.id.add_bank_save_btn:
                // The form text is copied first because checkData and the send methods read the
                // fields, not the views.
                zhiFuBaoName = mAddBankZhifubaoName.getText().toString();
                zhiFuBaoAccount = mAddBankZhifubaoAccount.getText().toString();

                bankCardKaiHuHang = mAddBankCardKaihuHangSel.getText().toString();
                bankCardName = mAddBankCardName.getText().toString();
                bankCardAccount = mAddBankCardAccount.getText().toString();
                if (!TextUtils.isEmpty(type) && type.equals("zhiFuBao")) {
                    // This test is true only when id is null, since a null id also passes isEmpty;
                    // an empty-string id fails id == null and goes to the update request. Example:
                    // a bank-card row with no account yet sends a null id, so save takes the add
                    // path.
                    if (TextUtils.isEmpty(id) && id == null) {//判断id是否为空,若为空,则发送添加银行卡或者支付宝的网络请求,反之,发送修改的网络请求
                        if (checkData()) {
                            sendSaveAccountRequest();
                        }
                    } else {
                        if (checkData()) {
                            sendFixAccountRequest();
                        }
                    }
                } else {
                    // Same add-or-update choice for the bank-card kind.
                    if (TextUtils.isEmpty(id) && id == null) {//判断id是否为空,若为空,则发送添加银行卡或者支付宝的网络请求,反之,发送修改的网络请求
                        if (checkData()) {
                            sendSaveAccountRequest();
                        }
                    } else {
                        if (checkData()) {
                            sendFixAccountRequest();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 发送保存支付宝或者银行卡的请求
     */
    private void sendSaveAccountRequest() {
        if (type.equals("zhiFuBao")) {
            Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
            // The request runs on the io scheduler and its result is observed on the main thread,
            // so finish and Toast can touch the UI.
            api.getAddBankAccountData(uid, zhiFuBaoName, "", zhiFuBaoAccount, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(YanZhengMaBean dataBean) {
                            // Retcode 2000 closes the screen; the message is still toasted with
                            // mContext after finish is called.
                            if (dataBean.getRetcode() == 2000) {
                                finish();
                            }
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only a network-error toast is shown, and the form stays
                            // open so the user can tap save again.
                            ToastUtil.showToast(mContext, "网络异常,请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
            api.getAddBankAccountData(uid, bankCardName, bankCardKaiHuHang, bankCardAccount, "2")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(YanZhengMaBean dataBean) {
                            if (dataBean.getRetcode() == 2000) {
                                finish();
                            }
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(mContext, "网络异常,请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }

    /**
     * 发送删除银行卡或者支付宝的请求
     */
    private void sendDelAccountRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getDelAccountData(uid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            startActivity(new Intent(mContext, MyQianBaoActivity.class));
                            finish();
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(mContext, "网络异常,请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 发送修改支付宝或者银行卡的请求
     */
    private void sendFixAccountRequest() {
        if (type.equals("zhiFuBao")) {
            Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
            api.getFixBankAccountData(uid, zhiFuBaoName, "", zhiFuBaoAccount, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(YanZhengMaBean dataBean) {
                            if (dataBean.getRetcode() == 2000) {
                                finish();
                            }
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(mContext, "网络异常,请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
            api.getFixBankAccountData(uid, bankCardName, bankCardKaiHuHang, bankCardAccount, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(YanZhengMaBean dataBean) {
                            if (dataBean.getRetcode() == 2000) {
                                finish();
                            }
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(mContext, "网络异常,请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 检查账户信息是否填写
     *
     * @return 填好了返回true, 否则返回false
     */
    private boolean checkData() {
        if (type.equals("zhiFuBao")) {
            if (TextUtils.isEmpty(zhiFuBaoName)) {
                ToastUtil.showToast(mContext, "请输入您的姓名");
                return false;
            }
            if (TextUtils.isEmpty(zhiFuBaoAccount)) {
                ToastUtil.showToast(mContext, "请输入您的账号");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(bankCardKaiHuHang)) {
                ToastUtil.showToast(mContext, "请选择您的开户行");
                return false;
            }
            if (TextUtils.isEmpty(bankCardName)) {
                ToastUtil.showToast(mContext, "请输入您的姓名");
                return false;
            }
            if (TextUtils.isEmpty(bankCardAccount)) {
                ToastUtil.showToast(mContext, "请输入您的账号");
                return false;
            }
        }
        return true;
    }
}
