/*
 * Shows one play-type screen: a banner carousel, two Weidan slots, three Guwen slots, a flipper of
 * car entries, a row of city tags and a paged product list. onCreateView inflates the layout and
 * binds views through initView. Each time the fragment turns visible, initData resets paging,
 * rebuilds both adapters and sends two requests: the banner request fills every section except the
 * list, and the list request loads page 0. More pages load when the nested scroll view reaches its
 * bottom, and pull-to-refresh reloads only the list. page, mIsLoadMore and mIsLoading are shared
 * by the scroll listener and the list callbacks, and slot, banner and tag taps read ids from
 * dataBeanZong, the last banner reply.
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
import com.garlevo.dogal.togethertravel.bean.playtype.GuoNeiYouBannerBean;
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
import com.garlevo.dogal.togethertravel.view.adapter.GuoNeiYouAdapter;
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
 * Acts as its own click listener for the slots, the "more" text and the filter icon, and as the
 * banner's click listener, so onClick and OnBannerClick get all taps on those views.
 */
public class FragmentPlayType2 extends BaseFragment implements View.OnClickListener, OnBannerListener {


    private SuperButton mFragmentPlayType2GuwenPrice1;
    private TextView mFragmentPlayType2GuwenTitle1;
    private TextView mFragmentPlayType2GuwenContent1;
    private LinearLayout mFragmentPlayType2GuwenLl1;
    private SuperButton mFragmentPlayType2GuwenPrice2;
    private TextView mFragmentPlayType2GuwenTitle2;
    private TextView mFragmentPlayType2GuwenContent2;
    private LinearLayout mFragmentPlayType2GuwenLl2;
    private SuperButton mFragmentPlayType2GuwenPrice3;
    private TextView mFragmentPlayType2GuwenTitle3;
    private TextView mFragmentPlayType2GuwenContent3;
    private LinearLayout mFragmentPlayType2GuwenLl3;
    private SuperButton mFragmentPlayType2WeidanPrice1;
    private TextView mFragmentPlayType2WeidanTitle1;
    private TextView mFragmentPlayType2WeidanContent1;
    private LinearLayout mFragmentPlayType2WeidanLl1;
    private SuperButton mFragmentPlayType2WeidanPrice2;
    private TextView mFragmentPlayType2WeidanTitle2;
    private TextView mFragmentPlayType2WeidanContent2;
    private LinearLayout mFragmentPlayType2WeidanLl2;
    private Banner mFragmentPlayType2Banner;
    private ImageView mFragmentPlayType2WeidanImg1;
    private ImageView mFragmentPlayType2WeidanImg2;
    private ImageView mFragmentPlayType2GuwenImg1;
    private ImageView mFragmentPlayType2GuwenImg2;
    private ImageView mFragmentPlayType2GuwenImg3;
    private TextView mFragmentPlayType2YongcheMore;
    private RecyclerView mFragmentPlayType2Rv;
    private RecyclerView mFragmentPlayType2TagRv;
    private ImageView mFragmentPlayType2Shaixuan;
    /**
     * Page index sent with the list request; 0 is the first page, it goes up by one per load-more
     * and back down when that load fails.
     */
    private int page = 0;
    private String uid;
    /**
     * Flipper pages built by setView2; cleared and refilled on each banner reply before being
     * handed to mViewFlipperHome2.
     */
    List<View> views2=new ArrayList<>();
    private UpView mViewFlipperHome2;
    /**
     * One display string per car entry, "title   ￥price", in the order the reply lists them;
     * setView2 pairs them up.
     */
    private List<String> titles2;
    private NestedScrollView mNestedScrollView;
    /**
     * Stays true until a page returns fewer than 10 items; only initData and pull-to-refresh set
     * it back to true.
     */
    private boolean mIsLoadMore = true;
    /**
     * True from the moment a list request is sent until it completes or fails; the scroll listener
     * uses it so a second bottom hit cannot start an overlapping load.
     */
    private boolean mIsLoading;
    /**
     * The in-flight list subscription, kept so a new list request can dispose the old one and a
     * stale reply never lands in the list.
     */
    private Disposable mListDisposable;
    /**
     * Holds both request subscriptions; onDestroyView clears it so no reply touches views after
     * they are gone. clear, not dispose, leaves it usable when the view is built again.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_play_type2;
    }

    /**
     * Views must exist before initData runs, since initData wires the scroll view and both
     * RecyclerViews; inflating and calling initView here gives that order.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Every time the fragment becomes visible the whole screen is reloaded from page 0, not
        // only on the first showing.
        if (isVisible) {
            initData();
        }
    }

    private List<String> bannerList;
    private List<String> bannerTitleList;
    /**
     * Rows shown by the product list; replaced by a refresh reply, appended to by a load-more
     * reply.
     */
    private List<PlayTypeProductListBean.DataBean> dataBeans;
    private GuoNeiYouAdapter mAdapter;
    /**
     * Screen width in pixels, read in initData and used by banner() to size the carousel.
     */
    private int screenWidth;
    private String county;
    /**
     * The data part of the last banner reply; null until the first reply arrives, which is why
     * onClick checks it before use.
     */
    private GuoNeiYouBannerBean.DataBean dataBeanZong;


