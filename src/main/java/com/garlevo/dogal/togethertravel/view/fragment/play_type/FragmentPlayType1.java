/*
 * Builds an outbound-travel tab screen out of two server requests: one fills a banner carousel,
 * two top-pick cards, three recommendation cards, a two-row vehicle ticker and a row of city tags,
 * and the other fills a paged product list. Each time the fragment becomes visible, initData
 * resets paging, reads the stored uid and starts both requests. Scrolling to the very bottom of
 * the outer scroll view fetches the next page, and pull-to-refresh reloads only the product list
 * from page 0. Click handlers read the last banner response held in dataBeanZong, and
 * onDestroyView disposes every request still in flight.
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
import com.garlevo.dogal.togethertravel.bean.playtype.ChuJingBannerBean;
import com.garlevo.dogal.togethertravel.bean.playtype.PlayTypeProductListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.image.GlideImageLoader;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.BangNinSelActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.ShaiXuanAddressActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.UserCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.adapter.ChuJingYouAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.SingleTextAdapter5;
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
 * Handles card and button taps itself and receives banner taps. All network callbacks run on the
 * main thread, so the fields below are only touched there.
 */
public class FragmentPlayType1 extends BaseFragment implements View.OnClickListener, OnBannerListener {

    /**
     * Pages for the vehicle ticker, with up to two vehicle entries per page; carService clears it
     * before setView2 refills it so a repeated response does not stack extra pages.
     */
    List<View> views2 = new ArrayList<>();

    private Banner mFragmentPlayType1Banner;

    private SwipeRefreshLayout mHomeRefreshlayout;
    private TextView mFragmentPlayType1YongcheMore;
    private RecyclerView mFragmentPlayType1Rv;

    private RecyclerView mFragmentPlayType1TagRv;
    private ChuJingYouAdapter mAdapter;
    private SingleTextAdapter5 mAdapterTag;
    private NestedScrollView mNestedScrollView;
    private SwipeRefreshLayout mFragmentPlayType1SwipeRefreshLayout;
    private UpView mViewFlipperHome2;


    /**
     * Zero-based page index sent to the product-list API. Load-more increments it before the
     * request and decrements it again if that request fails or returns a non-2000 retcode, so the
     * next attempt asks for the same page.
     */
    private int page = 0;
    private List<String> bannerList;
    private List<String> bannerTitleList;
    private List<PlayTypeProductListBean.DataBean> dataBeans;
    private LinearLayout mFragmentPlayType1WeidanLl1;
    private SuperButton mFragmentPlayType1WeidanPrice1;
    private TextView mFragmentPlayType1WeidanTitle1;
    private TextView mFragmentPlayType1WeidanContent1;
    private ImageView mFragmentPlayType1WeidanImg1;
    private LinearLayout mFragmentPlayType1WeidanLl2;
    private SuperButton mFragmentPlayType1WeidanPrice2;
    private TextView mFragmentPlayType1WeidanTitle2;
    private TextView mFragmentPlayType1WeidanContent2;
    private ImageView mFragmentPlayType1WeidanImg2;
    private LinearLayout mFragmentPlayType1GuwenLl1;
    private SuperButton mFragmentPlayType1GuwenPrice1;
    private TextView mFragmentPlayType1GuwenTitle1;
    private TextView mFragmentPlayType1GuwenContent1;
    private ImageView mFragmentPlayType1GuwenImg1;
    private LinearLayout mFragmentPlayType1GuwenLl2;
    private SuperButton mFragmentPlayType1GuwenPrice2;
    private TextView mFragmentPlayType1GuwenTitle2;
    private TextView mFragmentPlayType1GuwenContent2;
    private ImageView mFragmentPlayType1GuwenImg2;
    private LinearLayout mFragmentPlayType1GuwenLl3;
    private SuperButton mFragmentPlayType1GuwenPrice3;
    private TextView mFragmentPlayType1GuwenTitle3;
    private TextView mFragmentPlayType1GuwenContent3;
    private ImageView mFragmentPlayType1GuwenImg3;
    private ImageView mFragmentPlayType1Shaixuan;
    /**
     * Data part of the most recent banner response, or null until one arrives. The click handlers,
     * the banner tap handler and setView2 all read from it.
     */
    private ChuJingBannerBean.DataBean dataBeanZong;

