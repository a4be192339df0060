/*
 * Lets the user search regions by keyword, lists the matches with paging, and opens
 * BangNinSelActivity for a tapped region. initData reads "shaiXuanType" from the intent and sets
 * up the list. A search tap stores the trimmed keyword in title and calls sendSearchCityRequest
 * with status 0. That request fetches the current page on an IO thread and, on the main thread,
 * replaces or extends dataBeans and hands it to the adapter. Each successful response also
 * installs the refresh and load-more listeners, which share page, title and shaiXuanType with the
 * search.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.playtype.SearchCityBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.view.adapter.SearchCityAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchCityActivity extends BaseActivity implements View.OnClickListener {

    private TextView mSearchSearch;
    private CustomRefreshView mSearchCityRv;
    private EditText mSearchEt;
    /**
     * Zero-based page index sent with each request. It is reset to 0 on a new search or refresh,
     * and incremented just before a load-more request.
     */
    private int page = 0;
    /**
     * Backing list for the adapter. A fresh search may swap it for the list the server returns, so
     * the adapter is handed the current list after each response.
     */
    private List<SearchCityBean.DataBean> dataBeans;
    private SearchCityAdapter mAdapter;
    /**
     * title holds the last searched keyword and shaiXuanType the filter code from the intent.
     * shaiXuanType1 is the label derived from that code on an item click.
     */
    private String title, shaiXuanType, shaiXuanType1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        setTitleName("地区查找");
        initView();
        initData();
    }

    private void initData() {
        dataBeans = new ArrayList<>();
        // This filter code is sent with every search and compared against "1", "2" and "3" when an
        // item is tapped.
        shaiXuanType = getIntent().getStringExtra("shaiXuanType");
        recycleView();
    }

    /**
     * 往rv中添加item的数据
     */
    private void recycleView() {
        mSearchCityRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SearchCityAdapter(mContext, dataBeans);
        mSearchCityRv.setAdapter(mAdapter);
        //条目的点击事件
        mAdapter.setOnItemClickListener(new SearchCityAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String city = dataBeans.get(position).getTitle();
                Intent intent = new Intent(mContext, BangNinSelActivity.class);
                intent.putExtra("muDiDi", city);
                // Maps the filter code to a label: "1" to 出境游, "2" to 国内游, "3" to 周边游. Any other
                // code keeps whatever shaiXuanType1 already holds, which is null before the first
                // match.
                if (shaiXuanType.equals("1")) {
                    shaiXuanType1 = "出境游";
                } else if (shaiXuanType.equals("2")) {
                    shaiXuanType1 = "国内游";
                } else if (shaiXuanType.equals("3")) {
                    shaiXuanType1 = "周边游";
                }
                intent.putExtra("chuJingType", shaiXuanType1);
                startActivity(intent);
            }
        });
    }

    /**
     * 请求网络数据
     */
    private void sendSearchCityRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel.example/api/api/");
        // Passes the keyword, filter code and current page. subscribeOn and observeOn run the call
        // off the main thread and deliver the result on it, so the list and view updates below run
        // on the UI thread.
        api.getSearchCityData(title,shaiXuanType,page)
                .subscribeOn(Schedulers.io()) //在一个IO的线程被执行
                .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
                .subscribe(new Observer<SearchCityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchCityBean searchCityBean) {
                        // Only a retcode of 2000 counts as success. Any other code shows the empty
                        // text and ends the refresh state.
                        if (searchCityBean.getRetcode() == 2000) {
                            // Status 0 means a fresh search or refresh, so the old items are
                            // dropped and the response list becomes the data. Status 1 appends the
                            // next page. For example, after page 0 returned 10 items and page 1
                            // returns 4, dataBeans holds 14.
                            if (status == 0) {
                                dataBeans.clear();
                                dataBeans = searchCityBean.getData();
                            } else {
                                dataBeans.addAll(searchCityBean.getData());
                            }
                            // Fewer than 10 items is taken as the last page, so loading more is
                            // stopped and the list is marked as having no more.
                            if (searchCityBean.getData().size() < 10) {
                                mSearchCityRv.stopLoadingMore();
                                mSearchCityRv.onNoMore();
                            }
                            // Re-registers the load listener with this response, so the next
                            // load-more check uses the size of the latest page.
                            loadMore(searchCityBean);
                            // The adapter gets the list again because status 0 may have replaced
                            // the dataBeans reference.
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mSearchCityRv.setEmptyView("暂无数据");
                            mSearchCityRv.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSearchCityRv.complete();
                        // After a failed fresh search the empty text is shown. After a failed
                        // load-more only the loading footer stops, and the items already shown
                        // stay.
                        if (status == 0) {
                            mSearchCityRv.setEmptyView("暂无数据");
                        } else {
                            mSearchCityRv.stopLoadingMore();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * rv的下拉和刷新
     * @param searchCityBean
     */
    private void loadMore(final SearchCityBean searchCityBean) {
        //下拉刷新和上拉加载更多
        mSearchCityRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {//重新刷新
                page = 0;
                sendSearchCityRequest(0);
            }

            @Override
            public void onLoadMore() {//加载更多
                // Does nothing while a refresh is running. If the last page held 10 or more items,
                // page is incremented and the next page requested with status 1. For example, a
                // full page 0 of 10 items makes the next request use page 1.
                if (!mSearchCityRv.isRefreshing()) {
                    if (searchCityBean.getData().size() < 10) {
                        mSearchCityRv.stopLoadingMore();
                        mSearchCityRv.onNoMore();
                    } else {
                        page++;
                        sendSearchCityRequest(1);
                    }
                }
            }
        });
    }

    /**
     * 初始化页面
     */
    private void initView() {
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mSearchEt.setHint("输入地区名称进行查找");
        mSearchSearch = (TextView) findViewById(R.id.search_search);
        mSearchSearch.setOnClickListener(this);
        mSearchCityRv = (CustomRefreshView) findViewById(R.id.search_city_rv);
    }

    /**
     * 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_search: //搜索
                // Trimmed so input of only spaces counts as empty and shows the prompt toast
                // instead of searching.
                title = mSearchEt.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(mContext, "请输入关键字进行搜索", Toast.LENGTH_SHORT).show();
                } else {
                    // A new search always restarts from page 0 with status 0, replacing earlier
                    // results.
                    page = 0;
                    sendSearchCityRequest(0);
                }
                break;
            default:
                break;
        }
    }
}
