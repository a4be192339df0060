/*
 * Shows a searchable, paged list of travel agencies fetched from the server. When one is tapped,
 * it opens TripEnterActivity with that agency's id and name and closes itself. The fields page and
 * travelName hold the query state shared by the search button, pull-to-refresh and load-more, and
 * each of these ends in sendTripEnterListRequest. A status of 0 replaces the shown list and 1
 * appends to it, and a page with fewer than 10 items marks the end. After each successful
 * response, loadMore installs a new load listener holding that response, so the next load-more
 * decision rests on the latest page.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.TripEnterListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.view.adapter.TripEnterListAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//选择报名旅行社
public class TripEnterListActivity extends BaseActivity implements View.OnClickListener {

    private CustomRefreshView mTripEnterListCrv;
    private EditText mSearchEt;
    private TextView mSearchSearch;

    private int page = 0;
    private String selEnterTrip;
    private TripEnterListAdapter mAdapter;
    private List<TripEnterListBean.DataBean> dataBeans;
    private String travelName;
    private TextView mTripEnterListNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_enter_list);
        setTitleName("旅行社列表");
        initView();
        initData();

    }

    /**
     * Must run after initView, because recyclerView configures mTripEnterListCrv, which is found
     * there. The first request goes out with page 0 and travelName still null, since no search or
     * refresh has set it.
     */
    private void initData() {
        selEnterTrip = getIntent().getStringExtra("selEnterTrip");

        recyclerView();
        sendTripEnterListRequest(0);
    }

    private void recyclerView() {
        dataBeans = new ArrayList<>();
        mTripEnterListCrv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TripEnterListAdapter(mContext);
        mTripEnterListCrv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new TripEnterListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the field dataBeans at click time, so position indexes whatever list the
                // latest response left there. That is the same list last handed to the adapter.
                Intent intent = new Intent(mContext, TripEnterActivity.class);
                intent.putExtra("travelId", dataBeans.get(position).getId());
                intent.putExtra("selEnterTripName", dataBeans.get(position).getTravel_name());
                mContext.startActivity(intent);
                finish();

            }
        });

    }

    // status: 0 reloads the first page, 1 appends the next page
    private void sendTripEnterListRequest(final int status) {
        // Reads page and travelName at call time, so callers set page first: 0 for a reload,
        // incremented for the next page.
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getTripEnterListData(travelName, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TripEnterListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TripEnterListBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            mTripEnterListCrv.setVisibility(View.VISIBLE);
                            mTripEnterListNoData.setVisibility(View.GONE);
                            if (status == 0) {
                                // On a reload the old list is cleared and the field then points at
                                // the list the server returned, so later appends with status 1 add
                                // into that returned list. With null data the cleared old list
                                // stays and the view shows nothing.
                                dataBeans.clear();
                                if (dataBean.getData() != null) {
                                    dataBeans = dataBean.getData();
                                }

                            } else {
                                if (dataBean.getData() != null) {
                                    dataBeans.addAll(dataBean.getData());
                                }
                            }
                            // Fewer than 10 items counts as the last page. For example, page 0
                            // with 10 items leaves loading open, and page 1 with 4 items grows the
                            // list to 14 and signals no more.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                mTripEnterListCrv.stopLoadingMore();
                                mTripEnterListCrv.onNoMore();

                            }
                            // Replaces the listener set in initView, so from here on refresh keeps
                            // the current travelName instead of clearing it.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else if (status == 0) {
                            mTripEnterListCrv.setVisibility(View.GONE);
                            mTripEnterListNoData.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal callbacks call complete(), so it runs once per request
                        // however the request ends.
                        mTripEnterListCrv.complete();

                    }

                    @Override
                    public void onComplete() {
                        mTripEnterListCrv.complete();

                    }
                });
    }

    /**
     * The parameter hides the field of the same name. It is the last successful response, and the
     * listener keeps it for its size check.
     */
    private void loadMore(final TripEnterListBean dataBeans) {

        mTripEnterListCrv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendTripEnterListRequest(0);


            }

            @Override
            public void onLoadMore() {
                // Skips load-more while a refresh runs, so page is not incremented during a page 0
                // reload.
                if (!mTripEnterListCrv.isRefreshing()) {
                    if (dataBeans.getData() == null || dataBeans.getData().size() < 10) {
                        mTripEnterListCrv.stopLoadingMore();
                        mTripEnterListCrv.onNoMore();

                    } else {
                        page++;
                        sendTripEnterListRequest(1);
                    }
                }
            }
        });

    }

    private void initView() {
        mTripEnterListCrv = (CustomRefreshView) findViewById(R.id.trip_enter_list_crv);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mSearchSearch = (TextView) findViewById(R.id.search_search);
        mSearchSearch.setOnClickListener(this);

        // Serves only until the first successful response. Refresh clears the search term and
        // reloads page 0, and load-more does nothing.
        mTripEnterListCrv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                travelName = "";
                sendTripEnterListRequest(0);


            }

            @Override
            public void onLoadMore() {

            }
        });

        mTripEnterListNoData = (TextView) findViewById(R.id.trip_enter_list_no_data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_search:
                // The trimmed text becomes the search term kept for later load-more and refresh
                // requests; an empty box sends an empty name.
                travelName = mSearchEt.getText().toString().trim();
                page = 0;
                sendTripEnterListRequest(0);
                break;
        }
    }
}
