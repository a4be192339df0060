/*
 * Shows travel news in a paged CustomRefreshView with pull-to-refresh and load-more. initData
 * first creates the list and the adapter, then installs the load listener with no response, and
 * then requests page 0. Each successful page either replaces or extends dataBeans and reinstalls
 * the listener with that response, so the next load-more is decided by the size of the last page.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.main.home1.NewsBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.adapter.NewsAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅游见闻
 */
public class NewsActivity extends BaseActivity {

    private List<NewsBean.DataBean> dataBeans;
    private NewsAdapter mAdapter;
    private CustomRefreshView mNewsRv;
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        PublicWay.activityList.add(this);
        setTitleName("旅游见闻");
        initView();
        initData();
    }

    private void initData() {
        recyclerView();
        loadMore(null);
        sendNewsContentRequest(0);
    }

    private void recyclerView() {
        // Created before the adapter, which receives this same list in its constructor. Later
        // pages are passed in again through setmList.
        dataBeans = new ArrayList<>();
        mNewsRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        mAdapter = new NewsAdapter(mContext, dataBeans);
        mNewsRv.setAdapter(mAdapter);
    }

    //请求见闻内容
    private void sendNewsContentRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getNewsData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsBean>(){

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(NewsBean dataBean) {
                        // 2000 is the success code. Otherwise the empty view is shown and the
                        // refresh ends.
                        if (dataBean.getRetcode() == 2000) {
                            // Status 0 is a refresh and replaces the list with the response.
                            // Status 1 is a load-more and appends to it.
                            if (status == 0) {
                                //代表下拉刷新
                                dataBeans.clear();
                                dataBeans = dataBean.getData();
                            } else {
                                //代表上拉加载
                                dataBeans.addAll(dataBean.getData());
                            }

                            // Fewer than 10 rows marks the last page. For example, 6 rows turns
                            // off load-more, while 10 keeps it on.
                            if (dataBean.getData().size() < 10) {
                                mNewsRv.stopLoadingMore();
                                mNewsRv.onNoMore();
                            }
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mNewsRv.setEmptyView("暂无数据");
                            mNewsRv.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only a failed load-more undoes its page++, so a retry asks for the same
                        // page. A refresh keeps page at 0.
                        if (status == 1) {
                            page--;
                        }
                        mNewsRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mNewsRv.complete();
                    }
                });
    }

    private void loadMore(final NewsBean dataBeans) {
        mNewsRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {

            @Override
            public void onRefresh() {
                page = 0;
                sendNewsContentRequest(0);
            }

            @Override
            public void onLoadMore() {
                // The whole load-more is skipped while a refresh is in progress.
                if (!mNewsRv.isRefreshing()) {
                    // No page has arrived yet, so loading stops but no-more is not shown. Once a
                    // response reinstalls the listener, load-more is decided by that response's
                    // row count.
                    if (dataBeans == null) {
                        mNewsRv.stopLoadingMore();
                    } else if (dataBeans.getData().size() < 10) {
                        mNewsRv.stopLoadingMore();
                        mNewsRv.onNoMore();
                    } else {
                        // Example: page 0 returned 10 rows, so page becomes 1 and
                        // sendNewsContentRequest(1) appends that page's rows.
                        page++;
                        sendNewsContentRequest(1);
                    }
                }
            }
        });
    }

    private void initView() {
        mNewsRv = (CustomRefreshView) findViewById(R.id.news_rv);
    }
}