    private List<String> titles2;
    /**
     * Empty or null means no logged-in user; the vehicle ticker and the "more" link then open the
     * login screen instead of the vehicle screen.
     */
    private String uid;
    /**
     * True while more product pages may exist; it turns false once a page comes back with fewer
     * than 10 items, and only a refresh or becoming visible again sets it back.
     */
    private boolean mIsLoadMore = true;
    /**
     * Set just before a product request starts and cleared in onError or onComplete, so scrolling
     * at the bottom cannot fire a second load-more while one is pending.
     */
    private boolean mIsLoading;
    /**
     * The current product-list request, disposed before a new one starts so an older reply cannot
     * land after a newer one.
     */
    private Disposable mListDisposable;
    /**
     * Holds every subscription so onDestroyView can dispose all of them at once.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_play_type1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the views are bound here; data loading waits for onFragmentVisibleChange to report
        // the fragment visible.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();

        return mRootView;
    }

    /**
     * Reloads everything on every visible transition, so returning to this tab always shows fresh
     * data from page 0.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            initData();
        }
    }

    protected void initData() {
        // Paging state is reset before the adapters are rebuilt so the first request asks for page
        // 0 and load-more is allowed again.
        page = 0;
        mIsLoadMore = true;
        // Read fresh each time so a login or logout made on another screen shows up in the
        // requests and in the tap handlers.
        uid = SPUtil.GetShareString(getContext(), "uid");
        bannerList = new ArrayList<>();
        bannerTitleList = new ArrayList<>();
        dataBeans = new ArrayList<>();

        // The adapters must exist before the requests run, because both replies write straight
        // into them.
        recyclerView();
        sendBannerDataRequest();
        // Status 0 means the reply replaces the list rather than being appended to it.
        sendProductListDataRequest(0);
        //监听滚动
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A first page holding fewer than 10 items cannot have a next page, so load-more
                // is skipped entirely.
                if (dataBeans.size() >= 10) {
                    //触底
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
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
     * Builds one ticker page for each pair of vehicles. With 5 vehicles, i takes 0, 2 and 4; pages
     * at i=0 and i=2 show two entries, and the page at i=4 shows one and hides its second row.
     * Car_type "6" gives the first label and any other value gives the second. The thumbnail comes
     * from the entry at i.
     */
    private void setView2() {
        for (int i = 0; i < titles2.size(); i += 2) {
            // A fresh layout is inflated for each page, because one View cannot sit in the flipper
            // twice.
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.base_main2_flipper, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv_title1);
            TextView sb1 = (TextView) moreView.findViewById(R.id.tv_tag1);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv_title2);
            TextView sb2 = (TextView) moreView.findViewById(R.id.tv_tag2);
            ImageView iv1 = (ImageView) moreView.findViewById(R.id.iv_image);
            Glide.with(getContext()).load(dataBeanZong.getCar().get(i).getThumb()).into(iv1);

