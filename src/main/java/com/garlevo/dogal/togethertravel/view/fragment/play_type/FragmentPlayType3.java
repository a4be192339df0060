/*
 * Builds a scrolling screen from two network calls: a summary request and a paged product-list
 * request. The summary request fills a top banner, two discount slots, three recommendation slots,
 * a flipper of car offers and a row of city tags. The product-list request feeds a vertical list.
 * onCreateView inflates the layout and binds every view, and each time the fragment becomes
 * visible initData resets paging, rebuilds both adapters and sends both requests. Scrolling the
 * NestedScrollView to its bottom asks for the next page, while pull-to-refresh reloads only the
 * product list. Every subscription goes into one CompositeDisposable that is cleared when the view
 * is destroyed.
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
import com.garlevo.dogal.togethertravel.bean.SingleTextBean;
import com.garlevo.dogal.togethertravel.bean.playtype.PlayTypeProductListBean;
import com.garlevo.dogal.togethertravel.bean.playtype.ZhouBianBannerBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.image.GlideImageLoader;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.BangNinSelActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.ShaiXuanAddressActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.UserCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.adapter.GuoNeiYouAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.SingleTextAdapter5;
import com.garlevo.dogal.togethertravel.viewflipper.UpView;
import com.wang.avi.AVLoadingIndicatorView;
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
 * Fragment that also serves as the click listener for the slots and buttons and as the banner's
 * click listener, so every tap on this screen is routed to onClick or OnBannerClick below.
 */
public class FragmentPlayType3 extends BaseFragment implements View.OnClickListener, OnBannerListener {

    private RecyclerView mFragmentPlayType3Rv;
    private SwipeRefreshLayout mHomeRefreshlayout;
    private SwipeRefreshLayout mFragmentPlayType3SwipeRefreshLayout;
    private Banner mFragmentPlayType3Banner;
    /**
     * Banner image URLs and their titles, rebuilt from each summary response in the same order as
     * the response's banner list, so a banner position maps straight back to that list.
     */
    private List<String> bannerList;
    private List<String> bannerTitleList;
    /**
     * One text per car offer, "title   ￥price", consumed in pairs by setView2 to build the flipper
     * pages.
     */
    private List<String> titles2;
    private UpView mViewFlipperHome2;
    /**
     * Flipper pages built by setView2, cleared at the start of each carService call so it only
     * ever holds pages from the latest response.
     */
    List<View> views2 = new ArrayList<>();
    private RecyclerView mFragmentPlayType3TagRv;
    private SuperButton mFragmentPlayType3WeidanPrice1;
    private TextView mFragmentPlayType3WeidanTitle1;
    private TextView mFragmentPlayType3WeidanContent1;
    private SuperButton mFragmentPlayType3WeidanPrice2;
    private TextView mFragmentPlayType3WeidanTitle2;
    private TextView mFragmentPlayType3WeidanContent2;
    private SuperButton mFragmentPlayType3GuwenPrice1;
    private TextView mFragmentPlayType3GuwenTitle1;
    private TextView mFragmentPlayType3GuwenContent1;
    private SuperButton mFragmentPlayType3GuwenPrice2;
    private TextView mFragmentPlayType3GuwenTitle2;
    private TextView mFragmentPlayType3GuwenContent2;
    private SuperButton mFragmentPlayType3GuwenPrice3;
    private TextView mFragmentPlayType3GuwenTitle3;
    private TextView mFragmentPlayType3GuwenContent3;
    private TextView mFragmentPlayType3YongcheMore;
    /**
     * Data part of the last summary response. onClick and OnBannerClick read product ids from it,
     * so the slots show and open entries from the same response.
     */
    private ZhouBianBannerBean.DataBean dataBeanZong;
    private LinearLayout mFragmentPlayType3WeidanLl1;
    private LinearLayout mFragmentPlayType3WeidanLl2;
    private LinearLayout mFragmentPlayType3GuwenLl1;
    private LinearLayout mFragmentPlayType3GuwenLl2;
    private LinearLayout mFragmentPlayType3GuwenLl3;
    private ImageView mFragmentPlayType3Shaixuan;
    /**
     * Product rows shown by mAdapter. A first-page load replaces the reference with the response's
     * own list, and a later page is appended to it.
     */
    private List<PlayTypeProductListBean.DataBean> dataBeans;
    private GuoNeiYouAdapter mAdapter;
    private SingleTextAdapter5 mAdapterTag;
    /**
     * Zero-based page number sent to the product-list call. It is incremented before a load-more
     * request and decremented again if that request fails or returns a non-success code.
     */
    private int page = 0;
    private String uid;
    private AVLoadingIndicatorView mAviLoadmore;
    private LinearLayout mLayoutLoadmore;
    private NestedScrollView mNestedScrollView;
    /**
     * Turns false once a page comes back with fewer than 10 rows. It is set true again only by
     * initData or a pull-to-refresh.
     */
    private boolean mIsLoadMore = true;
    /**
     * True while a product-list request is in flight, so the scroll listener cannot start a second
     * load-more on top of it.
     */
    private boolean mIsLoading;
    /**
     * Handle of the current product-list request, kept separately so a newer request can cancel
     * the older one.
     */
    private Disposable mListDisposable;
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private ImageView mFragmentPlayType3GuwenImg1;
    private ImageView mFragmentPlayType3WeidanImg1;
    private ImageView mFragmentPlayType3GuwenImg2;
    private ImageView mFragmentPlayType3GuwenImg3;
    private ImageView mFragmentPlayType3WeidanImg2;

