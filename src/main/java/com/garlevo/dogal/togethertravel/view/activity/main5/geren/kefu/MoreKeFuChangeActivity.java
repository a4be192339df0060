/*
 * Shows a paged list from getGuideListData in a pull-to-refresh view under the title set in
 * onCreate. onCreate finds the view, builds the adapter over an empty list and requests page 0.
 * Each reply replaces the list (status 0) or appends to it (status 1), then installs a new load
 * listener holding that reply, which decides whether load-more asks for the next page. A page of
 * fewer than 10 items is taken as the last one. Subscriptions are collected so onDestroy can
 * dispose pending requests.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.kefu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.GuideListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.KeFuMoreChangeAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 客服列表
 */

public class MoreKeFuChangeActivity extends BaseActivity {

    private CustomRefreshView mKefuMoreChangeRv;
    private KeFuMoreChangeAdapter mAdapter;
    /**
     * Page index sent with each request: refresh sets it to 0, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int page;
    private List<GuideListBean.DataBean> dataBeans;
    /**
     * Filled in each onSubscribe; clear() in onDestroy disposes pending requests so no callback
     * reaches the view after the screen is gone.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_ke_fu_change);
        PublicWay.addActivity(this);
        setTitleName("客服列表");
        initView();

        initData();
    }

    private void initData() {
        recyclerView();

        sendGuideListRequest(0);
    }

    /**
     * status 0 loads the first page and replaces the list; status 1 appends the next page.
     */
    private void sendGuideListRequest(final int status) {
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getGuideListData(uid,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuideListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(GuideListBean dataBean) {
                        if (dataBean.getRetcode()==2000) {
                            if (status == 0) {
                                dataBeans.clear();

                                // The field now points at the reply's list, and setmList below
                                // hands that same list to the adapter.
                                dataBeans = dataBean.getData();

                            }else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // Example: a page with 7 items is short of 10, so loading more stops
                            // and the view shows that there is nothing more.
                            if (dataBean.getData().size()<10) {
                                mKefuMoreChangeRv.stopLoadingMore();
                                mKefuMoreChangeRv.onNoMore();
                            }
                            // The listener is installed again with this reply, so the next
                            // load-more sees this page's size.
                            loadMore(dataBean);

                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();

                        }else {
                            mKefuMoreChangeRv.setEmptyView("暂无数据");
                            // On a failed first page the listener is installed with null, so
                            // load-more reports no more rather than asking for page 1.
                            if (status == 0) {
                                loadMore(null);
                            }
                            mKefuMoreChangeRv.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Example: load-more raised page from 2 to 3 and the request failed, so
                        // page drops back to 2 and the next load-more asks for page 3 again.
                        if (status == 1) {
                            page--;
                        }
                        if (status == 0) {
                            loadMore(null);
                        }
                        mKefuMoreChangeRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mKefuMoreChangeRv.complete();
                    }
                });
    }

    /**
     * Replaces any earlier listener; the captured reply decides load-more, and null or fewer than
     * 10 items means no further page.
     */
    private void loadMore(final GuideListBean dataBeans) {
        mKefuMoreChangeRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {

            @Override
            public void onRefresh() {
                page = 0;
                sendGuideListRequest(0);
            }

            @Override
            public void onLoadMore() {

                // Load-more is ignored while a refresh is running, so the two requests do not
                // change page at the same time.
                if (!mKefuMoreChangeRv.isRefreshing()) {
                    if (dataBeans == null || dataBeans.getData().size()<10) {
                        mKefuMoreChangeRv.stopLoadingMore();
                        mKefuMoreChangeRv.onNoMore();
                    }else {
                        page ++;
                        sendGuideListRequest(1);
                    }
                }

            }

        });
    }


    /**
     * The adapter is created over an empty list before the first request, so the view has an
     * adapter before any data arrives.
     */
    private void recyclerView() {
        dataBeans = new ArrayList<>();
        mKefuMoreChangeRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new KeFuMoreChangeAdapter(mContext,dataBeans);
        mKefuMoreChangeRv.setAdapter(mAdapter);
    }

    private void initView() {
        mKefuMoreChangeRv = (CustomRefreshView) findViewById(R.id.kefu_more_change_rv);

    }

}
