/*
 * Collects a travel agency's registration details and submits them. The agency is chosen on
 * TripEnterListActivity, which is started with the "selEnterTrip" extra and this screen is closed.
 * The chosen travelId and name come back in the intent of a new instance. Submitting needs a
 * chosen agency, a name and a phone, and sends every field trimmed, with type TYPE_GEREN. A server
 * reply of 2000 closes the screen.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人全职旅游 入驻: the travel agency is picked in TripEnterListActivity, which opens this screen
 * again with "travelId" and "selEnterTripName"; the form is sent to travel_in.
 */
public class TripEnterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The only opener path is MyHeZuoActivity's 个人全职旅游 entry.
     */
    private static final int TYPE_GEREN = 1;

    private TextView mTripEnterSelTrip;
    private EditText mTripEnterName;
    private EditText mTripEnterSimpleName;
    private EditText mTripEnterLicenseCard;
    private EditText mTripEnterLicense;
    private EditText mTripEnterMobile;
    private EditText mTripEnterSetupTime;
    private EditText mTripEnterProvince;
    private EditText mTripEnterCity;
    private EditText mTripEnterCounty;
    private EditText mTripEnterAddress;
    private TextView mTripEnterOk;
    private String uid;
    /**
     * Id of the chosen agency from the intent. It is null when no agency has been picked, which
     * blocks submission.
     */
    private String travelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_enter);
        PublicWay.activityList.add(this);
        setTitleName("旅行社入驻");
        initView();
        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        travelId = getIntent().getStringExtra("travelId");
        String selEnterTripName = getIntent().getStringExtra("selEnterTripName");
        // With no name in the intent the label keeps its layout text.
        if (!TextUtils.isEmpty(selEnterTripName)) {
            mTripEnterSelTrip.setText(selEnterTripName);
        }
    }

    private void initView() {
        mTripEnterSelTrip = (TextView) findViewById(R.id.trip_enter_sel_trip);
        mTripEnterSelTrip.setOnClickListener(this);
        mTripEnterName = (EditText) findViewById(R.id.trip_enter_name);
        mTripEnterSimpleName = (EditText) findViewById(R.id.trip_enter_simple_name);
        mTripEnterLicenseCard = (EditText) findViewById(R.id.trip_enter_license_card);
        mTripEnterLicense = (EditText) findViewById(R.id.trip_enter_license);
        mTripEnterMobile = (EditText) findViewById(R.id.trip_enter_mobile);
        mTripEnterSetupTime = (EditText) findViewById(R.id.trip_enter_setup_time);
        mTripEnterProvince = (EditText) findViewById(R.id.trip_enter_province);
        mTripEnterCity = (EditText) findViewById(R.id.trip_enter_city);
        mTripEnterCounty = (EditText) findViewById(R.id.trip_enter_county);
        mTripEnterAddress = (EditText) findViewById(R.id.trip_enter_address);
        mTripEnterOk = (TextView) findViewById(R.id.trip_enter_ok);
        mTripEnterOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trip_enter_sel_trip:
                // The list opens a new entry screen with the chosen agency
                Intent intent = new Intent(mContext, TripEnterListActivity.class);
                intent.putExtra("selEnterTrip", "selEnterTrip");
                startActivity(intent);
                finish();
                break;
            case R.id.trip_enter_ok:
                // Only three conditions are checked, in this order, each with its own toast. All
                // other fields may be empty and are sent as empty strings.
                if (TextUtils.isEmpty(travelId)) {
                    ToastUtil.showToast(mContext, "请选择旅行社");
                } else if (TextUtils.isEmpty(text(mTripEnterName))) {
                    ToastUtil.showToast(mContext, "请输入名称");
                } else if (TextUtils.isEmpty(text(mTripEnterMobile))) {
                    ToastUtil.showToast(mContext, "请输入联系电话");
                } else {
                    sendTripOpenRequest();
                }
                break;
        }
    }

    /**
     * Trims so that input of only spaces counts as empty in the checks above.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void sendTripOpenRequest() {
        // Every field is read again at submit time through text(), so the values sent are the
        // trimmed ones on screen.
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getTripOpenData(uid, travelId, text(mTripEnterName), text(mTripEnterSimpleName),
                text(mTripEnterLicenseCard), text(mTripEnterLicense), TYPE_GEREN, text(mTripEnterMobile),
                text(mTripEnterSetupTime), text(mTripEnterProvince), text(mTripEnterCity),
                text(mTripEnterCounty), text(mTripEnterAddress))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        ToastUtil.showToast(mContext, dataBean.getMsg());
                        // Any other code leaves the form filled in so the user can correct it and
                        // submit again.
                        if (dataBean.getRetcode() == 2000) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(mContext, "提交失败，请检查网络后重试");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
