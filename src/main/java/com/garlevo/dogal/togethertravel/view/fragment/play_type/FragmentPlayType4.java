/*
 * Drives a free-travel screen fragment: onCreateView inflates and binds the layout once, then
 * every time the fragment becomes visible it resets paging, reads the stored uid and starts two
 * network calls. The banner call fills the banner carousel, two preferential slots, three
 * recommendation slots and a car flipper from one response, which is kept in dataBeanZong so the
 * click handlers can later read product ids from it. The list call feeds a paged RecyclerView
 * inside a NestedScrollView: scrolling to the exact bottom fetches the next page, and
 * pull-to-refresh reloads page 0. Both calls run on the io scheduler, deliver on the main thread
 * and register their Disposable in mDisposables, which onDestroyView clears.
 */
package com.garlevo.dogal.togethertravel.view.fragment.play_type;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.playtype.PlayTypeProductListBean2;
import com.garlevo.dogal.togethertravel.bean.playtype.ZiYouBannerBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.image.GlideImageLoader;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.UserCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.adapter.YouLikeAdapterZiYouXing;
import com.garlevo.dogal.togethertravel.viewflipper.UpView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 自由行
 */

public class FragmentPlayType4 extends BaseFragment implements View.OnClickListener, OnBannerListener {


    /**
     * Pull-to-refresh container; its listener reloads only the product list, and stopRefresh hides
     * its spinner when either request ends.
     */
    private SwipeRefreshLayout mFragmentPlayType4SwipeRefreshLayout;
    private Banner mFragmentPlayType4Banner;
    private ImageView mFragmentPlayType4WeidanImg1;
    private ImageView mFragmentPlayType4WeidanImg2;
    private ImageView mFragmentPlayType4GuwenImg1;
    private ImageView mFragmentPlayType4GuwenImg2;
    private ImageView mFragmentPlayType4GuwenImg3;
    private TextView mFragmentPlayType4YongcheMore;
    private RecyclerView mFragmentPlayType4Rv;
    /**
     * Looked up with the same view id as mFragmentPlayType4SwipeRefreshLayout, so both fields hold
     * the same view.
     */
    private SwipeRefreshLayout mHomeRefreshlayout;
    /**
     * Flipper that shows the pages built by setView2, at most two cars per page.
     */
    private UpView mViewFlipperHome2;
    private SuperButton mFragmentPlayType4WeidanPrice1;
    private TextView mFragmentPlayType4WeidanTitle1;
    private TextView mFragmentPlayType4WeidanContent1;
    private LinearLayout mFragmentPlayType4WeidanLl1;
    private SuperButton mFragmentPlayType4WeidanPrice2;
    private TextView mFragmentPlayType4WeidanTitle2;
    private TextView mFragmentPlayType4WeidanContent2;
    private LinearLayout mFragmentPlayType4WeidanLl2;
    private SuperButton mFragmentPlayType4GuwenPrice1;
    private TextView mFragmentPlayType4GuwenTitle1;
    private TextView mFragmentPlayType4GuwenContent1;
    private LinearLayout mFragmentPlayType4GuwenLl1;
    private SuperButton mFragmentPlayType4GuwenPrice2;
    private TextView mFragmentPlayType4GuwenTitle2;
    private TextView mFragmentPlayType4GuwenContent2;
    private LinearLayout mFragmentPlayType4GuwenLl2;
    private SuperButton mFragmentPlayType4GuwenPrice3;
    private TextView mFragmentPlayType4GuwenTitle3;
    private TextView mFragmentPlayType4GuwenContent3;
    private LinearLayout mFragmentPlayType4GuwenLl3;
    /**
     * Display lines for the car flipper, one per car, each made of the car title followed by a
     * currency sign and the price.
     */
    private List<String> titles2;
    /**
     * Product list shown by mAdapter; a page-0 load replaces it and each later page is appended to
     * it.
     */
    private List<PlayTypeProductListBean2.DataBean> dataBeans;
    private YouLikeAdapterZiYouXing mAdapter;
    /**
     * Zero-based page index sent with the list request; it is raised before a load-more call and
     * lowered again if that call fails or returns a retcode other than 2000.
     */
    private int page = 0;
    private String uid;
    /**
     * Thumb URLs of free_banner, filled in the same order as bannerTitleList, so one banner
     * position indexes both lists and free_banner itself.
     */
    private List<String> bannerList;
    private List<String> bannerTitleList;
    /**
     * Flipper pages; carService empties the list before each rebuild, so a repeated banner
     * response does not stack duplicate pages.
     */
    List<View> views2 = new ArrayList<>();
    /**
     * Data section of the latest banner response; it stays null until the first response arrives,
     * which is why each slot click checks it first.
     */
    private ZiYouBannerBean.DataBean dataBeanZong;
    private NestedScrollView mNestedScrollView;
    /**
     * Set to false once a page returns fewer than 10 items, which stops the scroll listener from
     * asking for more until something resets paging to page 0.
     */
    private boolean mIsLoadMore = true;
    /**
     * True from the start of a list request until its onError or onComplete runs, so
     * bottom-of-scroll events during a load do not start a second request.
     */
    private boolean mIsLoading;
    /**
     * Handle of the current list request; it is disposed when a new request starts, so a reply
     * from an older request cannot land after a newer one.
     */
    private Disposable mListDisposable;
    /**
     * Collects the Disposable of every request so that onDestroyView can cancel them all at once.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_play_type4;
    }

    /**
     * Inflates the layout without attaching it to the container and stores it in mRootView before
     * initView runs, because initView resolves every view from that root.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        return mRootView;
    }

    /**
     * Called by the base fragment when visibility flips. Each time the page becomes visible, all
     * data is reloaded from page 0; hiding the page does nothing.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            initData();
        }
    }

    /**
     * Resets the paging state and rereads uid from shared preferences, so the next calls use any
     * login made elsewhere. It then builds a fresh adapter and starts the banner request and the
     * page-0 list request. setOnScrollChangeListener replaces any earlier listener, so repeated
     * visibility changes still leave only one listener.
     */
    protected void initData() {
        page = 0;
        mIsLoadMore = true;
        uid = SPUtil.GetShareString(getContext(), "uid");
        bannerList = new ArrayList<>();
        bannerTitleList = new ArrayList<>();
        dataBeans = new ArrayList<>();
        recyclerView();
        sendBannerDataRequest();
        // Status 0 makes the reply replace the list rather than append to it.
        sendProductListDataRequest(0);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load-more applies only once at least one full page of 10 items is shown.
                if (dataBeans.size() >= 10) {
                    // True only at the exact bottom, because the child's height minus the viewport
                    // height is the largest possible scrollY. Example: 3000px of content in an
                    // 1800px viewport triggers at scrollY 1200.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        // Skipped when the last page was short or a request is still running.
                        // Otherwise page is advanced before the call so the request asks for the
                        // next page, and the callbacks undo that on failure.
                        if (mIsLoadMore && !mIsLoading) {
                            page++;
                            sendProductListDataRequest(1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns off nested scrolling on the RecyclerView so the outer NestedScrollView does all the
     * scrolling, and its scroll position drives load-more. The list is laid out vertically and
     * bound to a new adapter over an empty list.
     */
    private void recyclerView() {
        dataBeans = new ArrayList<>();
        mFragmentPlayType4Rv.setNestedScrollingEnabled(false);
        mFragmentPlayType4Rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new YouLikeAdapterZiYouXing(getContext(), dataBeans);
        mFragmentPlayType4Rv.setAdapter(mAdapter);
    }

    /**
     * Fetches page number `page` of the product list; status 0 replaces the shown list and status
     * 1 appends to it. mIsLoading is set here and cleared only in the terminal callbacks, which
     * also stop the refresh spinner.
     */
    private void sendProductListDataRequest(final int status) {
        // Disposing the older request also cancels its callbacks, so its onError or onComplete
        // never runs.
        if (mListDisposable != null) {
            mListDisposable.dispose();
        }
        mIsLoading = true;
        Api apiService = HttpManager.getInstence().getApiService("https://www.travel.example/api/api/");
        apiService.getZiYouProductListData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlayTypeProductListBean2>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the next call can cancel this one, and also added to the
                        // composite for onDestroyView.
                        mListDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(PlayTypeProductListBean2 dataBean) {
                        // Only a retcode of 2000 updates the list; any other code leaves the shown
                        // items as they are.
                        if (dataBean.getRetcode() == 2000) {
                            mFragmentPlayType4Rv.setVisibility(View.VISIBLE);
                            if (status == 0) {
                                dataBeans.clear();
                                // The response's own list becomes the backing list, so later pages
                                // are appended into it, and setMList below points the adapter at
                                // it.
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // A short page marks the end. Example: pages of 10 and then 4 items
                            // give a 14-item list with mIsLoadMore set to false, so page 2 is
                            // never requested.
                            if (dataBean.getData().size() < 10) {
                                mIsLoadMore = false;
                            }
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else if (status == 1) {
                            page--;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsLoading = false;
                        // Same rollback for a transport error; a page-0 request needs none,
                        // because page is already 0 then.
                        if (status == 1) {
                            page--;
                        }
                        stopRefresh();
                    }

                    @Override
                    public void onComplete() {
                        mIsLoading = false;
                        stopRefresh();
                    }
                });
    }

    /**
     * Loads the banner, preferential, recommendation and car sections from one response fetched
     * with uid. Its terminal callbacks also stop the refresh spinner, whichever request finishes
     * first.
     */
    private void sendBannerDataRequest() {
        Api apiService = HttpManager.getInstence().getApiService("https://www.travel.example/api/api/");
        apiService.getZiYouBannerData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZiYouBannerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ZiYouBannerBean dataBean) {
                        // Emptied before refilling, so a second response replaces the banner
                        // contents instead of extending them.
                        bannerList.clear();
                        bannerTitleList.clear();
                        // Stored before carService runs, because carService reads the car prices
                        // from dataBeanZong.
                        dataBeanZong = dataBean.getData();
                        // The banner is restarted only when free_banner has items; otherwise the
                        // images already shown stay in place.
                        if (dataBean.getData().getFree_banner() != null && dataBean.getData().getFree_banner().size() >= 1) {
                            for (int i = 0; i < dataBean.getData().getFree_banner().size(); i++) {
                                bannerList.add(dataBean.getData().getFree_banner().get(i).getThumb());
                                bannerTitleList.add(dataBean.getData().getFree_banner().get(i).getTitle());
                            }
                            banner();
                        }

                        // Up to two preferential items fill the two fixed slots in order, each
                        // price shown with a currency sign before it and a suffix after it. A slot
                        // with no item keeps whatever it showed before.
                        if (dataBean.getData().getFree_preferential() != null) {
                            if (dataBean.getData().getFree_preferential().size() >= 1) {
                                Glide.with(getContext()).load(dataBean.getData().getFree_preferential().get(0).getThumb()).into(mFragmentPlayType4WeidanImg1);
                                mFragmentPlayType4WeidanPrice1.setText("￥" + dataBean.getData().getFree_preferential().get(0).getP_price() + "起");
                                mFragmentPlayType4WeidanTitle1.setText(dataBean.getData().getFree_preferential().get(0).getTitle());
                                mFragmentPlayType4WeidanContent1.setText(dataBean.getData().getFree_preferential().get(0).getPromotion());
                            }
                            if (dataBean.getData().getFree_preferential().size() > 1) {
                                Glide.with(getContext()).load(dataBean.getData().getFree_preferential().get(1).getThumb()).into(mFragmentPlayType4WeidanImg2);
                                mFragmentPlayType4WeidanPrice2.setText("￥" + dataBean.getData().getFree_preferential().get(1).getP_price() + "起");
                                mFragmentPlayType4WeidanTitle2.setText(dataBean.getData().getFree_preferential().get(1).getTitle());
                                mFragmentPlayType4WeidanContent2.setText(dataBean.getData().getFree_preferential().get(1).getPromotion());
                            }
                        }

                        // Up to three recommendation items fill the three fixed slots in order,
                        // with the same price format as the preferential slots.
                        if (dataBean.getData().getFree_recommend() != null) {
                            if (dataBean.getData().getFree_recommend().size() >= 1) {
                                Glide.with(getContext()).load(dataBean.getData().getFree_recommend().get(0).getThumb()).into(mFragmentPlayType4GuwenImg1);
                                mFragmentPlayType4GuwenPrice1.setText("￥" + dataBean.getData().getFree_recommend().get(0).getP_price() + "起");
                                mFragmentPlayType4GuwenTitle1.setText(dataBean.getData().getFree_recommend().get(0).getTitle());
                                mFragmentPlayType4GuwenContent1.setText(dataBean.getData().getFree_recommend().get(0).getPromotion());
                            }
                            if (dataBean.getData().getFree_recommend().size() >= 2) {
                                Glide.with(getContext()).load(dataBean.getData().getFree_recommend().get(1).getThumb()).into(mFragmentPlayType4GuwenImg2);
                                mFragmentPlayType4GuwenPrice2.setText("￥" + dataBean.getData().getFree_recommend().get(1).getP_price() + "起");
                                mFragmentPlayType4GuwenTitle2.setText(dataBean.getData().getFree_recommend().get(1).getTitle());
                                mFragmentPlayType4GuwenContent2.setText(dataBean.getData().getFree_recommend().get(1).getPromotion());
                            }
                            if (dataBean.getData().getFree_recommend().size() >= 3) {
                                Glide.with(getContext()).load(dataBean.getData().getFree_recommend().get(2).getThumb()).into(mFragmentPlayType4GuwenImg3);
                                mFragmentPlayType4GuwenPrice3.setText("￥" + dataBean.getData().getFree_recommend().get(2).getP_price() + "起");
                                mFragmentPlayType4GuwenTitle3.setText(dataBean.getData().getFree_recommend().get(2).getTitle());
                                mFragmentPlayType4GuwenContent3.setText(dataBean.getData().getFree_recommend().get(2).getPromotion());
                            }
                        }

                        carService(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopRefresh();
                    }

                    @Override
                    public void onComplete() {
                        stopRefresh();
                    }
                });
    }

    /**
     * Builds one flipper line per car. When there is at least one car, it rebuilds the pages and
     * sets a click handler that opens UserCarActivity if a uid is stored and LoginActivity if uid
     * is empty. With no cars, the flipper keeps whatever it held before.
     */
    private void carService(ZiYouBannerBean dataBean) {
        //轮播图描述
        titles2 = new ArrayList<>();
        titles2.clear();
        views2.clear();
        if (dataBean.getData().getCar() != null && dataBean.getData().getCar().size() >= 1) {
            for (int i = 0; i < dataBean.getData().getCar().size(); i++) {
                // The title comes from the car in dataBean and the price from the same index in
                // dataBeanZong; onNext has just set dataBeanZong to this response's data, so both
                // lists are the same list.
                titles2.add(dataBean.getData().getCar().get(i).getTitle() + "   ￥" + dataBeanZong.getCar().get(i).getPrice());
            }
            setView2(dataBean);
            mViewFlipperHome2.setViews(views2);
            mViewFlipperHome2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //定制租车
                    if (!TextUtils.isEmpty(uid)) {
                        startActivity(new Intent(getContext(), UserCarActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                }
            });
        }
    }

    /**
     * Packs the flipper lines two per page. Example: three cars give two pages, with cars 0 and 1
     * on the first and car 2 alone on the second, whose second row (base_ll2) is hidden. Only the
     * first car of each pair has its thumbnail loaded.
     */
    private void setView2(ZiYouBannerBean dataBean) {
        for (int i = 0; i < titles2.size(); i += 2) {
            //设置滚动的单个布局
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.base_main2_flipper, null);
            //初始化布局的控件
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv_title1);
            TextView sb1 = (TextView) moreView.findViewById(R.id.tv_tag1);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv_title2);
            TextView sb2 = (TextView) moreView.findViewById(R.id.tv_tag2);
            ImageView iv1 = (ImageView) moreView.findViewById(R.id.iv_image);
            //为控件赋值
            Glide.with(getContext()).load(dataBean.getData().getCar().get(i).getThumb()).into(iv1);
            tv1.setText(titles2.get(i).toString());
            if (titles2.size() > i + 1) {
                tv2.setText(titles2.get(i + 1).toString());
                // Each row's tag depends on that car's car_type: the string "6" gets one label and
                // any other value gets the other.
                if (dataBean.getData().getCar().get(i).getCar_type().equals("6")) {
                    sb1.setText("拼车");
                } else {
                    sb1.setText("包车");
                }
                if (dataBean.getData().getCar().get(i + 1).getCar_type().equals("6")) {
                    sb2.setText("拼车");
                } else {
                    sb2.setText("包车");
                }
            } else {
                // For an odd last car, only the first row is filled and tagged.
                if (dataBean.getData().getCar().get(i).getCar_type().equals("6")) {
                    sb1.setText("拼车");
                } else {
                    sb1.setText("包车");
                }
                moreView.findViewById(R.id.base_ll2).setVisibility(View.GONE);
            }
            //添加到循环滚动数组里面去
            views2.add(moreView);
        }
    }

