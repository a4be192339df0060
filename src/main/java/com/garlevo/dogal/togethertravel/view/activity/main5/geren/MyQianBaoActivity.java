/*
 * Shows the wallet balance and points and links to the wallet sub-screens: recharge, withdrawal,
 * transfer, bills and bank cards. sendDataRequest fetches both figures on an io thread and writes
 * them into two TextViews on the main thread. It runs once from initData at creation and again
 * from onRestart, so coming back from a sub-screen refreshes the numbers, for example after a
 * recharge. onClick maps each view id either to finishing this screen or to starting one
 * sub-activity.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.QianBaoDataBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.statusbar.Eyes;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.BankCardActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.ChongZhiActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.TiXianActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.ZhangDanActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.ZhuanZhangActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyQianBaoActivity extends BaseActivity implements View.OnClickListener {

    private TextView mQinabaoYue;
    private TextView mQinabaoJiaoyinNum;
    private TextView mQinabaoChongzhi;
    private TextView mQinabaoTixian;
    private TextView mQinabaoZhangdan;
    private TextView mQinabaoYinhangka;
    private TextView mQinabaoZhuanzhang;
    private ImageView mQianbaoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qian_bao);
        PublicWay.activityList.add(this);
        setTitleName("我的钱包");
        initView();
        // initView has to run first because the request's onNext writes into mQinabaoYue and
        // mQinabaoJiaoyinNum.
        initData();
    }

    private void initData() {
        // The translucent status bar is applied only on API 20 (KITKAT_WATCH) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            Eyes.translucentStatusBar(this, true);
        }
        sendDataRequest();
    }


    /**
     * onRestart runs when the activity returns from the stopped state, such as after a sub-screen
     * started from onClick is closed; it is not called on first creation, so together with
     * initData each visit sends exactly one request.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        sendDataRequest();
    }

    private void sendDataRequest() {
        // uid is read on every request rather than cached in a field.
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getQianBaoData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QianBaoDataBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(QianBaoDataBean dataBean) {
                        // The texts change only for retcode 2000; any other code leaves the
                        // previous values shown, with no message.
                        if (dataBean.getRetcode() == 2000) {
                            // The amount is concatenated as returned with the 元 suffix, so a value
                            // of 12.5 shows as "12.5元".
                            mQinabaoYue.setText(dataBean.getData().getUser_money() + "元");
                            // Points get the 分 suffix the same way, so 300 shows as "300分".
                            mQinabaoJiaoyinNum.setText(dataBean.getData().getUser_integral() + "分");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the previously shown figures stay in place.
                        Toast.makeText(MyQianBaoActivity.this, "获取钱包信息失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    private void initView() {
        mQinabaoYue = findViewById(R.id.qinabao_yue);
        mQinabaoJiaoyinNum = findViewById(R.id.qinabao_jiaoyin_num);
        mQinabaoChongzhi = findViewById(R.id.qinabao_chongzhi);
        mQinabaoChongzhi.setOnClickListener(this);
        mQinabaoTixian = findViewById(R.id.qinabao_tixian);
        mQinabaoTixian.setOnClickListener(this);
        mQinabaoZhangdan = findViewById(R.id.qinabao_zhangdan);
        mQinabaoZhangdan.setOnClickListener(this);
        mQinabaoYinhangka = findViewById(R.id.qinabao_yinhangka);
        mQinabaoYinhangka.setOnClickListener(this);
        mQinabaoZhuanzhang = findViewById(R.id.qinabao_zhuanzhang);
        mQinabaoZhuanzhang.setOnClickListener(this);
        mQianbaoBack = findViewById(R.id.qianbao_back);
        mQianbaoBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each sub-screen is started on top of this one, which stays on the back stack, so closing
        // it leads back here and triggers onRestart.
        switch (v.getId()) {
            case R.id.qianbao_back:
                finish();
                break;
            case R.id.qinabao_chongzhi:
                // 充值
                startActivity(new Intent(this, ChongZhiActivity.class));
                break;
            case R.id.qinabao_tixian:
                // 提现
                startActivity(new Intent(this, TiXianActivity.class));
                break;
            case R.id.qinabao_zhuanzhang:
                // 转账
                startActivity(new Intent(this, ZhuanZhangActivity.class));
                break;
            case R.id.qinabao_zhangdan:
                // 账单
                startActivity(new Intent(this, ZhangDanActivity.class));
                break;
            case R.id.qinabao_yinhangka:
                // 银行卡
                startActivity(new Intent(this, BankCardActivity.class));
                break;
        }
    }
}
