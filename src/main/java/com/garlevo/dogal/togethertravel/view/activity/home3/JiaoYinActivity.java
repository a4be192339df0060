/*
 * Shows another user's profile. onCreate registers the activity, binds the views, then initData
 * reads the viewer's uid from SPUtil preferences and the viewed pid from the launching intent. It
 * builds a two-tab pager and calls sendIsFriendRequest, whose reply fills the header and picks
 * which of the three floating buttons is visible. The nickname, imgUrl, accountNum and
 * gexingqianming fields stay null until that reply arrives, and the add-friend click forwards them
 * to AddFriendActivity. Deleting a friend goes through a confirm dialog and a delete request; when
 * that returns retcode 2000, sendIsFriendRequest runs again and redraws the buttons.
 */
package com.garlevo.dogal.togethertravel.view.activity.home3;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.main.home3.IsFriendBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.statusbar.Eyes;
import com.garlevo.dogal.togethertravel.utils.AddBorderFab;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.home4.AddFriendActivity;
import com.garlevo.dogal.togethertravel.view.fragment.jiaoyin.FragmentJiaoYin1;
import com.garlevo.dogal.togethertravel.view.fragment.jiaoyin.FragmentJiaoYin2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 显示交友的个人Activity
 */
public class JiaoYinActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Its length sets the adapter's page count and its entries become the tab texts, so it must be
     * assigned before viewPage installs the adapter.
     */
    private String[] mTabTitles;

    private ImageView mJiaoyinBack;
    private ImageView mJiaoyinBackGround;
    private ImageView mJiaoyinBackSex;
    private TextView mJiaoyinNickname;
    private TextView mJiaoyinAddress;
    private TextView mJiaoyinGexingQianming;
    private TextView mJiaoyinGuanzhu;
    private TextView mJiaoyinSixin;
    private TabLayout mTablayout;
    private ViewPager mViewpager;
    /**
     * Three floating buttons: only one is made visible by the friend-status reply. mFab opens
     * ReleasePeopleTripActivity, mJiahaoyou opens AddFriendActivity and mShanchuhaoyou asks to
     * delete the friend.
     */
    private AddBorderFab mFab;
    private AddBorderFab mJiahaoyou;
    private AddBorderFab mShanchuhaoyou;


    /**
     * Values copied from the first record of the friend-status reply and passed as extras to
     * AddFriendActivity; each is null until that reply is handled.
     */
    private String nickname;
    private String imgUrl;
    private String accountNum;
    private String gexingqianming;
    /**
     * pid is the viewed profile's id from the "pid" intent extra, and uid is the signed-in user's
     * id from shared preferences; both are sent with both requests.
     */
    private String pid;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_yin);

        // Adds this instance to the static PublicWay.activityList, which the other activities here
        // also join.
        PublicWay.activityList.add(this);

        // The translucent status bar is applied only on API level 20 and above.
        if (Build.VERSION.SDK_INT >= 20) {
            Eyes.translucentStatusBar(this,true);
        }
        // initView must run first, because viewPage and the request callback use the views it
        // looks up.
        initView();
        initData();
    }

    /**
     * uid and pid are read before sendIsFriendRequest uses them, and mTabTitles is set before
     * viewPage; reversing either order would send null ids or let the adapter read a null array.
     */
    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        pid = getIntent().getStringExtra("pid");
        mTabTitles = new String[]{"我的足迹", "评价"};

        viewPage();
        sendIsFriendRequest();
    }

    /**
     * Returns pid, the viewed profile's id, through a public getter.
     */
    public String getTitles() {
        return pid;
    }

    /**
     * Position 0 builds FragmentJiaoYin1 and every other position builds FragmentJiaoYin2. With
     * two titles, the only positions are 0 and 1. FragmentPagerAdapter calls getItem only when it
     * has no fragment cached for a position.
     */
    private void viewPage() {
        mViewpager.setOffscreenPageLimit(12);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                BaseFragment fragment;
                switch (i) {
                    case 0:
                        fragment = new FragmentJiaoYin1();
                        break;
                    default:
                        fragment = new FragmentJiaoYin2();
                        break;
                }
                return fragment;
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitles[position];
            }
            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });
        // setupWithViewPager creates one tab per page from getPageTitle, so the tab text comes
        // from mTabTitles. MODE_FIXED gives both tabs equal width.
        mTablayout.setupWithViewPager(mViewpager);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Runs the request on the IO scheduler and delivers it on the main thread so the callbacks can
     * touch views. Only the first record, getData().get(0), is read.
     */
    private void sendIsFriendRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");

        Observable<IsFriendBean> observable = api.getIsFriendData(uid, pid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsFriendBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @SuppressLint("RestrictedApi")
                    @Override
                    public void onNext(@NonNull IsFriendBean dataBean) {
                        // Any retcode other than 2000 leaves the views and fields as they were and
                        // shows nothing.
                        if (dataBean.getRetcode() == 2000) {
                            // When the record's id equals the viewer's uid, this is the viewer's
                            // own profile, so only the post-trip button shows.
                            if (uid.equals(dataBean.getData().get(0).getId())) {
                                mFab.setVisibility(View.VISIBLE);
                                mJiahaoyou.setVisibility(View.GONE);
                                mShanchuhaoyou.setVisibility(View.GONE);
                            } else {
                                // An is_friend value of 1 shows only the delete button; any other
                                // value shows only the add button.
                                if (dataBean.getData().get(0).getIs_friend() == 1) {
                                    mFab.setVisibility(View.GONE);
                                    mJiahaoyou.setVisibility(View.GONE);
                                    mShanchuhaoyou.setVisibility(View.VISIBLE);
                                } else {
                                    mFab.setVisibility(View.GONE);
                                    mJiahaoyou.setVisibility(View.VISIBLE);
                                    mShanchuhaoyou.setVisibility(View.GONE);
                                }
                            }

                            imgUrl = dataBean.getData().get(0).getAvatar();
                            Glide.with(mContext).load(dataBean.getData().get(0).getBackground()).into(mJiaoyinBackGround);
                            nickname = dataBean.getData().get(0).getUser_login();
                            mJiaoyinNickname.setText(dataBean.getData().get(0).getUser_login());
                            // City and county are joined with no separator here, but with a space
                            // in the address label. For example, "Hangzhou" and "Xihu" give
                            // "HangzhouXihu" here and "Hangzhou Xihu" on screen.
                            accountNum = dataBean.getData().get(0).getCity() + dataBean.getData().get(0).getCounty();
                            gexingqianming = dataBean.getData().get(0).getSignature();
                            mJiaoyinAddress.setText(dataBean.getData().get(0).getCity() + " " + dataBean.getData().get(0).getCounty());
                            mJiaoyinGexingQianming.setText(dataBean.getData().get(0).getSignature());
                            mJiaoyinNickname.setText(dataBean.getData().get(0).getUser_login());
                            // The sex string "1" selects the man icon; any other value selects the
                            // woman icon.
                            if (dataBean.getData().get(0).getSex().equals("1")) {
                                mJiaoyinBackSex.setImageResource(R.mipmap.man);
                            } else {
                                mJiaoyinBackSex.setImageResource(R.mipmap.woman);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A network or parse error only shows a toast; the header keeps whatever
                        // the layout shows.
                        Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Looks up every view. The back icon, the guanzhu and sixin labels and the three floating
     * buttons all use this activity as their click listener.
     */
    private void initView() {
        mJiaoyinBack = (ImageView) findViewById(R.id.jiaoyin_back);
        mJiaoyinBackGround = (ImageView) findViewById(R.id.jiaoyin_background);
        mJiaoyinBackSex = (ImageView) findViewById(R.id.jiaoyin_sex);
        mJiaoyinBack.setOnClickListener(this);
        mJiaoyinNickname = (TextView) findViewById(R.id.jiaoyin_nickname);
        mJiaoyinAddress = (TextView) findViewById(R.id.jiaoyin_address);
        mJiaoyinGexingQianming = (TextView) findViewById(R.id.jiaoyin_gexing_qianming);
        mJiaoyinGuanzhu = (TextView) findViewById(R.id.jiaoyin_guanzhu);
        mJiaoyinGuanzhu.setOnClickListener(this);
        mJiaoyinSixin = (TextView) findViewById(R.id.jiaoyin_sixin);
        mJiaoyinSixin.setOnClickListener(this);
        mTablayout = (TabLayout) findViewById(R.id.jiaoyin_tablayout);
        mViewpager = (ViewPager) findViewById(R.id.jiaoyin_viewpager);

        mFab = (AddBorderFab) findViewById(R.id.fab);
        mFab.setOnClickListener(this);
        mJiahaoyou = (AddBorderFab) findViewById(R.id.jiahaoyou);
        mJiahaoyou.setOnClickListener(this);
        mShanchuhaoyou = (AddBorderFab) findViewById(R.id.shanchuhaoyou);
        mShanchuhaoyou.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: back closes the screen, fab opens the trip editor, and the other
        // two buttons handle adding or deleting the friend.
        switch (v.getId()) {
            case R.id.jiaoyin_back:
                finish();
                break;
            case R.id.fab:
                startActivity(new Intent(mContext, ReleasePeopleTripActivity.class));
                break;
            case R.id.jiahaoyou:
                // Forwards the values cached from the last friend-status reply, plus pid, to
                // AddFriendActivity.
                Intent intent = new Intent(mContext, AddFriendActivity.class);
                intent.putExtra("accountNum", accountNum);
                intent.putExtra("nickname", nickname);
                intent.putExtra("gexingqianming", gexingqianming);
                intent.putExtra("imgUrl", imgUrl);
                intent.putExtra("pid", pid);
                mContext.startActivity(intent);
                break;
            case R.id.shanchuhaoyou:
                delFriend();
                break;
        }
    }

    /**
     * Builds a yes/no dialog. Only the positive button sends the delete request; both buttons
     * dismiss the dialog.
     */
    private void delFriend() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("是否删除该好友");
        //点击其它地方是否关闭
        builder.setCancelable(true);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Passes the field pid, so the parameter of sendDelFriendRequest has the same
                // value as the field.
                sendDelFriendRequest(pid);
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
     * Sends a delete request for the uid/pid pair. On retcode 2000 it re-queries the friend
     * status, so the buttons switch to the add state. The server's message is toasted for every
     * reply, whatever its retcode.
     */
    private void sendDelFriendRequest(String pid) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");

        Observable<YanZhengMaBean> observable = api.getDelFriendData(uid, pid);

        observable.subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            sendIsFriendRequest();
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast; the buttons keep their current
                        // state.
                        Toast.makeText(mContext, "删除好友失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