    /**
     * Resets paging and lists, reads uid and location from shared preferences, rebuilds the
     * adapters so they hold the new dataBeans list, then sends both requests. Replies come through
     * the main thread after this method returns, so screenWidth is already set when banner() reads
     * it.
     */
    protected void initData() {
        page = 0;
        mIsLoadMore = true;
        county = SPUtil.GetShareString(getContext(), "location");
        dataBeans = new ArrayList<>();
        uid = SPUtil.GetShareString(getContext(), "uid");
        bannerList = new ArrayList<>();
        bannerTitleList = new ArrayList<>();
        // Must run after dataBeans is recreated, because the new list adapter is built around that
        // list.
        recyclerView();
        sendBannerDataRequest();
        sendProductListDataRequest(0);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // Set again on each visible change; the new listener replaces the previous one.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A list shorter than 10 rows means the first page was already short, so no
                // further page can exist and no load is tried.
                if (dataBeans.size() >= 10) {
                    //大于等于10  证明可以加载更多 ；小于10  证明已经加载完成了
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        // Reached only at the exact bottom: with a 3000 px child and a 1200 px
                        // viewport that is scrollY 1800. page is bumped first so the request asks
                        // for the next page; the callbacks roll it back on failure.
                        if (mIsLoadMore && !mIsLoading) {
                            //此时是滑动到了底部  我们可以进行加载更多数据
                            page++;
                            sendProductListDataRequest(1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets up the vertical product list and the horizontal tag list; the product list has nested
     * scrolling off so the outer NestedScrollView scrolls it as one piece.
     */
    private void recyclerView() {
        //--------商品列表RV
        mFragmentPlayType2Rv.setNestedScrollingEnabled(false);
        // Each call builds a new adapter around the current dataBeans, so adapter and field refer
        // to the same list again after initData.
        mFragmentPlayType2Rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new GuoNeiYouAdapter(getContext(), dataBeans);
        mFragmentPlayType2Rv.setAdapter(mAdapter);
        //--------标签RV
        mFragmentPlayType2TagRv.setHasFixedSize(true);
        // The tag adapter starts empty; tag() fills it when the banner reply arrives.
        mFragmentPlayType2TagRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapterTag = new SingleTextAdapter5(getContext());
        mFragmentPlayType2TagRv.setAdapter(mAdapterTag);
    }

    /**
     * status 0 replaces the list with the reply (first load or refresh) and status 1 appends it
     * (load more). Any earlier list request is disposed first, so only the latest reply is
     * applied.
     */
    private void sendProductListDataRequest(int status) {
        if (mListDisposable != null) {
            mListDisposable.dispose();
        }
        // Set before subscribing so the scroll listener sees a load in progress right away.
        mIsLoading = true;
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        // The request runs on the IO scheduler and its callbacks run on the main thread, where
        // views may be touched.
        api.getGuoNeiProductListData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlayTypeProductListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved here, because the Disposable only exists once subscribe starts;
                        // the next call to this method disposes it.
                        mListDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(PlayTypeProductListBean dataBean) {
                        // Only retcode 2000 updates the list; any other code leaves rows as they
                        // were.
                        if (dataBean.getRetcode() == 2000) {
                            mFragmentPlayType2Rv.setVisibility(View.VISIBLE);
                            // A fresh load drops the old rows and takes the reply's list itself as
                            // dataBeans, so later appends go into that list.
                            if (status == 0) {
                                dataBeans.clear();
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // The page size is 10: a reply of, say, 4 rows means the last page is
                            // reached and no more loads start.
                            if (dataBean.getData().size() < 10) {
                                mIsLoadMore = false;
                            }
                            // Hands the adapter the current list, which after a status 0 reply is
                            // a different object from the one it was built with.
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else if (status == 1) {
                            // A rejected load-more reply gives its page number back, so the next
                            // bottom hit asks for the same page again.
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cleared here as well as in onComplete, because an observable ends with
                        // one or the other, never both.
                        mIsLoading = false;
                        // Same roll-back as a rejected reply: a failed page 3 load leaves page at
                        // 2.
                        if (status == 1) {
                            page--;
                        }
                        // Ends the pull-to-refresh spinner on any outcome so it never spins
                        // forever.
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
     * Fetches the data for every section except the product list in one reply and fills the
     * carousel, slots, car flipper and tags from it.
     */
    private void sendBannerDataRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getGuoNeiBannerData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuoNeiYouBannerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(GuoNeiYouBannerBean dataBean) {
                        // Emptied before refilling so a second reply replaces the carousel content
                        // rather than adding to it.
                        bannerList.clear();
                        bannerTitleList.clear();

                        // Stored before carService runs, which reads car prices through this
                        // field; here it is the same data as dataBean.
                        dataBeanZong = dataBean.getData();
                        //--------轮播图
                        if (dataBean.getData().getDomestic_banner() != null) {
                            // The carousel is started only when at least one banner exists; an
                            // empty or missing list leaves the previous pictures in place.
                            if (dataBean.getData().getDomestic_banner().size() >= 1) {
                                for (int i = 0; i < dataBean.getData().getDomestic_banner().size(); i++) {
                                    bannerList.add(dataBean.getData().getDomestic_banner().get(i).getThumb());
                                    bannerTitleList.add(dataBean.getData().getDomestic_banner().get(i).getTitle());
                                }
                                // Runs after both lists are filled, so images and titles line up
                                // by index.
                                banner();
                            }
                        }
                        //--------畏蛋推荐
                        if (dataBean.getData().getDomestic_preferential() != null) {
                            // Fills up to two Weidan slots from the first two entries; slots with
                            // no matching entry keep their old content. Price text is "￥" +
                            // p_price + "起".
                            if (dataBean.getData().getDomestic_preferential().size() >= 1) {
                                Glide.with(getActivity()).load(dataBean.getData().getDomestic_preferential().get(0).getThumb()).into(mFragmentPlayType2WeidanImg1);
                                mFragmentPlayType2WeidanPrice1.setText("￥" + dataBean.getData().getDomestic_preferential().get(0).getP_price() + "起");
                                mFragmentPlayType2WeidanTitle1.setText(dataBean.getData().getDomestic_preferential().get(0).getTitle());
                                mFragmentPlayType2WeidanContent1.setText(dataBean.getData().getDomestic_preferential().get(0).getPromotion());
                            }
                            if (dataBean.getData().getDomestic_preferential().size() >= 2) {
                                Glide.with(getActivity()).load(dataBean.getData().getDomestic_preferential().get(1).getThumb()).into(mFragmentPlayType2WeidanImg2);
                                mFragmentPlayType2WeidanPrice2.setText("￥" + dataBean.getData().getDomestic_preferential().get(1).getP_price() + "起");
                                mFragmentPlayType2WeidanTitle2.setText(dataBean.getData().getDomestic_preferential().get(1).getTitle());
                                mFragmentPlayType2WeidanContent2.setText(dataBean.getData().getDomestic_preferential().get(1).getPromotion());
                            }
                        }

                        //--------顾问推荐
                        if (dataBean.getData().getDomestic_recommend() != null) {
                            // Same pattern for up to three Guwen slots from the first three
                            // entries of the recommend list.
                            if (dataBean.getData().getDomestic_recommend().size() >= 1) {
                                Glide.with(getActivity()).load(dataBean.getData().getDomestic_recommend().get(0).getThumb()).into(mFragmentPlayType2GuwenImg1);
                                mFragmentPlayType2GuwenPrice1.setText("￥" + dataBean.getData().getDomestic_recommend().get(0).getP_price() + "起");
                                mFragmentPlayType2GuwenTitle1.setText(dataBean.getData().getDomestic_recommend().get(0).getTitle());
                                mFragmentPlayType2GuwenContent1.setText(dataBean.getData().getDomestic_recommend().get(0).getPromotion());
                            }
                            if (dataBean.getData().getDomestic_recommend().size() >= 2) {
                                Glide.with(getActivity()).load(dataBean.getData().getDomestic_recommend().get(1).getThumb()).into(mFragmentPlayType2GuwenImg2);
                                mFragmentPlayType2GuwenPrice2.setText("￥" + dataBean.getData().getDomestic_recommend().get(1).getP_price() + "起");
                                mFragmentPlayType2GuwenTitle2.setText(dataBean.getData().getDomestic_recommend().get(1).getTitle());
                                mFragmentPlayType2GuwenContent2.setText(dataBean.getData().getDomestic_recommend().get(1).getPromotion());
                            }
                            if (dataBean.getData().getDomestic_recommend().size() >= 3) {
                                Glide.with(getActivity()).load(dataBean.getData().getDomestic_recommend().get(2).getThumb()).into(mFragmentPlayType2GuwenImg3);
                                mFragmentPlayType2GuwenPrice3.setText("￥" + dataBean.getData().getDomestic_recommend().get(2).getP_price() + "起");
                                mFragmentPlayType2GuwenTitle3.setText(dataBean.getData().getDomestic_recommend().get(2).getTitle());
                                mFragmentPlayType2GuwenContent3.setText(dataBean.getData().getDomestic_recommend().get(2).getPromotion());
                            }
                        }

                        //--------拼车服务
                        carService(dataBean);

                        //--------标签
                        tag(dataBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the banner and list requests stop the spinner, although a swipe
                        // refresh sends only the list request.
                        stopRefresh();
                    }

                    @Override
                    public void onComplete() {
                        stopRefresh();
                    }
                });
    }

    /**
     * Rebuilds the car flipper from the reply; with a missing or empty car list the flipper keeps
     * its previous pages and click listener.
     */
    private void carService(GuoNeiYouBannerBean dataBean) {
        // A new list on each reply, so setView2 works only on this reply's cars.
        titles2=new ArrayList<>();
        titles2.clear();
        views2.clear();

        if (dataBean.getData().getCar() != null) {
            if (dataBean.getData().getCar().size() >= 1) {
                for (int i = 0; i < dataBean.getData().getCar().size(); i++) {
                    // Title comes from dataBean and price from dataBeanZong, which onNext set to
                    // this reply's data first, so index i points to the same car in both.
                    titles2.add(dataBean.getData().getCar().get(i).getTitle() + "   ￥" + dataBeanZong.getCar().get(i).getPrice());
                }
                // setView2 fills views2 from titles2, so titles2 must be complete first.
                setView2(dataBean);
                // The flipper gets the rebuilt pages only after views2 is filled.
                mViewFlipperHome2.setViews(views2);
                // A tap on any flipper page opens the car screen when a uid is stored, otherwise
                // the login screen.
                mViewFlipperHome2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
     * 每个滚动项显示两条用车信息
     */
    private void setView2(GuoNeiYouBannerBean dataBean) {
        // Steps by two, one flipper page per pair of cars: with 5 cars, pages start at indices 0,
        // 2 and 4.
        for (int i = 0; i < titles2.size(); i += 2) {
            final LinearLayout moreView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.base_main2_flipper, null);

            final TextView tv1 = (TextView) moreView.findViewById(R.id.tv_title1);
            final TextView sb1 = (TextView) moreView.findViewById(R.id.tv_tag1);
            final TextView tv2 = (TextView) moreView.findViewById(R.id.tv_title2);
            final TextView sb2 = (TextView) moreView.findViewById(R.id.tv_tag2);
            ImageView iv1 = (ImageView) moreView.findViewById(R.id.iv_image);
            // Only the first car of each pair supplies the page's image.
            Glide.with(getContext()).load(dataBean.getData().getCar().get(i).getThumb()).into(iv1);
            //设置垂直滚动文本内容
            tv1.setText(titles2.get(i).toString());

            // A second car exists for this page; both rows get a title and a tag chosen from
            // car_type, the first label when it equals "6", the second otherwise.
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
                // Last page of an odd count: only the first row is filled and the second row's
                // container is hidden; with 5 cars this is the page at index 4.
                if (dataBean.getData().getCar().get(i).getCar_type().equals("6")) {
                    sb1.setText("拼车");
                } else {
                    sb1.setText("包车");
                }
                moreView.findViewById(R.id.base_ll2).setVisibility(View.GONE);
            }
            views2.add(moreView);
        }
    }

    private SingleTextAdapter5 mAdapterTag;

    /**
     * 标签
     */
    private void tag(GuoNeiYouBannerBean dataBean) {
        // A reply without a city list leaves the previous tags and their click listener in place.
        if (dataBean.getData().getDomestic_city() != null) {
            // Titles in reply order; the click listener below reads the tapped title from this
            // list by position.
            List<String> cityTagLists = new ArrayList<>();
            for (int i = 0; i < dataBean.getData().getDomestic_city().size(); i++) {
                cityTagLists.add(dataBean.getData().getDomestic_city().get(i).getTitle());
            }
            // replaceAll swaps the whole tag set, so tags from an earlier reply do not remain.
            mAdapterTag.replaceAll(getData(cityTagLists));
            mAdapterTag.setOnItemClickListener(new SingleTextAdapter5.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent=new Intent(getContext(),BangNinSelActivity.class);
                    intent.putExtra("chuJingType","国内游");
                    // Passes the tapped city title as the destination and "国内游" as the type to the
                    // selection screen.
                    intent.putExtra("muDiDi",cityTagLists.get(position));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Wraps each title in a SingleTextBean with type 1001, keeping order, so list positions match
     * cityTagLists positions.
     */
    private ArrayList<SingleTextBean> getData(List<String> cityTagLists) {
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < cityTagLists.size(); i++) {
            list.add(new SingleTextBean(1001, cityTagLists.get(i)));

        }

        return list;
    }

    /**
     * Sizes the carousel to full width and a third of the screen width in height, 1080 px wide
     * giving 360 px tall, then starts it with titles drawn inside over circle indicators.
     */
    private void banner() {
        //设置宽高比例
        mFragmentPlayType2Banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 3));
        // bannerList and bannerTitleList must be the same length, since each image is shown with
        // the title at the same index.
        mFragmentPlayType2Banner.setImages(bannerList)
                .setBannerTitles(bannerTitleList)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    /**
     * Both refresh-layout fields are bound to the same view id, home_refreshlayout, so they refer
     * to one view.
     */
    private SwipeRefreshLayout mHomeRefreshlayout;
    private SwipeRefreshLayout mFragmentPlayType2SwipeRefreshLayout;


    /**
     * Binds every view and sets click listeners; all view fields are null until this runs from
     * onCreateView.
     */
    protected void initView() {
        mNestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view2);
        mFragmentPlayType2SwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.home_refreshlayout);
        // Pull-to-refresh reloads page 0 of the list only, with the load-more flag reset; the
        // banner sections stay as they are.
        mFragmentPlayType2SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                mIsLoadMore = true;
                sendProductListDataRequest(0);
            }
        });
        mFragmentPlayType2Banner = (Banner) mRootView.findViewById(R.id.fragment_play_type2_banner);
        mFragmentPlayType2WeidanImg1 = (ImageView) mRootView.findViewById(R.id.fragment_play_type2_weidan_img1);
        mFragmentPlayType2WeidanImg2 = (ImageView) mRootView.findViewById(R.id.fragment_play_type2_weidan_img2);
        mFragmentPlayType2GuwenImg1 = (ImageView) mRootView.findViewById(R.id.fragment_play_type2_guwen_img1);
        mFragmentPlayType2GuwenImg2 = (ImageView) mRootView.findViewById(R.id.fragment_play_type2_guwen_img2);
        mFragmentPlayType2GuwenImg3 = (ImageView) mRootView.findViewById(R.id.fragment_play_type2_guwen_img3);
        mFragmentPlayType2YongcheMore = (TextView) mRootView.findViewById(R.id.fragment_play_type2_yongche_more);
        mFragmentPlayType2YongcheMore.setOnClickListener(this);
        mFragmentPlayType2Rv = (RecyclerView) mRootView.findViewById(R.id.fragment_play_type2_rv);
        mFragmentPlayType2Rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mHomeRefreshlayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.home_refreshlayout);
        mFragmentPlayType2TagRv = (RecyclerView) mRootView.findViewById(R.id.fragment_play_type2_tag_rv);
        mViewFlipperHome2 = (UpView) mRootView.findViewById(R.id.viewFlipper_home2);
        //畏蛋推荐
        mFragmentPlayType2WeidanPrice1 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type2_weidan_price1);
        mFragmentPlayType2WeidanTitle1 = (TextView) mRootView.findViewById(R.id.fragment_play_type2_weidan_title1);
        mFragmentPlayType2WeidanContent1 = (TextView) mRootView.findViewById(R.id.fragment_play_type2_weidan_content1);
        mFragmentPlayType2WeidanLl1 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type2_weidan_ll1);
        mFragmentPlayType2WeidanLl1.setOnClickListener(this);
        mFragmentPlayType2WeidanPrice2 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type2_weidan_price2);
        mFragmentPlayType2WeidanTitle2 = (TextView) mRootView.findViewById(R.id.fragment_play_type2_weidan_title2);
        mFragmentPlayType2WeidanContent2 = (TextView) mRootView.findViewById(R.id.fragment_play_type2_weidan_content2);
        mFragmentPlayType2WeidanLl2 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type2_weidan_ll2);
        mFragmentPlayType2WeidanLl2.setOnClickListener(this);
        //顾问推荐
        mFragmentPlayType2GuwenPrice1 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type2_guwen_price1);
        mFragmentPlayType2GuwenTitle1 = (TextView) mRootView.findViewById(R.id.fragment_play_type2_guwen_title1);
        mFragmentPlayType2GuwenContent1 = (TextView) mRootView.findViewById(R.id.fragment_play_type2_guwen_content1);
        mFragmentPlayType2GuwenLl1 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type2_guwen_ll1);
        mFragmentPlayType2GuwenLl1.setOnClickListener(this);
        mFragmentPlayType2GuwenPrice2 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type2_guwen_price2);
        mFragmentPlayType2GuwenTitle2 = (TextView) mRootView.findViewById(R.id.fragment_play_type2_guwen_title2);
        mFragmentPlayType2GuwenContent2 = (TextView) mRootView.findViewById(R.id.fragment_play_type2_guwen_content2);
        mFragmentPlayType2GuwenLl2 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type2_guwen_ll2);
        mFragmentPlayType2GuwenLl2.setOnClickListener(this);
        mFragmentPlayType2GuwenPrice3 = (SuperButton) mRootView.findViewById(R.id.fragment_play_type2_guwen_price3);
        mFragmentPlayType2GuwenTitle3 = (TextView) mRootView.findViewById(R.id.fragment_play_type2_guwen_title3);
        mFragmentPlayType2GuwenContent3 = (TextView) mRootView.findViewById(R.id.fragment_play_type2_guwen_content3);
        mFragmentPlayType2GuwenLl3 = (LinearLayout) mRootView.findViewById(R.id.fragment_play_type2_guwen_ll3);
        mFragmentPlayType2GuwenLl3.setOnClickListener(this);
        mFragmentPlayType2Shaixuan = (ImageView) mRootView.findViewById(R.id.fragment_play_type2_shaixuan);
        mFragmentPlayType2Shaixuan.setOnClickListener(this);

    }

    /**
     * Each slot opens the detail screen with the product_id at its index in the last banner reply;
     * a tap before any reply, or on a slot with no matching entry, does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_play_type2_weidan_ll1:
                //畏蛋推荐
                if (dataBeanZong != null && dataBeanZong.getDomestic_preferential() != null) {
                    if (dataBeanZong.getDomestic_preferential().size() >= 1) {
                        Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                        intent.putExtra("id", dataBeanZong.getDomestic_preferential().get(0).getProduct_id());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fragment_play_type2_weidan_ll2:
                if (dataBeanZong != null && dataBeanZong.getDomestic_preferential() != null) {
                    // "> 1" is the same check as ">= 2": the second slot needs a second entry.
                    if (dataBeanZong.getDomestic_preferential().size() > 1) {
                        Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                        intent.putExtra("id", dataBeanZong.getDomestic_preferential().get(1).getProduct_id());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fragment_play_type2_guwen_ll1:
                if (dataBeanZong != null && dataBeanZong.getDomestic_recommend() != null) {
                    if (dataBeanZong.getDomestic_recommend().size() >= 1) {
                        Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                        intent.putExtra("id", dataBeanZong.getDomestic_recommend().get(0).getProduct_id());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fragment_play_type2_guwen_ll2:
                if (dataBeanZong != null && dataBeanZong.getDomestic_recommend() != null) {
                    if (dataBeanZong.getDomestic_recommend().size() >= 2) {
                        Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                        intent.putExtra("id", dataBeanZong.getDomestic_recommend().get(1).getProduct_id());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fragment_play_type2_guwen_ll3:
                if (dataBeanZong != null && dataBeanZong.getDomestic_recommend() != null) {
                    if (dataBeanZong.getDomestic_recommend().size() >= 3) {
                        Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                        intent.putExtra("id", dataBeanZong.getDomestic_recommend().get(2).getProduct_id());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fragment_play_type2_yongche_more:
                //拼车更多
                if (!TextUtils.isEmpty(uid)) {
                    // Like a tap on the car flipper: the car screen when a uid is stored, the
                    // login screen otherwise.
                    startActivity(new Intent(getContext(), UserCarActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.fragment_play_type2_shaixuan:
                //筛选
                Intent intent=new Intent(getContext(),ShaiXuanAddressActivity.class);
                // The filter screen is opened with "shaiXuanType" set to "2".
                intent.putExtra("shaiXuanType","2");
                startActivity(intent);
                break;
        }
    }
    /**
     * Public so callers can end the spinner; it is turned off only while it is showing.
     */
    public void stopRefresh() {
        if (mFragmentPlayType2SwipeRefreshLayout.isRefreshing()) {
            mFragmentPlayType2SwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so pending replies are dropped while the views still exist and none
        // runs against a destroyed view.
        mDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Only reachable after banner() has started the carousel, which happens inside a banner reply
     * after dataBeanZong was set.
     */
    @Override
    public void OnBannerClick(int position) {
        // A later reply without banners leaves the old pictures up; a tap on one does nothing.
        if (dataBeanZong.getDomestic_banner() == null || position >= dataBeanZong.getDomestic_banner().size()) {
            return;
        }
        // Opens the detail screen for the product of the tapped banner, matched by position in the
        // reply's banner list.
        Intent intent=new Intent(getContext(), ZongDetailActivity.class);
        intent.putExtra("id",dataBeanZong.getDomestic_banner().get(position).getProduct_id());
        startActivity(intent);
    }
}
