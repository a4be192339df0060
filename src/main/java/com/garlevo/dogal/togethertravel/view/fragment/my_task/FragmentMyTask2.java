/*
 * Shows a second paged task list, identical in flow to FragmentMyTask1 except that the request
 * passes "2" instead of "1" and uses its own layout and view. Each visible event rebuilds the
 * adapter and fetches page 0; successful responses replace the list (status 0) or append to it
 * (status 1), and loadMore then registers a listener bound to the latest page. initView, run on
 * first visibility, must come before initData because all later steps use the view it finds.
 */
package com.garlevo.dogal.togethertravel.view.fragment.my_task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.me.MyTaskBean;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.MyTaskAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyTask2 extends BaseFragment {
    private CustomRefreshView mFragmentMyTask2Rv;
    private List<MyTaskBean.DataBean> dataBeans;
    /**
     * Zero-based page index read by sendMyTaskRequest; set back to 0 on refresh and on each
     * visible event, raised by one only before an append.
     */
    private int page = 0;
    private MyTaskAdapter mAdapter;
    /**
     * Collects every pending request so onDestroyView can dispose them at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_my_task2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops late responses from updating mFragmentMyTask2Rv after the view is
        // gone.
        mDisposables.clear();
        super.onDestroyView();
    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        mIsVisible = isVisible;
        if (isVisible) {
            // Called on every visible event, so each return to this tab starts over from page 0.
            initData();
        }
    }
    @Override
    protected void onFragmentFirstVisible() {
        initView();
    }
    protected void initData() {
        // The old list and adapter are discarded, so the view stays empty until the new response
        // arrives.
        dataBeans = new ArrayList<>();
        recyclerView();
        page = 0;
        sendMyTaskRequest(0);
    }
    /**
     * status 0 means replace and status 1 means append; the page field must be set before the
     * call.
     */
    private void sendMyTaskRequest(final int status) {
        String uid = SPUtil.GetShareString(getContext(), "uid");
        // Network work runs on the io scheduler and results come back on the main thread, where
        // the views are changed.
        HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/").getMyTaskData(uid, "2", page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyTaskBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mDisposables.add(disposable);
            }

            @Override
            public void onNext(MyTaskBean dataBean) {
                // Any retcode other than 2000 shows the empty-view text and stops the refresh
                // indicator.
                if (dataBean.getRetcode() == 2000) {

                    if (status == 0) {
                        dataBeans.clear();
                        if (dataBean.getData() != null) {
                            // The response's own list becomes the backing list; when data is null
                            // the list stays cleared.
                            dataBeans = dataBean.getData();
                        }
                    } else if (dataBean.getData() != null) {
                        //添加新的数据
                        dataBeans.addAll(dataBean.getData());
                    }

                    // Fewer than 10 items means no further page: a page of 4 turns load-more off
                    // and shows the no-more state, while a full page of 10 keeps it on.
                    if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                        mFragmentMyTask2Rv.stopLoadingMore();
                        mFragmentMyTask2Rv.onNoMore();
                    }

                    // Each success installs a new listener so the load-more check sees this page's
                    // size.
                    loadMore(dataBean);
                    mAdapter.setmList(dataBeans);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mFragmentMyTask2Rv.setEmptyView("暂无数据");
                    mFragmentMyTask2Rv.complete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stops the refresh indicator after a failed request.
                mFragmentMyTask2Rv.complete();
            }

            @Override
            public void onComplete() {
                mFragmentMyTask2Rv.complete();
            }
        });
    }

    private void loadMore(final MyTaskBean dataBeans) {
        mFragmentMyTask2Rv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendMyTaskRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Ignores load-more during a refresh so page isn't raised while it is being reset
                // to 0.
                if (!mFragmentMyTask2Rv.isRefreshing()) {
                    if (dataBeans.getData() == null || dataBeans.getData().size() < 10) {
                        mFragmentMyTask2Rv.stopLoadingMore();
                        mFragmentMyTask2Rv.onNoMore();
                    } else {
                        // The field is raised before the request because sendMyTaskRequest reads
                        // page directly.
                        page++;
                        sendMyTaskRequest(1);
                    }
                }
            }
        });
    }

    private void recyclerView() {
        mFragmentMyTask2Rv.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyTaskAdapter(getContext(), dataBeans);
        mFragmentMyTask2Rv.setAdapter(mAdapter);
    }

    protected void initView() {
        mFragmentMyTask2Rv = (CustomRefreshView) mRootView.findViewById(R.id.fragment_my_task2_rv);
        mFragmentMyTask2Rv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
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
