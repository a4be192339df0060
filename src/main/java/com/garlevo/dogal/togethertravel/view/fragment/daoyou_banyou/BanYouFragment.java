/*
 * Shows a paged, pull-to-refresh list of BanYouBean items fetched with the uid and location kept
 * in shared preferences. Each time the fragment becomes visible, initData builds a new adapter and
 * requests page 0. sendBanYouRequest runs the call on an IO thread and handles the reply on the
 * main thread, either replacing or extending dataBeans. After every good page, loadMore installs a
 * listener that remembers that page, so load-more only asks for another page when the last one was
 * full. The page counter is shared by that listener and the observer, which steps it back when a
 * load-more fails.
 */
package com.garlevo.dogal.togethertravel.view.fragment.daoyou_banyou;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.main.home3.BanYouBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.BanYouAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BanYouFragment extends BaseFragment {

    private CustomRefreshView mCustomRv;
    /**
     * Items handed to the adapter. Created in initData, replaced on refresh and appended to on
     * load-more.
     */
    private List<BanYouBean.DataBean> dataBeans;
    private BanYouAdapter mAdapter;
    /**
     * Zero-based page index sent with each request. It is set to 0 on refresh, raised before a
     * load-more and lowered again when that load-more fails.
     */
    private int page = 0;
    /**
     * Collects the Disposable of every request so onDestroyView can cancel them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_banyou;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // Must follow inflation because it looks up the refresh view inside mRootView, and
        // initData relies on mCustomRv being set here.
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests before the view goes, so late replies do not touch mCustomRv or
        // the adapter. clear leaves the container reusable if the view is created again.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        mIsVisible = isVisible;
        // Every time the fragment turns visible, the list is rebuilt and reloaded from page 0, so
        // pages loaded earlier are dropped.
        if (isVisible) {
            initData();
        }
    }

    protected void initData() {
        dataBeans = new ArrayList<>();
        mCustomRv.getRecyclerView().setHasFixedSize(false);
        mCustomRv.getRecyclerView().setNestedScrollingEnabled(true);
        mCustomRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new BanYouAdapter(getContext());
        mCustomRv.setAdapter(mAdapter);
        // Reset before the call because sendBanYouRequest reads the page field, not its argument.
        page = 0;
        sendBanYouRequest(0);
    }

    // status 0 replaces the list, any other value appends the next page
    private void sendBanYouRequest(int status) {
        // Both values are read again on every call, so a changed location is used by the next
        // refresh or page.
        String county = SPUtil.GetShareString(getContext(), "location");
        String uid = SPUtil.GetShareString(getContext(), "uid");
        Api api = HttpManager.getInstence().getApiService("https://api.travel.example/api/api/");
        Observable<BanYouBean> banYouData = api.getBanYouData(uid,county,page);
        // The request runs on an IO thread, and the callbacks come back on the main thread so they
        // can update views.
        banYouData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BanYouBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BanYouBean dataBean) {
                        // Only retcode 2000 is taken as a page of data. Any other code goes to the
                        // empty-view branch.
                        if (dataBean.getRetcode() == 2000){
                            if (status == 0) {
                                dataBeans.clear();
                                // On refresh the field now points at the reply's own list, so
                                // later load-mores append to that list.
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // A page of fewer than 10 items ends paging. For example, 7 items call
                            // onNoMore, while exactly 10 leave load-more on.
                            if (dataBean.getData().size() < 10) {
                                mCustomRv.stopLoadingMore();
                                mCustomRv.onNoMore();
                            }
                            // Swaps in a load listener that captures this reply, so the next
                            // onLoadMore checks this page's size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // A rejected load-more takes back the increment from onLoadMore. If
                            // page 2 fails, page returns to 1 and the next try asks for 2 again.
                            if (status == 1) {
                                page--;
                            }
                            mCustomRv.setEmptyView("暂无数据");
                            mCustomRv.complete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error ends the refresh indicator and takes back a failed load-more's
                        // page. The list keeps its current items.
                        if (status == 1) {
                            page--;
                        }
                        mCustomRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        // Ends the refresh or load indicator after a reply is delivered.
                        mCustomRv.complete();
                    }
                });
    }

    private void loadMore(final BanYouBean banYouBean) {
        mCustomRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendBanYouRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored while a refresh runs, so page is not raised for a list that
                // is about to be replaced.
                if(!mCustomRv.isRefreshing()){
                    if (banYouBean.getData().size() < 10) {
                        mCustomRv.stopLoadingMore();
                        mCustomRv.onNoMore();
                    }else{
                        // Raised before the call because sendBanYouRequest sends the current field
                        // value.
                        page++;
                        sendBanYouRequest(1);
                    }
                }

            }
        });
    }

    protected void initView() {
        mCustomRv = (CustomRefreshView) mRootView.findViewById(R.id.fragment_banyou_rv);
        // Only refresh is handled at first. Load-more does nothing until the first good page makes
        // loadMore install its listener.
        mCustomRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendBanYouRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });

    }
}
