/*
 * Lists one category of the user's orders in a pull-to-refresh view and pages through them from
 * the order API. initView binds the view, and initData resets to page 0, makes a new adapter and
 * sends the first request. sendMyTaskRequest runs the call on an IO thread and updates the list on
 * the main thread. The field page and the list dataBeans are read and changed by the callbacks and
 * both load listeners. Each accepted response makes loadMore install a listener tied to that
 * response, which decides whether load-more may go on.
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

public class FragmentAllOrder4 extends BaseFragment {
    /**
     * Set in initView and used by every other method, so initView has to come first.
     */
    private CustomRefreshView mOrderRv4;
    /**
     * After a first-page response this points at the response's own list; later pages are added to
     * it.
     */
    private List<OrderBean.DataBean> dataBeans;
    private OrderAdapter mAdapter;

    /**
     * Zero-based page for the next request; incremented before load-more and decremented if that
     * load-more fails.
     */
    private int page = 0;
    /**
     * Holds all request subscriptions so they can be disposed of together in onDestroyView.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_all_order4;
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
            // Becoming visible always restarts the list from page 0.
            initData();
        }
    }

    /**
     * Needs initView to have set mOrderRv4 first. Requests the first page.
     */
    protected void initData() {
        page = 0;
        // Each call starts from a new empty list, and recyclerView attaches a new adapter to it.
        dataBeans = new ArrayList<>();

        recyclerView();

        sendMyTaskRequest(0);



    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming also triggers a full reload from page 0.
        initData();

    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests so none of their callbacks updates mOrderRv4 after the view is
        // gone.
        mDisposables.clear();
        super.onDestroyView();
    }

    /**
     * status 0 replaces the rows and status 1 appends them; the page sent is the current value of
     * the field page.
     */
    private void sendMyTaskRequest(final int status) {
        String uid = SPUtil.GetShareString(getContext(),"uid");
        Api api = HttpManager.getInstence().getApiService("https://api.example/api/api/");
        // The third argument, 4, is what distinguishes this call from those in FragmentAllOrder3
        // and FragmentAllOrder5.
        api.getOrder1Data(uid,page,4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(OrderBean dataBean) {
                        // A retcode of 2000 is the only one whose data is shown; every other code
                        // goes to the empty-view branch.
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                // The list is cleared first, so a first page whose data is null
                                // ends up empty.
                                dataBeans.clear();
                                if (dataBean.getData() != null) {
                                    dataBeans = dataBean.getData();
                                }
                            } else {
                                // 加载更多
                                if(dataBean.getData()!=null){
                                    dataBeans.addAll(dataBean.getData());
                                }

                            }
                            // Under 10 rows ends paging: 10 rows on page 0 leaves load-more
                            // active, while 7 rows on page 2 stops it.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                mOrderRv4.stopLoadingMore();
                                mOrderRv4.onNoMore();
                            }

                            // Installs a listener bound to this response, so the next load-more
                            // judges this page's size.
                            loadMore(dataBean);

                            // The list is passed again because dataBeans may now be a different
                            // object taken from the response.
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (status == 1) {
                                // A failed load-more restores page; for example, 2 goes back to 1,
                                // so a retry requests page 2 again.
                                page--;
                            }
                            mOrderRv4.setEmptyView("暂无数据");
                            mOrderRv4.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (status == 1) {
                            page--;
                        }
                        mOrderRv4.complete();
                    }

                    @Override
                    public void onComplete() {
                        // Also ends the indicator when the stream finishes normally, not only on
                        // error.
                        mOrderRv4.complete();
                    }
                });
    }

    /**
     * This parameter hides the field of the same name; it holds the last accepted response only.
     */
    private void loadMore(final OrderBean dataBeans) {
        mOrderRv4.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendMyTaskRequest(0);
            }

            @Override
            public void onLoadMore() {
                // No load-more is started while a refresh is in progress, keeping page changes
                // from overlapping.
                if (!mOrderRv4.isRefreshing()) {
                    if (dataBeans.getData() == null || dataBeans.getData().size() < 10) {
                        // 停止加载更多
                        mOrderRv4.stopLoadingMore();
                        // 显示没有更多的提示
                        mOrderRv4.onNoMore();
                        return;
                    }
                    // The increment must come first, because sendMyTaskRequest reads page from the
                    // field.
                    page++;
                    sendMyTaskRequest(1);
                }
            }
        });
    }

    private void recyclerView() {
        mOrderRv4.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // The adapter is built on the empty list that initData has just made.
        mAdapter = new OrderAdapter(getContext(),dataBeans);
        mOrderRv4.setAdapter(mAdapter);
    }

    protected void initView() {
        mOrderRv4 = (CustomRefreshView)mRootView.findViewById(R.id.order_rv4);
        // Handles only refresh; a working onLoadMore arrives when loadMore replaces this listener
        // after the first successful response.
        mOrderRv4.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendMyTaskRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }
}
