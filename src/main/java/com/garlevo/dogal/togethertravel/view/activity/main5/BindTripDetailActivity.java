/*
 * Shows the details fetched for travelId and lets the user bind to it or unbind from it. onCreate
 * looks up the views first. initData then reads uid from shared preferences, and travelId, the
 * button label and the bind flag from the launching Intent. sendTripDetailRequest fetches the
 * details on an IO thread and fills the views on the main thread. The button opens a confirmation
 * dialog, and its positive choice sends the bind or the unbind request, picked by isBindTrip. Both
 * of those requests use uid and travelId, so initData must have run before any click reaches them.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.TripDetailBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindTripDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBindTripImg;
    private TextView mBindTripJiancheng;
    private TextView mBindTripQuancheng;
    private TextView mBindTripType;
    private TextView mBindTripXuke;
    private TextView mBindTripPhone;
    private TextView mBindTripTime;
    private TextView mBindTripAddress;
    private TextView mBindTripJianjie;
    private Button mBindTripBtn;
    /**
     * Identifies the shown record; it is sent with the detail request and with both the bind and
     * unbind requests.
     */
    private String travelId;
    private String btnName;
    private String uid;
    /**
     * Selects what the button does: true leads to the unbind dialog and request, false leads to
     * bind. False is also the default when the Intent has no such extra.
     */
    private boolean isBindTrip;
    /**
     * Holds only the detail request's subscription, so onDestroy can cancel it; the bind and
     * unbind requests do not store theirs here.
     */
    private Disposable mDetailDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_trip);
        // Adds this activity to the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        setTitleName("旅行社详情");
        // initView must come before initData, because initData writes the label into mBindTripBtn,
        // which stays null until initView looks it up.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels a detail request still in flight, so its onNext cannot write into the views of a
        // destroyed activity. The null check covers a destroy that happens before onSubscribe ran.
        if (mDetailDisposable != null && !mDetailDisposable.isDisposed()) {
            mDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initData() {
        // uid comes from shared preferences rather than the Intent, and only the bind and unbind
        // requests use it.
        uid = SPUtil.GetShareString(mContext, "uid");
        travelId = getIntent().getStringExtra("travelId");
        btnName = getIntent().getStringExtra("bindBtnName");
        // Missing extras yield null strings and false, so without an isBindTrip extra the button
        // always leads to the bind dialog.
        isBindTrip = getIntent().getBooleanExtra("isBindTrip", false);
        mBindTripBtn.setText(btnName);
        sendTripDetailRequest();
    }

    private void sendTripDetailRequest() {
        // All three requests in this class build the service against the same base URL.
        Api httpService = HttpManager.getInstence().getApiService("https://www.tourapp.example/api/api/");
        Observable<TripDetailBean> responseBodyObservable = httpService.getTripDetailData(travelId);
        responseBodyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TripDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose of the detail request.
                        mDetailDisposable = d;
                    }

                    @Override
                    public void onNext(TripDetailBean dataBean) {
                        // A response whose data is null leaves every view as laid out and shows no
                        // message.
                        if (dataBean.getData() != null) {
                            Glide.with(mContext)
                                    .load(dataBean.getData().getLogo())
                                    .into(mBindTripImg);
                            mBindTripJiancheng.setText(dataBean.getData().getTravel_simplename());
                            mBindTripQuancheng.setText(dataBean.getData().getTravel_name());
                            // Maps the type code to a label. "1" and "2" each get their own label,
                            // and any other value, for example "3", falls through to the last
                            // label.
                            if (dataBean.getData().getType().equals("1")) {
                                mBindTripType.setText("总社");
                            } else if (dataBean.getData().getType().equals("2")) {
                                mBindTripType.setText("分社");
                            } else {
                                mBindTripType.setText("门店");
                            }
                            mBindTripXuke.setText(dataBean.getData().getLicense_card());
                            mBindTripPhone.setText(dataBean.getData().getMobile());
                            mBindTripTime.setText(dataBean.getData().getCreate_time());
                            // The address is the four parts joined with no separator, so province
                            // A, city B, county C and street D show as ABCD.
                            mBindTripAddress.setText(dataBean.getData().getProvince()
                                    + dataBean.getData().getCity()
                                    + dataBean.getData().getCounty()
                                    + dataBean.getData().getAddress());
                            mBindTripJianjie.setText(dataBean.getData().getDescribe());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, from the network or from parsing, shows the same generic
                        // toast and leaves the views unfilled.
                        Toast.makeText(mContext, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Asks the server to bind uid to travelId, then reports the result.
     */
    private void sendBindLvXingSheRequest() {
        Api httpService = HttpManager.getInstence().getApiService("https://www.tourapp.example/api/api/");
        Observable<YanZhengMaBean> responseBodyObservable = httpService.getBindLvXingSheData(uid, travelId);
        responseBodyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        // The server's message is shown for every response. Only retcode 2000 also
                        // opens MainActivity and closes this screen.
                        Toast.makeText(mContext, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        mBindTripImg = (ImageView) findViewById(R.id.bind_trip_img);
        mBindTripJiancheng = (TextView) findViewById(R.id.bind_trip_jiancheng);
        mBindTripQuancheng = (TextView) findViewById(R.id.bind_trip_quancheng);
        mBindTripType = (TextView) findViewById(R.id.bind_trip_type);
        mBindTripXuke = (TextView) findViewById(R.id.bind_trip_xuke);
        mBindTripPhone = (TextView) findViewById(R.id.bind_trip_phone);
        mBindTripTime = (TextView) findViewById(R.id.bind_trip_time);
        mBindTripAddress = (TextView) findViewById(R.id.bind_trip_address);
        mBindTripJianjie = (TextView) findViewById(R.id.bind_trip_jianjie);
        mBindTripBtn = (Button) findViewById(R.id.bind_trip_btn);

        mBindTripBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only mBindTripBtn is registered with this listener, so the switch has a single case.
        switch (v.getId()) {
            case R.id.bind_trip_btn:
                // Both branches build a cancelable dialog in the same way. They differ only in the
                // message and in which request the positive button sends.
                if (isBindTrip) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("是否解绑旅行社？\n注意：您和旅行社解除服务关系，积分将会清零。");
                    builder.setCancelable(true);
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request runs asynchronously, so the dialog is dismissed before
                            // the server answers.
                            sendUnbindLvXingSheRequest();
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
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("您将绑定该旅行社，是否继续");
                    builder.setCancelable(true);
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendBindLvXingSheRequest();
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
                break;
        }
    }

    /**
     * Asks the server to remove the binding between uid and travelId.
     */
    private void sendUnbindLvXingSheRequest() {
        Api httpService = HttpManager.getInstence().getApiService("https://www.tourapp.example/api/api/");
        Observable<YanZhengMaBean> bindLvXingSheData = httpService.getUnbindLvXingSheData(uid, travelId);
        bindLvXingSheData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        // On retcode 2000 the stored travelID preference is removed and the screen
                        // finishes. The server's message is toasted afterwards in both the success
                        // and the failure case.
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            SPUtil.remove(mContext, "travelID");
                            finish();
                        }
                        Toast.makeText(mContext, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
