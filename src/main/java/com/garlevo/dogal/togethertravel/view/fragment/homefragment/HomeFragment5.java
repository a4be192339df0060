/*
 * Drives a profile tab that runs in one of two modes chosen by mCurrentStatus: personal mode,
 * filled by getPersonalDataRequest, and merchant mode, filled by getGuideDetailRequest and shown
 * with extra rows and a QR entry. onCreateView binds views in initView, then builds the five-page
 * tab pager in viewPage. initData runs from onResume and whenever the tab becomes visible; it
 * reads the stored uid and fires the request for the current mode. Both response handlers fill
 * fields such as guideID, travelID and jingJiaDaTingIs, which onClick later reads. Almost every
 * tap sends a user with an empty uid to LoginActivity.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.me.GuideDataBean;
import com.garlevo.dogal.togethertravel.bean.me.PersonalDataBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.NoScrollViewPager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.home3.JiaoYinActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.NoBindTripListActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.PersonalDataActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.SettingActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.AllOrderActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.ChangYongXinXiListActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.DianPingWenDaActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.LiuLanLiShiActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.MyHeZuoActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.MyQianBaoActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.MyShouCangActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.MyTaskMoreActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.MyXingChengActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.XiaoXiActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.YaoQingYouLiActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.YiJianFanKuiActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.ZhuanShuKeFuActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.kefu.BecomeDaoYouActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.kefu.MoreKeFuChangeActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.DuiHuanJiFenActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.GuideDetailDataActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.HistoryOrderActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.QRActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.jingjia.ProvinceBiddingLobbyActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.tuiguang.TuiGuangTaskMyActivity;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment5.Fragment5_1;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment5.Fragment5_2;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment5.Fragment5_3;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment5.Fragment5_4;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment5.Fragment5_5;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 首页第五个碎片
 */

