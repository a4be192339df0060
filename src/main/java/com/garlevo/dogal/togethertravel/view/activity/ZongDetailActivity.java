/*
 * Shows one product's detail page for the id passed in the launch intent, fetches its record once,
 * and lets the user favorite, chat, call, share, book or pick a date. onCreate calls initView to
 * bind views, then initData reads intent extras, sets up tabs and lists, and fires the detail and
 * bind requests. The detail reply fills mDataBean and dataBeans, which later clicks read, and
 * isBind from the bind reply gates several actions. Two copies of the tab strip follow scroll
 * position. The pinned one appears once the inline one reaches topHeight, which is measured in
 * onWindowFocusChanged.
 */
package com.garlevo.dogal.togethertravel.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.IsBindBean;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.ZongDetailBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.image.GlideImageLoader;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.ObservableScrollView;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.home1.CuXiaoXinXiActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.NoBindTripListActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.kefu.MoreKeFuChangeActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.tuiguang.TaskSettingActivity;
import com.garlevo.dogal.togethertravel.view.adapter.GouWuAnPaiAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.SuperTextViewAdapter8;
import com.garlevo.dogal.togethertravel.view.adapter.TuiJianZiFeiAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.ZongDetailTagAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.ZongDetailXingChengAnPaiAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.ZongDetailXingChengAnPaiJianBanAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wx.goodview.GoodView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 总详情页
 *
 */
@TargetApi(Build.VERSION_CODES.M)
public class ZongDetailActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener , View.OnClickListener, OnBannerListener, View.OnScrollChangeListener {

    /**
     * Both fields first point at the same view from initView, and xiDing then rebinds each to the
     * list inside its own panel.
     */
    private RecyclerView mZongDetailXingchengRv,mZongDetailXingchengRv2;
    private RecyclerView mXingchengAnpaiRv;
    private RecyclerView mXingchengAnpaiJianBanRv;
    private RecyclerView mFuwuBiaozhunGouwuAnpaiRv;
    private RecyclerView mFuwuBiaozhunTuijianZifeiRv;
    private ZongDetailXingChengAnPaiAdapter mAdapter3;
    private GouWuAnPaiAdapter mAdapter4;
    private TuiJianZiFeiAdapter mAdapter5;
    private ZongDetailXingChengAnPaiJianBanAdapter mAdapter6;
    private Banner mZongDetailBanner;
    /**
     * Image paths for the banner. Each successful detail reply clears it and refills it from
     * data.path.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Big-image list handed to the photo pager. It is cleared on every arrange-item click so
     * images from a previous day do not pile up.
     */
    private ArrayList<String> bannerListDetailImag = new ArrayList<>();
    private TextView mZongDetailTitle;
    private TextView mZongDetailLiulanNum;
    private TextView mZongDetailWanzhuanJifen;
    private TextView mZongDetailWanzhuanDanjia;
    private TextView mZongDetailOrderNum;
    private TextView mZongDetailPrice;
    private LinearLayout mZongDetailCuxiaoMore;
    private ImageView mZongDetailJishiIcon;
    private LinearLayout mZongDetailJishiQueren;
    private RecyclerView mZongDetailCuxiaoManfanJifenRv;
    private TextView mZongDetailDianpingNum;
    private FrameLayout mZongDetailDianpingLl1;
    private TextView mZongDetailDianpingFenshu;
    private ImageView mZongDetailDianpingImg;
    private TextView mZongDetailDianpingNickname;
    private TextView mZongDetailDianpingTime;
    private TextView mZongDetailDianpingContent;
    private TextView mZongDetailAllDianping;
    private TextView mZongDetailContactShangjia;
    private TextView mZongDetailShoucang;
    private TextView mZongDetailWeixin;
    private TextView mZongDetailShare;
    private TextView mZongDetailLijiBuy;
    private TextView mXingchengLiangdian;
    private TextView mXingchengAnpai;
    private TextView mFuwuBiaozhun;
    private TextView mYundingXuzhi;
    private LinearLayout mBottomLl;
    private TextView mZongDetailTaskSet;
    private LinearLayout mBottomLlFu;
    private TextView mZongDetailJishiSure;
    private TextView mZongDetailJishiSureContent;
    private TabLayout mZongDetailTab;
    private TabLayout mZongDetailTab2;
    private ObservableScrollView mStickyScrollView;
    private TextView mZongDetailXingchengLiangdianContent;
    private WebView mZongDetailXingchengLiangdianImg;
    /**
     * Tab order is fixed: index 0 to 3 here matches pos 0 to 3 in both tab listeners and the
     * section index that onScrollChanged passes to refreshContent2NavigationFlag.
     */
    private String[] mTabTitles = {"行程亮点", "行程安排", "服务标准", "预订须知"};
    /**
     * Filled in xiDing with the four section header views, in the same order as mTabTitles.
     */
    private List<View> mAimingPointList;
    private TextView mXuanfuBtn;
    private TextView mYudingXuzhiContent;
    private TextView mBackTopBtn;
    /**
     * Status bar height plus title bar height, set in onWindowFocusChanged and 0 before that.
     * onScrollChanged compares the inline tab strip's screen Y with this value.
     */
    private int topHeight;
    /**
     * True while the detailed arrange list is visible and the compact one is hidden. The
     * xuanfu_btn branch of onClick flips it.
     */
    private boolean isGone = true;
    /**
     * Only the first switch to the compact list scrolls the page back to the arrange header. After
     * that it is false for the life of the activity.
     */
    private boolean firstJian = true;
    /**
     * Product price from the detail reply, passed as an int extra to TaskSettingActivity and
     * XingChengDateActivity.
     */
    private int price;
    private String type;
    private LinearLayout mZongDetailDateLl;
    private String id;
    private TextView mTitleBarName;
    private TextView mItemZongDetailDate1;
    private TextView mItemZongDetailJiage1;
    private LinearLayout mZongDetailDateLl1;
    private TextView mItemZongDetailDate2;
    private TextView mItemZongDetailJiage2;
    private LinearLayout mZongDetailDateLl2;
    private TextView mItemZongDetailDate3;
    private TextView mItemZongDetailJiage3;
    private LinearLayout mZongDetailDateLl3;
    private TextView mItemZongDetailDate4;
    private TextView mItemZongDetailJiage4;
    private LinearLayout mZongDetailDateLl4;
    /**
     * Null until a reply with retcode 2000 arrives. The task-setting and all-reviews clicks break
     * out early while it is null.
     */
    private ZongDetailBean.DataBean dataBeans;
    /**
     * 1 means the product is favorited. It is seeded from users.sc in the detail reply and set to
     * 1 or 0 only after a favorite or unfavorite request succeeds.
     */
    private int shoucang = 0;
    /**
     * Read from shared preferences in initData. When it is empty, every guarded click opens
     * LoginActivity instead of acting.
     */
    private String uid;
    private ZongDetailTagAdapter mAdapter7;
    private View topPanel;
    /**
     * Window visible-frame top, used as the status bar height in every scroll-to-section offset.
     */
    int statusBarHeight;
    /**
     * Whole detail reply, kept so that category tag clicks can call xingChengContent again for
     * another index.
     */
    private ZongDetailBean mDataBean;
    private List<ZongDetailBean.DataBean.PromotionBean> dataBeanDateCuXiao;
    private List<ZongDetailBean.DataBean.ProductTimeBean> dataBeanDates;
    /**
     * Replaced by the current category's arrange list in xingChengContent, so the photo click in
     * recyclerView2 indexes the list that is on screen.
     */
    private List<ZongDetailBean.DataBean.ProductCateBean.ArrangeBean> dataBeanAnPai;
    private List<ZongDetailBean.DataBean.ProductCateBean.ShopBean> dataBeanGouWuAnPai;
    private List<ZongDetailBean.DataBean.ProductCateBean.ProjectBean> dataBeanTuiJianZiFei;

