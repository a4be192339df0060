/*
 * Shows a paged list of route entries fetched from the server for the "type" string extra and the
 * stored "travelID", and opens the search screen from its search label. onCreate binds views, then
 * initData fires the first request for page 0 and sets up the list and adapter. Each successful
 * response either replaces the shared list (first load or refresh) or appends to it (load more).
 * It marks the end of data when a page has fewer than 10 items, then re-registers the
 * refresh/load-more listener against that newest response.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.tuiguang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.ZiYingXianLuBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.search.SearchActivity;
import com.garlevo.dogal.togethertravel.view.adapter.YouLikeAdapter1;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ZiYingXianLuActivity extends BaseActivity implements View.OnClickListener {

    private TextView mZiyingLuxianSearch;
    private CustomRefreshView mZiyingLuxianRv;
    private YouLikeAdapter1 mAdapter;
    /**
     * List given to the adapter; a status-0 response swaps in the response's own list object,
     * while a status-1 response appends to the current one.
     */
    private List<ZiYingXianLuBean.DataBean> dataBeans;

    private String type;
    /**
     * Zero-based page index sent with every request; reset to 0 on refresh and incremented just
     * before a load-more request.
     */
    private int page=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_ying_xian_lu);
        PublicWay.activityList.add(this);
        setTitleName("选择线路类型");

        // initView must run first, because recyclerView() and the request callbacks use
        // mZiyingLuxianRv.
        initView();
        initData();
    }

    private void initData() {
        dataBeans = new ArrayList<>();
        type = getIntent().getStringExtra("type");

        // The call runs on the io scheduler and delivers results on the main thread, which is busy
        // until onCreate returns, so recyclerView() below has created mAdapter before onNext runs.
        sendZiYingXianLuRequest(0);

        recyclerView();
    }

    private void recyclerView() {
        dataBeans = new ArrayList<>();
        mZiyingLuxianRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new YouLikeAdapter1(mContext, dataBeans);
        mZiyingLuxianRv.setAdapter(mAdapter);
    }

    /**
     * status 0 replaces the list and status 1 appends to it; the page sent is whatever the field
     * holds at call time.
     */
    private void sendZiYingXianLuRequest(final int status) {
        String travelID = SPUtil.GetShareString(mContext, "travelID");
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getZiYingXianLuData(travelID, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZiYingXianLuBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ZiYingXianLuBean dataBean) {
                        // Only retcode 2000 counts as success; any other code shows the "no data"
                        // empty view and ends the loading state.
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                dataBeans.clear();
                                dataBeans = dataBean.getData();
                            }else {
                                dataBeans.addAll(dataBean.getData());
                            }

                            // A page shorter than 10 items is taken as the last one, e.g. 7 items
                            // ends loading and shows the no-more footer.
                            if (dataBean.getData().size()<10){
                                mZiyingLuxianRv.stopLoadingMore();
                                mZiyingLuxianRv.onNoMore();
                            }
                            // The listener is installed again on every response so onLoadMore
                            // judges by the size of the newest page, not the first one.
                            loadMore(dataBean);
                            // The adapter is handed the current reference because a status-0
                            // response replaces dataBeans with a new list object.
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mZiyingLuxianRv.setEmptyView("暂无数据");
                            mZiyingLuxianRv.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mZiyingLuxianRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mZiyingLuxianRv.complete();
                    }
                });
    }

    /**
     * The parameter shadows the field name: it is the response whose page size decides whether
     * load-more may request another page.
     */
    private void loadMore(final ZiYingXianLuBean dataBeans) {
        //加载
        mZiyingLuxianRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page=0;
                sendZiYingXianLuRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored during a pull-to-refresh, so page is not incremented while
                // the refresh has just reset it to 0.
                if (!mZiyingLuxianRv.isRefreshing()){
                    if (dataBeans.getData().size()<10){
                        mZiyingLuxianRv.stopLoadingMore();
                        mZiyingLuxianRv.onNoMore();
                    }else {
                        // Increment before sending, so the request asks for the next page, e.g.
                        // page 0 full with 10 items leads to a request for page 1.
                        page++;
                        sendZiYingXianLuRequest(1);
                    }
                }
            }
        });
    }

    private void initView() {
        mZiyingLuxianSearch = (TextView) findViewById(R.id.ziying_luxian_search);
        mZiyingLuxianSearch.setOnClickListener(this);
        mZiyingLuxianRv = (CustomRefreshView) findViewById(R.id.ziying_luxian_rv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ziying_luxian_search:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("","");
                startActivity(intent);
                break;
        }
    }
}