public class HomeFragment5 extends BaseFragment implements View.OnClickListener {
    /**
     * Image views bound in initView; the background and head images are reloaded by whichever
     * profile response arrives, personal or guide.
     */
    private ImageView mPersonalDataImgBg, mHomeFragment5Head, mHomeFragment5Change, mHomeFragment5Ad, mHomeFragment5Setting, mHomeFragment5Xiaoxi, mHomeFragment5Erweima;
    /**
     * Text views that act as entries in onClick, except nickname and signature (Qianming), which
     * only display profile text written by both response handlers.
     */
    private TextView mHomeFragment5Nickname, mHomeFragment5Qianming, mHomeFragment5AllOrder, mHomeFragment5QuerenIng, mHomeFragment5Fukuan,
            mHomeFragment5Chuxing, mHomeFragment5Dianping, mHomeFragment5Yaoqing, mHomeFragment5Qianbao, mHomeFragment5Xinxi,
            mHomeFragment5Kefu, mHomeFragment5Xingcheng, mHomeFragment5Shoukuan, mHomeFragment5Lishi, mHomeFragment5Wenda,
            mHomeFragment5Zuji, mHomeFragment5Hezuo, mHomeFragment5Fankui, mHomeFragment5LishiOrder, mHomeFragment5GuwenDataDetail;
    /**
     * Task and merchant views: the task fields show the first promote item from the personal
     * response, while Lv and JifenNum are written by the guide response.
     */
    private TextView mHomeFragment5TaskTitle, mHomeFragment5TaskJifen, mHomeFragment5TaskLiuulan, mHomeFragment5Lv,
            mHomeFragment5Banyou, mHomeFragment5JifenNum, mHomeFragment5JifenHuangou;
    /**
     * Shows the current edition label; the personal response writes one label when user_type is
     * "3", and the guide response always writes the other.
     */
    private TextView mHomeFragment5ChangeText;
    private ImageView mHomeFragment5TaskImg;
    private TabLayout mTablayout;
    private NoScrollViewPager mViewpager;
    /**
     * uid is re-read from SPUtil on every initData call. activityType is a one-shot flag that
     * initData removes after acting on it. travelLogo, guideID and travelID come from the personal
     * response, and travelID also from the guide response; all stay null until a response arrives.
     */
    private String uid, travelLogo, guideID, travelID, activityType;
    /**
     * mTabTitles and pic are parallel arrays indexed by tab position; mTabTitles.length (5) sets
     * the adapter's page count and bounds the tab loop, so pic must have at least as many entries.
     */
    private String[] mTabTitles = {"分销大厅", "确认余位", "等待付款", "通知出游", "回访评价"};
    private int[] pic = {R.drawable.selector_tablayout1, R.drawable.selector_tablayout2, R.drawable.selector_tablayout3,
            R.drawable.selector_tablayout4, R.drawable.selector_tablayout5};
    /**
     * Layout rows toggled as groups when the mode changes: MyLl shows only in personal mode and
     * ShangjiaLl only in merchant mode, while ChangeLl depends on user_type.
     */
    private LinearLayout mHomeFragment5JingjiaLl, mHomeFragment5TuiguangLl, mHomeFragment5MyLl, mHomeFragment5ShangjiaLl, mHomeFragment5MyTaskLl, mHomeFragment5ChangeLl;
    private TextView mHomeFragment5JingjiaText;
    /**
     * jingJiaDaTingIs and shangJiaJiFenNum are set only by the guide response, myID only by the
     * personal response; onClick passes them on or tests them, so they are null until the matching
     * request succeeds.
     */
    private String jingJiaDaTingIs, myID, shangJiaJiFenNum;
    private FrameLayout mHomeFragment5Fl;
    /**
     * true means personal mode and false means merchant mode; it decides which request initData
     * sends on a normal refresh and which detail activity the head and detail entries open.
     */
    private boolean mCurrentStatus = true;
    /**
     * Collects the subscription of every request made here; onDestroyView clears it, which
     * disposes them all yet leaves the container usable, so a recreated view can add new
     * subscriptions.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // mRootView must be set before initView, which looks every view up through it.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // initView has to come before viewPage, since viewPage uses mViewpager and mTablayout,
        // which are null until initView binds them.
        initView();
        viewPage();
        return mRootView;
    }

    @Override
    protected int setLayoutResouceId() {
        // The layout that onCreateView inflates; every id looked up in initView must exist in it,
        // or findViewById returns null and the listener call after it throws.
        return R.layout.fragment_home5;

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Only the visible edge triggers a refresh; hiding the tab does nothing. onResume also
        // calls initData, so both entry points reload the profile.
        if (isVisible) {
            //相当于Fragment的onResume
            initData();
        }
    }

    private void viewPage() {
        // With five pages, a limit of 5 keeps every page alive, so switching tabs never destroys
        // and recreates a child fragment.
        mViewpager.setOffscreenPageLimit(5);
        // The child fragment manager is used because these pages are nested inside this fragment;
        // the adapter asks getItem only for positions it has no fragment for yet.
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                BaseFragment baseFragment = null;
                // Positions 0 to 3 map to the first four pages; default takes position 4 and any
                // larger index, so getCount alone bounds which pages exist.
                switch (i) {
                    case 0:
                        baseFragment = new Fragment5_1();
                        break;
                    case 1:
                        baseFragment = new Fragment5_2();
                        break;
                    case 2:
                        baseFragment = new Fragment5_3();
                        break;
                    case 3:
                        baseFragment = new Fragment5_4();
                        break;
                    default:
                        baseFragment = new Fragment5_5();
                        break;
                }
                return baseFragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // setupWithViewPager reads these titles to create the tabs, so position must stay
                // below mTabTitles.length.
                return mTabTitles[position];
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, so the icon loop below must run
        // after it or the icons would be lost.
        mTablayout.setupWithViewPager(mViewpager);
        // Fixed mode gives the five tabs equal widths instead of letting them scroll.
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mTabTitles.length; i++) {
            // getTabAt(i) is non-null here because setupWithViewPager created exactly getCount()
            // tabs, one per title; the text is set again together with the icon from pic.
            mTablayout.getTabAt(i).setText(mTabTitles[i]).setIcon(pic[i]);
        }
    }

    protected void initData() {
        // Both values are re-read from SPUtil each time, so a login or logout made elsewhere takes
        // effect on the next resume or visibility change.
        activityType = SPUtil.GetShareString(getContext(), "activityType");
        uid = SPUtil.GetShareString(getContext(), "uid");
        // With an empty uid nothing is requested and the views keep whatever they showed before.
        if (!TextUtils.isEmpty(uid)) {
            // The isEmpty test runs first so equals is never called on null; only the exact value
            // "14" forces merchant mode.
            if (!TextUtils.isEmpty(activityType) && activityType.equals("14")) {
                mCurrentStatus = false;
                // Removing the flag makes the forced switch happen once: on the next call
                // activityType is empty, mCurrentStatus is already false, and only
                // getGuideDetailRequest runs.
                SPUtil.remove(getContext(), "activityType");
                // The same visibility set as the personal-to-merchant branch in onClick; both
                // places must change together to keep the two modes looking the same.
                mHomeFragment5Setting.setVisibility(View.GONE);
                mHomeFragment5Xiaoxi.setVisibility(View.GONE);
                mHomeFragment5MyLl.setVisibility(View.GONE);
                mHomeFragment5ShangjiaLl.setVisibility(View.VISIBLE);
                mHomeFragment5GuwenDataDetail.setVisibility(View.VISIBLE);
                mHomeFragment5Lv.setVisibility(View.VISIBLE);
                mHomeFragment5Erweima.setVisibility(View.VISIBLE);
                // Both requests run here because guideID, myID and travelLogo come only from the
                // personal response. The two responses may arrive in either order, and the later
                // one decides the shared header views.
                getPersonalDataRequest();
                getGuideDetailRequest();
            } else {
                // On a normal refresh, only the request for the current mode is sent.
                if (mCurrentStatus) {
                    getPersonalDataRequest();
                } else {
                    getGuideDetailRequest();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Clearing before super disposes pending requests, so a late response cannot write into
        // views of a destroyed layout.
        mDisposables.clear();
        super.onDestroyView();
    }

    private void getPersonalDataRequest() {
        // Requests run on the io scheduler and deliver on the main thread, so onNext may touch
        // views directly.
        Api homeService = HttpManager.getInstence().getApiService("https://api.example/api/api/");
        Observable<PersonalDataBean> call = homeService.getPersonalDetailData(uid);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonalDataBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets onDestroyView cancel this request.
                        mDisposables.add(d);
                    }


                    @Override
                    public void onNext(PersonalDataBean personalDataBean) {
                        // Anything other than retcode 2000 is ignored silently: no toast, and no
                        // field or view changes.
                        if (personalDataBean.getRetcode() == 2000) {
                            // The background and circular-cropped head images load only when the
                            // avatar URL is non-empty; an empty avatar leaves both images
                            // unchanged.
                            if (!TextUtils.isEmpty(personalDataBean.getData().getAvatar())) {
                                Glide.with(getActivity()).load(personalDataBean.getData().getBackground()).into(mPersonalDataImgBg);
                                RequestOptions options = new RequestOptions()
                                        .circleCrop();
                                Glide.with(getContext())
                                        .load(personalDataBean.getData().getAvatar())
                                        .apply(options)
                                        .into(mHomeFragment5Head);
                            }
                            // Kept for the invite entry in onClick, which passes it as the
                            // "logoUrl" extra.
                            travelLogo = personalDataBean.getData().getTravel_logo();
                            // Only user_type "3" shows the mode-switch row; for other types
                            // ChangeLl is hidden.
                            if (personalDataBean.getData().getUser_type().equals("3")) {
                                mHomeFragment5ChangeLl.setVisibility(View.VISIBLE);
                                mHomeFragment5ChangeText.setText("个人版");
                            } else {
                                mHomeFragment5ChangeLl.setVisibility(View.GONE);
                            }
                            // Any non-zero read value shows the unread-message icon; zero shows
                            // the read icon.
                            if (personalDataBean.getData().getRead() != 0) {
                                mHomeFragment5Xiaoxi.setImageResource(R.mipmap.xiaoxi_noread);
                            } else {
                                mHomeFragment5Xiaoxi.setImageResource(R.mipmap.xiaoxi_read);
                            }
                            mHomeFragment5Nickname.setText(personalDataBean.getData().getUser_login());
                            mHomeFragment5Qianming.setText(personalDataBean.getData().getSignature());
                            // Only the first promote item is shown; a null or empty list leaves
                            // the task views as they were.
                            if (personalDataBean.getData().getPromote() != null && personalDataBean.getData().getPromote().size() >= 1) {
                                Glide.with(getContext()).load(personalDataBean.getData().getPromote().get(0).getProduct_thumb()).into(mHomeFragment5TaskImg);
                                mHomeFragment5TaskTitle.setText(personalDataBean.getData().getPromote().get(0).getProduct_title());
                                mHomeFragment5TaskJifen.setText("已获得：" + personalDataBean.getData().getPromote().get(0).getComplete() + "积分");
                                String view = personalDataBean.getData().getPromote().get(0).getView();
                                // A view count of "false" or empty shows 0; for example "false"
                                // gives the text ending in 0, and "35" gives the text ending in
                                // 35.
                                if (!TextUtils.isEmpty(view) && !view.equals("false")) {
                                    mHomeFragment5TaskLiuulan.setText("当前浏览量：" + personalDataBean.getData().getPromote().get(0).getView());
                                } else {
                                    mHomeFragment5TaskLiuulan.setText("当前浏览量：0");
                                }
                            }
                            // guideID gates the mode switch in onClick, where null shows a toast,
                            // and picks the customer-service screen.
                            guideID = personalDataBean.getData().getMy_guide();
                            myID = personalDataBean.getData().getId();
                            // travelID is overwritten only by a non-null value, so a missing id
                            // keeps the previous value in memory and in SPUtil under "travelID".
                            if (personalDataBean.getData().getTravel_id() != null) {//获取旅行社ID
                                travelID = personalDataBean.getData().getTravel_id();
                                SPUtil.SetShareString(getContext(), "travelID", travelID);
                            }
                            String avatar = personalDataBean.getData().getAvatar();
                            // Updates the IM client's cached user info with this id, login name
                            // and avatar; the null test keeps Uri.parse from being called with a
                            // null avatar.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(personalDataBean.getData().getId(), personalDataBean.getData().getUser_login(), avatar == null ? null : Uri.parse(avatar)));
                            RongIM.getInstance().setMessageAttachedUserInfo(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows only a toast; there is no retry, and the fields keep
                        // earlier values.
                        Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected void initView() {
        // Each lookup goes through mRootView, so initView only works after onCreateView has
        // inflated it.
        mHomeFragment5Head = (ImageView) mRootView.findViewById(R.id.home_fragment5_head);
        mHomeFragment5Head.setOnClickListener(this);
        mHomeFragment5Nickname = (TextView) mRootView.findViewById(R.id.home_fragment5_nickname);
        mHomeFragment5Setting = (ImageView) mRootView.findViewById(R.id.home_fragment5_setting);
        mHomeFragment5Setting.setOnClickListener(this);
        mHomeFragment5Change = (ImageView) mRootView.findViewById(R.id.home_fragment5_change);
        mHomeFragment5Change.setOnClickListener(this);
        mHomeFragment5AllOrder = (TextView) mRootView.findViewById(R.id.home_fragment5_all_order);
        mHomeFragment5AllOrder.setOnClickListener(this);
        mHomeFragment5QuerenIng = (TextView) mRootView.findViewById(R.id.home_fragment5_queren_ing);
        mHomeFragment5QuerenIng.setOnClickListener(this);
        mHomeFragment5Fukuan = (TextView) mRootView.findViewById(R.id.home_fragment5_fukuan);
        mHomeFragment5Fukuan.setOnClickListener(this);
        mHomeFragment5Chuxing = (TextView) mRootView.findViewById(R.id.home_fragment5_chuxing);
        mHomeFragment5Chuxing.setOnClickListener(this);
        // Only the text is bound here; taps on the bidding row reach onClick through
        // mHomeFragment5JingjiaLl.
        mHomeFragment5JingjiaText = (TextView) mRootView.findViewById(R.id.home_fragment5_jingjia_text);
        mHomeFragment5Dianping = (TextView) mRootView.findViewById(R.id.home_fragment5_dianping);
        mHomeFragment5Dianping.setOnClickListener(this);
        mHomeFragment5TaskImg = (ImageView) mRootView.findViewById(R.id.home_fragment5_task_img);
        mHomeFragment5TaskTitle = (TextView) mRootView.findViewById(R.id.home_fragment5_task_title);
        mHomeFragment5TaskJifen = (TextView) mRootView.findViewById(R.id.home_fragment5_task_jifen);
        mHomeFragment5TaskLiuulan = (TextView) mRootView.findViewById(R.id.home_fragment5_task_liuulan);
        mHomeFragment5Yaoqing = (TextView) mRootView.findViewById(R.id.home_fragment5_yaoqing);
        mHomeFragment5Yaoqing.setOnClickListener(this);
        mHomeFragment5Qianbao = (TextView) mRootView.findViewById(R.id.home_fragment5_qianbao);
        mHomeFragment5Qianbao.setOnClickListener(this);
        mHomeFragment5Xinxi = (TextView) mRootView.findViewById(R.id.home_fragment5_xinxi);
        mHomeFragment5Xinxi.setOnClickListener(this);
        mHomeFragment5Kefu = (TextView) mRootView.findViewById(R.id.home_fragment5_kefu);
        mHomeFragment5Kefu.setOnClickListener(this);
        mHomeFragment5Xingcheng = (TextView) mRootView.findViewById(R.id.home_fragment5_xingcheng);
        mHomeFragment5Xingcheng.setOnClickListener(this);
        // The field binds the home_fragment5_shoucang view, so its taps reach the shoucang case in
        // onClick.
        mHomeFragment5Shoukuan = (TextView) mRootView.findViewById(R.id.home_fragment5_shoucang);
        mHomeFragment5Shoukuan.setOnClickListener(this);
        mHomeFragment5Lishi = (TextView) mRootView.findViewById(R.id.home_fragment5_lishi);
        mHomeFragment5Lishi.setOnClickListener(this);
        mHomeFragment5Wenda = (TextView) mRootView.findViewById(R.id.home_fragment5_wenda);
        mHomeFragment5Wenda.setOnClickListener(this);
        mHomeFragment5Zuji = (TextView) mRootView.findViewById(R.id.home_fragment5_zuji);
        mHomeFragment5Zuji.setOnClickListener(this);
        mHomeFragment5Hezuo = (TextView) mRootView.findViewById(R.id.home_fragment5_hezuo);
        mHomeFragment5Hezuo.setOnClickListener(this);
        mHomeFragment5Fankui = (TextView) mRootView.findViewById(R.id.home_fragment5_fankui);
        mHomeFragment5Fankui.setOnClickListener(this);
        mHomeFragment5Ad = (ImageView) mRootView.findViewById(R.id.home_fragment5_ad);
        mHomeFragment5Ad.setOnClickListener(this);
        mHomeFragment5LishiOrder = (TextView) mRootView.findViewById(R.id.home_fragment5_lishi_order);
        mHomeFragment5LishiOrder.setOnClickListener(this);
        mHomeFragment5ShangjiaLl = (LinearLayout) mRootView.findViewById(R.id.home_fragment5_shangjia_ll);
        // The tab layout and pager are bound here for viewPage, which runs right after initView.
        mTablayout = (TabLayout) mRootView.findViewById(R.id.tablayout5);
        mViewpager = (NoScrollViewPager) mRootView.findViewById(R.id.viewpager5);
        mHomeFragment5MyLl = (LinearLayout) mRootView.findViewById(R.id.home_fragment5_my_ll);
        mHomeFragment5JingjiaLl = (LinearLayout) mRootView.findViewById(R.id.home_fragment5_jingjia_ll);
        mHomeFragment5JingjiaLl.setOnClickListener(this);
        mHomeFragment5TuiguangLl = (LinearLayout) mRootView.findViewById(R.id.home_fragment5_tuiguang_ll);
        mHomeFragment5TuiguangLl.setOnClickListener(this);
        mHomeFragment5Fl = (FrameLayout) mRootView.findViewById(R.id.home_fragment5_fl);
        mHomeFragment5Fl.setOnClickListener(this);
        mHomeFragment5Qianming = (TextView) mRootView.findViewById(R.id.home_fragment5_qianming);
        mHomeFragment5GuwenDataDetail = (TextView) mRootView.findViewById(R.id.home_fragment5_guwen_data_detail);
        mHomeFragment5GuwenDataDetail.setOnClickListener(this);
        mHomeFragment5Lv = (TextView) mRootView.findViewById(R.id.home_fragment5_lv);
        mHomeFragment5Banyou = (TextView) mRootView.findViewById(R.id.home_fragment5_banyou);
        mHomeFragment5Banyou.setOnClickListener(this);
        mHomeFragment5JifenNum = (TextView) mRootView.findViewById(R.id.home_fragment5_jifen_num);
        mHomeFragment5JifenHuangou = (TextView) mRootView.findViewById(R.id.home_fragment5_jifen_huangou);
        mHomeFragment5JifenHuangou.setOnClickListener(this);
        mPersonalDataImgBg = (ImageView) mRootView.findViewById(R.id.personal_data_img_bg);
        mHomeFragment5Xiaoxi = (ImageView) mRootView.findViewById(R.id.home_fragment5_xiaoxi);
        mHomeFragment5Xiaoxi.setOnClickListener(this);
        mHomeFragment5MyTaskLl = (LinearLayout) mRootView.findViewById(R.id.home_fragment5_my_task_ll);
        mHomeFragment5MyTaskLl.setOnClickListener(this);
        mHomeFragment5Erweima = (ImageView) mRootView.findViewById(R.id.home_fragment5_erweima);
        mHomeFragment5Erweima.setOnClickListener(this);
        // Written by both response handlers, so it shows whichever edition label was set last.
        mHomeFragment5ChangeText = (TextView) mRootView.findViewById(R.id.home_fragment5_change_text);
        mHomeFragment5ChangeLl = (LinearLayout) mRootView.findViewById(R.id.home_fragment5_change_ll);
    }

    @Override
    public void onClick(View view) {
        // Cases match the view ids given listeners in initView; uid is the value read by the last
        // initData call.
        switch (view.getId()) {
            case R.id.home_fragment5_setting://设置
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), SettingActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_xiaoxi://消息
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), XiaoXiActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_erweima://二维码
                if (!TextUtils.isEmpty(uid)) {
                    Intent erweimaIntent = new Intent(getContext(), QRActivity.class);
                    // travelID and myID can both be null here if no profile response has arrived
                    // yet.
                    erweimaIntent.putExtra("travelID", travelID);
                    erweimaIntent.putExtra("myID", myID);
                    startActivity(erweimaIntent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_head://头像
                if (!TextUtils.isEmpty(uid)) {
                    // The head opens the detail screen for the current mode, the same choice as
                    // the detail entry below.
                    if (mCurrentStatus) {
                        startActivity(new Intent(getContext(), PersonalDataActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), GuideDetailDataActivity.class));
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_change://切换个人/商家模式
                if (!TextUtils.isEmpty(uid)) {
                    // guideID is null until a personal response has set it, so a tap before that
                    // only shows the toast.
                    if (guideID != null) {
                        if (mCurrentStatus) {//当前是个人模式,切换到商家模式
                            // The guide request is sent before the views switch; its response
                            // arrives later and fills the merchant views.
                            getGuideDetailRequest();
                            mHomeFragment5Setting.setVisibility(View.GONE);
                            mHomeFragment5Xiaoxi.setVisibility(View.GONE);
                            mHomeFragment5MyLl.setVisibility(View.GONE);
                            mHomeFragment5ShangjiaLl.setVisibility(View.VISIBLE);
                            mHomeFragment5GuwenDataDetail.setVisibility(View.VISIBLE);
                            mHomeFragment5Lv.setVisibility(View.VISIBLE);
                            mHomeFragment5Erweima.setVisibility(View.VISIBLE);
                            mCurrentStatus = false;
                        } else {//当前是商家模式,切换到个人模式
                            getPersonalDataRequest();
                            mHomeFragment5Setting.setVisibility(View.VISIBLE);
                            mHomeFragment5Xiaoxi.setVisibility(View.VISIBLE);
                            mHomeFragment5MyLl.setVisibility(View.VISIBLE);
                            mHomeFragment5ShangjiaLl.setVisibility(View.GONE);
                            mHomeFragment5GuwenDataDetail.setVisibility(View.GONE);
                            // INVISIBLE, not GONE, so the rank view still keeps its space in the
                            // layout in personal mode.
                            mHomeFragment5Lv.setVisibility(View.INVISIBLE);
                            mHomeFragment5Erweima.setVisibility(View.GONE);
                            mCurrentStatus = true;
                        }
                    } else {
                        // Shown when guideID is null, which is also the case before the first
                        // personal response.
                        Toast.makeText(getContext(), "您还未认证导游", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_guwen_data_detail://商家模式资料详情
                if (!TextUtils.isEmpty(uid)) {
                    if (mCurrentStatus) {
                        startActivity(new Intent(getContext(), PersonalDataActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), GuideDetailDataActivity.class));
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_queren_ing://确认余位
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), AllOrderActivity.class);
                    // Each order entry opens AllOrderActivity with its own tabItem: 1 here, then
                    // 2, 3, 4 and 5 for the entries below.
                    intent.putExtra("tabItem", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_fukuan://等待付款
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), AllOrderActivity.class);
                    intent.putExtra("tabItem", 2);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_chuxing://通知出行
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), AllOrderActivity.class);
                    intent.putExtra("tabItem", 3);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_dianping://回访评价
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), AllOrderActivity.class);
                    intent.putExtra("tabItem", 4);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_all_order://全部订单
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), AllOrderActivity.class);
                    intent.putExtra("tabItem", 5);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_my_task_ll://查看我的任务
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), MyTaskMoreActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_yaoqing://邀请有礼
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), YaoQingYouLiActivity.class);
                    // travelLogo comes from the personal response and is null before it arrives.
                    intent.putExtra("logoUrl", travelLogo);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_qianbao://钱包
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), MyQianBaoActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_xinxi://信息
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), ChangYongXinXiListActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_kefu://客服
                if (!TextUtils.isEmpty(uid)) {
                    // travelID is null until a response supplies one, so until then every tap
                    // shows the bind prompt instead of a service screen.
                    if (travelID == null) {//未绑定旅行社
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("提示");
                        builder.setMessage("您尚未绑定旅行社,是否前去绑定?");
                        builder.setCancelable(true);
                        builder.setPositiveButton("是",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Opens the list of travel agencies to bind to, then closes the
                                // prompt.
                                startActivity(new Intent(getActivity(), NoBindTripListActivity.class));
                                dialogInterface.dismiss();
                            }
                        });
                        builder.setNegativeButton("否",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }else {
                        // The null test comes first so equals is never called on null; for example
                        // "0" opens MoreKeFuChangeActivity, and any other non-null id such as "12"
                        // opens ZhuanShuKeFuActivity.
                        if (guideID == null || guideID.equals("0")) {//0为普通客服
                            Intent dialogIntent = new Intent(getContext(), MoreKeFuChangeActivity.class);
                            dialogIntent.putExtra("guideID", guideID);
                            startActivity(dialogIntent);
                        } else {
                            Intent dialogIntent = new Intent(getContext(), ZhuanShuKeFuActivity.class);
                            dialogIntent.putExtra("guideID", guideID);
                            startActivity(dialogIntent);
                        }
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_xingcheng://行程
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), MyXingChengActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_zuji://足迹
                if (!TextUtils.isEmpty(uid)) {
                    Intent mIntent = new Intent(getContext(), JiaoYinActivity.class);
                    // The user's own uid is passed under the "pid" key.
                    mIntent.putExtra("pid", uid);
                    startActivity(mIntent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_wenda://我的问答
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), DianPingWenDaActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_shoucang://收藏
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), MyShouCangActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_lishi://历史
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), LiuLanLiShiActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_banyou://我要成为伴游
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), BecomeDaoYouActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_hezuo://我的合作
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), MyHeZuoActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_fankui://意见反馈
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), YiJianFanKuiActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_jingjia_ll://竞价大厅
                if (!TextUtils.isEmpty(uid)) {
                    // jingJiaDaTingIs is set only by the guide response; only "1" opens the
                    // bidding lobby, and null or any other value shows the opening-hours toast.
                    if (!TextUtils.isEmpty(jingJiaDaTingIs) && jingJiaDaTingIs.equals("1")) {
                        startActivity(new Intent(getContext(), ProvinceBiddingLobbyActivity.class));
                    } else {
                        Toast.makeText(getContext(), "竞价大厅在每周日12:00~周一12:00开启，敬请期待", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_tuiguang_ll://推广有赏
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), TuiGuangTaskMyActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_fragment5_jifen_huangou:
                // Unlike the other entries this one opens without testing uid, and passes
                // shangJiaJiFenNum and travelID as they are, possibly null.
                Intent huanGouIntent = new Intent(getContext(), DuiHuanJiFenActivity.class);
                huanGouIntent.putExtra("shangJiaJiFenNum", shangJiaJiFenNum);
                huanGouIntent.putExtra("travelID", travelID);
                startActivity(huanGouIntent);
                break;
            case R.id.home_fragment5_lishi_order:
                if (!TextUtils.isEmpty(uid)) {
                    // Opens the merchant order history; it is reached from the merchant rows.
                    startActivity(new Intent(getContext(), HistoryOrderActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }


    private void getGuideDetailRequest() {
        // Same pipeline as getPersonalDataRequest: io scheduler for the call, main thread for the
        // result, and the subscription registered in mDisposables.
        Api homeService = HttpManager.getInstence().getApiService("https://api.example/api/api/");
        Observable<GuideDataBean> call = homeService.getGuideDetailMainData(uid);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuideDataBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }


                    @Override
                    public void onNext(GuideDataBean guideDataBean) {
                        // As with the personal response, only retcode 2000 changes anything.
                        if (guideDataBean.getRetcode() == 2000) {
                            // As in the personal handler, the background and circular head load
                            // only when the guide avatar URL is non-empty.
                            if (!TextUtils.isEmpty(guideDataBean.getData().getGuide_avatar())) {
                                Glide.with(getContext()).load(guideDataBean.getData().getGuide_background()).into(mPersonalDataImgBg);
                                RequestOptions options = new RequestOptions()
                                        .circleCrop();
                                Glide.with(getContext())
                                        .load(guideDataBean.getData().getGuide_avatar())
                                        .apply(options)
                                        .into(mHomeFragment5Head);
                            }
                            mHomeFragment5Nickname.setText(guideDataBean.getData().getUser_login());
                            mHomeFragment5Qianming.setText(guideDataBean.getData().getGuide_signature());
                            // Writes the merchant-only views: rank in Lv, bidding time in the
                            // bidding row text.
                            mHomeFragment5Lv.setText(guideDataBean.getData().getGuide_rank());
                            mHomeFragment5JingjiaText.setText(guideDataBean.getData().getBid_time());
                            // Stored for onClick, which opens the bidding lobby only when this is
                            // "1".
                            jingJiaDaTingIs = guideDataBean.getData().getBid_status();
                            // Kept for the points entry, which passes it as the "shangJiaJiFenNum"
                            // extra.
                            shangJiaJiFenNum = guideDataBean.getData().getIntegral();
                            // Always written here, so after this response the edition label reads
                            // as the merchant one even if the personal response set another label
                            // earlier.
                            mHomeFragment5ChangeText.setText("商家版");
                            mHomeFragment5JifenNum.setText(guideDataBean.getData().getIntegral() + "分");
                            // Same rule as in the personal handler: only a non-null id replaces
                            // travelID and its stored copy.
                            if(guideDataBean.getData().getTravel_id()!=null) {
                                travelID = guideDataBean.getData().getTravel_id();
                                SPUtil.SetShareString(getContext(), "travelID", travelID);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only show a toast; merchant fields keep their earlier values,
                        // so jingJiaDaTingIs may still be null.
                        Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
