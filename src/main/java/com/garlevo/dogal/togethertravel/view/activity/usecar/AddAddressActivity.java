/*
 * Collects a new saved address and posts it to the server. The user picks a region from a
 * bottom-sheet address selector, which calls back into onAddressSelected. That callback fills the
 * province, city, county and area fields and the city label. A radio group sets the address type.
 * The confirm button runs checkData, which also captures the typed detail, before
 * sendAddAddressRequest submits all of these for the stored uid; the page closes only when the
 * reply carries a retcode of 2000.
 */
package com.garlevo.dogal.togethertravel.view.activity.usecar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 添加新地址页面
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

    private EditText mAddAddressDetail;
    private String detailAddress;
    private RadioGroup mAddAddressRadiogroup;
    private Button mAddAddressOk;
    private TextView mAddAddressCity;
    private BottomDialog dialog;
    private String selCityName;
    //选择类型
    private int type = 4;
    /**
     * Region parts written by onAddressSelected and sent unchanged by sendAddAddressRequest; they
     * stay null until a region has been picked.
     */
    private String provinces;
    private String citys;
    private String countys;
    private String areas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Adds this page to the static activityList kept by PublicWay.
        PublicWay.activityList.add(this);
        setTitleName("添加新地址");

        // initView must run first because initData attaches its listener to the radio group that
        // initView looks up.
        initView();
        initData();
    }

    /**
     * 监听地址类型选择
     */
    private void initData() {
        mAddAddressRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to its index among the group's children plus one, so the
                // first child gives 1 and the third gives 3; the buttons must be direct children
                // of the group, or indexOfChild returns -1 and type becomes 0.
                type = group.indexOfChild(group.findViewById(checkedId)) + 1;
            }
        });
    }

    private void initView() {
        mAddAddressOk = (Button) findViewById(R.id.add_address_ok);
        mAddAddressOk.setOnClickListener(this);
        mAddAddressCity = (TextView) findViewById(R.id.add_address_city);
        mAddAddressCity.setOnClickListener(this);
        mAddAddressDetail = (EditText) findViewById(R.id.add_address_detail);
        mAddAddressRadiogroup = (RadioGroup) findViewById(R.id.add_address_radiogroup);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_address_city:
                // Tapping the city label opens the region picker, whose selection later rewrites
                // this label.
                showDialog1();
                break;
            case R.id.add_address_ok:
                // checkData also copies the typed detail into detailAddress, which the request
                // reads, so it must run before sending.
                if(checkData()){
                    sendAddAddressRequest();
                }
                break;
        }
    }

    /**
     * 选择地址对话框
     */
    private void showDialog1() {
        // The dialog is built once and then reused, so later taps keep the same listeners and
        // colours and skip the setup.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            dialog.setTextSize(14);
            dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
            dialog.setTextSelectedColor(android.R.color.holo_orange_light);
            dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
            dialog.show();
        }
    }

    /**
     * 发送 添加地址请求
     */
    private void sendAddAddressRequest() {
        // The user id is read from shared preferences under the key uid.
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the toasts and finish() may run.
        api.getAddAddressData(
                uid,
                provinces,
                citys,
                countys,
                detailAddress,
                type,
                areas
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        // Only a retcode of 2000 closes the page; the server's message is toasted
                        // either way, so any other code leaves the form open and shows that
                        // message.
                        if(yanZhengMaBean.getRetcode() == 2000){
                            finish();
                        }
                        Toast.makeText(mContext, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure shows a generic network error and
                        // leaves the form open for another try.
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 检测数据
     */
    private boolean checkData() {
        // Returns true only if both the city label and the detail field are non-empty; they are
        // checked in that order, and the first empty one gets its own toast.
        boolean b = false;
        selCityName = mAddAddressCity.getText().toString();
        detailAddress = mAddAddressDetail.getText().toString();
        if(TextUtils.isEmpty(selCityName)){
            Toast.makeText(mContext, "请选择地址", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(detailAddress)){
            Toast.makeText(mContext, "请填写您的详细地址", Toast.LENGTH_SHORT).show();
        } else {
            b = true;
        }
        return b;
    }

    @Override
    public void dialogclose() {
        // Called by the selector when it asks to close; it hides the bottom dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        String area = (province == null ? "" : province.name) +
                (city == null ? "" : city.name) +
                (county == null ? "" : county.name) +
                (street == null ? "" : street.name);
        // Without a street level, each name is stored one field higher: the province name fills
        // both provinces and citys, the city name goes into countys, and the county name, or an
        // empty string, goes into areas.
        if(street == null){
            provinces = province.name;
            citys = province.name;
            countys = city.name;
            areas = county == null ? "" : county.name;
        }else {
            provinces = province.name;
            citys = city.name;
            // With a street level, three specific county names are swapped for fixed replacement
            // names before being stored; every other county name is kept unchanged.
            if(county.name.equals("滦县")){
                countys = "滦州市";
            }else if(county.name.equals("抚宁县")){
                countys = "抚宁区";
            }else if(county.name.equals("青龙县")){
                countys = "青龙满族自治县";
            }else {
                countys = county.name;
            }
            areas = street.name;
        }
        // The label shows the four stored parts joined with no separator, and checkData tests this
        // text for emptiness.
        mAddAddressCity.setText(provinces + citys + countys + areas);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
