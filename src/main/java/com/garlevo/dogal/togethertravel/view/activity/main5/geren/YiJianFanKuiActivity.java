/*
 * Submits either general feedback or a complaint about one order, chosen by whether the Intent
 * carries an "orderNum" extra. In feedback mode the user picks a category from a radio group, kept
 * in type, and enters text. In complaint mode the category area and hint are hidden and only text
 * is needed. onClick checks the input for the active mode and calls the matching request, and a
 * 2000 retcode closes the screen.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class YiJianFanKuiActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup mFankuiTagRadiogroup;
    private EditText mFankuiContentEt;
    private Button mFankuiBtn;
    private String uid;
    /**
     * 0 means no category chosen; otherwise it is the 1-based position of the checked button in
     * the radio group.
     */
    private int type=0;
    private LinearLayout mFankuiLl;
    private TextView mFankuiContentTitle;
    private String orderNum;
    private TextView mFankuiTishi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_jian_fan_kui);
        PublicWay.activityList.add(this);
        initView();
        initData();

    }

    /**
     * Must run after initView, because it hides views found there. uid is read once here and
     * reused by both requests.
     */
    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        orderNum = getIntent().getStringExtra("orderNum");
        // Complaint mode hides the category area, so type stays 0, which is accepted because only
        // feedback mode checks it.
        if (!TextUtils.isEmpty(orderNum)) {
            mFankuiLl.setVisibility(View.GONE);
            mFankuiTishi.setVisibility(View.GONE);
            setTitleName("订单投诉");
        } else {
            setTitleName("意见反馈");
        }


    }

    private void initView() {
        mFankuiTagRadiogroup = (RadioGroup) findViewById(R.id.fankui_tag_radiogroup);
        mFankuiContentEt = (EditText) findViewById(R.id.fankui_content_et);
        mFankuiBtn = (Button) findViewById(R.id.fankui_btn);
        mFankuiBtn.setOnClickListener(this);

        mFankuiTagRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = group.findViewById(checkedId);
                // indexOfChild counts every child of the group, so checking the third child gives
                // index 2 and type 3. A checkedId of -1, as when the group is cleared, finds no
                // view, which gives index -1 and type 0 again.
                type = (group.indexOfChild(radioButton) + 1);
            }
        });
        mFankuiContentTitle = (TextView) findViewById(R.id.fankui_content_title);
        mFankuiLl = (LinearLayout) findViewById(R.id.fankui_ll);
        mFankuiTishi = (TextView) findViewById(R.id.fankui_tishi);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fankui_btn:
                String content = mFankuiContentEt.getText().toString().trim();

                // Feedback mode needs a category and then non-empty trimmed text; complaint mode
                // needs only the text.
                if (TextUtils.isEmpty(orderNum)) {

                    if (type == 0) {
                        Toast.makeText(mContext, "请选择你的问题类型", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(mContext, "请输入您的反馈内容", Toast.LENGTH_SHORT).show();
                        } else {
                            sendFanKuiRequest(content);

                        }

                    }
                } else {
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(mContext, "请输入您的反馈内容", Toast.LENGTH_SHORT).show();
                    } else {
                        sendTouSuRequest(content);
                    }

                }

                break;
        }
    }

    /**
     * Sends uid, the order number and the text. On a 2000 retcode finish is called before the
     * toast, and the server's message is toasted in every case.
     */
    private void sendTouSuRequest(String content) {
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getOrderTouSuData(uid,orderNum,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode()==2000){
                            finish();
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends uid, the 1-based category and the text. The screen closes only on a 2000 retcode.
     * Otherwise it stays open with the message shown, so the user can edit and resend.
     */
    private void sendFanKuiRequest(String content) {
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getFanKuiData(uid, type, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    // A transport failure keeps the screen and its input, showing a fixed toast so
                    // the user can retry.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
