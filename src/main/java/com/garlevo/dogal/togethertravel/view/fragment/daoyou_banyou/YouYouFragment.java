/*
 * Lists the items that getYouYouData returns, using the BanYouBean type and BanYouAdapter, with
 * pull-to-refresh and paging. initView runs during onCreateView, and every visible change makes
 * initData build a new adapter, attach a click toast and load page 0. sendYouYouRequest fetches on
 * an IO thread and, on the main thread, replaces or extends dataBeans. After each good page,
 * loadMore swaps in a listener that allows another page only when the last one was full. The page
 * counter is shared between that listener and the observer, which lowers it when a load-more
 * fails.
 */
package com.garlevo.dogal.togethertravel.view.fragment.daoyou_banyou;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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

public class YouYouFragment extends BaseFragment {

    private CustomRefreshView mCustomRv;
    /**
     * Starts empty. A refresh points it at the reply's list, and load-more appends to whichever
     * list it holds.
     */
    private List<BanYouBean.DataBean> dataBeans = new ArrayList<>();
    private BanYouAdapter mAdapter;
    /**
     * Zero-based page sent with each request. Refresh resets it, load-more raises it, and a failed
     * load-more lowers it.
     */
    private int page = 0;
    /**
     * Every request's Disposable is added here so onDestroyView can cancel them all at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_youyou;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // Runs after inflation because it finds the refresh view in mRootView, which initData and
        // the callbacks use.
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests before teardown, so late replies do not reach the destroyed
        // view. The container can still take new requests afterwards.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        mIsVisible = isVisible;
        // Each time the fragment is shown again, loaded pages are dropped and page 0 is fetched.
        if (isVisible) {
            initData();
        }
    }

    protected void initData() {
        mCustomRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new BanYouAdapter(getContext());
        mCustomRv.setAdapter(mAdapter);
        // Reset before the call since sendYouYouRequest sends the field's value.
        page = 0;
        // The reply is delivered later on the main thread, so the click listener set below is in
        // place before the first list update.
        sendYouYouRequest(0);
        // Item clicks show a short toast. No request is made and the list is not changed.
        mAdapter.setOnItemClickListener(new BanYouAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Toast.makeText(getContext(), "点赞了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // status 0 replaces the list, any other value appends the next page
    private void sendYouYouRequest(int status) {
        // Location and uid are read fresh on each request, so changes apply from the next refresh
        // or page.
        String county = SPUtil.GetShareString(getContext(), "location");
        String uid = SPUtil.GetShareString(getContext(), "uid");
        Api api = HttpManager.getInstence().getApiService("https://api.travel.example/api/api/");
        Observable<BanYouBean> youYouData = api.getYouYouData(uid,county,page);
        // The network call runs on an IO thread and the observer runs on the main thread, where
        // views may be changed.
        youYouData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BanYouBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BanYouBean dataBean) {
                        // Only retcode 2000 is handled as data. Any other value shows the empty
                        // view.
                        if (dataBean.getRetcode() == 2000){
                            if (status == 0) {
                                dataBeans.clear();
                                // A refresh makes dataBeans the reply's own list, and later
                                // appends go into it.
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // Fewer than 10 items marks the last page. For example, 4 items call
                            // onNoMore, while 10 keep load-more available.
                            if (dataBean.getData().size() < 10) {
                                mCustomRv.stopLoadingMore();
                                mCustomRv.onNoMore();
                            }
                            // Installs a listener that holds this reply, so the next load-more
                            // checks this page's size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // A rejected load-more undoes its page increment. Page 1 failing goes
                            // back to 0, and retrying asks for 1 again.
                            if (status == 1) {
                                page--;
                            }
                            mCustomRv.setEmptyView("暂无数据");
                            mCustomRv.complete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure stops the refresh indicator and takes back a failed
                        // load-more's page. Existing items stay shown.
                        if (status == 1) {
                            page--;
                        }
                        mCustomRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        // Stops the indicator once the reply has been handled.
                        mCustomRv.complete();
                    }
                });
    }

    private void loadMore(final BanYouBean banYouBean) {
        mCustomRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendYouYouRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Does nothing while a refresh runs, so page stays unchanged during the reload of
                // page 0.
                if(!mCustomRv.isRefreshing()){
                    if (banYouBean.getData().size() < 10) {
                        mCustomRv.stopLoadingMore();
                        mCustomRv.onNoMore();
                    }else{
                        // Raised before the request because sendYouYouRequest reads the field.
                        page++;
                        sendYouYouRequest(1);
                    }
                }
            }
        });
    }

    protected void initView() {
        mCustomRv = (CustomRefreshView) mRootView.findViewById(R.id.fragment_youyou_rv);
        // Only refresh works until the first good page, when loadMore replaces this listener with
        // one that also pages.
        mCustomRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendYouYouRequest(0);
            }
            @Override
            public void onLoadMore() {

            }
        });
    }
}