            tv1.setText(titles2.get(i).toString());
            //每页显示两条，第二条不存在时隐藏
            if (titles2.size() > i + 1) {
                tv2.setText(titles2.get(i + 1).toString());
                if (dataBeanZong.getCar().get(i).getCar_type().equals("6")) {
                    sb1.setText("拼车");
                } else {

                    sb1.setText("包车");
                }
                if (dataBeanZong.getCar().get(i + 1).getCar_type().equals("6")) {
                    sb2.setText("拼车");
                } else {
                    sb2.setText("包车");
                }
            } else {
                if (dataBeanZong.getCar().get(i).getCar_type().equals("6")) {
                    sb1.setText("拼车");
                } else {
                    sb1.setText("包车");
                }
                // With an odd count, the last page hides its empty second row.
                moreView.findViewById(R.id.base_ll2).setVisibility(View.GONE);
            }
            views2.add(moreView);
        }
    }

    /**
     * Recreates both adapters, so any list shown from a previous visit is replaced by an empty one
     * until the product reply arrives.
     */
    private void recyclerView() {
        dataBeans = new ArrayList<>();
        // The outer NestedScrollView does the scrolling, so the list's own nested scrolling is
        // turned off here; that is also why paging is driven by the scroll view's listener and not
        // the RecyclerView's.
        mFragmentPlayType1Rv.setNestedScrollingEnabled(false);
        mFragmentPlayType1Rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ChuJingYouAdapter(getContext(), dataBeans);
        mFragmentPlayType1Rv.setAdapter(mAdapter);

        //标签
        mFragmentPlayType1TagRv.setHasFixedSize(true);
        mFragmentPlayType1TagRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapterTag = new SingleTextAdapter5(getContext());
        mFragmentPlayType1TagRv.setAdapter(mAdapterTag);
    }


    /**
     * Status 0 replaces the list (first load or refresh), and status 1 appends the next page. The
     * caller must set page before calling. Loading ends, and the refresh spinner stops, through
     * onError or onComplete.
     */
    private void sendProductListDataRequest(final int status) {
        if (mListDisposable != null) {
            mListDisposable.dispose();
        }
        mIsLoading = true;
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getChuJingProductListData(uid, page)
                .subscribeOn(Schedulers.io())//被观察者执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())//观察者执行在主线程
                .subscribe(new Observer<PlayTypeProductListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Saved here rather than from subscribe's return value so the handle
                        // exists as soon as the request starts.
                        mListDisposable = disposable;
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(PlayTypeProductListBean dataBean) {
                        // Only retcode 2000 is taken as data. Any other code leaves the list
                        // untouched, and for a load-more it also rolls page back.
                        if (dataBean.getRetcode() == 2000) {
                            mFragmentPlayType1Rv.setVisibility(View.VISIBLE);
                            if (status == 0) {
                                dataBeans.clear();
                                // The response's own list becomes the backing list, so later pages
                                // are appended to it.
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // A short page marks the end of the data: if page 1 returns 4 items
                            // after a full page 0, the list grows to 14 and no further pages are
                            // requested.
                            if (dataBean.getData().size() < 10) {
                                mIsLoadMore = false;
                            }
                            // The adapter is handed the list again because a replacing load swaps
                            // dataBeans for a different list object.
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else if (status == 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading flag is cleared on failure as well, or load-more would stay
                        // blocked for good.
                        mIsLoading = false;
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
     * Sets dataBeanZong first, then fills the banner and the fixed card slots, then the vehicle
     * ticker and the city tags, which read from dataBeanZong. A card slot with no matching list
     * entry keeps whatever it showed before.
     */
    private void sendBannerDataRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getChuJingBannerData(uid)
                .subscribeOn(Schedulers.io())//被观察者执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())//观察者执行在主线程
                .subscribe(new Observer<ChuJingBannerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(ChuJingBannerBean dataBean) {
                        // Cleared before refilling so a repeated reply does not duplicate the
                        // banner images.
                        bannerList.clear();
                        bannerTitleList.clear();
                        dataBeanZong = dataBean.getData();
                        if (dataBean.getData().getOutbound_banner() != null) {
                            if (dataBean.getData().getOutbound_banner().size() >= 1) {
                                for (int i = 0; i < dataBean.getData().getOutbound_banner().size(); i++) {
                                    bannerList.add(dataBean.getData().getOutbound_banner().get(i).getThumb());
                                    bannerTitleList.add(dataBean.getData().getOutbound_banner().get(i).getTitle());
                                }
                                // The carousel is restarted only when at least one banner came
                                // back; otherwise the previous images stay up.
                                banner();
                            }
                        }
                        if (dataBean.getData().getOutbound_preferential() != null) {
                            if (dataBean.getData().getOutbound_preferential().size() >= 1) {
                                Glide.with(getContext()).load(dataBean.getData().getOutbound_preferential().get(0).getThumb()).into(mFragmentPlayType1WeidanImg1);
                                // Price text is "￥", then the price, then "起", for example
                                // "￥2999起" when p_price is 2999.
                                mFragmentPlayType1WeidanPrice1.setText("￥" + dataBean.getData().getOutbound_preferential().get(0).getP_price() + "起");
                                mFragmentPlayType1WeidanTitle1.setText(dataBean.getData().getOutbound_preferential().get(0).getTitle());
                                mFragmentPlayType1WeidanContent1.setText(dataBean.getData().getOutbound_preferential().get(0).getPromotion());
                            }
                            // The second top-pick card is filled only when a second entry exists.
                            if (dataBean.getData().getOutbound_preferential().size() > 1) {
                                Glide.with(getContext()).load(dataBean.getData().getOutbound_preferential().get(1).getThumb()).into(mFragmentPlayType1WeidanImg2);
                                mFragmentPlayType1WeidanPrice2.setText("￥" + dataBean.getData().getOutbound_preferential().get(1).getP_price() + "起");
                                mFragmentPlayType1WeidanTitle2.setText(dataBean.getData().getOutbound_preferential().get(1).getTitle());
                                mFragmentPlayType1WeidanContent2.setText(dataBean.getData().getOutbound_preferential().get(1).getPromotion());
                            }
                        }

                        // Up to three recommendation cards are filled, one slot per entry; entries
                        // past the third are ignored.
                        if (dataBean.getData().getOutbound_recommend() != null) {
                            if (dataBean.getData().getOutbound_recommend().size() >= 1) {
                                Glide.with(getContext()).load(dataBean.getData().getOutbound_recommend().get(0).getThumb()).into(mFragmentPlayType1GuwenImg1);
                                mFragmentPlayType1GuwenPrice1.setText("￥" + dataBean.getData().getOutbound_recommend().get(0).getP_price() + "起");
                                mFragmentPlayType1GuwenTitle1.setText(dataBean.getData().getOutbound_recommend().get(0).getTitle());
                                mFragmentPlayType1GuwenContent1.setText(dataBean.getData().getOutbound_recommend().get(0).getPromotion());
                            }
                            if (dataBean.getData().getOutbound_recommend().size() >= 2) {
                                Glide.with(getContext()).load(dataBean.getData().getOutbound_recommend().get(1).getThumb()).into(mFragmentPlayType1GuwenImg2);
                                mFragmentPlayType1GuwenPrice2.setText("￥" + dataBean.getData().getOutbound_recommend().get(1).getP_price() + "起");
                                mFragmentPlayType1GuwenTitle2.setText(dataBean.getData().getOutbound_recommend().get(1).getTitle());
                                mFragmentPlayType1GuwenContent2.setText(dataBean.getData().getOutbound_recommend().get(1).getPromotion());
                            }
                            if (dataBean.getData().getOutbound_recommend().size() >= 3) {
                                Glide.with(getContext()).load(dataBean.getData().getOutbound_recommend().get(2).getThumb()).into(mFragmentPlayType1GuwenImg3);
                                mFragmentPlayType1GuwenPrice3.setText("￥" + dataBean.getData().getOutbound_recommend().get(2).getP_price() + "起");
                                mFragmentPlayType1GuwenTitle3.setText(dataBean.getData().getOutbound_recommend().get(2).getTitle());
                                mFragmentPlayType1GuwenContent3.setText(dataBean.getData().getOutbound_recommend().get(2).getPromotion());
                            }
                        }
                        // Runs after dataBeanZong is set, because carService and setView2 read the
                        // vehicle list from that field rather than from the argument.
                        carService(dataBean);
                        tag(dataBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh spinner is stopped here too, so a failed banner request
                        // cannot leave it spinning.
                        stopRefresh();
                    }

                    @Override
                    public void onComplete() {
                        stopRefresh();
                    }
                });
    }

    /**
     * Each ticker title is the vehicle title, three spaces, "￥" and the price. When the vehicle
     * list is null or empty the ticker keeps its previous pages and no click listener is set.
     */
    private void carService(ChuJingBannerBean dataBean) {
        titles2 = new ArrayList<>();
        titles2.clear();
        views2.clear();
        if (dataBeanZong.getCar() != null) {
            if (dataBeanZong.getCar().size() >= 1) {

                for (int i = 0; i < dataBeanZong.getCar().size(); i++) {
                    titles2.add(dataBeanZong.getCar().get(i).getTitle() + "   ￥" + dataBeanZong.getCar().get(i).getPrice());
                }
                setView2();
                // Ticker pages and titles2 line up index for index with the vehicle list, which
                // setView2 relies on.
                mViewFlipperHome2.setViews(views2); // 设置内容
                //用车轮播跳转页面

                mViewFlipperHome2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The target screen depends on uid as it was when initData last ran.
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
     * Replaces the tag row with one tag per city title. Tapping a tag opens the list screen with
     * the fixed extra "chuJingType" and the tapped city title under "muDiDi". Nothing changes when
     * the city list is null.
     */
    private void tag(ChuJingBannerBean dataBean) {
        if (dataBean.getData().getOutbound_city() != null) {
            // Declared final so the click listener can look up the tapped title by position; it
            // matches the adapter's item order.
            final List<String> cityTagLists = new ArrayList<>();
            for (int i = 0; i < dataBean.getData().getOutbound_city().size(); i++) {
                cityTagLists.add(dataBean.getData().getOutbound_city().get(i).getTitle());
            }
            mAdapterTag.replaceAll(getData(cityTagLists));
            //跳转榜单地址页面
            mAdapterTag.setOnItemClickListener(new SingleTextAdapter5.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getContext(), BangNinSelActivity.class);
                    intent.putExtra("chuJingType", "出境游");
                    intent.putExtra("muDiDi", cityTagLists.get(position));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Wraps each title in a SingleTextBean with the fixed type value 1001, keeping the input
     * order.
     */
    private ArrayList<SingleTextBean> getData(List<String> cityTagLists) {
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < cityTagLists.size(); i++) {
            list.add(new SingleTextBean(1001, cityTagLists.get(i)));
        }
        return list;
    }

    /**
     * The banner height is one third of the screen width, so it keeps the same shape on any
     * device: a 1080 px wide screen gives 360 px.
     */
    private void banner() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int H = dm.widthPixels;
        mFragmentPlayType1Banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, H / 3));
        // Banner images and titles come from the two parallel lists filled in the same loop, so
        // index i of each belongs to the same banner.
        mFragmentPlayType1Banner.setImages(bannerList).setBannerTitles(bannerTitleList).setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
    }

    protected void initView() {
        mNestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view1);
        mFragmentPlayType1SwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.home_refreshlayout);
        // Pull-to-refresh reloads only the product list; banner, cards, ticker and tags keep their
        // data until the fragment becomes visible again.
        mFragmentPlayType1SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                mIsLoadMore = true;
                sendProductListDataRequest(0);
            }
        });
        mFragmentPlayType1Banner = (Banner) mRootView.findViewById(R.id.fragment_play_type1_banner);
        mFragmentPlayType1WeidanImg1 = (ImageView) mRootView.findViewById(R.id.fragment_play_type1_weidan_img1);
        mFragmentPlayType1WeidanImg2 = (ImageView) mRootView.findViewById(R.id.fragment_play_type1_weidan_img2);
        mFragmentPlayType1GuwenImg1 = (ImageView) mRootView.findViewById(R.id.fragment_play_type1_guwen_img1);
        mFragmentPlayType1GuwenImg2 = (ImageView) mRootView.findViewById(R.id.fragment_play_type1_guwen_img2);
        mFragmentPlayType1GuwenImg3 = (ImageView) mRootView.findViewById(R.id.fragment_play_type1_guwen_img3);
        mFragmentPlayType1YongcheMore = (TextView) mRootView.findViewById(R.id.fragment_play_type1_yongche_more);
        mFragmentPlayType1YongcheMore.setOnClickListener(this);

        mFragmentPlayType1Rv = (RecyclerView) mRootView.findViewById(R.id.fragment_play_type1_rv);
        mFragmentPlayType1Rv.setHasFixedSize(false);
        // Overridden later by recyclerView(), which turns nested scrolling off once initData runs.
        mFragmentPlayType1Rv.setNestedScrollingEnabled(true);
        mFragmentPlayType1Rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Looks up the same view as mFragmentPlayType1SwipeRefreshLayout, since both use
        // R.id.home_refreshlayout.
        mHomeRefreshlayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.home_refreshlayout);
        mFragmentPlayType1TagRv = (RecyclerView) mRootView.findViewById(R.id.fragment_play_type1_tag_rv);
        mViewFlipperHome2 = (UpView) mRootView.findViewById(R.id.viewFlipper_home2);

        mFragmentPlayType1WeidanPrice1 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type1_weidan_price1);
        mFragmentPlayType1WeidanTitle1 = (TextView) mRootView.findViewById(R.id.fragment_play_type1_weidan_title1);
        mFragmentPlayType1WeidanContent1 = (TextView) mRootView.findViewById(R.id.fragment_play_type1_weidan_content1);
        mFragmentPlayType1WeidanLl1 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type1_weidan_ll1);
        mFragmentPlayType1WeidanLl1.setOnClickListener(this);

        mFragmentPlayType1WeidanPrice2 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type1_weidan_price2);
        mFragmentPlayType1WeidanTitle2 = (TextView) mRootView.findViewById(R.id.fragment_play_type1_weidan_title2);
        mFragmentPlayType1WeidanContent2 = (TextView) mRootView.findViewById(R.id.fragment_play_type1_weidan_content2);
        mFragmentPlayType1WeidanLl2 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type1_weidan_ll2);
        mFragmentPlayType1WeidanLl2.setOnClickListener(this);

        mFragmentPlayType1GuwenPrice1 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type1_guwen_price1);
        mFragmentPlayType1GuwenTitle1 = (TextView) mRootView.findViewById(R.id.fragment_play_type1_guwen_title1);
        mFragmentPlayType1GuwenContent1 = (TextView) mRootView.findViewById(R.id.fragment_play_type1_guwen_content1);
        mFragmentPlayType1GuwenLl1 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type1_guwen_ll1);
        mFragmentPlayType1GuwenLl1.setOnClickListener(this);

        mFragmentPlayType1GuwenPrice2 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type1_guwen_price2);
        mFragmentPlayType1GuwenTitle2 = (TextView) mRootView.findViewById(R.id.fragment_play_type1_guwen_title2);
        mFragmentPlayType1GuwenContent2 = (TextView) mRootView.findViewById(R.id.fragment_play_type1_guwen_content2);
        mFragmentPlayType1GuwenLl2 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type1_guwen_ll2);
        mFragmentPlayType1GuwenLl2.setOnClickListener(this);

        mFragmentPlayType1GuwenPrice3 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type1_guwen_price3);
        mFragmentPlayType1GuwenTitle3 = (TextView) mRootView.findViewById(R.id.fragment_play_type1_guwen_title3);
        mFragmentPlayType1GuwenContent3 = (TextView) mRootView.findViewById(R.id.fragment_play_type1_guwen_content3);
        mFragmentPlayType1GuwenLl3 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type1_guwen_ll3);
        mFragmentPlayType1GuwenLl3.setOnClickListener(this);

        //筛选
        mFragmentPlayType1Shaixuan = (ImageView) mRootView.findViewById(R.id.fragment_play_type1_shaixuan);
        mFragmentPlayType1Shaixuan.setOnClickListener(this);

    }

    /**
     * Every card tap checks dataBeanZong and the list size first, so a tap before the banner reply
     * arrives, or on a slot the reply did not fill, does nothing. Each card opens the detail
     * screen with the product id under the key "id".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_play_type1_weidan_ll1:
                if (dataBeanZong != null && dataBeanZong.getOutbound_preferential() != null && dataBeanZong.getOutbound_preferential().size() >= 1) {
                    Intent intent1 = new Intent(getContext(), ZongDetailActivity.class);
                    intent1.putExtra("id", dataBeanZong.getOutbound_preferential().get(0).getProduct_id());
                    startActivity(intent1);
                }
                break;
            case R.id.fragment_play_type1_weidan_ll2:
                if (dataBeanZong != null && dataBeanZong.getOutbound_preferential() != null && dataBeanZong.getOutbound_preferential().size() >= 2) {
                    Intent intent1 = new Intent(getContext(), ZongDetailActivity.class);
                    intent1.putExtra("id", dataBeanZong.getOutbound_preferential().get(1).getProduct_id());
                    startActivity(intent1);
                }
                break;
            case R.id.fragment_play_type1_guwen_ll1:
                if (dataBeanZong != null && dataBeanZong.getOutbound_recommend() != null && dataBeanZong.getOutbound_recommend().size() >= 1) {
                    Intent intent1 = new Intent(getContext(), ZongDetailActivity.class);
                    intent1.putExtra("id", dataBeanZong.getOutbound_recommend().get(0).getProduct_id());
                    startActivity(intent1);
                }
                break;
            case R.id.fragment_play_type1_guwen_ll2:
                if (dataBeanZong != null && dataBeanZong.getOutbound_recommend() != null && dataBeanZong.getOutbound_recommend().size() >= 2) {
                    Intent intent1 = new Intent(getContext(), ZongDetailActivity.class);
                    intent1.putExtra("id", dataBeanZong.getOutbound_recommend().get(1).getProduct_id());
                    startActivity(intent1);
                }
                break;
            case R.id.fragment_play_type1_guwen_ll3:
                if (dataBeanZong != null && dataBeanZong.getOutbound_recommend() != null && dataBeanZong.getOutbound_recommend().size() >= 3) {
                    Intent intent1 = new Intent(getContext(), ZongDetailActivity.class);
                    intent1.putExtra("id", dataBeanZong.getOutbound_recommend().get(2).getProduct_id());
                    startActivity(intent1);
                }
                break;
            case R.id.fragment_play_type1_yongche_more:
                // Same login check as the ticker click handler: no uid sends the user to login.
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), UserCarActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.fragment_play_type1_shaixuan:
                Intent intent = new Intent(getContext(), ShaiXuanAddressActivity.class);
                // The filter screen is opened with "shaiXuanType" set to "1".
                intent.putExtra("shaiXuanType", "1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Called from the completion and error paths of both requests; it only touches the spinner
     * while it is showing, so the first of the two replies to finish stops it.
     */
    public void stopRefresh() {
        if (mFragmentPlayType1SwipeRefreshLayout.isRefreshing()) {
            mFragmentPlayType1SwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes every tracked request, so no reply arrives after the views are gone;
        // the composite itself stays usable for the next view.
        mDisposables.clear();
        super.onDestroyView();
    }

    //轮播图跳转页面
    @Override
    public void OnBannerClick(int position) {
        // The position indexes outbound_banner directly, which lines up because the banner images
        // were added in that list's order. A later reply without banners leaves the old pictures
        // up, and a tap on one of them does nothing.
        if (dataBeanZong.getOutbound_banner() == null || position >= dataBeanZong.getOutbound_banner().size()) {
            // This check also skips taps when the latest reply had no banner list at all.
            return;
        }
        Intent intent = new Intent(getContext(), ZongDetailActivity.class);
        // Uses the same "id" key as the card taps, so the detail screen opens the same way from
        // any entry point.
        intent.putExtra("id", dataBeanZong.getOutbound_banner().get(position).getProduct_id());
        startActivity(intent);
    }
}
