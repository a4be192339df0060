/*
 * Lets the user fill in an outbound car trip and, optionally, a return trip, then passes the
 * collected values to SearchUseCarActivity. Each place row opens SelectUseCarAddressActivity with
 * a leg number from 1 to 4, and onNewIntent takes the chosen place back: it fills the matching
 * text view, stores a county string and shows or hides that leg's detail row. Time rows build a
 * new bottom picker on each tap. On create, sendBindRequest checks binding in the background and
 * stores the result in isBind. The search button then either shows a binding prompt or runs
 * checkData and starts the search.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.IsBindBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.NoBindTripListActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.kefu.MoreKeFuChangeActivity;
import com.garlevo.dogal.togethertravel.view.activity.usecar.SelectUseCarAddressActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UserCarActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton mUserCarRb1;
    private RadioButton mUserCarRb2;
    private TextView mUserCarQuchengChufaDi;
    private TextView mUserCarQuchengMudiDi;
    private TextView mUserCarQuchengTime;
    private TextView mUserCarFanchengChufaDi;
    private TextView mUserCarFanchengMudiDi;
    private TextView mUserCarFanchengTime;
    private Button mUserCarSearchCarBtn;
    private TimePickerView pvTime;
    private EditText mUserCarFanchengChufaDiNumEt;
    private EditText mUserCarFanchengMudiDiNumEt;
    private LinearLayout mUserCarFanchengLl;
    private EditText mUserCarQuchengChufaDiNumEt;
    private EditText mUserCarQuchengMudiDiNumEt;
    private String uid;
    /**
     * Holds the last retcode other than 2000 from the binding check. It stays 0 until that
     * response arrives, and also if the request fails, so a search tapped early goes straight to
     * validation.
     */
    private int isBind = 0;
    private LinearLayout mUserCarDetailLl1;
    private LinearLayout mUserCarDetailLl2;
    private LinearLayout mUserCarDetailLl3;
    private LinearLayout mUserCarDetailLl4;
    /**
     * County strings delivered for legs 1 to 4. When one is set it replaces the visible text as
     * the place sent to the search screen; a later pick overwrites it.
     */
    private String startCounty;
    private String endCounty;
    private String startCounty2;
    private String endCounty2;
    private String tripTraffic;
    /**
     * Raw texts of the time and place views, copied when search is tapped and forwarded next to
     * the county-based values.
     */
    private String xianTime;
    private String xianTime2;
    private String xianStartCounty;
    private String xianEndCounty;
    private String xianStartCounty2;
    private String xianEndCounty2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_car);
        PublicWay.activityList.add(this);
        PublicWay.addActivity(this);
        setTitleName("用车选择");
        initView();
        initData();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that the getIntent calls below read the new extras and not the
        // ones that first started this activity.
        setIntent(intent);
        // A missing userCarType extra falls back to 1, so such an intent updates the outbound
        // departure row.
        int type = getIntent().getIntExtra("userCarType", 1);
        String userCarCityName = getIntent().getStringExtra("userCarCityName");
        String carType = getIntent().getStringExtra("carType");
        if (type == 1) {   //去程出发地址
            mUserCarQuchengChufaDi.setText(userCarCityName);
            startCounty = getIntent().getStringExtra("countyAddress");
            // Only a carType of exactly "1" shows this leg's detail row. A null, empty or other
            // value hides it, so a later pick can hide a row that an earlier pick showed.
            if (!TextUtils.isEmpty(carType) && carType.equals("1")) {
                mUserCarDetailLl1.setVisibility(View.VISIBLE);
            } else {
                mUserCarDetailLl1.setVisibility(View.GONE);
            }
        } else if (type == 2) {  //去程目的地
            mUserCarQuchengMudiDi.setText(userCarCityName);
            endCounty = getIntent().getStringExtra("countyAddress");
            if (!TextUtils.isEmpty(carType) && carType.equals("1")) {
                mUserCarDetailLl2.setVisibility(View.VISIBLE);
            } else {
                mUserCarDetailLl2.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            //返程出发地
            mUserCarFanchengChufaDi.setText(userCarCityName);
            startCounty2 = getIntent().getStringExtra("countyAddress");
            if (!TextUtils.isEmpty(carType) && carType.equals("1")) {
                mUserCarDetailLl3.setVisibility(View.VISIBLE);
            } else {
                mUserCarDetailLl3.setVisibility(View.GONE);
            }
        } else if (type == 4) {
            //返程目的地
            mUserCarFanchengMudiDi.setText(userCarCityName);
            endCounty2 = getIntent().getStringExtra("countyAddress");
            if (!TextUtils.isEmpty(carType) && carType.equals("1")) {
                mUserCarDetailLl4.setVisibility(View.VISIBLE);
            } else {
                mUserCarDetailLl4.setVisibility(View.GONE);
            }
        }
    }

    private void initData() {
        // uid has to be read before sendBindRequest, which sends it with the request.
        uid = SPUtil.GetShareString(mContext, "uid");
        // tripTraffic comes from the launching intent and is only forwarded to the search screen,
        // unchecked.
        tripTraffic = getIntent().getStringExtra("tripTraffic");
        sendBindRequest();
    }

    private void initView() {
        mUserCarRb1 = (RadioButton) findViewById(R.id.user_car_rb1);
        mUserCarRb1.setOnClickListener(this);
        mUserCarRb2 = (RadioButton) findViewById(R.id.user_car_rb2);
        mUserCarRb2.setOnClickListener(this);
        mUserCarQuchengChufaDi = (TextView) findViewById(R.id.user_car_qucheng_chufa_di);
        mUserCarQuchengChufaDi.setOnClickListener(this);
        mUserCarQuchengChufaDiNumEt = (EditText) findViewById(R.id.user_car_qucheng_chufa_di_num_et);
        mUserCarQuchengMudiDi = (TextView) findViewById(R.id.user_car_qucheng_mudi_di);
        mUserCarQuchengMudiDi.setOnClickListener(this);
        mUserCarQuchengMudiDiNumEt = (EditText) findViewById(R.id.user_car_qucheng_mudi_di_num_et);
        mUserCarQuchengTime = (TextView) findViewById(R.id.user_car_qucheng_time);
        mUserCarQuchengTime.setOnClickListener(this);
        mUserCarFanchengChufaDi = (TextView) findViewById(R.id.user_car_fancheng_chufa_di);
        mUserCarFanchengChufaDi.setOnClickListener(this);
        mUserCarFanchengMudiDi = (TextView) findViewById(R.id.user_car_fancheng_mudi_di);
        mUserCarFanchengMudiDi.setOnClickListener(this);
        mUserCarFanchengTime = (TextView) findViewById(R.id.user_car_fancheng_time);
        mUserCarFanchengTime.setOnClickListener(this);

        mUserCarSearchCarBtn = (Button) findViewById(R.id.user_car_search_car_btn);
        mUserCarSearchCarBtn.setOnClickListener(this);
        mUserCarFanchengChufaDiNumEt = (EditText) findViewById(R.id.user_car_fancheng_chufa_di_num_et);
        mUserCarFanchengMudiDiNumEt = (EditText) findViewById(R.id.user_car_fancheng_mudi_di_num_et);
        mUserCarFanchengLl = (LinearLayout) findViewById(R.id.user_car_fancheng_ll);
        mUserCarDetailLl1 = (LinearLayout) findViewById(R.id.user_car_detail_ll1);
        mUserCarDetailLl2 = (LinearLayout) findViewById(R.id.user_car_detail_ll2);
        mUserCarDetailLl3 = (LinearLayout) findViewById(R.id.user_car_detail_ll3);
        mUserCarDetailLl4 = (LinearLayout) findViewById(R.id.user_car_detail_ll4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_car_rb1:
                // A RadioButton toggles before its click listener runs, so isChecked already shows
                // the new state. The first button collapses the return block and the second
                // expands it.
                if (mUserCarRb1.isChecked()) {
                    mUserCarFanchengLl.setVisibility(View.GONE);
                }
                break;
            case R.id.user_car_rb2:
                if (mUserCarRb2.isChecked()) {
                    mUserCarFanchengLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.user_car_qucheng_chufa_di:
                //去程出发地
                Intent mIntent = new Intent(mContext, SelectUseCarAddressActivity.class);
                // The leg number is written to shared preferences and also sent as the selCar
                // extra. The request code repeats it: 1 and 2 are the outbound start and end, 3
                // and 4 the return start and end.
                SPUtil.SetShareInt(mContext, "userCarType", 1);
                mIntent.putExtra("selCar", "1");
                startActivityForResult(mIntent, 1);
                break;
            case R.id.user_car_qucheng_mudi_di:
                //去程目的地
                Intent mIntent2 = new Intent(mContext, SelectUseCarAddressActivity.class);
                SPUtil.SetShareInt(mContext, "userCarType", 2);
                mIntent2.putExtra("selCar", "2");
                startActivityForResult(mIntent2, 2);
                break;
            case R.id.user_car_qucheng_time:
                //去程乘车时间
                initTimePicker(1);
                pvTime.show(v);
                break;
            case R.id.user_car_fancheng_chufa_di:
                //返程出发地
                Intent mIntent3 = new Intent(mContext, SelectUseCarAddressActivity.class);
                mIntent3.putExtra("selCar", "3");
                SPUtil.SetShareInt(mContext, "userCarType", 3);
                startActivityForResult(mIntent3, 3);
                break;
            case R.id.user_car_fancheng_mudi_di:
                //返程目的地
                Intent mIntent4 = new Intent(mContext, SelectUseCarAddressActivity.class);
                mIntent4.putExtra("selCar", "4");
                SPUtil.SetShareInt(mContext, "userCarType", 4);
                startActivityForResult(mIntent4, 4);
                break;
            case R.id.user_car_fancheng_time:
                //返程乘车时间
                initTimePicker(2);
                pvTime.show(v);
                break;
            case R.id.user_car_search_car_btn:
                //查询车辆
                if (isBind == 4004 ||isBind == 4003) {
                    showDialog2(isBind);
                } else {
                    xianTime = mUserCarQuchengTime.getText().toString();
                    xianStartCounty =  mUserCarQuchengChufaDi.getText().toString();
                    xianEndCounty =   mUserCarQuchengMudiDi.getText().toString();
                    xianTime2 = mUserCarFanchengTime.getText().toString();
                    xianStartCounty2 = mUserCarFanchengChufaDi.getText().toString();
                    xianEndCounty2 = mUserCarFanchengMudiDi.getText().toString();

                    // Each place prefers the county string from the selector and falls back to the
                    // displayed text when none arrived. For example, with startCounty null and the
                    // view showing a city name, that city name is used.
                    String quChengStart;
                    if (TextUtils.isEmpty(startCounty)) {
                        quChengStart = mUserCarQuchengChufaDi.getText().toString();
                    } else {
                        quChengStart = startCounty;
                    }
                    String quChengEnd;
                    if (TextUtils.isEmpty(endCounty)) {
                        quChengEnd = mUserCarQuchengMudiDi.getText().toString();
                    } else {
                        quChengEnd = endCounty;
                    }
                    String fanChengStart;
                    if (TextUtils.isEmpty(startCounty2)) {
                        fanChengStart = mUserCarFanchengChufaDi.getText().toString();
                    } else {
                        fanChengStart = startCounty2;
                    }
                    String fanChengEnd;
                    if (TextUtils.isEmpty(endCounty2)) {
                        fanChengEnd = mUserCarFanchengMudiDi.getText().toString();
                    } else {
                        fanChengEnd = endCounty2;
                    }

                    // Shift numbers are trimmed but never validated, so empty strings are
                    // forwarded as they are.
                    String quChengStartBanCi = mUserCarQuchengChufaDiNumEt.getText().toString().trim();
                    String quChengEndBanCi = mUserCarQuchengMudiDiNumEt.getText().toString().trim();
                    String fanChengStartBanCi = mUserCarFanchengChufaDiNumEt.getText().toString().trim();
                    String fanChengEndBanCi = mUserCarFanchengMudiDiNumEt.getText().toString().trim();
                    // Return values are always read, but they are checked and forwarded only when
                    // round trip is selected. The fanChengOk extra marks that a return leg is
                    // included.
                    if (checkData(quChengStart, quChengEnd, xianTime, fanChengStart, fanChengEnd, xianTime2)) {
                        Intent intentUseCar = new Intent(this, SearchUseCarActivity.class);
                        intentUseCar.putExtra("quChengChuFaDi", quChengStart);
                        intentUseCar.putExtra("quChengMuDiDi", quChengEnd);
                        intentUseCar.putExtra("xianTime", xianTime);
                        intentUseCar.putExtra("xianStartCounty", xianStartCounty);
                        intentUseCar.putExtra("xianEndCounty", xianEndCounty);
                        intentUseCar.putExtra("tripTraffic", tripTraffic);
                        intentUseCar.putExtra("quChengChuFaDiBanCi", quChengStartBanCi);
                        intentUseCar.putExtra("quChengMuDiDiBanCi", quChengEndBanCi);
                        if (mUserCarRb2.isChecked()) {
                            intentUseCar.putExtra("fanChengChuFaDi", fanChengStart);
                            intentUseCar.putExtra("fanChengMuDiDi", fanChengEnd);
                            intentUseCar.putExtra("xianTime2", xianTime2);
                            intentUseCar.putExtra("xianStartCounty2", xianStartCounty2);
                            intentUseCar.putExtra("xianEndCounty2", xianEndCounty2);
                            intentUseCar.putExtra("fanChengStartBanCi2", fanChengStartBanCi);
                            intentUseCar.putExtra("fanChengEndBanCi2", fanChengEndBanCi);
                            intentUseCar.putExtra("fanChengOk", "fanChengOk");
                        }
                        startActivity(intentUseCar);
                    }
                }
                break;
        }
    }

    /**
     * Asks the user to bind before searching. Confirming with 4003 opens the travel-agency list,
     * and any other code opens the customer-service change screen. The dialog can be cancelled,
     * and the negative button only dismisses it.
     */
    private void showDialog2(final int isBind) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        if (isBind == 4003) {
            builder.setMessage("您尚未绑定旅行社，是否前去绑定?");
        } else {
            builder.setMessage("您尚未绑定客服，是否前去绑定?");
        }
        builder.setCancelable(true);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isBind == 4003) {
                    Intent intent = new Intent(mContext, NoBindTripListActivity.class);
                    intent.putExtra("", "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MoreKeFuChangeActivity.class);
                    intent.putExtra("", "");
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 判断是否绑定客服
     */
    private void sendBindRequest() {
        // The request runs on the io scheduler and is observed on the main thread. isBind is
        // therefore written on the same UI thread where onClick reads it.
        Api apiService = HttpManager.getInstence().getApiService("https://api.example/api/api/");
        Observable<IsBindBean> data = apiService.getIsBindData(uid);
        data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IsBindBean dataBean) {
                        // A retcode of 2000 leaves isBind as it is. onError is empty, so a failed
                        // request leaves the search unblocked.
                        if (dataBean.getRetcode() != 2000) {
                            isBind = dataBean.getRetcode();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Checks the outbound fields in this order and toasts only the first failure: empty start,
     * empty end, empty time, then equal start and end. Return fields get the same checks only when
     * round trip is selected. For example, a start of "A" and an end of "A" fail with the
     * different-places toast and return false. The method returns true only when every check that
     * applies passes.
     */
    private boolean checkData(String quChengStart, String quChengEnd, String quChengTime, String fanChengStart, String fanChengEnd, String fanChengTime) {
        boolean flag = false;
        if (TextUtils.isEmpty(quChengStart)) {
            ToastUtil.showToast(mContext, "请选择出发地");
            flag = false;
        } else if (TextUtils.isEmpty(quChengEnd)) {
            ToastUtil.showToast(mContext, "请选择目的地");
            flag = false;
        } else if (TextUtils.isEmpty(quChengTime)) {
            ToastUtil.showToast(mContext, "请选择出发时间");
            flag = false;
        } else if (quChengStart.equals(quChengEnd)) {
            ToastUtil.showToast(mContext, "请选择不同的出发地和目的地");
            flag = false;
        } else {
            if (mUserCarRb2.isChecked()) {
                //往返
                if (TextUtils.isEmpty(fanChengStart)) {
                    ToastUtil.showToast(mContext, "请选择出发地");
                    return false;
                } else if (TextUtils.isEmpty(fanChengEnd)) {
                    ToastUtil.showToast(mContext, "请选择目的地");
                    return false;
                } else if (TextUtils.isEmpty(fanChengTime)) {
                    ToastUtil.showToast(mContext, "请选择出发时间");
                    return false;
                } else if (fanChengStart.equals(fanChengEnd)) {
                    ToastUtil.showToast(mContext, "请选择不同的出发地和目的地");
                    return false;
                }
            }
            flag = true;
        }

        return flag;
    }

    private void initTimePicker(final int type) {
        // The same Calendar serves as the initial date and the lower bound, so no earlier date can
        // be picked. The upper bound is a fixed date in code.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2033, 3, 4);
        // The boolean array turns on year, month, day, hour and minute and hides seconds, which
        // matches the format used by getTime. The change listener does nothing; only the confirmed
        // selection writes a view.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 1) {
                    mUserCarQuchengTime.setText(getTime(date));
                } else if (type == 2) {
                    mUserCarFanchengTime.setText(getTime(date));
                }

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setDate(selectedDate)

                .setRangDate(selectedDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .build();
        // In dialog mode the picker sits inside a Dialog. Its container is stretched to full width
        // with no side margins, and the window is anchored at the bottom with a slide animation.
        // Both getDialog and getWindow are null-checked, and the styling is skipped when either is
        // null.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Gives the date, then hours and minutes on a 24-hour clock, in the device's default time
        // zone. A pick of 9:05 pm ends in "21:05". This text is what checkData later tests for
        // emptiness.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
