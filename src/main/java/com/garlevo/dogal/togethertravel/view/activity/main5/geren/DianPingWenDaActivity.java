/*
 * Shows the user's reviews in a paged, pull-to-refresh list backed by the review API.
 * sendZhangDanRequest fetches the page numbered page for the stored uid; status 0 replaces the
 * list and status 1 appends to it. After each successful response, loadMore installs a new load
 * listener that remembers that response, so the next load-more decides from the size of the last
 * page received. A page with fewer than 10 items ends paging.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.PingJiaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.PingJiaAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价
 */
public class DianPingWenDaActivity extends BaseActivity {

    private CustomRefreshView mPingjiaRv;
    private String uid;
    private List<PingJiaBean.DataBean> dataBeans;
    private PingJiaAdapter mAdapter;
    /**
     * Zero-based page index sent to the API. Refresh resets it to 0, load-more raises it before
     * the request, and a failed load-more lowers it again.
     */
    private int page;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_ping_wen_da);
        PublicWay.activityList.add(this);
        setTitleName("我的评价");
        initView();

        initData();
    }

    @Override
    protected void onDestroy() {
        // clear disposes every held subscription, so a request still in flight cannot update the
        // list after the activity is destroyed.
        mDisposables.clear();
        super.onDestroy();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        dataBeans = new ArrayList<>();
        recyclerView();
        sendZhangDanRequest(0);
    }

    private void sendZhangDanRequest(int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getPingJiaData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PingJiaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(PingJiaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                dataBeans.clear();
                                // A null data list becomes an empty list, so later addAll calls
                                // and the adapter never receive null.
                                dataBeans = dataBean.getData() != null ? dataBean.getData() : new ArrayList<>();
                            } else {
                                if (dataBean.getData() != null) {
                                    dataBeans.addAll(dataBean.getData());
                                }
                            }
                            // Ten is taken as the page size, and fewer items, or none, marks the
                            // end. For example, page 0 returns 10 items, so load-more asks for
                            // page 1; if that returns 4, 14 rows are shown and no further pages
                            // load.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                mPingjiaRv.stopLoadingMore();
                                mPingjiaRv.onNoMore();
                            }
                            // Re-registering the listener here replaces the one set in initView,
                            // whose onLoadMore does nothing. Until a first response with retcode
                            // 2000 arrives, load-more has no effect.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();

                        }else {
                            // Any retcode other than 2000 shows the empty-view text "暂无数据" (no
                            // data) and leaves dataBeans as it was.
                            mPingjiaRv.setEmptyView("暂无数据");
                            mPingjiaRv.complete();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed load-more rolls page back, so the next attempt asks for
                        // the same page. A failed refresh leaves page at 0.
                        if (status == 1) {
                            page--;
                        }
                        mPingjiaRv.complete();

                    }

                    @Override
                    public void onComplete() {
                        mPingjiaRv.complete();
                    }
                });
    }

    private void loadMore(PingJiaBean dataBean) {
        mPingjiaRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendZhangDanRequest(0);
            }

            @Override
            public void onLoadMore() {
                // A load-more that arrives during a refresh is dropped, so no page is appended to
                // a list the refresh is about to replace.
                if (!mPingjiaRv.isRefreshing()) {
                    if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                        mPingjiaRv.stopLoadingMore();
                        mPingjiaRv.onNoMore();
                    } else {
                        page++;
                        sendZhangDanRequest(1);
                    }
                }
            }
        });
    }

    private void recyclerView() {
        mPingjiaRv.getRecyclerView().setNestedScrollingEnabled(false);
        mPingjiaRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PingJiaAdapter(mContext);
        mPingjiaRv.setAdapter(mAdapter);


    }

    private void initView() {
        mPingjiaRv = findViewById(R.id.pingjia_rv);
        // This first listener lets pull-to-refresh work before any data arrives; loadMore replaces
        // it after the first successful response.
        mPingjiaRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendZhangDanRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }
}
