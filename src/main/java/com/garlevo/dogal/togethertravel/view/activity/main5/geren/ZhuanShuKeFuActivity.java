/*
 * Shows one guide's profile and offers actions on it: open the guide's homepage, list other
 * guides, bind the guide to the current user, dial the guide, or start an in-app chat. On creation
 * and on each new intent it reads the user id from shared preferences and guideID and guideList
 * from the intent. If guideList is non-empty it first asks for the user's bound guide to fill
 * guideID2, and that request then fetches guideID's details on every outcome. The detail response
 * fills the views and decides which of two action rows is visible. A successful bind re-runs the
 * bound-guide request, which refreshes the details and the row choice.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.GuideDataBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.home3.JiaoYinActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.kefu.MoreKeFuChangeActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

/**
 * Function:  专属客服
 *
 */
public class ZhuanShuKeFuActivity extends BaseActivity implements View.OnClickListener{

    private ImageView mKefuHead;
    private TextView mKefuNickname;
    private TextView mKefuLv;
    private TextView mKefuContent;
    private ImageView mKefuImgBg;
    private TextView mKefuGongsi;
    private TextView mKefuAge;
    private TextView mKefuYewu;
    private TextView mKefuPhone;
    private TextView mKefuZuoPhone;
    private TextView mKefuAddress;
    private TextView mKefuZhuye;
    private TextView mKefuChengweiMeGuwenBtn;
    private String uid;
    /**
     * guideID is the guide this screen shows; guideID2 is the id of the guide the user is already
     * bound to, set only by a successful bound-guide response and null until then.
     */
    private String guideID,guideID2;
    /**
     * Only its emptiness is used: non-empty means the bound-guide check runs first and the shown
     * guide is compared with the bound one.
     */
    private String guideList;
    /**
     * Filled from the detail response and used to build the tel: URI for the dial button.
     */
    private String guidePhone;
    private TextView mKefuZaixianZixun;
    private TextView mKefuPhoneZixun;
    private LinearLayout mKefuLl1;
    private LinearLayout mKefuLl2;
    private TextView mKefuZaikanKanBtn;
    private TextView mTitleBarClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_shu_ke_fu);
        setTitleName("客服详情");
        initView();
        initData();
    }

    /**
     * Handles the activity being reused with new extras by repeating the same loading steps as
     * initData.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // guideID2 is not cleared here, so it keeps any earlier value until a new bound-guide
        // response replaces it.
        uid = SPUtil.GetShareString(mContext, "uid");
        guideID = intent.getStringExtra("guideID");
        guideList = intent.getStringExtra("guideList");
        if (!TextUtils.isEmpty(guideList)) {
            //判断是否绑定了
            sendIsHaveGuideRequest();
        } else {
            //未绑定
            sendGuideDetailRequest(guideID);
        }
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        guideID = getIntent().getStringExtra("guideID");
        guideList = getIntent().getStringExtra("guideList");
        if (!TextUtils.isEmpty(guideList)) {
            //判断是否绑定了
            sendIsHaveGuideRequest();
        } else {
            sendGuideDetailRequest(guideID);
        }

    }

    /**
     * Both outcomes of the bound-guide query lead to sendGuideDetailRequest(guideID), so the
     * profile loads even if this call fails; the only difference is whether guideID2 gets set.
     */
    private void sendIsHaveGuideRequest() {
        // Each request builds its Api from HttpManager with the same base URL.
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getMyGuideData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuideDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GuideDataBean dataBean) {
                        // Only a retcode of 2000 records the bound guide's id; any other code
                        // leaves guideID2 as it was.
                        if(dataBean.getRetcode() == 2000){
                            guideID2 = dataBean.getData().getId();
                            //获取客服信息
                            sendGuideDetailRequest(guideID);
                        }else{
                            sendGuideDetailRequest(guideID);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error still loads the shown guide's details, with guideID2
                        // left unchanged.
                        sendGuideDetailRequest(guideID);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void sendGuideDetailRequest(String guideID) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getGuideDetailData(guideID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuideDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GuideDataBean dataBean) {
                        // Any retcode other than 2000 leaves every view as it was and shows no
                        // message.
                        if(dataBean.getRetcode() == 2000){
                            Glide.with(mContext).load(dataBean.getData().getGuide_background()).into(mKefuImgBg);
                            // The avatar loads only when its URL is non-empty; circleCrop makes it
                            // round.
                            if (!TextUtils.isEmpty(dataBean.getData().getGuide_avatar())) {
                                RequestOptions options = new RequestOptions().circleCrop();
                                Glide.with(mContext).load(dataBean.getData().getGuide_avatar()).apply(options).into(mKefuHead);
                            }
                            mKefuNickname.setText(dataBean.getData().getUser_login());
                            mKefuLv.setText(dataBean.getData().getGuide_rank());
                            mKefuContent.setText(dataBean.getData().getGuide_signature());
                            mKefuGongsi.setText(dataBean.getData().getTravel_name());
                            // The age is shown with the suffix 年 appended.
                            mKefuAge.setText(dataBean.getData().getGuide_age()+"年");
                            mKefuYewu.setText(dataBean.getData().getGuide_good());
                            mKefuPhone.setText(dataBean.getData().getGuide_mobile());
                            mKefuZuoPhone.setText(dataBean.getData().getTravel_mobile());
                            // Province, city, county and street address are joined directly, with
                            // no separators.
                            mKefuAddress.setText(dataBean.getData().getProvince()+
                                    dataBean.getData().getCity()+dataBean.getData().getCounty()+dataBean.getData().getAddress());
                            guidePhone = dataBean.getData().getGuide_mobile();
                            // Row choice: guideList empty shows mKefuLl2. Otherwise the shown and
                            // bound ids are compared, e.g. guideID "7" with guideID2 "7" shows
                            // mKefuLl2, and guideID2 "9" or null shows mKefuLl1.
                            if (TextUtils.isEmpty(guideList)) {//未绑定
                                mKefuLl1.setVisibility(View.GONE);
                                mKefuLl2.setVisibility(View.VISIBLE);
                            } else {//绑定了
                                //判断是否绑定的当前客服
                                if (guideID.equals(guideID2)) {//绑定的当前客服
                                    mKefuLl1.setVisibility(View.GONE);
                                    mKefuLl2.setVisibility(View.VISIBLE);
                                } else {
                                    mKefuLl1.setVisibility(View.VISIBLE);
                                    mKefuLl2.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，加载失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initView() {
        mKefuHead = findViewById(R.id.kefu_head);
        mKefuNickname = findViewById(R.id.kefu_nickname);
        mKefuLv = findViewById(R.id.kefu_lv);
        mKefuContent = findViewById(R.id.kefu_content);
        mKefuImgBg = findViewById(R.id.kefu_img_bg);
        mTitleBarClose = findViewById(R.id.title_bar_close);
        // setCompoundDrawables draws a drawable at its own bounds, so they are set to its minimum
        // size first; with unset bounds the icon would not appear.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.qiehuan_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTitleBarClose.setCompoundDrawables(null, null, drawable, null);
        // The title bar's close view is reused as a switch control: it gets the icon above, is
        // made visible, and its click opens MoreKeFuChangeActivity.
        mTitleBarClose.setVisibility(View.VISIBLE);
        mTitleBarClose.setOnClickListener(this);
        mKefuGongsi = findViewById(R.id.kefu_gongsi);
        mKefuAge = findViewById(R.id.kefu_age);
        mKefuYewu = findViewById(R.id.kefu_yewu);
        mKefuPhone = findViewById(R.id.kefu_phone);
        mKefuZuoPhone = findViewById(R.id.kefu_zuo_phone);
        mKefuAddress = findViewById(R.id.kefu_address);
        mKefuZhuye = findViewById(R.id.kefu_zhuye);
        mKefuZhuye.setOnClickListener(this);
        mKefuZaikanKanBtn = findViewById(R.id.kefu_zaikan_kan_btn);
        mKefuZaikanKanBtn.setOnClickListener(this);
        mKefuChengweiMeGuwenBtn = findViewById(R.id.kefu_chengwei_me_guwen_btn);
        mKefuChengweiMeGuwenBtn.setOnClickListener(this);
        mKefuLl1 = findViewById(R.id.kefu_ll1);
        mKefuPhoneZixun = findViewById(R.id.kefu_phone_zixun);
        mKefuPhoneZixun.setOnClickListener(this);
        mKefuZaixianZixun = findViewById(R.id.kefu_zaixian_zixun);
        mKefuZaixianZixun.setOnClickListener(this);
        mKefuLl2 = findViewById(R.id.kefu_ll2);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kefu_zhuye:
                //顾问主页
                Intent intent1 = new Intent(mContext, JiaoYinActivity.class);
                // The homepage activity receives the shown guide's id under the key "pid".
                intent1.putExtra("pid", guideID);
                startActivity(intent1);
                break;
            case R.id.kefu_zaikan_kan_btn:
                //查看更多
                startActivity(new Intent(mContext, MoreKeFuChangeActivity.class));
                break;
            case R.id.kefu_chengwei_me_guwen_btn:
                //绑定客服
                if (!TextUtils.isEmpty(guideID2)) {//绑定了客服
                    android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(mContext);
                    alertDialog.setTitle("您将绑定该顾问");
                    alertDialog.setMessage("更换专属顾问不会影响您的现有积分\n是否继续？");
                    alertDialog.setCancelable(true);
                    alertDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The bind is sent only from the positive button; the negative button
                            // just closes the dialog.
                            sendBindGuideRequest();
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    android.support.v7.app.AlertDialog dialog = alertDialog.create();
                    dialog.show();
                } else {//未绑定客服
                    sendBindGuideRequest();
                }
                break;
            case R.id.kefu_phone_zixun:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent dialIntentPhone =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+guidePhone));
                dialIntentPhone.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity( dialIntentPhone );
                break;
            case R.id.kefu_zaixian_zixun:
                // The chat is opened with guideID as the target id and the displayed nickname as
                // its title, so it shows whatever nickname the detail response has set so far.
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(mContext, guideID, mKefuNickname.getText().toString());
                break;
            case R.id.title_bar_close:
                startActivity(new Intent(this, MoreKeFuChangeActivity.class));
                break;
        }
    }

    /**
     * 绑定客服
     */
    private void sendBindGuideRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        // Binds the shown guide (guideID) to the user id read from shared preferences.
        api.getBindGuideData(uid, guideID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            // On success, the bound guide is fetched again. That updates guideID2,
                            // reloads the details and re-picks the visible row. If the screen was
                            // opened with an empty guideList, the row stays mKefuLl2, because the
                            // row choice checks guideList before guideID2.
                            PublicWay.finishActivity();
                            //请求接口判断是否绑定了客服
                            sendIsHaveGuideRequest();
                        }
                        // The server's message is toasted for every retcode, success or not.
                        Toast.makeText(mContext, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows only this toast; guideID2 and the views are left
                        // unchanged.
                        Toast.makeText(mContext, "网络异常，绑定失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