    /**
     * Layout used by onCreateView for this fragment's root view.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_play_type3;
    }

    /**
     * Sets mRootView before initView runs, because initView looks up every child view through it.
     * Data is not loaded here but when the fragment becomes visible.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);

        initView();
        return mRootView;
    }

    /**
     * Reloads everything on each change to visible, so returning to this fragment resets the list
     * to page 0 and resends both requests.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            initData();
        }
    }

    /**
     * Resets paging state and reads the stored uid before any request, since both requests send
     * uid and the product list sends page.
     */
    protected void initData() {
        page = 0;
        mIsLoadMore = true;
        uid = SPUtil.GetShareString(getContext(), "uid");
        bannerList = new ArrayList<>();
        bannerTitleList = new ArrayList<>();
        dataBeans = new ArrayList<>();

        // Adapters are rebuilt before the requests go out, so their replies always land in the new
        // adapters.
        recyclerView();

        sendBannerDataRequest();
        sendProductListDataRequest(0);

        // Sets a new scroll listener on each call, replacing the one from the previous visit.
        // Example: with a 3000 px child inside a 1800 px viewport, the check fires only at scrollY
        // 1200, and only once at least 10 rows are loaded.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑到底部、已有至少一页数据且还能加载更多时，加载下一页
                if (dataBeans.size() >= 10 && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && mIsLoadMore == true && !mIsLoading) {
                    // The page is moved forward before the request, so the call fetches the next
                    // page. A failure rolls it back, so the next scroll to the bottom retries the
                    // same page.
                    page++;

                    //开启加载更多动画
                    startLoadingMore();
                    // Status 1 makes the reply append to the existing rows instead of replacing
                    // them.
                    sendProductListDataRequest(1);
                }
            }
        });
    }

    /**
     * Shows the load-more footer and its spinner. stopLoadingMore hides them when the request ends
     * either way.
     */
    public void startLoadingMore() {
        mLayoutLoadmore.setVisibility(View.VISIBLE);
        mAviLoadmore.smoothToShow();
    }

    /**
     * Creates a fresh empty row list and hands it to a new GuoNeiYouAdapter, then sets up the
     * horizontal tag list with its own adapter. mAdapterTag must exist before tag() runs on the
     * summary reply.
     */
    private void recyclerView() {
        dataBeans = new ArrayList<>();
        // Nested scrolling is off so the list scrolls with the outer NestedScrollView, which is
        // the view whose scroll position triggers load-more.
        mFragmentPlayType3Rv.setNestedScrollingEnabled(false);
        mFragmentPlayType3Rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new GuoNeiYouAdapter(getContext(), dataBeans);
        mFragmentPlayType3Rv.setAdapter(mAdapter);

        mFragmentPlayType3TagRv.setHasFixedSize(true);
        mFragmentPlayType3TagRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mFragmentPlayType3TagRv.setAdapter(mAdapterTag = new SingleTextAdapter5(getContext()));
    }


    /**
     * Loads the current page of products. A status of 0 replaces the shown rows and any other
     * value appends to them. mIsLoading stays true until onError or onComplete.
     */
    private void sendProductListDataRequest(int status) {
        // Cancels any earlier list request still in flight, so an older reply cannot overwrite or
        // append to the rows after this one starts.
        if (mListDisposable != null) {
            mListDisposable.dispose();
        }
        mIsLoading = true;
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getZhouBianProductListData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlayTypeProductListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored for the next call to cancel, and also added to the composite so
                        // onDestroyView disposes it with everything else.
                        mListDisposable = disposable;
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(PlayTypeProductListBean dataBean) {
                        // Only retcode 2000 is treated as success. Any other reply leaves the rows
                        // as they are.
                        if (dataBean.getRetcode() == 2000) {
                            mFragmentPlayType3Rv.setVisibility(View.VISIBLE);
                            if (status == 0) {
                                dataBeans.clear();
                                // First page: the old rows are emptied and the reference then
                                // points to the response's list, which later pages append to.
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }

                            // A page shorter than 10 rows is taken as the last one. Example: a
                            // page that returns 4 rows sets mIsLoadMore to false, and further
                            // scrolls to the bottom do nothing until a refresh.
                            if (dataBean.getData().size() < 10) {
                                mIsLoadMore = false;
                            }

                            // Passes the current list to the adapter before redrawing, because a
                            // first-page load gives dataBeans a new list object.
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else if (status == 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the flag and undoes the page step on failure, then hides both the
                        // load-more footer and the pull-to-refresh spinner.
                        mIsLoading = false;
                        if (status == 1) {
                            page--;
                        }
                        stopLoadingMore();
                        stopRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // The flag is cleared only here or in onError, so the scroll listener
                        // stays blocked until the request has fully ended.
                        mIsLoading = false;
                        stopLoadingMore();
                        stopRefresh();
                    }
                });
    }

    /**
     * Hides the load-more footer and spinner shown by startLoadingMore.
     */
    public void stopLoadingMore() {
        mLayoutLoadmore.setVisibility(View.GONE);
        mAviLoadmore.smoothToHide();
    }

    /**
     * Loads the summary data for the banner, the discount and recommendation slots, the car
     * flipper and the city tags. Each section is filled only when the reply has data for it.
     */
    private void sendBannerDataRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getZhouBianBannerData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZhouBianBannerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(ZhouBianBannerBean dataBean) {
                        // Emptied first so a repeated reply replaces the banner entries instead of
                        // adding to them.
                        bannerList.clear();
                        bannerTitleList.clear();
                        // Kept before any section is drawn, because carService reads prices from
                        // it and the click handlers read ids from it.
                        dataBeanZong = dataBean.getData();
                        if (dataBean.getData().getSurround_banner() != null) {
                            if (dataBean.getData().getSurround_banner().size() >= 1) {
                                for (int i = 0; i < dataBean.getData().getSurround_banner().size(); i++) {
                                    bannerList.add(dataBean.getData().getSurround_banner().get(i).getThumb());
                                    bannerTitleList.add(dataBean.getData().getSurround_banner().get(i).getTitle());
                                }
                                // The banner is restarted only when there is at least one image.
                                banner();
                            }
                        }

                        // Fills up to two discount slots, the first when the list has one entry
                        // and the second when it has more than one. Entries past the second are
                        // not shown, and a slot without data keeps its earlier content.
                        if (dataBean.getData().getSurround_preferential() != null) {
                            if (dataBean.getData().getSurround_preferential().size() >= 1) {
                                Glide.with(getContext()).load(dataBean.getData().getSurround_preferential().get(0).getThumb()).into(mFragmentPlayType3WeidanImg1);
                                mFragmentPlayType3WeidanPrice1.setText("￥" + dataBean.getData().getSurround_preferential().get(0).getP_price() + "起");
                                mFragmentPlayType3WeidanTitle1.setText(dataBean.getData().getSurround_preferential().get(0).getTitle());
                                mFragmentPlayType3WeidanContent1.setText(dataBean.getData().getSurround_preferential().get(0).getPromotion());
                            }

                            if (dataBean.getData().getSurround_preferential().size() > 1) {
                                Glide.with(getContext()).load(dataBean.getData().getSurround_preferential().get(1).getThumb()).into(mFragmentPlayType3WeidanImg2);
                                mFragmentPlayType3WeidanPrice2.setText("￥" + dataBean.getData().getSurround_preferential().get(1).getP_price() + "起");
                                mFragmentPlayType3WeidanTitle2.setText(dataBean.getData().getSurround_preferential().get(1).getTitle());
                                mFragmentPlayType3WeidanContent2.setText(dataBean.getData().getSurround_preferential().get(1).getPromotion());
                            }
                        }

                        // Fills up to three recommendation slots by list size. Example: a list of
                        // 2 fills slots 1 and 2 and leaves slot 3 as it was.
                        if (dataBean.getData().getSurround_recommend() != null) {
                            if (dataBean.getData().getSurround_recommend().size() >= 1) {
                                Glide.with(getContext()).load(dataBean.getData().getSurround_recommend().get(0).getThumb()).into(mFragmentPlayType3GuwenImg1);
                                mFragmentPlayType3GuwenPrice1.setText("￥" + dataBean.getData().getSurround_recommend().get(0).getP_price() + "起");
                                mFragmentPlayType3GuwenTitle1.setText(dataBean.getData().getSurround_recommend().get(0).getTitle());
                                mFragmentPlayType3GuwenContent1.setText(dataBean.getData().getSurround_recommend().get(0).getPromotion());
                            }

                            if (dataBean.getData().getSurround_recommend().size() >= 2) {
                                Glide.with(getContext()).load(dataBean.getData().getSurround_recommend().get(1).getThumb()).into(mFragmentPlayType3GuwenImg2);
                                mFragmentPlayType3GuwenPrice2.setText("￥" + dataBean.getData().getSurround_recommend().get(1).getP_price() + "起");
                                mFragmentPlayType3GuwenTitle2.setText(dataBean.getData().getSurround_recommend().get(1).getTitle());
                                mFragmentPlayType3GuwenContent2.setText(dataBean.getData().getSurround_recommend().get(1).getPromotion());
                            }

                            if (dataBean.getData().getSurround_recommend().size() >= 3) {
                                Glide.with(getContext()).load(dataBean.getData().getSurround_recommend().get(2).getThumb()).into(mFragmentPlayType3GuwenImg3);
                                mFragmentPlayType3GuwenPrice3.setText("￥" + dataBean.getData().getSurround_recommend().get(2).getP_price() + "起");
                                mFragmentPlayType3GuwenTitle3.setText(dataBean.getData().getSurround_recommend().get(2).getTitle());
                                mFragmentPlayType3GuwenContent3.setText(dataBean.getData().getSurround_recommend().get(2).getPromotion());
                            }
                        }

                        // Called after dataBeanZong is set, since carService reads car prices from
                        // it.
                        carService(dataBean);

                        // Called on every summary reply, so the tag row always shows that reply's
                        // cities.
                        tag(dataBean);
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
     * Builds the text for each car offer, pairs them into flipper pages and makes a tap on the
     * flipper open the car screen, or the login screen when uid is empty. With no cars, the
     * flipper keeps whatever it showed before.
     */
    private void carService(ZhouBianBannerBean dataBean) {
        titles2 = new ArrayList<>();
        titles2.clear();
        views2.clear();
        if (dataBean.getData().getCar() != null) {
            if (dataBean.getData().getCar().size() >= 1) {
                for (int i = 0; i < dataBean.getData().getCar().size(); i++) {
                    // Title and price are taken at the same index i, and this lines up because
                    // dataBeanZong was set from this same reply. Example: a title and price of 99
                    // give the title, three spaces, "￥" and 99.
                    titles2.add(dataBean.getData().getCar().get(i).getTitle() + "   ￥" + dataBeanZong.getCar().get(i).getPrice());
                }

                // setView2 reads titles2, so the titles must be filled first.
                setView2(dataBean);

                // The flipper is handed the complete page list in one call after every page has
                // been built.
                mViewFlipperHome2.setViews(views2);
                mViewFlipperHome2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(uid)) {
                            startActivity(new Intent(getContext(), UserCarActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                    }
                });
            }
        }
    }

    /**
     * Turns titles2 into flipper pages of two offers each. Example: 5 offers give pages for
     * indexes 0–1, 2–3 and 4, and the last page hides its second row.
     */
    private void setView2(ZhouBianBannerBean dataBean) {
        // Steps by two because each page shows two offers, at i and i + 1.
        for (int i = 0; i < titles2.size(); i = i + 2) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.base_main2_flipper, null);
            TextView tv1 = moreView.findViewById(R.id.tv_title1);
            TextView sb1 = moreView.findViewById(R.id.tv_tag1);
            TextView tv2 = moreView.findViewById(R.id.tv_title2);
            TextView sb2 = moreView.findViewById(R.id.tv_tag2);
            ImageView iv1 = moreView.findViewById(R.id.iv_image);

            // Each page shows only the picture of its first offer.
            Glide.with(getContext()).load(dataBean.getData().getCar().get(i).getThumb()).into(iv1);
            tv1.setText(titles2.get(i).toString());
            // A second offer exists, so both rows are filled and each gets a label chosen by
            // whether its car_type equals "6".
            if (titles2.size() > i + 1) {
                tv2.setText(titles2.get(i + 1).toString());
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
                if (dataBean.getData().getCar().get(i).getCar_type().equals("6")) {
                    sb1.setText("拼车");
                } else {
                    sb1.setText("包车");
                }
                // Odd count: the last page has only one offer, so its second row is hidden.
                moreView.findViewById(R.id.base_ll2).setVisibility(View.GONE);
            }

            views2.add(moreView);
        }
    }

    /**
     * Fills the horizontal tag list with the reply's city titles. A tapped tag opens
     * BangNinSelActivity with that title.
     */
    private void tag(ZhouBianBannerBean dataBean) {
        List<String> cityTagLists = new ArrayList<>();
        for (int i = 0; i < dataBean.getData().getSurround_city().size(); i++) {
            cityTagLists.add(dataBean.getData().getSurround_city().get(i).getTitle());
        }
        // replaceAll swaps out the old tags, so repeat replies do not pile up.
        mAdapterTag.replaceAll(getData(cityTagLists));
        //Item添加点击事件
        mAdapterTag.setOnItemClickListener(new SingleTextAdapter5.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), BangNinSelActivity.class);
                intent.putExtra("chuJingType", "周边游");
                intent.putExtra("muDiDi", cityTagLists.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Wraps each title in a SingleTextBean with the fixed first argument 1001, keeping the order,
     * so adapter positions match cityTagLists.
     */
    private ArrayList<SingleTextBean> getData(List<String> cityTagLists) {
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < cityTagLists.size(); i++) {
            list.add(new SingleTextBean(1001, cityTagLists.get(i)));
        }
        return list;
    }

    /**
     * Sizes the banner from the screen and then starts it with the current URLs and titles. The
     * size is set before start so the first images load at the final height.
     */
    private void banner() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The screen width, not its height, is what is read here, and the banner is then given a
        // third of it as height.
        int H = dm.widthPixels;
        // Example: a 1080 px wide screen gives a full-width banner 360 px tall.
        mFragmentPlayType3Banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H / 3));

        mFragmentPlayType3Banner.setImages(bannerList)
                .setBannerTitles(bannerTitleList)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    /**
     * Binds every view and attaches click and refresh listeners. It needs mRootView to be set,
     * which onCreateView does first.
     */
    protected void initView() {
        mAviLoadmore = (AVLoadingIndicatorView) findViewById(R.id.avi_loadmore);
        mLayoutLoadmore = (LinearLayout) findViewById(R.id.layout_loadmore);
        mNestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view3);
        // mHomeRefreshlayout below is bound to this same id, and stopRefresh acts through this
        // field.
        mFragmentPlayType3SwipeRefreshLayout = mRootView.findViewById(R.id.home_refreshlayout);
        // Pull-to-refresh resets paging and reloads only the first product page. The banner and
        // slots are not refetched here.
        mFragmentPlayType3SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                mIsLoadMore = true;
                sendProductListDataRequest(0);
            }
        });
        mFragmentPlayType3Banner = mRootView.findViewById(R.id.fragment_play_type3_banner);
        mFragmentPlayType3WeidanImg1 = mRootView.findViewById(R.id.fragment_play_type3_weidan_img1);
        mFragmentPlayType3WeidanImg2 = mRootView.findViewById(R.id.fragment_play_type3_weidan_img2);
        mFragmentPlayType3GuwenImg1 = mRootView.findViewById(R.id.fragment_play_type3_guwen_img1);
        mFragmentPlayType3GuwenImg2 = mRootView.findViewById(R.id.fragment_play_type3_guwen_img2);
        mFragmentPlayType3GuwenImg3 = mRootView.findViewById(R.id.fragment_play_type3_guwen_img3);
        mFragmentPlayType3YongcheMore = mRootView.findViewById(R.id.fragment_play_type3_yongche_more);
        mFragmentPlayType3YongcheMore.setOnClickListener(this);
        mFragmentPlayType3Rv = mRootView.findViewById(R.id.fragment_play_type3_rv);
        mFragmentPlayType3Rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mHomeRefreshlayout = mRootView.findViewById(R.id.home_refreshlayout);
        mFragmentPlayType3TagRv = mRootView.findViewById(R.id.fragment_play_type3_tag_rv);

        mViewFlipperHome2 = mRootView.findViewById(R.id.viewFlipper_home2);
        mFragmentPlayType3WeidanPrice1 = mRootView.findViewById(R.id.fragment_play_type3_weidan_price1);
        mFragmentPlayType3WeidanTitle1 = mRootView.findViewById(R.id.fragment_play_type3_weidan_title1);
        mFragmentPlayType3WeidanContent1 = mRootView.findViewById(R.id.fragment_play_type3_weidan_content1);
        mFragmentPlayType3WeidanLl1 = mRootView.findViewById(R.id.fragment_play_type3_weidan_ll1);
        mFragmentPlayType3WeidanLl1.setOnClickListener(this);
        mFragmentPlayType3WeidanPrice2 = mRootView.findViewById(R.id.fragment_play_type3_weidan_price2);
        mFragmentPlayType3WeidanTitle2 = mRootView.findViewById(R.id.fragment_play_type3_weidan_title2);
        mFragmentPlayType3WeidanContent2 = mRootView.findViewById(R.id.fragment_play_type3_weidan_content2);
        mFragmentPlayType3WeidanLl2 = mRootView.findViewById(R.id.fragment_play_type3_weidan_ll2);
        mFragmentPlayType3WeidanLl2.setOnClickListener(this);
        mFragmentPlayType3GuwenPrice1 = mRootView.findViewById(R.id.fragment_play_type3_guwen_price1);
        mFragmentPlayType3GuwenTitle1 = mRootView.findViewById(R.id.fragment_play_type3_guwen_title1);
        mFragmentPlayType3GuwenContent1 = mRootView.findViewById(R.id.fragment_play_type3_guwen_content1);
        mFragmentPlayType3GuwenLl1 = mRootView.findViewById(R.id.fragment_play_type3_guwen_ll1);
        mFragmentPlayType3GuwenLl1.setOnClickListener(this);
        mFragmentPlayType3GuwenPrice2 = mRootView.findViewById(R.id.fragment_play_type3_guwen_price2);
        mFragmentPlayType3GuwenTitle2 = mRootView.findViewById(R.id.fragment_play_type3_guwen_title2);
        mFragmentPlayType3GuwenContent2 = mRootView.findViewById(R.id.fragment_play_type3_guwen_content2);
        mFragmentPlayType3GuwenLl2 = mRootView.findViewById(R.id.fragment_play_type3_guwen_ll2);
        mFragmentPlayType3GuwenLl2.setOnClickListener(this);
        mFragmentPlayType3GuwenPrice3 = mRootView.findViewById(R.id.fragment_play_type3_guwen_price3);
        mFragmentPlayType3GuwenTitle3 = mRootView.findViewById(R.id.fragment_play_type3_guwen_title3);
        mFragmentPlayType3GuwenContent3 = mRootView.findViewById(R.id.fragment_play_type3_guwen_content3);
        mFragmentPlayType3GuwenLl3 = mRootView.findViewById(R.id.fragment_play_type3_guwen_ll3);
        mFragmentPlayType3GuwenLl3.setOnClickListener(this);
        mFragmentPlayType3Shaixuan = mRootView.findViewById(R.id.fragment_play_type3_shaixuan);
        mFragmentPlayType3Shaixuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each product slot checks that its list is long enough before indexing, so tapping a slot
        // that the response did not fill does nothing. All these cases read dataBeanZong, which is
        // only set once a banner response has arrived, so until then a tap does nothing.
        Intent intent;
        switch (v.getId()) {
            case R.id.fragment_play_type3_weidan_ll1:
                if (dataBeanZong != null && dataBeanZong.getSurround_preferential() != null) {
                    if (dataBeanZong.getSurround_preferential().size() >= 1) {
                        intent = new Intent(getContext(), ZongDetailActivity.class);
                        intent.putExtra("id", dataBeanZong.getSurround_preferential().get(0).getProduct_id());
                        startActivity(intent);
                    }
                }

                break;
            case R.id.fragment_play_type3_weidan_ll2:
                if (dataBeanZong != null && dataBeanZong.getSurround_preferential() != null) {
                    if (dataBeanZong.getSurround_preferential().size() >= 2) {
                        intent = new Intent(getContext(), ZongDetailActivity.class);
                        intent.putExtra("id", dataBeanZong.getSurround_preferential().get(1).getProduct_id());
                        startActivity(intent);
                    }
                }

                break;
            case R.id.fragment_play_type3_guwen_ll1:
                if (dataBeanZong != null && dataBeanZong.getSurround_recommend() != null) {
                    if (dataBeanZong.getSurround_recommend().size() >= 1) {
                        intent = new Intent(getContext(), ZongDetailActivity.class);
                        intent.putExtra("id", dataBeanZong.getSurround_recommend().get(0).getProduct_id());
                        startActivity(intent);
                    }
                }

                break;
            case R.id.fragment_play_type3_guwen_ll2:
                if (dataBeanZong != null && dataBeanZong.getSurround_recommend() != null) {
                    if (dataBeanZong.getSurround_recommend().size() >= 2) {
                        intent = new Intent(getContext(), ZongDetailActivity.class);
                        intent.putExtra("id", dataBeanZong.getSurround_recommend().get(1).getProduct_id());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fragment_play_type3_guwen_ll3:
                if (dataBeanZong != null && dataBeanZong.getSurround_recommend() != null) {
                    if (dataBeanZong.getSurround_recommend().size() >= 3) {
                        intent = new Intent(getContext(), ZongDetailActivity.class);
                        intent.putExtra("id", dataBeanZong.getSurround_recommend().get(2).getProduct_id());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fragment_play_type3_yongche_more:
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), UserCarActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }

                break;
            case R.id.fragment_play_type3_shaixuan:
                intent = new Intent(getContext(), ShaiXuanAddressActivity.class);
                intent.putExtra("shaiXuanType", "3");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Turns the pull-to-refresh spinner off only if it is on, so both requests can call it when
     * they end.
     */
    public void stopRefresh() {
        if (mFragmentPlayType3SwipeRefreshLayout.isRefreshing()) {
            mFragmentPlayType3SwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * clear disposes every request from this view but leaves the composite usable, so a recreated
     * view can add new requests to it.
     */
    @Override
    public void onDestroyView() {
        // Done before super so no reply arrives after the views it would touch are gone.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes surround_banner directly, which works because bannerList was filled
        // from that list in the same order. A later reply without banners leaves the old pictures
        // up, and a tap on one of them does nothing.
        if (dataBeanZong.getSurround_banner() == null || position >= dataBeanZong.getSurround_banner().size()) {
            return;
        }
        Intent intent = new Intent(getContext(), ZongDetailActivity.class);
        intent.putExtra("id", dataBeanZong.getSurround_banner().get(position).getProduct_id());
        startActivity(intent);
    }
}
