/*
 * Shows the trips of the person whose id comes from the hosting JiaoYinActivity as a paged,
 * pull-to-refresh list. onAttach reads that id, onCreateView finds the refresh view, and every
 * resume or visible change runs initData, which builds a fresh list and adapter and loads page 0.
 * sendPeopleTripRequest replaces rows on status 0 and appends them on status 1. Each successful
 * response installs a new load listener through loadMore, which uses that response's size to
 * decide whether another page is requested. The page counter is shared by these paths and is
 * rolled back when a load-more request fails.
 */
package com.garlevo.dogal.togethertravel.view.fragment.jiaoyin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.main.home3.PeopleTripBean;
import com.garlevo.dogal.togethertravel.friendcircle.adapters.FriendCircleAdapter2;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.view.activity.home3.JiaoYinActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
 * 个人行程
 */
public class FragmentJiaoYin1 extends BaseFragment {
    /**
     * Person id sent with every request; it is set in onAttach, before any view or request exists.
     */
    private String pid;
    private int page = 0;
    private CustomRefreshView recyclerView;

    private List<PeopleTripBean.DataBean> dataBeans;
    private FriendCircleAdapter2 mFriendCircleAdapter;
    JiaoYinActivity callBackValue;
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_jiaoyin1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cast directly, so attaching this fragment to any other activity
        // throws a ClassCastException here.
        callBackValue = (JiaoYinActivity) getActivity();
        pid = callBackValue.getTitles();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // initView runs right after inflation, so the refresh view is ready before onResume calls
        // initData.
        initView();
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }


    protected void initData() {
        // The new list must exist before recyclerView1 runs, because the adapter is constructed
        // with it.
        dataBeans = new ArrayList<>();
        recyclerView1();
        page = 0;
        sendPeopleTripRequest(0);
    }

    private void recyclerView1() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the empty list created in initData; later responses pass it the
        // current list through setFriendCircleBeans.
        mFriendCircleAdapter = new FriendCircleAdapter2(getContext(), dataBeans);
        recyclerView.setAdapter(mFriendCircleAdapter);

    }


    private void sendPeopleTripRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel-app.example/api/api/");
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // views can be updated in onNext.
        api.getGeRenDetailData(pid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PeopleTripBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull PeopleTripBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            // On status 0 the old list is emptied and replaced by the server's
                            // list; if data is null, the emptied list stays and the screen shows
                            // no rows.
                            if (status == 0) {
                                dataBeans.clear();
                                if (dataBean.getData() != null)
                                    dataBeans = dataBean.getData();
                            } else {
                                if (dataBean.getData() != null)
                                    dataBeans.addAll(dataBean.getData());
                            }
                            // Null data or fewer than 10 rows count as the last page; for example,
                            // 4 rows stop the footer and show no more data.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                recyclerView.stopLoadingMore();
                                recyclerView.onNoMore();
                            }
                            // Re-registering captures this response for the next load-more
                            // decision, replacing the placeholder listener set in initView.
                            loadMore(dataBean);
                            mFriendCircleAdapter.setFriendCircleBeans(dataBeans);
                            mFriendCircleAdapter.notifyDataSetChanged();
                        } else {
                            // A retcode other than 2000 shows the empty view and ends the refresh
                            // indicator without touching the page index.
                            recyclerView.setEmptyView("暂无数据");
                            recyclerView.complete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only a failed load-more undoes its increment, so a retry asks for the
                        // same page again.
                        if (status == 1) {
                            page--;
                        }
                        recyclerView.complete();
                    }

                    @Override
                    public void onComplete() {
                        recyclerView.complete();
                    }
                });
    }


    private void loadMore(final PeopleTripBean dataBean) {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendPeopleTripRequest(0);
            }

            @Override
            public void onLoadMore() {
                // While a refresh is running, load-more is ignored, so the page index is not
                // changed during a reload.
                if (!recyclerView.isRefreshing()) {
                    if (dataBean.getData() != null) {
                        // A captured page of fewer than 10 rows shows the no-more footer and
                        // returns before page is incremented; a full page moves page, for example
                        // from 0 to 1, and appends with status 1.
                        if (dataBean.getData().size() < 10) {
                            recyclerView.stopLoadingMore();
                            recyclerView.onNoMore();
                            return;
                        }
                    } else {
                        recyclerView.stopLoadingMore();
                        recyclerView.onNoMore();
                    }
                    page++;
                    sendPeopleTripRequest(1);
                }
            }
        });
    }

    protected void initView() {

        recyclerView = (CustomRefreshView) mRootView.findViewById(R.id.geren_xinxi_rv);
        // Placeholder listener: refresh works at once, but load-more does nothing until the first
        // successful response installs the real one.
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendPeopleTripRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });

    }


}
