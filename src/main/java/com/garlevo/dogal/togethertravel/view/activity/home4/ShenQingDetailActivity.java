/*
 * Shows one friend request passed in through intent extras and lets the user accept or refuse it.
 * initData fills the views from the extras and chooses between the two action buttons and a status
 * label. A button press builds the matching server call from the stored uid and the request's pid.
 * sendReplyRequest runs that call off the main thread, toasts the server's message, and closes the
 * screen when the reply code is 2000. Nothing is fetched when the screen opens; everything shown
 * comes from the caller's extras.
 */
package com.garlevo.dogal.togethertravel.view.activity.home4;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 好友申请详情: the requester, and agree / reject for a request made to this user (type 2) that
 * is still open (status "1").
 */
public class ShenQingDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mShenqingDetailImg;
    private TextView mShenqingDetailNickname;
    private TextView mShenqingDetailAccount;
    private TextView mShenqingDetailQianming;
    private TextView mShenqingDetailBeizhu;
    private TextView mShenqingDetailStatus;
    private TextView mShenqingDetailOk;
    private TextView mShenqingDetailNo;
    /**
     * The current user's id, read from SPUtil in initData. It is "" if never stored.
     */
    private String uid;
    /**
     * The request id from the pid extra. Both ids are set in initData during onCreate, before any
     * button can be pressed.
     */
    private String pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_qing_detail);
        PublicWay.activityList.add(this);
        setTitleName("好友申请");
        // initView must come first, because initData writes into the views it finds.
        initView();
        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        pid = getIntent().getStringExtra("pid");
        String content = getIntent().getStringExtra("content");
        // A missing type gives 0, which never shows the action buttons.
        int type = getIntent().getIntExtra("type", 0);
        String status = getIntent().getStringExtra("status");

        // circleCrop draws the avatar as a circle.
        Glide.with(mContext).load(getIntent().getStringExtra("imgUrl")).apply(new RequestOptions().circleCrop()).into(mShenqingDetailImg);
        mShenqingDetailNickname.setText(getIntent().getStringExtra("nickname"));
        // NewFriendActivity hands the request's add_time under "accountNum"
        mShenqingDetailAccount.setText(getIntent().getStringExtra("accountNum"));
        String gexingqianming = getIntent().getStringExtra("gexingqianming");
        // An empty or missing signature shows the 未填写 wording instead of a bare label.
        if (TextUtils.isEmpty(gexingqianming)) {
            mShenqingDetailQianming.setText("个性签名：未填写");
        } else {
            mShenqingDetailQianming.setText("个性签名：" + gexingqianming);
        }
        // The request note follows the same rule: empty or missing shows 未填写.
        if (TextUtils.isEmpty(content)) {
            mShenqingDetailBeizhu.setText("备注：未填写");
        } else {
            mShenqingDetailBeizhu.setText("备注：" + content);
        }

        // Same states as the list row (FriendShenQingAdapter)
        if (type == 2 && "1".equals(status)) {
            // An open request made to this user shows only the two buttons, not the status text.
            mShenqingDetailStatus.setVisibility(View.GONE);
        } else {
            // Every other case hides both buttons and explains the state in the status text
            // instead.
            mShenqingDetailOk.setVisibility(View.GONE);
            mShenqingDetailNo.setVisibility(View.GONE);
            if ("1".equals(status)) {
                mShenqingDetailStatus.setText("申请中");
            } else if ("2".equals(status)) {
                mShenqingDetailStatus.setText("已添加");
            } else {
                // Any status other than "1" or "2", including a missing one, reads as rejected.
                mShenqingDetailStatus.setText("已拒绝");
            }
        }
    }

    private void initView() {
        mShenqingDetailImg = (ImageView) findViewById(R.id.shenqing_detail_img);
        mShenqingDetailNickname = (TextView) findViewById(R.id.shenqing_detail_nickname);
        mShenqingDetailAccount = (TextView) findViewById(R.id.shenqing_detail_account);
        mShenqingDetailQianming = (TextView) findViewById(R.id.shenqing_detail_qianming);
        mShenqingDetailBeizhu = (TextView) findViewById(R.id.shenqing_detail_beizhu);
        mShenqingDetailStatus = (TextView) findViewById(R.id.shenqing_detail_status);
        mShenqingDetailOk = (TextView) findViewById(R.id.shenqing_detail_ok);
        mShenqingDetailOk.setOnClickListener(this);
        mShenqingDetailNo = (TextView) findViewById(R.id.shenqing_detail_no);
        mShenqingDetailNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A service for this base address is fetched from the HttpManager instance on each click.
        Api apiService = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        switch (v.getId()) {
            // Agree and reject send the same two ids and differ only in the endpoint. Both replies
            // are handled by sendReplyRequest.
            case R.id.shenqing_detail_ok:
                //同意好友申请
                sendReplyRequest(apiService.getAgreeFriendData(uid, pid));
                break;
            case R.id.shenqing_detail_no:
                //拒绝好友申请
                sendReplyRequest(apiService.getRejectFriendData(uid, pid));
                break;
        }
    }

    private void sendReplyRequest(Observable<YanZhengMaBean> observable) {
        // The call runs on the io scheduler, and the result is delivered on the main thread, where
        // toasts and finish are allowed.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // The server's message is shown for any reply, whether it succeeded or
                        // not.
                        ToastUtil.showToast(mContext, dataBean.getMsg());
                        // Only code 2000 closes the screen. Any other code leaves it open, so the
                        // user can press again.
                        if (dataBean.getRetcode() == 2000) {
                            // NewFriendActivity reloads its list in onResume
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show a fixed retry message, and the screen
                        // stays open.
                        ToastUtil.showToast(mContext, "请求失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
