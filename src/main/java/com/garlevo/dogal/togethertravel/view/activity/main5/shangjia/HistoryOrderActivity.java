/*
 * Shows the signed-in user's history orders as a paged list with pull-to-refresh and load-more.
 * onCreate looks up the refresh view, then initData builds the adapter and requests page 0. Each
 * successful response either replaces the list (status 0) or appends to it (status 1). It then
 * reinstalls the load listener around that response, so the next load-more decision uses the
 * latest page. Tapping a row opens DaiOkOrderActivity for that row's id.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.ShangJiaDaTingJieDanDetailBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.order.DaiOkOrderActivity;
import com.garlevo.dogal.togethertravel.view.adapter.Fragment52Adapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderActivity extends BaseActivity {

    private CustomRefreshView mHistoryOrderCrv;
    private Fragment52Adapter mAdapter;
    /**
     * Backing list handed to the adapter through setmList after each response; the click listener
     * indexes into it, so its rows match what the adapter shows.
     */
    private List<ShangJiaDaTingJieDanDetailBean.DataBean> dataBeans;
    private String uid;
    /**
     * Zero-based page sent with each request: starts at 0, is reset to 0 on refresh and is raised
     * by one before each load-more.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_li_shi_order);
        PublicWay.activityList.add(this);
        setTitleName("历史订单");
        // initView must run first, because recyclerView() and the request callbacks use the
        // refresh view it looks up.
        initView();
        initData();
    }


    private void initData() {
        dataBeans = new ArrayList<>();
        uid = SPUtil.GetShareString(mContext, "uid");

        //数据展示
        recyclerView();

        // The first load uses status 0, so the response replaces the list. The result is delivered
        // on the main thread after onCreate returns, so the click listener below is already set by
        // then.
        sendHeTongOkRequest(0);

        mAdapter.setOnItemClickListener(new Fragment52Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, DaiOkOrderActivity.class); //待履行订单Activity
                intent.putExtra("id", dataBeans.get(position).getId());
                intent.putExtra("type", 99);
                startActivity(intent);
            }
        });
    }


    /**
     * The page requested is whatever the page field holds at call time; status only chooses
     * between replacing and appending.
     */
    private void sendHeTongOkRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.backend.example/api/api/");
        api.getHistoryOrderData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShangJiaDaTingJieDanDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShangJiaDaTingJieDanDetailBean dataBean) {
                        // Any other retcode shows the empty view and leaves the list as it was, on
                        // a load-more as well.
                        if (dataBean.getRetcode() == 2000) {

                            if (status == 0) {
                                dataBeans.clear();
                                if (dataBean.getData() != null) {
                                    // Adopts the response's own list as the backing list, so later
                                    // appends go into it; a null page leaves the list empty.
                                    dataBeans = dataBean.getData();
                                }
                            } else {
                                if (dataBean.getData() != null) {
                                    dataBeans.addAll(dataBean.getData());
                                }
                            }
                            // Fewer than 10 rows marks the last page: page 0 with 10 rows keeps
                            // load-more on, then page 1 with 4 rows appends to 14 rows and turns
                            // it off.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                mHistoryOrderCrv.stopLoadingMore();
                                mHistoryOrderCrv.onNoMore();
                            }

                            // Replaces the initView listener, whose load-more does nothing, so
                            // load-more only works after a successful response.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {  //没有相关数据
                            mHistoryOrderCrv.setEmptyView("暂无数据");
                            mHistoryOrderCrv.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the refresh or loading indicator when the request fails, as
                        // onComplete does when it succeeds. A failed load-more takes its page back.
                        if (status == 1) {
                            page--;
                        }
                        mHistoryOrderCrv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mHistoryOrderCrv.complete();
                    }
                });
    }

    /**
     * The parameter shadows the field, so the full-page check reads the captured response, not the
     * accumulated list.
     */
    private void loadMore(final ShangJiaDaTingJieDanDetailBean dataBeans) {
        mHistoryOrderCrv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendHeTongOkRequest(0);
            }

            @Override
            public void onLoadMore() {
                if (mHistoryOrderCrv.isRefreshing()) {
                    return;
                } else {

                    if (dataBeans.getData() == null || dataBeans.getData().size() < 10) {
                        mHistoryOrderCrv.stopLoadingMore();
                        mHistoryOrderCrv.onNoMore();
                    } else {
                        // Raised before the request so that the request reads the new page.
                        page++;
                        sendHeTongOkRequest(1);
                    }
                }
            }
        });
    }

    private void recyclerView() {
        mHistoryOrderCrv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new Fragment52Adapter(mContext, dataBeans, 1);
        mHistoryOrderCrv.setAdapter(mAdapter);
    }

    private void initView() {
        mHistoryOrderCrv = (CustomRefreshView) findViewById(R.id.history_order_crv);
        // Placeholder until the first successful response: refresh reloads page 0, and load-more
        // does nothing.
        mHistoryOrderCrv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendHeTongOkRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }


}