    private SuperTextViewAdapter8 mAdapterTag2;
    private SuperTextViewAdapter8 mAdapterTag;
    private View middlePanel;
    private String title;
    private String productID;
    private String promoteID;
    /**
     * Share link built in the share branch of onClick just before the share dialog opens, then
     * read by shareType's buttons.
     */
    private String url;
    /**
     * Product promotion text from the detail reply, used as the shared web page description.
     */
    private String content;
    /**
     * First banner image path, used as the share thumbnail in shareWeb.
     */
    private String pictures;
    private String productJifen;
    private String productDanjia;
    /**
     * Intent extra. Empty shows bottom_ll, non-empty shows bottom_ll_fu, and "1" adds buttonType
     * to the date-picker intent.
     */
    private String buttonType;
    /**
     * Intent extra. Non-empty switches the page to the points layout: points lines, the title-bar
     * intro button, and share through shareNum.
     */
    private String productType;
    private TextView mTitleBarClose;
    private TextView mFuwuBiaozhunJiaotongContent;
    private TextView mFuwuBiaozhunZhusuContent;
    private TextView mFuwuBiaozhunYongcanContent;
    private TextView mFuwuBiaozhunMenpiaoContent;
    private TextView mFuwuBiaozhunDaofuContent;
    private TextView mFuwuBiaozhunBaoxianContent;
    private TextView mFuwuBiaozhunQitaContent;
    private TextView mFuwuBiaozhunGouwuAnpaiTishi;
    private TextView mFuwuBiaozhunTuijianZifeiTishi;
    private TextView mFuwuBiaozhunFeiyongBuhanContent;
    private String phone;
    /**
     * Intent extra. Non-empty hides both bottom bars and makes the date row click do nothing.
     */
    private String erWeiMaType;
    private GoodView mGoodView;
    /**
     * Set true by every onScrollChanged and false by every tab selection, so
     * refreshContent2NavigationFlag moves the tab indicators only for scroll-driven changes.
     */
    private boolean tagFlag = false;//判断是否是点击了标签切换
    /**
     * Absorbs the automatic first-tab selection that TabLayout fires while xiDing adds tabs, so
     * opening the page does not jump the scroll view.
     */
    private boolean firstEnter = true;
    /**
     * Section index seen on the previous scroll event. A different index releases
     * content2NavigateFlagInnerLock.
     */
    private int lastTagIndex = 0;
    /**
     * Once set, further scroll events for the same section index skip updating the tabs until the
     * index changes.
     */
    private boolean content2NavigateFlagInnerLock = false;
    /**
     * Stays 0 unless the bind request returns a retcode other than 2000, which is then stored as
     * is. Values 4003 and 4004 make contact, chat, buy and date clicks show showDialog2.
     */
    private int isBind = 0;
    /**
     * Only the detail request's subscription is kept, and onDestroy disposes it.
     */
    private Disposable mDetailDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView, because every findViewById there depends on the
        // inflated layout. initData in turn needs the views that initView binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zong_detail);
        PublicWay.addActivity(this);
        setTitleName("行程详情");
        initView();
        initData();

    }

    /**
     * Reads intent extras and login state, decides which bars and points widgets show, builds
     * every list and tab strip, then starts both network requests.
     */
    private void initData() {
        // Fresh empty lists, so adapters built with these references in recyclerView3 and
        // recyclerView5 have something non-null before data arrives.
        dataBeanDateCuXiao = new ArrayList<>();
        dataBeanDates = new ArrayList<>();
        dataBeanAnPai = new ArrayList<>();
        dataBeanGouWuAnPai = new ArrayList<>();
        dataBeanTuiJianZiFei = new ArrayList<>();
        uid = SPUtil.GetShareString(mContext, "uid");
        id = getIntent().getStringExtra("id");
        promoteID = getIntent().getStringExtra("promoteID");
        erWeiMaType = getIntent().getStringExtra("erWeiMaType");
        productJifen = getIntent().getStringExtra("productJifen");
        productDanjia = getIntent().getStringExtra("productDanjia");
        buttonType = getIntent().getStringExtra("buttonType");
        productType = getIntent().getStringExtra("productType");


        // Points mode: the share button gets the points icon, and the title-bar close view turns
        // into a text button with no drawables that opens showDialog5.
        if(!TextUtils.isEmpty(productType)){
            Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.zhuan_jifen_icon);
            // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set
            // from its minimum size first. The same pattern recurs for the favorite icon.
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mZongDetailShare.setCompoundDrawables(null,drawable2,null,null);
            //右上角显示
            mTitleBarClose.setVisibility(View.VISIBLE);
            mTitleBarClose.setText("玩法介绍");
            mTitleBarClose.setTextColor(mContext.getResources().getColor(R.color.text_color_r2));
            mTitleBarClose.setCompoundDrawables(null,null,null,null);
            //显示 积分
            mZongDetailWanzhuanDanjia.setVisibility(View.VISIBLE);
            mZongDetailWanzhuanJifen.setVisibility(View.VISIBLE);

            // Each points line is filled only when its extra is present. Otherwise the view keeps
            // its layout text but stays visible.
            if(!TextUtils.isEmpty(productJifen)){
                mZongDetailWanzhuanJifen.setText("积分总额："+productJifen+"积分");
            }
            if(!TextUtils.isEmpty(productDanjia)){
                mZongDetailWanzhuanDanjia.setText("浏览单价："+productDanjia+"积分");
            }
        }else{
            mTitleBarClose.setVisibility(View.INVISIBLE);
            //隐藏 积分
            mZongDetailWanzhuanDanjia.setVisibility(View.GONE);
            mZongDetailWanzhuanJifen.setVisibility(View.GONE);
        }

        // Picks one of the two bottom bars from buttonType alone.
        if(TextUtils.isEmpty(buttonType)){
            mBottomLl.setVisibility(View.VISIBLE);
            mBottomLlFu.setVisibility(View.GONE);
        }else{
            mBottomLl.setVisibility(View.GONE);
            mBottomLlFu.setVisibility(View.VISIBLE);
        }

        // Runs after the buttonType choice on purpose, so a non-empty erWeiMaType hides both bars
        // whatever buttonType says.
        if(!TextUtils.isEmpty(erWeiMaType)){
            //二维码扫出来的
            mBottomLl.setVisibility(View.GONE);
            mBottomLlFu.setVisibility(View.GONE);
        }


        // Tabs, tag lists and adapters must exist before sendZongDeatilRequest, because its reply
        // handler writes into mAdapter7, mAdapterTag, mAdapterTag2 and adapters 3 to 6.
        xiDing();
        recyclerView1();
        recyclerView2();
        recyclerView3();
        recyclerView4();
        recyclerView5();
        recyclerView6();
        // The two requests run independently. Until the bind reply lands, isBind is 0 and gated
        // clicks go straight through.
        sendZongDeatilRequest();
        sendBindRequest();
    }

    private void recyclerView1() {

    }

    /**
     * 优惠满返积分
     */
    private void recyclerView6() {
        // Nested scrolling is off so the list lays out at full height inside the outer scroll view
        // and scrolls with the page instead of on its own. The other lists repeat this setup.
        mZongDetailCuxiaoManfanJifenRv.setHasFixedSize(true);
        mZongDetailCuxiaoManfanJifenRv.setNestedScrollingEnabled(false);
        mZongDetailCuxiaoManfanJifenRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter7 = new ZongDetailTagAdapter(mContext);
        mZongDetailCuxiaoManfanJifenRv.setAdapter(mAdapter7);
    }

    /**
     * 吸顶导航
     */
    private void xiDing() {
        //关联导航数组
        mAimingPointList = new ArrayList<View>();
        mAimingPointList.add(mXingchengLiangdian);
        mAimingPointList.add(mXingchengAnpai);
        mAimingPointList.add(mFuwuBiaozhun);
        mAimingPointList.add(mYundingXuzhi);
        // 添加topPanel
        topPanel = findViewById(R.id.topPanel);
        // Looked up inside each panel because both panels contain the same ids, and an
        // activity-wide lookup would return only one of them.
        mZongDetailXingchengRv= (RecyclerView) topPanel.findViewById(R.id.zong_detail_xingcheng_rv);
        mZongDetailTab= (TabLayout) topPanel.findViewById(R.id.zong_detail_tab);
        // Picking a tab clears tagFlag and scrolls to that section's header top minus the status
        // bar and a small gap. For example, header top 1500 and status bar 60 give 1420 for tab 0
        // (gap 20) and 1430 for the others (gap 10).
        mZongDetailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int pos = tab.getPosition();
                tagFlag = false;
                // The pinned strip never changes firstEnter itself. It relies on its first
                // automatic selection happening while firstEnter is still true.
                if(!firstEnter){
                    // Posted so the scroll runs after any pending layout, when getTop of the
                    // headers reflects the current content.
                    mStickyScrollView.post(new Runnable() {
                         @Override
                         public void run() {
                            if(pos ==0){
                                mStickyScrollView.scrollTo(0, mXingchengLiangdian.getTop() - statusBarHeight-20);
                            }
                         if(pos ==1){
                             mStickyScrollView.scrollTo(0, mXingchengAnpai.getTop() - statusBarHeight-10);
                         }
                            if(pos ==2){
                                mStickyScrollView.scrollTo(0, mFuwuBiaozhun.getTop() - statusBarHeight-10);
                            }
                            if(pos ==3){
                                mStickyScrollView.scrollTo(0, mYundingXuzhi.getTop() - statusBarHeight-10);
                            }

                         }
                     });
                }

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 添加middlePanel
        middlePanel = findViewById(R.id.middlePanel);
        mZongDetailXingchengRv2= (RecyclerView) middlePanel.findViewById(R.id.zong_detail_xingcheng_rv);
        mZongDetailTab2= (TabLayout) middlePanel.findViewById(R.id.zong_detail_tab);
        mZongDetailTab2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int pos = tab.getPosition();
                tagFlag = false;
                // The first selection on the inline strip comes from adding its first tab, which
                // is the last automatic selection in xiDing. Clearing firstEnter here lets later
                // taps on either strip scroll.
                if(firstEnter){
                    firstEnter = false ;
                }else{
                    mStickyScrollView.post(new Runnable() {
                        @Override
                        public void run() {

                        if(pos ==0){
                            mStickyScrollView.scrollTo(0, mXingchengLiangdian.getTop() - statusBarHeight-20);
                        }
                        if(pos ==1){
                            mStickyScrollView.scrollTo(0, mXingchengAnpai.getTop() - statusBarHeight-10);
                        }
                        if(pos ==2){
                            mStickyScrollView.scrollTo(0, mFuwuBiaozhun.getTop() - statusBarHeight-10);
                        }
                        if(pos ==3){
                            mStickyScrollView.scrollTo(0, mYundingXuzhi.getTop() - statusBarHeight-10);
                        }
                        }
                    });
                }

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Horizontal list of category titles in the pinned panel. tag fills its items after the
        // detail reply.
        mZongDetailXingchengRv.setHasFixedSize(true);
        mZongDetailXingchengRv.setNestedScrollingEnabled(false);
        mZongDetailXingchengRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapterTag = new SuperTextViewAdapter8(mContext);
        mZongDetailXingchengRv.setAdapter(mAdapterTag);
        mAdapterTag.setOnItemClickListener(new SuperTextViewAdapter8.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Re-renders every section for the tapped category from mDataBean, then marks the
                // tapped tag so the adapter can highlight it. The list is empty until tag runs, so
                // mDataBean is set before any tag can be tapped.
                xingChengContent(mDataBean,position);
                mAdapterTag.setPosition(position);
                mAdapterTag.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
            }
        });
        mZongDetailXingchengRv2.setHasFixedSize(true);
        mZongDetailXingchengRv2.setNestedScrollingEnabled(false);
        mZongDetailXingchengRv2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapterTag2 = new SuperTextViewAdapter8(mContext);
        mZongDetailXingchengRv2.setAdapter(mAdapterTag2);
        mAdapterTag2.setOnItemClickListener(new SuperTextViewAdapter8.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                xingChengContent(mDataBean,position);
                mAdapterTag2.setPosition(position);
                mAdapterTag2.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // TabLayout selects the first tab added to an empty strip and fires onTabSelected. The
        // pinned strip gets its tabs first while firstEnter is true, so it skips scrolling, and
        // the inline strip's first tab then clears firstEnter.
        for (int i = 0; i < mTabTitles.length; i++) {
            mZongDetailTab.addTab(mZongDetailTab.newTab());
        }
        for (int i = 0; i < mTabTitles.length; i++) {
            mZongDetailTab.getTabAt(i).setText(mTabTitles[i]);
        }
        // tablayout2
        for (int i = 0; i < mTabTitles.length; i++) {
            mZongDetailTab2.addTab(mZongDetailTab2.newTab());
        }
        for (int i = 0; i < mTabTitles.length; i++) {
            mZongDetailTab2.getTabAt(i).setText(mTabTitles[i]);
        }

    }

    /**
     * Moves both tab indicators to the section the scroll reached, at most once per change of
     * index. For example, scroll events at sections 1, 1, 2 move the tabs at the first 1 and at 2
     * and skip the repeated 1. setScrollPosition moves the indicator without selecting a tab, so
     * it does not trigger the tab listeners' scroll-to-section.
     */
    private void refreshContent2NavigationFlag(int currentTagIndex) {
        if (lastTagIndex != currentTagIndex) {
            content2NavigateFlagInnerLock = false;
        }

        if (!content2NavigateFlagInnerLock) {
            content2NavigateFlagInnerLock = true;
            // When a tab was just tapped, tagFlag is false: the lock is still taken for this index
            // but the tabs are left as the user chose them.
            if(tagFlag){
                mZongDetailTab.setScrollPosition(currentTagIndex, 0f, true);
                mZongDetailTab2.setScrollPosition(currentTagIndex, 0f, true);
            }
        }

        lastTagIndex = currentTagIndex;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect frame = new Rect();
        this.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        // The top of the window's visible frame sits just below the status bar, so its value is
        // used as the status bar height.
        statusBarHeight = frame.top;
        mTitleBarName = (TextView) findViewById(R.id.title_bar_name);
        topHeight = statusBarHeight + mTitleBarName.getHeight();
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        final int scorlly = mStickyScrollView.getScrollY();
//  判断是否到顶部
        int[] location = new int[2];
        mZongDetailTab2.getLocationOnScreen(location);
        int locationY = location[1];
        // Shows the pinned panel once the inline strip's screen Y is at or above topHeight, and
        // hides it again below. For example, status bar 60 plus title 120 gives 180, so the panel
        // appears when the inline strip reaches y 180 or less.
        if (locationY <= topHeight && (topPanel.getVisibility()==View.GONE || topPanel.getVisibility()==View.INVISIBLE)) {
            topPanel.setVisibility(View.VISIBLE);
        }
        if (locationY > topHeight && topPanel.getVisibility()==View.VISIBLE) {
            topPanel.setVisibility(View.GONE);
        }
        // 滑动时同步导航标签
        tagFlag = true;
        // Thresholds are checked from the last section up, so the deepest header already passed
        // wins. For example, with header tops 1200, 2400 and 3600 and status bar 60, scrollY 2500
        // is not above 3520 but is above 2320, so section 2 is chosen.
        if(scorlly > (mYundingXuzhi.getTop() - statusBarHeight-20)){
            refreshContent2NavigationFlag(3);
        }else if(scorlly > (mFuwuBiaozhun.getTop() - statusBarHeight-20)){
            refreshContent2NavigationFlag(2);
        }else if(scorlly > (mXingchengAnpai.getTop() - statusBarHeight-20)){
            refreshContent2NavigationFlag(1);
        }else{
            refreshContent2NavigationFlag(0);
        }
    }

    /**
     * 服务标准  购物安排
     */
    private void recyclerView3() {
        // Built with the initial empty list. xingChengContent later swaps in each category's shop
        // list through setmList.
        mFuwuBiaozhunGouwuAnpaiRv.setHasFixedSize(true);
        mFuwuBiaozhunGouwuAnpaiRv.setNestedScrollingEnabled(false);
        mFuwuBiaozhunGouwuAnpaiRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter4 = new GouWuAnPaiAdapter(mContext,dataBeanGouWuAnPai);
        mFuwuBiaozhunGouwuAnpaiRv.setAdapter(mAdapter4);
    }

    private void recyclerView4() {
        mFuwuBiaozhunTuijianZifeiRv.setHasFixedSize(true);
        mFuwuBiaozhunTuijianZifeiRv.setNestedScrollingEnabled(false);
        mFuwuBiaozhunTuijianZifeiRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter5 = new TuiJianZiFeiAdapter(mContext);
        mFuwuBiaozhunTuijianZifeiRv.setAdapter(mAdapter5);
    }

    /**
     * 行程安排详细
     */
    private void recyclerView2() {
        // Detailed day-by-day list. Tapping an item's images opens a full-screen photo pager with
        // that item's paths.
        mXingchengAnpaiRv.setHasFixedSize(true);
        mXingchengAnpaiRv.setNestedScrollingEnabled(false);
        mXingchengAnpaiRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter3 = new ZongDetailXingChengAnPaiAdapter(mContext);
        mXingchengAnpaiRv.setAdapter(mAdapter3);
        mAdapter3.setOnItemClickListenerJuBao(new ZongDetailXingChengAnPaiAdapter.OnRecyclerViewItemClickListenerJuBao() {
            @Override
            public void onItemClick(View view, int position) {
                bannerListDetailImag.clear();
                // position is the adapter row, so it indexes the same dataBeanAnPai list that was
                // last handed to mAdapter3.
                if(dataBeanAnPai != null && dataBeanAnPai.size()>0){
                    for (int i= 0 ;i < dataBeanAnPai.get(position).getPath().size();i++){
                        bannerListDetailImag.add(dataBeanAnPai.get(position).getPath().get(i));
                    }
                }
                new PhotoPagerConfig.Builder(mActivity).setBigImageUrls(bannerListDetailImag).build();
            }
        });
    }

    /**
     * 行程安排简单
     */
    private void recyclerView5() {
        // Compact day list sharing dataBeanAnPai with the detailed list. xuanfu_btn swaps which of
        // the two is visible.
        mXingchengAnpaiJianBanRv.setHasFixedSize(true);
        mXingchengAnpaiJianBanRv.setNestedScrollingEnabled(false);
        mXingchengAnpaiJianBanRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter6 = new ZongDetailXingChengAnPaiJianBanAdapter(mContext,dataBeanAnPai);
        mXingchengAnpaiJianBanRv.setAdapter(mAdapter6);
    }


    /**
     *
     *
     * 请求行程详情
     */
    private void sendZongDeatilRequest() {
        // Network work runs on the io scheduler and results arrive on the main thread, so the
        // handlers can touch views directly.
        final Api api = HttpManager.getInstence().getApiService("https://www.travel-host.example/api/api/");
        api.getZongDetailData(id, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZongDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cut the subscription and stop onNext from updating
                        // views of a destroyed activity.
                        mDetailDisposable = d;
                    }

                    @Override
                    public void onNext(ZongDetailBean dataBean) {
                        // Only retcode 2000 updates the page. Any other code is dropped without a
                        // message, and the page keeps its layout defaults.
                        if (dataBean.getRetcode() == 2000) {
                            dataBeans = dataBean.getData();
                            mDataBean = dataBean;
                            // Cleared before refilling so a repeated reply does not duplicate
                            // banner images.
                            bannerList.clear();
                            // The banner is sized and started only when there is at least one
                            // image.
                            if (dataBean.getData().getPath().size() > 0) {
                                for (int i = 0; i < dataBean.getData().getPath().size(); i++) {
                                    bannerList.add(dataBean.getData().getPath().get(i).getPath());
                                }
                                banner();
                            }
                            if (!TextUtils.isEmpty(dataBean.getData().getViews())) {
                                mZongDetailLiulanNum.setText("浏览量：" + dataBean.getData().getViews());
                            }
                            // The first image doubles as the share thumbnail. It stays null when
                            // there are no images.
                            if(dataBean.getData().getPath() != null && dataBean.getData().getPath().size() >= 1){
                                pictures = dataBean.getData().getPath().get(0).getPath();
                            }
                            if(dataBean.getData().getProduct().getPromotion() != null){
                                content = dataBean.getData().getProduct().getPromotion();
                            }
                            if(dataBean.getData().getUsers() != null){
                                phone = dataBean.getData().getUsers().getGuide_mobile();
                                // sc decides the initial icon: 1 shows the filled icon and any
                                // other value the hollow one.
                                shoucang = dataBean.getData().getUsers().getSc();
                                if(shoucang == 1){
                                    //收藏
                                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shoucang_icon);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    mZongDetailShoucang.setCompoundDrawables(null, drawable, null, null);
                                }else{
                                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shoucang_un_icon);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    mZongDetailShoucang.setCompoundDrawables(null, drawable, null, null);
                                }
                            }
                            title = dataBean.getData().getProduct().getTitle();
                            productID = dataBean.getData().getProduct().getId();
                            price = dataBean.getData().getProduct().getPrice();
                            type = dataBean.getData().getProduct().getType();
                            mZongDetailOrderNum.setText("产品编号："+dataBean.getData().getProduct().getProduct_num());

                            // Reservation mode from the product. It is read below and passed as
                            // yudingType by the buy and date clicks.
                            yudingType = dataBean.getData().getProduct().getReservation();
                            mZongDetailTitle.setText(title);
                            mZongDetailPrice.setText("￥" + dataBean.getData().getProduct().getPrice());
                            // With promotions, the adapter gets the reply's list and the row
                            // shows. Otherwise the row is hidden.
                            if(dataBean.getData().getPromotion() != null && dataBean.getData().getPromotion().size()>0){
                                dataBeanDateCuXiao.clear();
                                dataBeanDateCuXiao = dataBean.getData().getPromotion();
                                mAdapter7.setmList(dataBeanDateCuXiao);
                                mAdapter7.notifyDataSetChanged();
                                mZongDetailCuxiaoManfanJifenRv.setVisibility(View.VISIBLE);
                            }else{
                                mZongDetailCuxiaoManfanJifenRv.setVisibility(View.GONE);
                            }
                            //日期选择

                            if(dataBean.getData().getProduct_time() != null && dataBean.getData().getProduct_time().size()>0){
                                if(dataBean.getData().getProduct_time().size() == 1){
                                    mZongDetailDateLl1.setVisibility(View.VISIBLE);
                                    mItemZongDetailDate1.setText(dataBean.getData().getProduct_time().get(0).getTitle());
                                    mItemZongDetailJiage1.setText("￥" + dataBean.getData().getProduct_time().get(0).getPrice_adultmarket());
                                }else if(dataBean.getData().getProduct_time().size() == 2){
                                    mZongDetailDateLl1.setVisibility(View.VISIBLE);
                                    mZongDetailDateLl2.setVisibility(View.VISIBLE);
                                    mItemZongDetailDate1.setText(dataBean.getData().getProduct_time().get(0).getTitle());
                                    mItemZongDetailDate2.setText(dataBean.getData().getProduct_time().get(1).getTitle());
                                    mItemZongDetailJiage1.setText("￥" + dataBean.getData().getProduct_time().get(0).getPrice_adultmarket());
                                    mItemZongDetailJiage2.setText("￥" + dataBean.getData().getProduct_time().get(1).getPrice_adultmarket());
                                }else if(dataBean.getData().getProduct_time().size() == 3){
                                    mZongDetailDateLl1.setVisibility(View.VISIBLE);
                                    mZongDetailDateLl2.setVisibility(View.VISIBLE);
                                    mZongDetailDateLl3.setVisibility(View.VISIBLE);
                                    mItemZongDetailDate1.setText(dataBean.getData().getProduct_time().get(0).getTitle());
                                    mItemZongDetailDate2.setText(dataBean.getData().getProduct_time().get(1).getTitle());
                                    mItemZongDetailDate3.setText(dataBean.getData().getProduct_time().get(2).getTitle());
                                    mItemZongDetailJiage1.setText("￥" + dataBean.getData().getProduct_time().get(0).getPrice_adultmarket());
                                    mItemZongDetailJiage2.setText("￥" + dataBean.getData().getProduct_time().get(1).getPrice_adultmarket());
                                    mItemZongDetailJiage3.setText("￥" + dataBean.getData().getProduct_time().get(2).getPrice_adultmarket());
                                }else if(dataBean.getData().getProduct_time().size() >= 4){
                                    mZongDetailDateLl1.setVisibility(View.VISIBLE);
                                    mZongDetailDateLl2.setVisibility(View.VISIBLE);
                                    mZongDetailDateLl3.setVisibility(View.VISIBLE);
                                    mZongDetailDateLl4.setVisibility(View.VISIBLE);
                                    mItemZongDetailDate1.setText(dataBean.getData().getProduct_time().get(0).getTitle());
                                    mItemZongDetailDate2.setText(dataBean.getData().getProduct_time().get(1).getTitle());
                                    mItemZongDetailDate3.setText(dataBean.getData().getProduct_time().get(2).getTitle());
                                    mItemZongDetailDate4.setText(dataBean.getData().getProduct_time().get(3).getTitle());
                                    mItemZongDetailJiage1.setText("￥" + dataBean.getData().getProduct_time().get(0).getPrice_adultmarket());
                                    mItemZongDetailJiage2.setText("￥" + dataBean.getData().getProduct_time().get(1).getPrice_adultmarket());
                                    mItemZongDetailJiage3.setText("￥" + dataBean.getData().getProduct_time().get(2).getPrice_adultmarket());
                                    mItemZongDetailJiage4.setText("￥" + dataBean.getData().getProduct_time().get(3).getPrice_adultmarket());
                                }
                                mZongDetailDateLl.setVisibility(View.VISIBLE);
                            }else {
                                mZongDetailDateLl.setVisibility(View.GONE);
                            }


                            // Only the exact string "1" counts as instant booking. Any other value
                            // gets the second-confirmation text and icon.
                            if (yudingType.equals("1")) {//即时预订
                                mZongDetailJishiSure.setText("即时预订");
                                mZongDetailJishiSureContent.setText("预定后无需等待确认，付款后即可按期出行！");
                                mZongDetailJishiIcon.setImageResource(R.mipmap.jishi_sure_icon);
                                mZongDetailJishiSure.setTextColor(mContext.getResources().getColor(R.color.blue));
                            } else {//二次确认
                                mZongDetailJishiSure.setText("二次确认");
                                mZongDetailJishiSureContent.setText("预定后需要等待确认，成功后付款即可按期出行！");
                                mZongDetailJishiIcon.setImageResource(R.mipmap.two_sure_icon);
                            }

                            //点评
                            if (dataBean.getData().getProduct_evaluation() != null && dataBean.getData().getProduct_evaluation().size() > 0) {
                                mZongDetailDianpingNum.setText("(共" + dataBean.getData().getProduct().getEvaluation_count() + "条)");
                                // circleCrop makes Glide crop the avatar to a circle before it
                                // goes into the image view.
                                RequestOptions options = new RequestOptions().circleCrop();
                                Glide.with(mContext).load(dataBean.getData().getProduct_evaluation().get(0).getAvatar()).apply(options).into(mZongDetailDianpingImg);
                                mZongDetailDianpingNickname.setText(dataBean.getData().getProduct_evaluation().get(0).getUser_login());
                                mZongDetailDianpingFenshu.setText(dataBean.getData().getProduct().getProduct_score());
                                mZongDetailDianpingTime.setText(dataBean.getData().getProduct_evaluation().get(0).getAdd_time());
                                mZongDetailDianpingContent.setText(dataBean.getData().getProduct_evaluation().get(0).getContent());
                            } else {
                                //没有点评
                                mZongDetailDianpingLl1.setVisibility(View.GONE);
                            }

                            List<String> text = new ArrayList<>();
                            if(dataBean.getData().getPromotion() != null && dataBean.getData().getPromotion().size() >0 ){
                                for (int j= 0;j<dataBean.getData().getPromotion().size();j++){
                                    text.add(dataBean.getData().getPromotion().get(j).getTitle());
                                }
                            }
                            //添加标签  行程亮点
                            tag(dataBean);
                            xingChengContent(dataBean,0);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On network failure the page stays as initialised and only a toast is
                        // shown.
                        ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Renders the category at position into the highlight, arrange, service and booking sections.
     * It does nothing when product_cate is null or empty, and position must be below the list
     * size.
     */
    private void xingChengContent(ZongDetailBean dataBean, int position) {
        if (dataBean.getData().getProduct_cate() != null && dataBean.getData().getProduct_cate().size()>=1) {
            //行程亮点 position由标签点击触发

            mZongDetailXingchengLiangdianContent.setText(dataBean.getData().getProduct_cate().get(position).getTrip_description());
            // The highlight thumb is loaded as a URL into the WebView, whose client shrinks images
            // to fit. An empty thumb hides the WebView.
            if(!TextUtils.isEmpty(dataBean.getData().getProduct_cate().get(position).getThumb())){
                mZongDetailXingchengLiangdianImg.loadUrl(dataBean.getData().getProduct_cate().get(position).getThumb());
                mZongDetailXingchengLiangdianImg.setVisibility(View.VISIBLE);
            }else{
                mZongDetailXingchengLiangdianImg.setVisibility(View.GONE);
            }
            //行程安排
            dataBeanDates.clear();
            // The field is re-pointed at this category's list so both arrange adapters and the
            // photo click see the same data.
            dataBeanAnPai = dataBean.getData().getProduct_cate().get(position).getArrange();
            mAdapter3.setmList(dataBeanAnPai);
            mAdapter3.notifyDataSetChanged();
            mAdapter6.setmList(dataBeanAnPai);
            mAdapter6.notifyDataSetChanged();
            //服务标准
            if(dataBean.getData().getProduct_cate().get(position).getService_traffic() != null){
                mFuwuBiaozhunJiaotongContent.setText(dataBean.getData().getProduct_cate().get(position).getService_traffic());
            }else{
                mFuwuBiaozhunJiaotongContent.setText("暂无交通");
            }
            if(dataBean.getData().getProduct_cate().get(position).getService_live() != null){
                mFuwuBiaozhunZhusuContent.setText(dataBean.getData().getProduct_cate().get(position).getService_live());
            }else{
                mFuwuBiaozhunZhusuContent.setText("暂无住宿");
            }
            if(dataBean.getData().getProduct_cate().get(position).getService_dining() != null){
                mFuwuBiaozhunYongcanContent.setText(dataBean.getData().getProduct_cate().get(position).getService_dining());
            }else{
                mFuwuBiaozhunYongcanContent.setText("暂无用餐");
            }
            if(dataBean.getData().getProduct_cate().get(position).getService_tickets() != null){
                mFuwuBiaozhunMenpiaoContent.setText(dataBean.getData().getProduct_cate().get(position).getService_tickets());
            }else{
                mFuwuBiaozhunMenpiaoContent.setText("暂无门票");
            }
            if(dataBean.getData().getProduct_cate().get(position).getService_guide() != null){
                mFuwuBiaozhunDaofuContent.setText(dataBean.getData().getProduct_cate().get(position).getService_guide());
            }else{
                mFuwuBiaozhunDaofuContent.setText("暂无导服");
            }
            if(dataBean.getData().getProduct_cate().get(position).getService_insurance() != null){
                mFuwuBiaozhunBaoxianContent.setText(dataBean.getData().getProduct_cate().get(position).getService_insurance());
            }else{
                mFuwuBiaozhunBaoxianContent.setText("暂无保险");
            }
            if(dataBean.getData().getProduct_cate().get(position).getService_other() != null){
                mFuwuBiaozhunQitaContent.setText(dataBean.getData().getProduct_cate().get(position).getService_other());
            }else{
                mFuwuBiaozhunQitaContent.setText("暂无其他");
            }
            if(dataBean.getData().getProduct_cate().get(position).getService_notcontains() != null){
                mFuwuBiaozhunFeiyongBuhanContent.setText(dataBean.getData().getProduct_cate().get(position).getService_notcontains());
            }else{
                mFuwuBiaozhunFeiyongBuhanContent.setText("暂无");
            }
            // Booking notes come from the product, so they stay the same whichever category is
            // shown.
            if(dataBean.getData().getProduct().getBuy_know() != null){
                mYudingXuzhiContent.setText(dataBean.getData().getProduct().getBuy_know());
            }else{
                mYudingXuzhiContent.setText("暂无");
            }




            // Shop items are copied into a new list before being given to the adapter. An empty or
            // missing list shows the placeholder and hides the list.
            if(dataBean.getData().getProduct_cate().get(position).getShop() != null && dataBean.getData().getProduct_cate().get(position).getShop().size()>0){
                mFuwuBiaozhunGouwuAnpaiRv.setVisibility(View.VISIBLE);
                dataBeanGouWuAnPai.clear();
                dataBeanGouWuAnPai = new ArrayList<>(dataBean.getData().getProduct_cate().get(position).getShop());
                mAdapter4.setmList(dataBeanGouWuAnPai);
                mAdapter4.notifyDataSetChanged();
            }else{
                mFuwuBiaozhunGouwuAnpaiTishi.setText("暂无购物安排");
                mFuwuBiaozhunGouwuAnpaiRv.setVisibility(View.GONE);
            }
            // Same pattern for recommended projects, which also toggles the placeholder text's
            // visibility. The shop branch only sets its text.
            if(dataBean.getData().getProduct_cate().get(position).getProject() != null && dataBean.getData().getProduct_cate().get(position).getProject().size()>0){
                mFuwuBiaozhunTuijianZifeiRv.setVisibility(View.VISIBLE);
                dataBeanTuiJianZiFei.clear();
                dataBeanTuiJianZiFei = new ArrayList<>(dataBean.getData().getProduct_cate().get(position).getProject());
                mAdapter5.setmList(dataBeanTuiJianZiFei);
                mAdapter5.notifyDataSetChanged();
                mFuwuBiaozhunTuijianZifeiTishi.setVisibility(View.GONE);
            }else{
                mFuwuBiaozhunTuijianZifeiTishi.setText("暂无推荐项目");
                mFuwuBiaozhunTuijianZifeiTishi.setVisibility(View.VISIBLE);
                mFuwuBiaozhunTuijianZifeiRv.setVisibility(View.GONE);
            }
        }



    }


    /**
     * Collects category titles in list order, so a tag's position equals the category index that
     * xingChengContent expects. Both tag adapters get the same list instance.
     */
    private void tag(ZongDetailBean dataBean) {
        //行程分类标题 设置给adapter
        List<String> cityTagLists = new ArrayList<>();
        for (int i=0;i<dataBean.getData().getProduct_cate().size();i++){
            cityTagLists.add(dataBean.getData().getProduct_cate().get(i).getTitle());
        }
        mAdapterTag.setmList(cityTagLists);
        mAdapterTag2.setmList(cityTagLists);
    }

    /**
     * Sizes the banner to two thirds of the screen width before starting it. For example, a 1080
     * px wide screen gives a 720 px tall banner.
     */
    private void banner() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int H = dm.widthPixels;
        mZongDetailBanner.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, H * 2 / 3));
        //设置图片加载器
        mZongDetailBanner.setImages(bannerList).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zong_detail_task_set:
                //任务设置
                if (!TextUtils.isEmpty(uid)) {
                    // Needs the product number from the reply, so the click does nothing until the
                    // detail has loaded.
                    if (dataBeans == null) {
                        break;
                    }
                    Intent intent2 = new Intent(this, TaskSettingActivity.class);
                    intent2.putExtra("title", title);
                    intent2.putExtra("productID", productID);
                    intent2.putExtra("price", price);
                    intent2.putExtra("type", type);
                    intent2.putExtra("bianhao", dataBeans.getProduct().getProduct_num());
                    startActivity(intent2);
                }else{
                    startActivity(new Intent(ZongDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.zong_detail_contact_shangjia:
                //联系商家
                if (!TextUtils.isEmpty(uid)) {
                    // Bind codes 4003 or 4004 replace the action with the binding prompt. Any
                    // other value, including 0 before the bind reply, dials straight away.
                    if(isBind == 4004 || isBind == 4003 ){
                        showDialog2(isBind);
                    }else{
                        contact();
                    }
                }else{
                    startActivity(new Intent(ZongDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.zong_detail_shoucang:
                //收藏
                if (!TextUtils.isEmpty(uid)) {
                    // A new GoodView is made per click so the success callback can animate above
                    // the favorite button. shoucang decides whether the click removes or adds the
                    // favorite.
                    mGoodView = new GoodView(mContext);
                    if(shoucang == 1){
                        sendCancleShouCangRequest();
                    }else{
                        sendShouCangRequest();
                    }
                }else{
                    startActivity(new Intent(ZongDetailActivity.this, LoginActivity.class));
                }

                break;
            case R.id.zong_detail_weixin:
                //私聊
                if (!TextUtils.isEmpty(uid)) {
                    if(isBind == 4004 || isBind == 4003){
                        showDialog2(isBind);
                    }else{
                        // Private chat needs the seller's uid from the reply. The user info cache
                        // is refreshed with the login name and no avatar.
                        if(dataBeans != null && dataBeans.getUsers() != null && !TextUtils.isEmpty(dataBeans.getUsers().getUid())){
                            if(RongIM.getInstance() != null){
                                    RongIM.getInstance().startPrivateChat(mContext, dataBeans.getUsers().getUid(), dataBeans.getUsers().getUser_login());
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(dataBeans.getUsers().getUid(),dataBeans.getUsers().getUser_login(), null));
                                }
                        }
                    }
                }else{
                    startActivity(new Intent(ZongDetailActivity.this, LoginActivity.class));
                }

                break;
            case R.id.zong_detail_share:
                //分享
                if (!TextUtils.isEmpty(uid)) {
                    //不是玩赚行程，都分享
                    if(TextUtils.isEmpty(productType)){
                        url="https://www.travel-host.example/index.php?m=api&a=product_view&product_id="+productID+"&uid="+uid;
                        shareType();
                    }else{
                        //分享赚积分，先记录分享量
                        if(!TextUtils.isEmpty(promoteID)){
                            url = "https://www.travel-host.example/index.php?m=api&a=promote&promote_id="+promoteID+ "&uid="+uid;
                        }else{
                            url="https://www.travel-host.example/index.php?m=api&a=product_view&product_id="+productID+"&uid="+uid;
                        }
                        shareNum();
                    }

                }else{
                    startActivity(new Intent(ZongDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.zong_detail_liji_buy:
                //立即购买
                if (!TextUtils.isEmpty(uid)) {
                    if(isBind == 4004 || isBind == 4003){
                        showDialog2(isBind);
                    }else{
                        Intent intent1 = new Intent(ZongDetailActivity.this, XingChengDateActivity.class);
                        intent1.putExtra("title", title);
                        intent1.putExtra("productID", productID);
                        intent1.putExtra("price", price);
                        intent1.putExtra("yudingType", yudingType);//延迟确定还是立即确定
                        intent1.putExtra("type", type);
                        intent1.putExtra("id", id);
                        startActivity(intent1);
                    }
                }else{
                    startActivity(new Intent(ZongDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.xuanfu_btn:
                // Toggles between detailed and compact arrange lists, and the button label
                // switches with it.
                if (isGone) {
                    mXuanfuBtn.setText("详细");
                    mXingchengAnpaiJianBanRv.setVisibility(View.VISIBLE);
                    mXingchengAnpaiRv.setVisibility(View.GONE);
                    isGone = false;
                    // Scrolls the arrange header into view below the status bar, with a 30 px gap,
                    // the first time the compact list is chosen.
                    if (firstJian) {
                        mStickyScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mStickyScrollView.scrollTo(0, mXingchengAnpai.getTop()-statusBarHeight-30);
                            }
                        });
                        firstJian = false;
                    }
                } else {
                    mXuanfuBtn.setText("简版");
                    mXingchengAnpaiJianBanRv.setVisibility(View.GONE);
                    mXingchengAnpaiRv.setVisibility(View.VISIBLE);
                    isGone = true;
                }
                break;
            case R.id.back_top_btn:
                // Posted scroll back to the banner's top, the start of the page content.
                mStickyScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mStickyScrollView.scrollTo(0, mZongDetailBanner.getTop());
                    }
                });
                break;
            case R.id.title_bar_close:
                //玩法介绍
                showDialog5();
                break;
            case R.id.zong_detail_cuxiao_more:
                //优惠----更多
                if (!TextUtils.isEmpty(uid)) {
                    Intent zongDetail5 = new Intent(this, CuXiaoXinXiActivity.class);
                    zongDetail5.putExtra("id", productID);
                    startActivity(zongDetail5);
                }else{
                    startActivity(new Intent(ZongDetailActivity.this, LoginActivity.class));
                }
                break;
            // Opens the date picker with the same extras as buy. buttonType "1" adds one extra,
            // and a non-empty erWeiMaType makes the click do nothing.
            case R.id.zong_detail_date_ll:
                //日期选择
                if (!TextUtils.isEmpty(uid)) {
                    if(isBind == 4004 || isBind == 4003){
                        showDialog2(isBind);
                    }else {
                        if (TextUtils.isEmpty(erWeiMaType)) {
                            if (!TextUtils.isEmpty(buttonType) && buttonType.equals("1")) {
                                Intent intent1 = new Intent(this, XingChengDateActivity.class);
                                intent1.putExtra("buttonType", "1");

                                intent1.putExtra("title", title);
                                intent1.putExtra("productID", productID);
                                intent1.putExtra("price", price);
                                intent1.putExtra("yudingType", yudingType);//延迟确定还是立即确定
                                intent1.putExtra("type", type);
                                intent1.putExtra("id", id);
                                startActivity(intent1);
                            } else {
                                Intent intent1 = new Intent(this, XingChengDateActivity.class);
                                intent1.putExtra("title", title);
                                intent1.putExtra("productID", productID);
                                intent1.putExtra("price", price);
                                intent1.putExtra("yudingType", yudingType);//延迟确定还是立即确定
                                intent1.putExtra("type", type);
                                intent1.putExtra("id", id);
                                startActivity(intent1);
                            }
                        }
                    }
                }else{
                    startActivity(new Intent(ZongDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.zong_detail_all_dianping:
                //所有点评
                if (!TextUtils.isEmpty(uid)) {
                    if (dataBeans == null) {
                        break;
                    }
                    // Passes the intent's id as productID, while score, count and number come from
                    // the loaded product.
                    Intent zongDetail6 = new Intent(this, ProductPingJiaActivity.class);
                    zongDetail6.putExtra("productID", id);
                    zongDetail6.putExtra("productScore", dataBeans.getProduct().getProduct_score());
                    zongDetail6.putExtra("tiaoShu", dataBeans.getProduct().getEvaluation_count());
                    zongDetail6.putExtra("productBianHao",dataBeans.getProduct().getProduct_num());
                    startActivity(zongDetail6);
                }else{
                    startActivity(new Intent(ZongDetailActivity.this, LoginActivity.class));
                }
                break;
        }

    }

    /**
     * 弹出玩法介绍
     */
    private void showDialog5() {
        // Centered intro dialog closed by its confirm button. Its width is four fifths of the
        // screen width and its height equals the screen width. For example, a 1080 px screen gives
        // an 864 by 1080 dialog.
        final Dialog mDialog = new Dialog(mContext, R.style.CenterDialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_wanfa_jieshao, null);
        TextView wanFaOk = (TextView) view.findViewById(R.id.dialog_confirm_ok);
        wanFaOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.cancel();
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.CenterDialog);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        view.measure(0,300);
        lp.height = dm.widthPixels*7/7;
        lp.width = dm.widthPixels*4/5;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mDialog.show();
    }

    /**
     * Stores the reply's retcode only when it is not 2000. A 2000 reply or a failed request leaves
     * isBind at 0, so nothing is gated.
     */
    private void sendBindRequest() {
        final Api api = HttpManager.getInstence().getApiService("https://www.travel-host.example/api/api/");
        api.getIsBindData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(IsBindBean dataBean) {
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
     * 弹出绑定提示
     */
    private void showDialog2(int isBind) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        //给对话框设置内容
        if(isBind == 4003){
            builder.setMessage("您尚未绑定旅行社，是否前去绑定?");
        }else{
            builder.setMessage("您尚未绑定客服，是否前去绑定?");
        }
        //设置对话框不能用返回键关闭
        builder.setCancelable(false);
        //设置对话框的按钮
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(isBind == 4003){
                    Intent intent = new Intent(mContext, NoBindTripListActivity.class);
                    intent.putExtra("", "");
                    startActivity(intent);
                }else{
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
     * Removes the favorite for productID and uid. Only retcode 2000 shows the floating text,
     * switches to the hollow icon and sets shoucang to 0. Other codes toast the server message.
     */
    private void sendCancleShouCangRequest() {
        final Api api = HttpManager.getInstence().getApiService("https://www.travel-host.example/api/api/");
        api.getDelShouCangData(productID, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            mGoodView.setTextInfo("取消成功",Color.parseColor("#666666") , 12);
                            mGoodView.show(mZongDetailShoucang);
                            //空心
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shoucang_un_icon);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mZongDetailShoucang.setCompoundDrawables(null, drawable, null, null);
                            shoucang = 0;
                        } else {
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showToast(mContext, "取消收藏失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. An empty
     * phone number shows a toast instead.
     */
    private void contact() {
        if(!TextUtils.isEmpty(phone)){
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }else{
            ToastUtil.showToast(mContext, "无法查询该商家联系方式");
        }
    }

    /**
     * Adds the favorite, passing uid then productID. Only retcode 2000 switches to the filled icon
     * and sets shoucang to 1.
     */
    private void sendShouCangRequest() {
        final Api api = HttpManager.getInstence().getApiService("https://www.travel-host.example/api/api/");
        api.getShouCangData(uid,productID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            mGoodView.setTextInfo("收藏成功", Color.parseColor("#21a6ed"),12);
                            mGoodView.show(mZongDetailShoucang);
                            //实心
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shoucang_icon);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mZongDetailShoucang.setCompoundDrawables(null, drawable, null, null);
                            shoucang = 1;
                        } else {
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showToast(mContext, "收藏失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 分享赚积分分享量  +1
     */
    private void shareNum() {
        // Records one share for promoteID. The share dialog opens only when retcode is 2000, and
        // other codes end silently.
        final Api api = HttpManager.getInstence().getApiService("https://www.travel-host.example/api/api/");
        api.getShareNumData(uid, promoteID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            shareType();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showToast(mContext, "分享失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Bottom sheet with three share targets and a cancel button. Each target shares the current
     * url, title and content to its platform and then closes the sheet.
     */
    private void shareType() {
        final Dialog shareDialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        root.findViewById(R.id.dialog_share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeb(mActivity, url, title, content, SHARE_MEDIA.WEIXIN);
                shareDialog.cancel();
            }
        });
        root.findViewById(R.id.dialog_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeb(mActivity, url, title, content, SHARE_MEDIA.QQ);
                shareDialog.cancel();
            }
        });
        root.findViewById(R.id.dialog_share_friend_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeb(mActivity, url, title, content, SHARE_MEDIA.WEIXIN_CIRCLE);
                shareDialog.cancel();
            }
        });
        root.findViewById(R.id.dialog_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.cancel();
            }
        });
        shareDialog.setContentView(root);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        // measure(0, 0) passes UNSPECIFIED in both directions, so the measured height is the
        // layout's natural height and the sheet fits its content.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * Builds a shareable web page from the link, title, description and the pictures thumbnail,
     * then shares it to the given platform.
     */
    public void shareWeb(Activity activity, String WebUrl, String title, String content, SHARE_MEDIA platform) {

        UMImage thumb = new UMImage(activity, pictures);
        UMWeb web = new UMWeb(WebUrl);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(thumb);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Each callback posts its toast through runOnUiThread, so the toast is shown on
                // the UI thread whichever thread calls back.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, " 分享成功 ", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, share_media + " 分享失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, " 分享取消 ", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).share();
    }

    @Override
    public void OnBannerClick(int position) {
    }

    @Override
    protected void onDestroy() {
        // Cuts the detail subscription before teardown so a late reply cannot update released
        // views. The other requests are not tracked.
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Reservation mode from the detail reply, null before it arrives. The buy and date clicks
     * forward it.
     */
    private String yudingType;

    /**
     * Binds every view and registers this activity as click listener on the actionable ones. It
     * assumes the layout is already set.
     */
    private void initView() {
        mZongDetailBanner = (Banner) findViewById(R.id.zong_detail_banner);
        mZongDetailTitle = (TextView) findViewById(R.id.zong_detail_title);
        mZongDetailLiulanNum = (TextView) findViewById(R.id.zong_detail_liulan_num);
        mZongDetailWanzhuanJifen = (TextView) findViewById(R.id.zong_detail_order_wanzhuan_jifen);
        mZongDetailWanzhuanDanjia = (TextView) findViewById(R.id.zong_detail_order_wanzhuan_danjia);
        mZongDetailOrderNum = (TextView) findViewById(R.id.zong_detail_order_num);
        mZongDetailPrice = (TextView) findViewById(R.id.zong_detail_price);
        mZongDetailCuxiaoMore = (LinearLayout) findViewById(R.id.zong_detail_cuxiao_more);
        mZongDetailCuxiaoMore.setOnClickListener(this);
        mZongDetailJishiIcon = (ImageView) findViewById(R.id.zong_detail_jishi_icon);
        mZongDetailJishiQueren = (LinearLayout) findViewById(R.id.zong_detail_jishi_queren);
        mZongDetailJishiQueren.setOnClickListener(this);
        mZongDetailDianpingNum = (TextView) findViewById(R.id.zong_detail_dianping_num);
        mZongDetailDianpingLl1 = (FrameLayout) findViewById(R.id.zong_detail_dianping_ll1);
        mZongDetailDianpingFenshu = (TextView) findViewById(R.id.zong_detail_dianping_fenshu);
        mZongDetailDianpingImg = (ImageView) findViewById(R.id.zong_detail_dianping_img);
        mZongDetailDianpingNickname = (TextView) findViewById(R.id.zong_detail_dianping_nickname);
        mZongDetailDianpingTime = (TextView) findViewById(R.id.zong_detail_dianping_time);
        mZongDetailDianpingContent = (TextView) findViewById(R.id.zong_detail_dianping_content);
        mZongDetailAllDianping = (TextView) findViewById(R.id.zong_detail_all_dianping);
        mZongDetailAllDianping.setOnClickListener(this);
        mZongDetailContactShangjia = (TextView) findViewById(R.id.zong_detail_contact_shangjia);
        mZongDetailContactShangjia.setOnClickListener(this);
        mZongDetailShoucang = (TextView) findViewById(R.id.zong_detail_shoucang);
        mZongDetailShoucang.setOnClickListener(this);
        mZongDetailWeixin = (TextView) findViewById(R.id.zong_detail_weixin);
        mZongDetailWeixin.setOnClickListener(this);
        mZongDetailShare = (TextView) findViewById(R.id.zong_detail_share);
        mZongDetailShare.setOnClickListener(this);
        mZongDetailLijiBuy = (TextView) findViewById(R.id.zong_detail_liji_buy);
        mZongDetailLijiBuy.setOnClickListener(this);
        mXingchengLiangdian = (TextView) findViewById(R.id.xingcheng_liangdian);
        mXingchengAnpai = (TextView) findViewById(R.id.xingcheng_anpai);
        mFuwuBiaozhun = (TextView) findViewById(R.id.fuwu_biaozhun);
        mYundingXuzhi = (TextView) findViewById(R.id.yunding_xuzhi);
        mZongDetailXingchengRv = (RecyclerView) findViewById(R.id.zong_detail_xingcheng_rv);
        mZongDetailXingchengRv2 = (RecyclerView) findViewById(R.id.zong_detail_xingcheng_rv);
        mZongDetailCuxiaoManfanJifenRv = (RecyclerView) findViewById(R.id.zong_detail_cuxiao_manfan_jifen_rv);
        mBottomLl = (LinearLayout) findViewById(R.id.bottom_ll);
        mZongDetailTaskSet = (TextView) findViewById(R.id.zong_detail_task_set);
        mZongDetailTaskSet.setOnClickListener(this);
        mBottomLlFu = (LinearLayout) findViewById(R.id.bottom_ll_fu);
        mZongDetailJishiSure = (TextView) findViewById(R.id.zong_detail_jishi_sure);
        mZongDetailJishiSureContent = (TextView) findViewById(R.id.zong_detail_jishi_sure_content);
        mZongDetailTab = (TabLayout) findViewById(R.id.zong_detail_tab);
        mStickyScrollView = (ObservableScrollView) findViewById(R.id.zong_detail_scrollview);
        // The custom listener feeds onScrollChanged (tabs and pinned panel). The platform listener
        // below feeds onScrollChange (floating buttons).
        mStickyScrollView.setScrollViewListener(this);
        // View.OnScrollChangeListener exists only from API 23, so below that the floating buttons
        // never change visibility.
        if (Build.VERSION.SDK_INT >= 23) {
            mStickyScrollView.setOnScrollChangeListener(this);
        }

        mZongDetailXingchengLiangdianContent = (TextView) findViewById(R.id.zong_detail_xingcheng_liangdian_content);
        mXuanfuBtn = (TextView) findViewById(R.id.xuanfu_btn);
        mXuanfuBtn.setOnClickListener(this);
        mBackTopBtn = (TextView) findViewById(R.id.back_top_btn);
        mBackTopBtn.setOnClickListener(this);

        mZongDetailXingchengLiangdianImg= (WebView) findViewById(R.id.zong_detail_xingcheng_liangdian_img);
        WebSettings webSetting = mZongDetailXingchengLiangdianImg.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setUseWideViewPort(true);
        // 支持js脚本
        webSetting.setJavaScriptEnabled(true);
        mZongDetailXingchengLiangdianImg.loadDataWithBaseURL(null, url, "text/html",
                "utf-8", null);// 设置页面内容
        // Installs the client whose onPageFinished calls imgReset.
        mZongDetailXingchengLiangdianImg.setWebViewClient(new MyWebViewClient());
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true); // 支持缩放功能
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDefaultTextEncodingName("UTF-8");

        mXingchengAnpaiRv = (RecyclerView) findViewById(R.id.xingcheng_anpai_rv);
        mXingchengAnpaiJianBanRv = (RecyclerView) findViewById(R.id.xingcheng_anpai_jianban_rv);
        mFuwuBiaozhunJiaotongContent = (TextView) findViewById(R.id.fuwu_biaozhun_jiaotong_content);
        mFuwuBiaozhunZhusuContent = (TextView) findViewById(R.id.fuwu_biaozhun_zhusu_content);
        mFuwuBiaozhunYongcanContent = (TextView) findViewById(R.id.fuwu_biaozhun_yongcan_content);
        mFuwuBiaozhunMenpiaoContent = (TextView) findViewById(R.id.fuwu_biaozhun_menpiao_content);
        mFuwuBiaozhunDaofuContent = (TextView) findViewById(R.id.fuwu_biaozhun_daofu_content);
        mFuwuBiaozhunBaoxianContent = (TextView) findViewById(R.id.fuwu_biaozhun_baoxian_content);
        mFuwuBiaozhunQitaContent = (TextView) findViewById(R.id.fuwu_biaozhun_qita_content);
        mFuwuBiaozhunGouwuAnpaiTishi = (TextView) findViewById(R.id.fuwu_biaozhun_gouwu_anpai_tishi);
        mFuwuBiaozhunGouwuAnpaiRv = (RecyclerView) findViewById(R.id.fuwu_biaozhun_gouwu_anpai_rv);
        mFuwuBiaozhunFeiyongBuhanContent = (TextView) findViewById(R.id.fuwu_biaozhun_feiyong_buhan_content);
        mFuwuBiaozhunTuijianZifeiTishi = (TextView) findViewById(R.id.fuwu_biaozhun_tuijian_zifei_tishi);
        mFuwuBiaozhunTuijianZifeiRv = (RecyclerView) findViewById(R.id.fuwu_biaozhun_tuijian_zifei_rv);
        mYudingXuzhiContent = (TextView) findViewById(R.id.yuding_xuzhi_content);

        mZongDetailDateLl = (LinearLayout) findViewById(R.id.zong_detail_date_ll);
        mZongDetailDateLl.setOnClickListener(this);

        mTitleBarName = (TextView) findViewById(R.id.title_bar_name);

        mItemZongDetailDate1 = (TextView) findViewById(R.id.item_zong_detail_date1);
        mItemZongDetailJiage1 = (TextView) findViewById(R.id.item_zong_detail_jiage1);
        mZongDetailDateLl1 = (LinearLayout) findViewById(R.id.zong_detail_date_ll1);

        mItemZongDetailDate2 = (TextView) findViewById(R.id.item_zong_detail_date2);
        mItemZongDetailJiage2 = (TextView) findViewById(R.id.item_zong_detail_jiage2);
        mZongDetailDateLl2 = (LinearLayout) findViewById(R.id.zong_detail_date_ll2);

        mItemZongDetailDate3 = (TextView) findViewById(R.id.item_zong_detail_date3);
        mItemZongDetailJiage3 = (TextView) findViewById(R.id.item_zong_detail_jiage3);
        mZongDetailDateLl3 = (LinearLayout) findViewById(R.id.zong_detail_date_ll3);

        mItemZongDetailDate4 = (TextView) findViewById(R.id.item_zong_detail_date4);
        mItemZongDetailJiage4 = (TextView) findViewById(R.id.item_zong_detail_jiage4);
        mZongDetailDateLl4 = (LinearLayout) findViewById(R.id.zong_detail_date_ll4);

        mTitleBarClose = (TextView) findViewById(R.id.title_bar_close);
        mTitleBarClose.setOnClickListener(this);
    }
    // webview图片自适应宽度
    private void imgReset() {
        // Sets every img to at most 100% width with automatic height, so images scale down to the
        // WebView width and keep their aspect ratio.
        mZongDetailXingchengLiangdianImg.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i];    " + "img.style.maxWidth = '100%';img.style.height='auto';"
                + "}" + "})()");
    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads followed links inside this WebView and returns true, so navigation does not
            // leave the page.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int aa = mXingchengAnpai.getTop();
        int bb = mFuwuBiaozhun.getTop();
        if (scrollY > aa && scrollY < bb) {
            mXuanfuBtn.setVisibility(View.VISIBLE);
        } else {
            mXuanfuBtn.setVisibility(View.GONE);
        }

        if (scrollY > 800) {
            mBackTopBtn.setVisibility(View.VISIBLE);
        } else {
            mBackTopBtn.setVisibility(View.GONE);
        }

    }
}
