/*
 * Shows a paged list of city-level bidding lobbies for the province id in the launching intent,
 * and opens the county lobby for a tapped row. initData wires the adapter and click handler, then
 * calls sendCityLobbyRequest with status 0. Each successful response re-registers the refresh and
 * load-more listener through loadMore. That listener resets page to 0 and requests with status 0
 * on pull-to-refresh, or increments page and requests with status 1 to append. The page and
 * dataBeans fields are shared by the click handler, the response callback and the listener.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.jingjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.jingjia.CityBiddingLobbyBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.adapter.CityLobbyAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//市级竞价大厅列表
public class CityBiddingLobbyActivity extends BaseActivity {
    /**
     * Refresh and load-more wrapper around the RecyclerView; complete, stopLoadingMore and
     * onNoMore end its spinner states.
     */
    private CustomRefreshView mCityLobbyRv;
    /**
     * Zero-based page index sent with each request; reset to 0 on refresh and raised only when the
     * latest response held at least 10 items.
     */
    private int page = 0;
    private CityLobbyAdapter mAdapter;
    /**
     * Rows shown and indexed by the click handler; replaced by the response list on a first-page
     * load, appended to on later pages.
     */
    private List<CityBiddingLobbyBean.DataBean> dataBeans;
    private String procinceID;



    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_city_bidding_lobby);
    //设置存放本页面的数组
    PublicWay.activityList.add(this);

    setTitleName("竞价大厅");
    initView();
    initData();

}


    private void initData() {
        // Key must match the extra put by ProvinceBiddingLobbyActivity, spelling included; it is
        // sent with the page.
        procinceID = getIntent().getStringExtra("procinceID");

        dataBeans = new ArrayList<>();

        mCityLobbyRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CityLobbyAdapter(mContext, dataBeans);
        mCityLobbyRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CityLobbyAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dataBeans, so this relies on the adapter having last been given
                // this same list through setmList.
                String cityID = dataBeans.get(position).getId();

                Intent intent = new Intent(mContext, CountyBiddingLobbyActivity.class);
                // Sent under the "cityID" key that CountyBiddingLobbyActivity reads.
                intent.putExtra("cityID", cityID);
                startActivity(intent);

            }
        });

        //请求城市竞价大厅列表数据
        sendCityLobbyRequest(0);

    }

    //请求城市竞价大厅列表数据
    private void sendCityLobbyRequest( final int  status) {
        // Status 0 replaces the list and any other value appends; the page sent is whatever the
        // field holds at call time, so callers set it first.
        Api api = HttpManager.getInstence().getApiService("https://api.example/api/api/");

        api.getCityLobbyData(procinceID, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityBiddingLobbyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CityBiddingLobbyBean dataBean) {

                        // Any other retcode shows the empty view and stops the spinner, leaving
                        // the list as it was.
                        if(dataBean.getRetcode()==2000){


                            if(status==0){
                                // Clearing first means a first-page response without data leaves
                                // an empty list on screen.
                                dataBeans.clear();
                                // When data is present, the field refers to the response's own list
                                // from here, and later load-more pages are appended to that object.
                                if(dataBean.getData()!=null)
                                dataBeans=dataBean.getData();
                            }else {

                                if(dataBean.getData()!=null)
                                dataBeans.addAll(dataBean.getData());
                            }

                            // Fewer than 10 items, or none, marks the last page: for example 7
                            // items on page 2 calls onNoMore.
                            if(dataBean.getData()==null||dataBean.getData().size()<10){
                                mCityLobbyRv.stopLoadingMore();
                                mCityLobbyRv.onNoMore();
                            }

                            // Re-registered after every success so onLoadMore tests the newest
                            // response's size.
                            loadMore(dataBean);

                            // The field is handed over again because a first-page load swaps
                            // dataBeans for a different list object.
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }else {

                            mCityLobbyRv.setEmptyView("暂无数据");
                            mCityLobbyRv.complete();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mCityLobbyRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext on success, so complete() also ends the
                        // spinner after a normal load.
                        mCityLobbyRv.complete();
                    }
                });
    }

    /**
     * The parameter shadows the dataBeans field, so inside the listener that name means the
     * captured response, not the row list.
     */
    private void loadMore(final CityBiddingLobbyBean dataBeans) {
        mCityLobbyRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page=0;
                sendCityLobbyRequest(0);
            }

            @Override
            public void onLoadMore() {

                // Load-more is skipped while a refresh runs, so this listener does not start both
                // requests at once.
                if(!mCityLobbyRv.isRefreshing()){

                    if(dataBeans.getData()==null||dataBeans.getData().size()<10){

                        mCityLobbyRv.stopLoadingMore();
                        mCityLobbyRv.onNoMore();
                    }else {

                        // page advances before the request, so page 0 is followed by page 1.
                        page++;
                        sendCityLobbyRequest(1);
                    }

                }

            }
        });
    }

    private void initView() {
        mCityLobbyRv = (CustomRefreshView) findViewById(R.id.city_lobby_rv);
    }
}
