/*
 * Shows a paged order list for the stored user id by calling the order endpoint with 2 as its
 * third argument. The list is rebuilt each time the fragment becomes visible or resumes. initData
 * resets page to 0, creates a new list and adapter, and requests the first page. A successful
 * response either replaces the list (refresh) or appends to it (load-more), hands it to the
 * adapter, and installs a load listener whose load-more step uses that response's size to decide
 * whether to request more. The requests are held in a CompositeDisposable that is cleared when the
 * view is destroyed.
 */
package com.garlevo.dogal.togethertravel.view.fragment.all_order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.me.OrderBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.OrderAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentAllOrder2 extends BaseFragment {

    /**
     * Assigned in initView, so every method that uses it depends on onCreateView having run.
     */
    private CustomRefreshView mOrderRv2;
    /**
     * Replaced by the response's own list on first-page success; appends after that go into that
     * list.
     */
    private List<OrderBean.DataBean> dataBeans;
    private OrderAdapter mAdapter;
    /**
     * Zero-based page index sent with each request; raised by load-more and lowered again when
     * that load-more fails.
     */
    private int page = 0;
    /**
     * Only cleared in onDestroyView, never disposed, so it can take new subscriptions when the
     * view is recreated.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_all_order2;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        return mRootView;
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            initData();
        }
    }
    /**
     * Starts from a clean first page each time: page 0, an empty list and a new adapter before the
     * status-0 request.
     */
    protected void initData() {
        page = 0;
        dataBeans = new ArrayList<>();
        recyclerView();
        sendMyTaskRequest(0);
    }
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
    @Override
    public void onDestroyView() {
        // Clearing before the view is torn down stops pending responses from touching mOrderRv2.
        mDisposables.clear();
        super.onDestroyView();
    }
    private void sendMyTaskRequest( int status) {
        String uid = SPUtil.GetShareString(getContext(),"uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travel-service.example/api/api/");
        // Runs on the IO scheduler and delivers on the main thread, where the refresh view and
        // adapter are updated.
        api.getOrder1Data(uid, page,2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(OrderBean dataBean) {
                        // Only retcode 2000 counts as success; any other code shows the empty view
                        // and ends the refresh state.
                        if (dataBean.getRetcode() == 2000){
                            // Status 0 replaces the list; status 1 appends the next page to it.
                            if (status == 0){
                                dataBeans.clear();
                                if (dataBean.getData()!=null){
                                    dataBeans = dataBean.getData();
                                }
                            }else{
                                if (dataBean.getData()!=null){
                                    dataBeans.addAll(dataBean.getData());
                                }
                            }
                            // Fewer than 10 entries marks the last page; for example, 3 results
                            // turn off further loading.
                            if (dataBean.getData()==null || dataBean.getData().size()<10){
                                mOrderRv2.stopLoadingMore();
                                mOrderRv2.onNoMore();
                            }
                            // Swaps in a listener that captures this response, so the next
                            // load-more check uses this page's size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // Undoes the page increment from onLoadMore, so a retry asks for the
                            // same page.
                            if (status == 1) {
                                page--;
                            }
                            mOrderRv2.setEmptyView("暂无数据");
                            mOrderRv2.complete();
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        if (status == 1) {
                            page--;
                        }
                        mOrderRv2.complete();
                    }
                    @Override
                    public void onComplete() {
                        mOrderRv2.complete();
                    }
                });
    }

    /**
     * The parameter is the latest response and shares its name with the list field; inside the
     * listener it refers to the response.
     */
    private void loadMore(OrderBean dataBeans) {
        mOrderRv2.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendMyTaskRequest( 0);
            }
            @Override
            public void onLoadMore() {
                // Skipped while refreshing, so a refresh and a load-more don't change page at the
                // same time.
                if (!mOrderRv2.isRefreshing()) {
                    if (dataBeans.getData() == null || dataBeans.getData().size() < 10) {
                        mOrderRv2.stopLoadingMore();
                        mOrderRv2.onNoMore();
                    } else {
                        page++;
                        sendMyTaskRequest( 1);
                    }
                }

            }
        });
    }



    private void recyclerView() {
        mOrderRv2.getRecyclerView().setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false));
        // Built around the new empty list; success responses pass in the current list through
        // setmList.
        mAdapter = new OrderAdapter(getContext(),dataBeans);
        mOrderRv2.setAdapter(mAdapter);
    }

    protected void initView() {
        mOrderRv2 = mRootView.findViewById(R.id.order_rv2);
        // Only refresh is active at first; load-more stays inert until loadMore installs the
        // paging listener after a successful response.
        mOrderRv2.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendMyTaskRequest( 0);
            }
            @Override
            public void onLoadMore() {
            }
        });

    }


}
