/*
 * Shows a paged feed of trip posts in a pull-to-refresh list backed by FriendCircleAdapter.
 * Loading starts whenever the fragment becomes visible, and again on resume when the
 * shared-preference flag "refreshFriendCircle" is true; each time, the list, page and adapter are
 * rebuilt and page 0 is fetched. sendPeopleTripRequest fetches one page on the io scheduler and
 * handles it on the main thread, either replacing the rows (status 0) or appending to them (status
 * 1). Each successful response re-installs the load listener, so load-more decisions use the
 * newest page. Running requests are held in mDisposables and cleared when the view is destroyed.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.main.home3.PeopleTripBean;
import com.garlevo.dogal.togethertravel.friendcircle.adapters.FriendCircleAdapter;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Fragment3_1 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    private CustomRefreshView recyclerView;
    /**
     * Zero-based page index sent to the server; load-more raises it before a request, and a failed
     * load-more lowers it again.
     */
    private int page;
    /**
     * Rows handed to the adapter; rebuilt by initData and then replaced or extended by each
     * successful response.
     */
    private List<PeopleTripBean.DataBean> dataBeans = new ArrayList<>();
    private FriendCircleAdapter mFriendCircleAdapter;
    /**
     * Holds each request's subscription so onDestroyView can cancel those still running; clear()
     * leaves the container usable if the view is created again.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment3_1;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView and the scroll listener run before any data load, because initData and the
        // visibility callback both use recyclerView.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        recyclerView();
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Each time the fragment becomes visible, the feed reloads from page 0; becoming hidden
        // does nothing.
        if (isVisible) {
            initData();
        }

    }

    /**
     * Needs initView to have run. Makes a new list and adapter rather than clearing the old ones,
     * then requests page 0 as a full replace.
     */
    protected void initData() {
        dataBeans = new ArrayList<>();
        page = 0;
        recyclerView1();
        sendPeopleTripRequest(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Lets another screen ask for a reload when the user returns here; the flag is only read
        // here, not reset.
        boolean refreshFriendCircle = SPUtil.GetShareBoolean(getContext(), "refreshFriendCircle");

        if (refreshFriendCircle) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        mDisposables.clear();
        super.onDestroyView();
    }

    private void recyclerView1() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mFriendCircleAdapter = new FriendCircleAdapter(getContext(), dataBeans);
        recyclerView.setAdapter(mFriendCircleAdapter);

    }

    /**
     * 滚动recyle时候的回调监听
     */
    private void recyclerView() {
        //监听recyclerView 的滑动，在滑动过程中控制Glide的加载
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image requests are paused while the list is dragged or flung, and resumed
                // once it comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * 刷新时的回调方法
     */
    @Override
    public void onRefresh() {
        // Asks for a full replace using the current page value, which is not reset here.
        sendPeopleTripRequest(0);
    }

    /**
     * http请求：动态列表
     */

    private void sendPeopleTripRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel.example/api/api/");
        api.getHome3OneData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PeopleTripBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull PeopleTripBean dataBean) {
                        // Only retcode 2000 counts as success; any other code shows the empty text
                        // "暂无数据" and ends the loading state, leaving the rows as they were.
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                dataBeans.clear();
                                // When the response has a list, dataBeans becomes that list, so
                                // later appends go into that object.
                                if (dataBean.getData() != null) {
                                    dataBeans = dataBean.getData();
                                }
                            } else {
                                if (dataBean.getData() != null) {
                                    dataBeans.addAll(dataBean.getData());
                                }
                            }
                            // A page with fewer than 10 rows, or none, is taken as the last one:
                            // 10 rows leaves load-more on, while 7 rows turns it off and shows the
                            // end marker.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                recyclerView.stopLoadingMore();
                                recyclerView.onNoMore();
                            }
                            // Replaces the listener set in initView with one that sees this
                            // response, so the next load-more checks the size of the newest page.
                            loadMore(dataBean);
                            // Passes the current list to the adapter again, since a full replace
                            // points dataBeans at a new object.
                            mFriendCircleAdapter.setFriendCircleBeans(dataBeans);
                            mFriendCircleAdapter.notifyDataSetChanged();
                        } else {
                            recyclerView.setEmptyView("暂无数据");
                            recyclerView.complete();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Undoes the increment made in onLoadMore: if loading page 3 fails, page
                        // goes back to 2, and the next load-more asks for page 3 again.
                        if (status == 1) {
                            page--;
                        }
                        recyclerView.complete();
                    }

                    @Override
                    public void onComplete() {
                        recyclerView.complete();

                    }
                });
    }


    /**
     * 实现刷新和上拉加载的监听
     */
    private void loadMore(final PeopleTripBean dataBean) {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendPeopleTripRequest(0);
            }

            @Override
            public void onLoadMore() {

                // While a refresh is running, a load-more does nothing, so two requests do not
                // both write the list.
                if (recyclerView.isRefreshing() == true) {

                } else {
                    if (dataBean.getData()!=null) {

                        // Same rule as in onNext: a last page of under 10 rows stops paging
                        // without a new request.
                        if (dataBean.getData().size() < 10) {
                            recyclerView.stopLoadingMore();
                            recyclerView.onNoMore();
                            return;
                        }
                    } else {
                        recyclerView.stopLoadingMore();
                        recyclerView.onNoMore();
                    }

                    page++;
                    sendPeopleTripRequest(1);
                }

            }


        });
    }

    /**
     * 初始化控件
     */

    protected void initView() {
        recyclerView = (CustomRefreshView) findViewById(R.id.recycler_view);
        // Until the first response arrives, only pull-to-refresh works; load-more is a no-op here
        // and is replaced by loadMore.
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendPeopleTripRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }


}
