/*
 * Shows another user's avatar, nickname, signature and account text, all taken from intent extras,
 * and lets the current user send that user a friend request with a remark. onCreate registers the
 * screen in PublicWay.activityList, looks up the views, then fills them from the extras. The pid
 * extra is read once and used by both click paths: the profile link and the request. The request
 * sends the stored uid, the pid and the typed remark on an IO thread, then handles the reply on
 * the main thread.
 */
package com.garlevo.dogal.togethertravel.view.activity.home4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;
import com.garlevo.dogal.togethertravel.view.activity.home3.JiaoYinActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddFriendActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mAddFriendImg;
    private TextView mAddFriendNickname;
    private TextView mAddFriendBeizhu;
    private Button mOk;
    private EditText mAddFriendBeizhuEt;
    private TextView mAddFriendAddress;
    private TextView mAddFriendZiliao;
    private String nickname;
    private String gexingqianming;
    private String imgUrl;
    /**
     * Holds the accountNum extra, not a message body; initData shows it in the address text view.
     */
    private String content;
    /**
     * Id of the user being added, read from the intent; it is null when the caller sent no pid
     * extra.
     */
    private String pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        PublicWay.activityList.add(this);
        setTitleName("添加新朋友");
        // initView must run first, because initData writes into the views that initView looks up.
        initView();
        initData();
    }

    private void initData() {
        content = getIntent().getStringExtra("accountNum");
        pid = getIntent().getStringExtra("pid");
        nickname = getIntent().getStringExtra("nickname");
        imgUrl = getIntent().getStringExtra("imgUrl");
        gexingqianming = getIntent().getStringExtra("gexingqianming");

        Glide.with(mContext).load(imgUrl).into(mAddFriendImg);
        mAddFriendNickname.setText(nickname);
        mAddFriendBeizhu.setText(gexingqianming);
        mAddFriendAddress.setText(content);

    }

    private void initView() {
        mAddFriendImg = (ImageView) findViewById(R.id.add_friend_img);
        mAddFriendNickname = (TextView) findViewById(R.id.add_friend_nickname);
        mAddFriendBeizhu = (TextView) findViewById(R.id.add_friend_beizhu);
        mOk = (Button) findViewById(R.id.add_friend_btn);
        mOk.setOnClickListener(this);
        mAddFriendBeizhuEt = (EditText) findViewById(R.id.add_friend_beizhu_et);
        mAddFriendAddress = (TextView) findViewById(R.id.add_friend_address);
        mAddFriendZiliao = (TextView) findViewById(R.id.add_friend_ziliao);
        mAddFriendZiliao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_friend_ziliao:
                Intent intent = new Intent(this,JiaoYinActivity.class);
                intent.putExtra("pid",pid);
                startActivity(intent);
                break;
            case R.id.add_friend_btn:
                // The remark is sent exactly as typed, so an empty field sends an empty string.
                String beizhu = mAddFriendBeizhuEt.getText().toString();
                sendAddFriendRequest(beizhu);
                break;
        }
    }

    /**
     * 发送好友申请
     * @param beizhu 备注
     */
    private void sendAddFriendRequest(String beizhu) {

        // The sender id comes from shared preferences under the key uid, read fresh on each tap.
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api apiService = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        apiService.getAddFriendData(uid,pid,beizhu)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // Only a retcode of 2000 opens MainActivity and closes this screen; any
                        // other code leaves the user here to edit the remark and retry.
                        if(dataBean.getRetcode() == 2000){
                            startActivity(new Intent(mContext,MainActivity.class));
                            finish();
                        }
                        // The server message is toasted for every reply whatever its code, so it
                        // appears both when the screen closes and when it stays.
                        ToastUtil.showToast(mContext,dataBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call keeps the screen open with a fixed message, so the user
                        // can tap the button again.
                        ToastUtil.showToast(mContext,"好友申请发送失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
