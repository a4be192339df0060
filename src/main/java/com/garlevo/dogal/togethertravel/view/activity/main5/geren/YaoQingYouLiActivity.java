/*
 * Sends an invitation for a phone number typed by the user, together with the stored uid, to the
 * invite endpoint. The screen also shows a logo whose URL arrives in the Intent extra "logoUrl".
 * Clicking the invite button checks the number before any request is made, and the outcome is
 * reported only by a toast.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class YaoQingYouLiActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mYaoqingYouliLogoImg;
    private EditText mWebviewEt;
    private TextView mWebviewYaoqing;
    private String logoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_qing_you_li);
        setTitleName("邀请有礼");
        initView();
        initData();

    }

    private void initData() {
        logoUrl = getIntent().getStringExtra("logoUrl");
        // A null or empty URL hides the image view instead of loading it with Glide.
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(mContext).load(logoUrl).into(mYaoqingYouliLogoImg);
        } else {
            mYaoqingYouliLogoImg.setVisibility(View.GONE);

        }


    }

    private void initView() {
        mYaoqingYouliLogoImg = (ImageView) findViewById(R.id.yaoqing_youli_logo_img);
        mWebviewEt = (EditText) findViewById(R.id.webview_et);
        mWebviewYaoqing = (TextView) findViewById(R.id.webview_yaoqing);
        mWebviewYaoqing.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_yaoqing:
                // The text is not trimmed, so leading or trailing spaces count toward the length.
                String phone = mWebviewEt.getText().toString();
                // Only the length is checked: any 11 characters pass, while 10 or 12 show the
                // error toast and send nothing.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {

                    Toast.makeText(mContext, "请正确输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    sendYaoQingRequest(phone);
                }
                break;
        }
    }

    private void sendYaoQingRequest(String phone) {
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        // The server's message is toasted whatever its retcode, and the screen stays open for
        // another invite. A transport error shows a fixed failure toast instead.
        api.getYaoQingYouLiData(uid, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "邀请发送失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
