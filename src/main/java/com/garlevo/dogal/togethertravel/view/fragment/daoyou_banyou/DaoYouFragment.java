/*
 * Shows a paged, pull-to-refresh list of DaoYouBean items requested with the stored uid and
 * location. initView runs from onFragmentFirstVisible, not from onCreateView, and initData uses
 * mCustomRv, so initView must have run before the fragment reports itself visible. Each visible
 * change rebuilds the adapter and reloads page 0. sendDaoYouRequest fetches on an IO thread, then
 * on the main thread replaces or appends to dataBeans and re-arms load-more through loadMore. A
 * failed load-more steps the shared page counter back.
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
import com.garlevo.dogal.togethertravel.bean.main.home3.DaoYouBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.DaoYouAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DaoYouFragment extends BaseFragment {

    private CustomRefreshView mCustomRv;
    /**
     * Created once with the fragment. A refresh later points it at the reply's list, so a new
     * adapter built in initData gets whatever list is current.
     */
    private List<DaoYouBean.DataBean> dataBeans = new ArrayList<>();
    private DaoYouAdapter mAdapter;
    /**
     * Zero-based page sent with each request. Refresh sets it to 0, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 0;
    /**
     * Holds each request's Disposable so they can all be cancelled when the view is destroyed.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_daoyou;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // The refresh view is looked up later in initView, called from onFragmentFirstVisible, not
        // here.
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels outstanding requests first, so no reply reaches views that are being torn down.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        mIsVisible = isVisible;
        if (isVisible) {
            initData();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Finds mCustomRv, which initData and every request callback depend on.
        initView();
    }

    protected void initData() {
        mCustomRv.getRecyclerView().setHasFixedSize(false);
        mCustomRv.getRecyclerView().setNestedScrollingEnabled(true);
        mCustomRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DaoYouAdapter(getContext(), dataBeans);
        mCustomRv.setAdapter(mAdapter);
        // Reset before the request because sendDaoYouRequest reads the field.
        page = 0;
        sendDaoYouRequest(0);
    }

    // status 0 replaces the list, any other value appends the next page
    private void sendDaoYouRequest(int status) {
        // Read on every call, so the request always carries the latest stored location and user
        // id.
        String county = SPUtil.GetShareString(getContext(), "location");
        String uid = SPUtil.GetShareString(getContext(), "uid");
        Api api = HttpManager.getInstence().getApiService("https://api.travel.example/api/api/");
        Observable<DaoYouBean> daoYouBean = api.getDaoYouData(uid,county,page);
        daoYouBean.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DaoYouBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull DaoYouBean dataBean) {
                        // Only retcode 2000 is treated as data. Other codes show the empty view
                        // and stop the indicator.
                        if (dataBean.getRetcode() == 2000){
                            if (status == 0) {
                                dataBeans.clear();
                                // After a refresh dataBeans is the reply's own list, and later
                                // load-mores append into it.
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // Short pages end paging. 10 items keep load-more open, and 9 or fewer
                            // call onNoMore.
                            if (dataBean.getData().size() < 10) {
                                mCustomRv.stopLoadingMore();
                                mCustomRv.onNoMore();
                            }
                            // Re-registers the listener with this reply captured, so the next
                            // load-more decides from this page's size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // Undoes the page increment of a rejected load-more, so page 3 failing
                            // leaves page at 2 and the next attempt asks for 3 again.
                            if (status == 1) {
                                page--;
                            }
                            mCustomRv.setEmptyView("暂无数据");
                            mCustomRv.complete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (status == 1) {
                            page--;
                        }
                        // The indicator is stopped even on failure, and the list keeps its items.
                        mCustomRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mCustomRv.complete();
                    }
                });
    }

    private void loadMore(final DaoYouBean daoYouBean) {
        mCustomRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendDaoYouRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Skipped during a refresh, so the page counter is not changed while page 0 is
                // loading.
                if(!mCustomRv.isRefreshing()){
                    if (daoYouBean.getData().size() < 10) {
                        mCustomRv.stopLoadingMore();
                        mCustomRv.onNoMore();
                    }else{
                        // Raised first because sendDaoYouRequest sends the field, not a parameter.
                        page++;
                        sendDaoYouRequest(1);
                    }
                }
            }
        });
    }

    protected void initView() {
        mCustomRv = (CustomRefreshView) mRootView.findViewById(R.id.fragment_daoyou_rv);
        // Until the first good page arrives, only refresh is wired. The empty onLoadMore is
        // replaced by loadMore.
        mCustomRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendDaoYouRequest(0);
            }
            @Override
            public void onLoadMore() {

            }
        });

    }
}