    //Banner轮播图
    private void banner() {
        // The banner is made a third of the screen width tall: a 1080px-wide screen gives a
        // 360px-tall banner.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int H = dm.widthPixels;
        mFragmentPlayType4Banner.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, H / 3));
        // Images and titles come from bannerList and bannerTitleList in matching order. This
        // fragment is the click listener, so OnBannerClick receives the tapped position.
        mFragmentPlayType4Banner.setImages(bannerList)
                .setBannerTitles(bannerTitleList)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE)//Banner样式
                .setImageLoader(new GlideImageLoader())//轮播图片加载
                .setOnBannerListener(this)//轮播监听
                .start();
    }

    /**
     * Resolves every view and wires the listeners once per created view. The nested scroll view is
     * found through the inherited findViewById, and the rest through mRootView directly.
     */
    protected void initView() {

        mNestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view4);
        mFragmentPlayType4SwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.home_refreshlayout);
        // A pull resets paging and reloads only page 0 of the list; the banner sections are not
        // requested again.
        mFragmentPlayType4SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                mIsLoadMore = true;
                sendProductListDataRequest(0);
            }
        });
        mFragmentPlayType4Banner = (Banner) mRootView.findViewById(R.id.fragment_play_type4_banner);
        mFragmentPlayType4WeidanImg1 = (ImageView) mRootView.findViewById(R.id.fragment_play_type4_weidan_img1);
        mFragmentPlayType4WeidanImg2 = (ImageView) mRootView.findViewById(R.id.fragment_play_type4_weidan_img2);
        mFragmentPlayType4GuwenImg1 = (ImageView) mRootView.findViewById(R.id.fragment_play_type4_guwen_img1);
        mFragmentPlayType4GuwenImg2 = (ImageView) mRootView.findViewById(R.id.fragment_play_type4_guwen_img2);
        mFragmentPlayType4GuwenImg3 = (ImageView) mRootView.findViewById(R.id.fragment_play_type4_guwen_img3);
        mFragmentPlayType4YongcheMore = (TextView) mRootView.findViewById(R.id.fragment_play_type4_yongche_more);
        mFragmentPlayType4YongcheMore.setOnClickListener(this);
        mFragmentPlayType4Rv = (RecyclerView) mRootView.findViewById(R.id.fragment_play_type4_rv);
        // The divider is added here, once per view, rather than in recyclerView(), which runs on
        // every visibility change and would otherwise stack another decoration each time.
        mFragmentPlayType4Rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mHomeRefreshlayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.home_refreshlayout);
        mViewFlipperHome2 = (UpView) mRootView.findViewById(R.id.viewFlipper_home2);
        mFragmentPlayType4WeidanPrice1 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type4_weidan_price1);
        mFragmentPlayType4WeidanTitle1 = (TextView) mRootView.findViewById(R.id.fragment_play_type4_weidan_title1);
        mFragmentPlayType4WeidanContent1 = (TextView) mRootView.findViewById(R.id.fragment_play_type4_weidan_content1);
        mFragmentPlayType4WeidanLl1 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type4_weidan_ll1);
        mFragmentPlayType4WeidanLl1.setOnClickListener(this);
        mFragmentPlayType4WeidanPrice2 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type4_weidan_price2);
        mFragmentPlayType4WeidanTitle2 = (TextView) mRootView.findViewById(R.id.fragment_play_type4_weidan_title2);
        mFragmentPlayType4WeidanContent2 = (TextView) mRootView.findViewById(R.id.fragment_play_type4_weidan_content2);
        mFragmentPlayType4WeidanLl2 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type4_weidan_ll2);
        mFragmentPlayType4WeidanLl2.setOnClickListener(this);
        mFragmentPlayType4GuwenPrice1 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type4_guwen_price1);
        mFragmentPlayType4GuwenTitle1 = (TextView) mRootView.findViewById(R.id.fragment_play_type4_guwen_title1);
        mFragmentPlayType4GuwenContent1 = (TextView) mRootView.findViewById(R.id.fragment_play_type4_guwen_content1);
        mFragmentPlayType4GuwenLl1 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type4_guwen_ll1);
        mFragmentPlayType4GuwenLl1.setOnClickListener(this);
        mFragmentPlayType4GuwenPrice2 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type4_guwen_price2);
        mFragmentPlayType4GuwenTitle2 = (TextView) mRootView.findViewById(R.id.fragment_play_type4_guwen_title2);
        mFragmentPlayType4GuwenContent2 = (TextView) mRootView.findViewById(R.id.fragment_play_type4_guwen_content2);
        mFragmentPlayType4GuwenLl2 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type4_guwen_ll2);
        mFragmentPlayType4GuwenLl2.setOnClickListener(this);
        mFragmentPlayType4GuwenPrice3 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type4_guwen_price3);
        mFragmentPlayType4GuwenTitle3 = (TextView) mRootView.findViewById(R.id.fragment_play_type4_guwen_title3);
        mFragmentPlayType4GuwenContent3 = (TextView) mRootView.findViewById(R.id.fragment_play_type4_guwen_content3);
        mFragmentPlayType4GuwenLl3 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type4_guwen_ll3);
        mFragmentPlayType4GuwenLl3.setOnClickListener(this);
    }

    /**
     * Maps each tapped slot to the item at the same index in dataBeanZong and opens
     * ZongDetailActivity with that item's product_id under "id". Each case checks that the item
     * exists, so a tap before the banner response arrives, or on an unfilled slot, does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_play_type4_weidan_ll1:
                if (dataBeanZong != null && dataBeanZong.getFree_preferential() != null && dataBeanZong.getFree_preferential().size() >= 1) {
                    Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                    intent.putExtra("id", dataBeanZong.getFree_preferential().get(0).getProduct_id());
                    startActivity(intent);
                }
                break;
            case R.id.fragment_play_type4_weidan_ll2:
                if (dataBeanZong != null && dataBeanZong.getFree_preferential() != null && dataBeanZong.getFree_preferential().size() >= 2) {
                    Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                    intent.putExtra("id", dataBeanZong.getFree_preferential().get(1).getProduct_id());
                    startActivity(intent);
                }
                break;
            case R.id.fragment_play_type4_guwen_ll1:
                if (dataBeanZong != null && dataBeanZong.getFree_recommend() != null && dataBeanZong.getFree_recommend().size() >= 1) {
                    Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                    intent.putExtra("id", dataBeanZong.getFree_recommend().get(0).getProduct_id());
                    startActivity(intent);
                }
                break;
            case R.id.fragment_play_type4_guwen_ll2:
                if (dataBeanZong != null && dataBeanZong.getFree_recommend() != null && dataBeanZong.getFree_recommend().size() >= 2) {
                    Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                    intent.putExtra("id", dataBeanZong.getFree_recommend().get(1).getProduct_id());
                    startActivity(intent);
                }
                break;
            case R.id.fragment_play_type4_guwen_ll3:
                if (dataBeanZong != null && dataBeanZong.getFree_recommend() != null && dataBeanZong.getFree_recommend().size() >= 3) {
                    Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                    intent.putExtra("id", dataBeanZong.getFree_recommend().get(2).getProduct_id());
                    startActivity(intent);
                }
                break;
            // Opens the car page when a uid is stored and the login page otherwise, the same rule
            // as the flipper click.
            case R.id.fragment_play_type4_yongche_more:
                //定制用车
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), UserCarActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Turns the spinner off only when it is showing; whichever request ends first after a pull
     * stops it.
     */
    public void stopRefresh() {
        if (mFragmentPlayType4SwipeRefreshLayout.isRefreshing()) {
            mFragmentPlayType4SwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * clear() cancels all pending requests, so no callback touches the destroyed views, and,
     * unlike dispose(), it leaves the composite usable for the requests of a later view.
     */
    @Override
    public void onDestroyView() {
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void OnBannerClick(int position) {
        // Banner positions line up with free_banner because bannerList was built from that list in
        // the same order. A later reply without banners leaves the old pictures up, and a tap on
        // one of them does nothing.
        if (dataBeanZong.getFree_banner() == null || position >= dataBeanZong.getFree_banner().size()) {
            return;
        }
        // Uses the same "id" extra as the slot clicks in onClick.
        Intent intent = new Intent(getContext(), ZongDetailActivity.class);
        intent.putExtra("id", dataBeanZong.getFree_banner().get(position).getProduct_id());
        startActivity(intent);
    }
}
