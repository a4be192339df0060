/*
 * Shows a paged list of county-level bidding lobbies for the city id in the launching intent, and
 * opens BiddingLobbyActivity with a tapped row's title. initData wires the adapter and click
 * handler, then requests page 0 with status 0. Each successful response re-registers the listener
 * through loadMore. Refresh resets page and replaces the list, and load-more increments page and
 * appends. page and dataBeans are shared by the click handler, the response callback and the
 * listener.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.jingjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.jingjia.CountyBiddingLobbyBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.adapter.CountyLobbyAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//县级竞价大厅列表
public class CountyBiddingLobbyActivity extends BaseActivity {

    private   CustomRefreshView mCountyLobbyRv;
    /**
     * Zero-based page sent with each request; reset on refresh, raised only when the latest
     * response held 10 or more items.
     */
    private int page = 0;
    private CountyLobbyAdapter mAdapter;
    /**
     * Rows shown and indexed by the click handler; replaced by the response list on status 0,
     * appended to otherwise.
     */
    private List<CountyBiddingLobbyBean.DataBean> dataBeans;
    private String cityID;



    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_county_bidding_lobby);
    //设置存放本页面的数组
    PublicWay.activityList.add(this);

    setTitleName("竞价大厅");
    initView();
    initData();

}


    private void initData() {
        // Key matches the "cityID" extra put by CityBiddingLobbyActivity; it is sent with the page.
        cityID = getIntent().getStringExtra("cityID");

        dataBeans = new ArrayList<>();

        mCountyLobbyRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CountyLobbyAdapter(mContext, dataBeans);
        mCountyLobbyRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CountyLobbyAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes dataBeans, which is the list last passed to the adapter through
                // setmList.
                String title = dataBeans.get(position).getTitle();

                Intent intent = new Intent(mContext, BiddingLobbyActivity.class);
                // The title, not an id, is what the next screen receives under the "title" key.
                intent.putExtra("title", title);
                startActivity(intent);

            }
        });

        //请求县级竞价大厅列表数据
        sendCityLobbyRequest(0);

    }

    //请求县级竞价大厅列表数据
    private void sendCityLobbyRequest( final int status) {
        Api api = HttpManager.getInstence().getApiService("https://api.example/api/api/");

        // Network work runs on the IO scheduler and callbacks on the main thread, so they may
        // update views.
        api.getCountyLobbyData(cityID, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CountyBiddingLobbyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CountyBiddingLobbyBean dataBean) {

                        // Only retcode 2000 with a data list fills the list; anything else shows
                        // the "暂无数据" empty view.
                        if(dataBean.getRetcode()==2000 && dataBean.getData()!=null){

                            if(status==0){
                                dataBeans.clear();
                                // From here the field is the response's own list object, and later
                                // pages are appended to it.
                                dataBeans=dataBean.getData();
                            }else {
                                dataBeans.addAll(dataBean.getData());
                            }

                            // A page under 10 items is the last: for example 4 items stops
                            // load-more and shows the no-more state.
                            if(dataBean.getData().size()<10){
                                mCountyLobbyRv.stopLoadingMore();
                                mCountyLobbyRv.onNoMore();
                            }

                            // Re-registering after each success lets onLoadMore see the newest
                            // response's size.
                            loadMore(dataBean);

                            // Passed again because status 0 swapped dataBeans for another list
                            // object.
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }else {

                            mCountyLobbyRv.setEmptyView("暂无数据");
                            mCountyLobbyRv.complete();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only stop the spinner; the list stays as it was.
                        mCountyLobbyRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on success as well, ending the refresh or load-more
                        // state.
                        mCountyLobbyRv.complete();
                    }
                });
    }

    /**
     * The parameter shadows the dataBeans field; inside the listener that name means the captured
     * response.
     */
    private void loadMore(final CountyBiddingLobbyBean dataBeans) {
        mCountyLobbyRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {


                page=0;
                sendCityLobbyRequest(0);
            }

            @Override
            public void onLoadMore() {

                // Load-more is ignored while a refresh is in progress.
                if(!mCountyLobbyRv.isRefreshing()){

                    // Same size test as in onNext; at 10 or more items the next page is requested
                    // with status 1.
                    if(dataBeans.getData().size()<10){

                        mCountyLobbyRv.stopLoadingMore();
                        mCountyLobbyRv.onNoMore();
                    }else {

                        page++;
                        sendCityLobbyRequest(1);
                    }

                }

            }
        });
    }

    private void initView() {
        mCountyLobbyRv = (CustomRefreshView) findViewById(R.id.county_lobby_rv);
    }
}
