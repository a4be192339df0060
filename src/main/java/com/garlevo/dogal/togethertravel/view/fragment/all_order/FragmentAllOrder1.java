/*
 * Shows a paged order list for the stored user id by calling the order endpoint with 1 as its
 * third argument. The list is rebuilt whenever the fragment becomes visible or resumes, or when an
 * event message of "7" or "12" arrives. initData resets page to 0, creates a new list and adapter,
 * and requests the first page; a successful response replaces or extends the list and pushes it
 * into the adapter. Each success also installs a new load listener whose load-more step uses that
 * response's size to decide whether to request the next page. The requests are held in a
 * CompositeDisposable that is cleared when the view is destroyed.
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
import com.garlevo.dogal.togethertravel.eventbus.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentAllOrder1 extends BaseFragment {
    /**
     * Assigned in initView; every other method assumes onCreateView has already run.
     */
    private CustomRefreshView mOrderRv1;
    /**
     * On first-page success this is reassigned to the response's own list, so later appends go
     * into that list.
     */
    private List<OrderBean.DataBean> dataBeans;
    private OrderAdapter mAdapter;
    /**
     * Zero-based page index sent with each request; load-more increments it before requesting, and
     * a failed load-more decrements it again.
     */
    private int page = 0;
    /**
     * Only cleared, not disposed, in onDestroyView, so it still accepts new subscriptions after
     * the view is recreated.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_all_order1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView must be set before initView, because initView finds the refresh view through
        // it.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        return mRootView;
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // A change to hidden does nothing; the list is reloaded only when the fragment becomes
        // visible.
        if (isVisible) {
            initData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Only these two message strings trigger a reload; any other message is ignored.
        // getMessage must not return null.
        if (messageEvent.getMessage().equals("7") || messageEvent.getMessage().equals("12")) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void initData() {
        // Resetting page and list and rebuilding the adapter means each call starts from an empty
        // first page; status 0 marks the request as a refresh.
        page = 0;
        dataBeans = new ArrayList<>();
        recyclerView();
        sendMyTaskRequest(0);
    }


    @Override
    public void onDestroyView() {
        // Clears pending requests before the views go away, so no result callback reaches
        // mOrderRv1 afterwards.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void sendMyTaskRequest(int status) {
        // The user id is read from shared preferences under the key "uid".
        String uid = SPUtil.GetShareString(getContext(), "uid");
        Api api =
                HttpManager.getInstence().getApiService("https://www.travel-service.example/api/api/");
        // The call runs on the IO scheduler and delivers on the main thread, which the view
        // updates in the observer need.
        api.getOrder1Data(uid, page, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(OrderBean dataBean) {
                        // Only retcode 2000 counts as success; any other code goes to the
                        // empty-view branch.
                        if (dataBean.getRetcode() == 2000) {
                            // Status 0 replaces the list and status 1 appends to it; for example,
                            // a refresh returning 10 items followed by a load-more of page 1
                            // returning 10 more gives 20 rows.
                            if (status == 0) {
                                dataBeans.clear();
                                if (dataBean.getData() != null) {
                                    dataBeans = dataBean.getData();
                                }
                            } else {
                                if (dataBean.getData() != null) {
                                    dataBeans.addAll(dataBean.getData());
                                }
                            }
                            // A page with fewer than 10 entries, or none, is treated as the last;
                            // for example, 7 results after a full page of 10 stop further loading.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                mOrderRv1.stopLoadingMore();
                                mOrderRv1.onNoMore();
                            }
                            // Re-registers the load listener with this response captured, so the
                            // next load-more decision uses the latest page size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Undoes the increment made in onLoadMore, so the same page is
                            // requested again next time.
                            if (status == 1) {
                                page--;
                            }
                            mOrderRv1.setEmptyView("暂无数据");
                            mOrderRv1.complete();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (status == 1) {
                            page--;
                        }
                        mOrderRv1.complete();
                    }

                    @Override
                    public void onComplete() {
                        mOrderRv1.complete();
                    }
                });
    }

    /**
     * The parameter has the same name as the list field; inside the listener it refers to this
     * response, not to the list.
     */
    private void loadMore(OrderBean dataBeans) {
        mOrderRv1.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendMyTaskRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored while a pull-to-refresh is running, so the two requests
                // don't both change page.
                if (!mOrderRv1.isRefreshing()) {
                    if (dataBeans.getData() == null || dataBeans.getData().size() < 10) {
                        mOrderRv1.stopLoadingMore();
                        mOrderRv1.onNoMore();
                    } else {
                        page++;
                        sendMyTaskRequest(1);
                    }
                }

            }
        });
    }


    private void recyclerView() {
        mOrderRv1.getRecyclerView().setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the freshly created empty list; later responses hand it the
        // current list through setmList.
        mAdapter = new OrderAdapter(getContext(), dataBeans);
        mOrderRv1.setAdapter(mAdapter);
    }

    protected void initView() {
        mOrderRv1 = mRootView.findViewById(R.id.order_rv1);
        // This first listener only handles refresh; load-more does nothing until the first
        // successful response installs the listener from loadMore.
        mOrderRv1.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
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
