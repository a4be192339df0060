/*
 * Shows a paged list of promotion items for the id passed in the launching intent. initData reads
 * the id, builds the adapter and requests page 0. Each successful response registers the refresh
 * and load-more listener again with that response, so load-more can stop once a page has fewer
 * than 10 items. Status 0 replaces the list and status 1 appends to it; only the latest
 * subscription is kept and disposed in onDestroy.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.main.home1.CuXiaoXinXiBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.adapter.CuXiaoXinXIAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
*
*促销信息详情
 */
public class CuXiaoXinXiActivity extends BaseActivity {

    private CustomRefreshView mCuxiaoXinxiRv;
    private String id;
    private Disposable mDisposable;
    private CuXiaoXinXIAdapter mAdapter;
    private List<CuXiaoXinXiBean.DataBean> dataBeans;
    /**
     * Zero-based page: reset to 0 on refresh and raised by one before each load-more.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cu_xiao_xin_xi);

        PublicWay.activityList.add(this);
        setTitleName("促销信息");

        // initView must come first, because recyclerView uses the list view it finds.
        initView();
        initData();

    }

    private void initData() {

        // The promotion id passed by the caller. It is sent with the page on every request.
        id = getIntent().getStringExtra("id");
        recyclerView();
        sendCuXiaoXinXiDetailRequest(0);

    }


    /**
     * 设置RecyclerView
     */
    private void recyclerView() {
        dataBeans = new ArrayList<>();
        mCuxiaoXinxiRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CuXiaoXinXIAdapter(mContext, dataBeans);
        mCuxiaoXinxiRv.setAdapter(mAdapter);

    }

    private void sendCuXiaoXinXiDetailRequest(final int status) {

        Api like_api = HttpManager.getInstence().getApiService("https://www.travelhost.example/api/api/");
        // The request carries id and page, so each page fetches the next items.
        like_api.getCuXiaoXinXiData(id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CuXiaoXinXiBean>() {



                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Only the most recent subscription is stored; a new request overwrites
                        // the previous one here.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull CuXiaoXinXiBean dataBean) {
                        // Only a retcode of 2000 updates the list; any other value shows the
                        // empty-view message instead.
                        if (dataBean.getRetcode() == 2000) {

                            if (status == 0) {//下拉刷新

                                dataBeans.clear();
                                // After the old list is cleared, the field now points at the
                                // response's own list; later pages are appended to that list, and
                                // setmList below hands it to the adapter.
                                dataBeans = dataBean.getData();

                            } else {//上拉加载更多

                                dataBeans.addAll(dataBean.getData());

                            }

                            // Fewer than 10 items marks the last page. For example, 4 items stops
                            // loading more and shows the no-more state.
                            if (dataBean.getData().size() < 10) {
                                mCuxiaoXinxiRv.stopLoadingMore();
                                mCuxiaoXinxiRv.onNoMore();
                            }

                            // The listener is registered again here so that onLoadMore always sees
                            // the newest response's size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();


                        } else {
                            mCuxiaoXinxiRv.setEmptyView("暂无数据");
                            mCuxiaoXinxiRv.complete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any failure, whether on refresh or load-more, shows the empty-view
                        // message and ends the loading indicator.
                        mCuxiaoXinxiRv.setEmptyView("暂无数据");
                        mCuxiaoXinxiRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mCuxiaoXinxiRv.complete();
                    }
                });

    }

    /**
     * 下拉刷新和上拉加载更多
     */
    private void loadMore(final CuXiaoXinXiBean dataBean) {

        mCuxiaoXinxiRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendCuXiaoXinXiDetailRequest(0);
            }

            @Override
            public void onLoadMore() {
                if (!mCuxiaoXinxiRv.isRefreshing()) {
                    // If the last loaded page was short, no request is sent and the no-more state
                    // is shown.
                    if (dataBean.getData().size() < 10) {
                        mCuxiaoXinxiRv.stopLoadingMore();
                        mCuxiaoXinxiRv.onNoMore();
                    } else {
                        page++;
                        // Status 1 appends the loaded page to the list.
                        sendCuXiaoXinXiDetailRequest(1);

                    }
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        // Checked for null because no request may have subscribed yet when the activity is
        // destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        mCuxiaoXinxiRv = (CustomRefreshView) findViewById(R.id.cuxiao_xinxi_rv);
    }
}
