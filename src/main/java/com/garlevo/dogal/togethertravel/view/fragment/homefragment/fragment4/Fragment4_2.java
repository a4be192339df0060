/*
 * Shows the logged-in user's messages in a pull-to-refresh list, ten per page. onCreateView finds
 * the refresh view and attaches an adapter over an empty list. Every onResume then reloads page 0
 * for the uid kept in shared preferences. Each successful response replaces or extends dataBeans.
 * It also re-registers the refresh and load-more listener with that response, so the next
 * load-more is judged by the latest page. All subscriptions go into one CompositeDisposable, which
 * is cleared when the view is destroyed.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment4;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.me.XiaoXiBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.XiaoXiAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: the user's messages, paged like XiaoXiActivity's list.
 */
public class Fragment4_2 extends BaseFragment {

    private CustomRefreshView mFragment42Rv;
    /**
     * Zero-based page index sent with each request. It is reset to 0 for a refresh or resume,
     * raised by one just before a load-more request, and lowered again if that request fails.
     */
    private int page = 0;
    private XiaoXiAdapter mAdapter;
    /**
     * Rows on screen. A first-page response replaces this list outright; later pages are appended
     * to it.
     */
    private List<XiaoXiBean.DataBean> dataBeans;
    private String uid;
    /**
     * Holds every request's subscription. onDestroyView clears it, which disposes any pending
     * request so its callbacks cannot reach views of a destroyed layout.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment4_2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // initView must run first, because recyclerView() configures the refresh view that
        // initView looks up.
        initView();
        recyclerView();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this fragment starts the list again from page 0.
        initData();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    protected void initData() {
        uid = SPUtil.GetShareString(getContext(), "uid");
        // With no stored uid, no request is made and the list keeps whatever it already shows.
        if (!TextUtils.isEmpty(uid)) {
            page = 0;
            sendXiaoXiRequest(0);
        }
    }

    // status: 0 reloads the first page, 1 appends the next page
    private void sendXiaoXiRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getXiaoXiListData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XiaoXiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(XiaoXiBean dataBean) {
                        // 2000 is the only return code treated as success; any other code shows
                        // the empty view instead.
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                dataBeans = dataBean.getData();
                            } else if (dataBean.getData() != null) {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // A page with fewer than ten entries is the last one. For example, 23
                            // messages arrive as 10, 10 and 3, and the third response switches
                            // load-more off.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                mFragment42Rv.stopLoadingMore();
                                mFragment42Rv.onNoMore();
                            }
                            // Re-registers the listener on every success, so the next load-more
                            // checks this response's size and not that of an earlier page.
                            loadMore(dataBean);
                            // After a first-page response, dataBeans is a new list object, so it
                            // is handed to the adapter again rather than only notified.
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mFragment42Rv.setEmptyView("暂无消息");
                            mFragment42Rv.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the page++ made in onLoadMore, so the next load-more asks for the
                        // same page again.
                        if (status == 1) {
                            page--;
                        }
                        // The refresh view is also completed on failure; without this its spinner
                        // would keep running.
                        mFragment42Rv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mFragment42Rv.complete();
                    }
                });
    }

    private void loadMore(final XiaoXiBean dataBean) {
        mFragment42Rv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendXiaoXiRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored while a refresh is running, so the two requests cannot race
                // over page.
                if (!mFragment42Rv.isRefreshing()) {
                    // Same last-page rule as in onNext, applied to the response this listener was
                    // registered with.
                    if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                        mFragment42Rv.stopLoadingMore();
                        mFragment42Rv.onNoMore();
                    } else {
                        page++;
                        sendXiaoXiRequest(1);
                    }
                }
            }
        });
    }

    private void recyclerView() {
        // The adapter starts with an empty list, so the RecyclerView can be laid out before the
        // first response arrives.
        dataBeans = new ArrayList<>();
        mFragment42Rv.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new XiaoXiAdapter(getContext(), dataBeans);
        mFragment42Rv.setAdapter(mAdapter);
    }

    protected void initView() {
        mFragment42Rv = (CustomRefreshView) mRootView.findViewById(R.id.fragment4_2_rv);
    }
}
