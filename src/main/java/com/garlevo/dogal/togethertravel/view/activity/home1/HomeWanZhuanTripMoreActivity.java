/*
 * Lists paged trip promotions for the user id kept in shared preferences, with pull-to-refresh and
 * load-more in a CustomRefreshView. sendYouYouRequest fetches the current page: status 0 replaces
 * the list and status 1 appends to it. After each successful page, loadMore reinstalls the load
 * listener with that response, so the next load-more decision rests on the size of the last page.
 * Tapping a row opens ZongDetailActivity with that row's ids and prices.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.main.home1.WanZhuanTripMoreBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;
import com.garlevo.dogal.togethertravel.view.adapter.WanZhuanTripMoreAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩赚旅游
 */
public class HomeWanZhuanTripMoreActivity extends BaseActivity{

    /**
     * Rows shown by the adapter. Item clicks index into this list, so it must stay the same list
     * that is handed to mAdapter.setmList.
     */
    private List<WanZhuanTripMoreBean.DataBean> dataBeans = new ArrayList<>();
    private WanZhuanTripMoreAdapter mAdapter;
    private CustomRefreshView mWanzhuanTripCrv;
    /**
     * Zero-based page index sent to the server. A refresh resets it to 0, a load-more raises it by
     * one, and a failed load-more lowers it back.
     */
    private int page = 0;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_wan_zhuan_trip_more);
        setTitleName("玩赚旅游");
        initView();
        initData();
    }

    private void initData() {
        // Read before the first request, which sends it along with the page number.
        uid = SPUtil.GetShareString(mContext, "uid");
        mWanzhuanTripCrv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        mAdapter = new WanZhuanTripMoreAdapter(mContext);
        mWanzhuanTripCrv.setAdapter(mAdapter);
        // Installs the listener with no response yet, so a load-more before the first page arrives
        // only stops loading and shows no more.
        loadMore(null);
        sendYouYouRequest(0);

        mAdapter.setOnItemClickListener(new WanZhuanTripMoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ZongDetailActivity.class);
                intent.putExtra("id",dataBeans.get(position).getProduct_id());
                intent.putExtra("promoteID", dataBeans.get(position).getId());
                intent.putExtra("productJifen",dataBeans.get(position).getPrice());
                intent.putExtra("productDanjia",dataBeans.get(position).getPrice_one());
                intent.putExtra("productType","22");
                startActivity(intent);
            }
        });
    }

    private void sendYouYouRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getWanZhuanTripData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WanZhuanTripMoreBean>(){

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull WanZhuanTripMoreBean dataBean) {
                        // 2000 is the success code. Any other code shows the empty view and ends
                        // the refresh.
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                //代表下拉刷新
                                dataBeans.clear();
                                dataBeans = dataBean.getData();
                            } else {
                                //代表上拉加载
                                dataBeans.addAll(dataBean.getData());
                            }

                            // A page shorter than 10 rows is taken as the last one. For example, 7
                            // rows ends paging, while exactly 10 lets another load-more ask for
                            // the next page.
                            if (dataBean.getData().size() < 10) {
                                mWanzhuanTripCrv.stopLoadingMore();
                                mWanzhuanTripCrv.onNoMore();
                            }
                            // Rebinds the listener to this response so that onLoadMore sees its
                            // row count.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mWanzhuanTripCrv.setEmptyView("暂无数据");
                            mWanzhuanTripCrv.complete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // A failed load-more undoes its page++, so the next attempt asks for the
                        // same page again. A failed refresh leaves page at 0.
                        if (status != 0) {
                            page--;
                        }
                        mWanzhuanTripCrv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mWanzhuanTripCrv.complete();
                    }
                });
    }

    private void loadMore(final WanZhuanTripMoreBean dataBean) {
        mWanzhuanTripCrv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {

            @Override
            public void onRefresh() {
                page = 0;
                sendYouYouRequest(0);
            }

            @Override
            public void onLoadMore() {
                // A load-more is skipped while a refresh is running, so the two requests never run
                // together from this listener.
                if (!mWanzhuanTripCrv.isRefreshing()) {
                    // Example: after page 0 returns 10 rows, a load-more sets page to 1 and calls
                    // sendYouYouRequest(1). If that page returns 4 rows, the next load-more ends
                    // paging here.
                    if (dataBean == null || dataBean.getData().size() < 10) {
                        mWanzhuanTripCrv.stopLoadingMore();
                        mWanzhuanTripCrv.onNoMore();
                    } else {
                        page++;
                        sendYouYouRequest(1);
                    }
                }
            }
        });
    }

    private void initView() {
        mWanzhuanTripCrv = (CustomRefreshView) findViewById(R.id.wanzhuan_trip_crv);
    }
}
