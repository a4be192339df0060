/*
 * Shows the reviews of the person whose id comes from the hosting JiaoYinActivity as a paged,
 * pull-to-refresh list. onAttach reads the id, the refresh view is looked up on first visibility,
 * and each visible change runs initData to build a fresh adapter and load page 0.
 * sendPingJiaRequest replaces rows on status 0 and appends them on status 1, and each successful
 * response installs a load listener through loadMore that decides from that response's size
 * whether to request the next page. The page counter is shared by refresh, load-more and the error
 * path, and is rolled back when load-more fails.
 */
package com.garlevo.dogal.togethertravel.view.fragment.jiaoyin;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.main.home3.GeRenXinXiPingJiaBean;
import com.garlevo.dogal.togethertravel.friendcircle.adapters.FriendCircleAdapter3;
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
 * 个人评价
 */
public class FragmentJiaoYin2 extends BaseFragment {

    /**
     * Zero-based page index; refresh sets it to 0 and load-more advances it before sending.
     */
    private int page = 0;
    private CustomRefreshView recyclerView;

    private List<GeRenXinXiPingJiaBean.DataBean> dataBeans;
    private FriendCircleAdapter3 mFriendCircleAdapter;
    /**
     * Person id taken from the host activity in onAttach and sent with every request.
     */
    private String pid;
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_jiaoyin2;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The direct cast requires the host to be a JiaoYinActivity; any other activity makes this
        // throw.
        JiaoYinActivity callBackValue = (JiaoYinActivity) activity;
        pid = callBackValue.getTitles();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // The refresh view is not looked up here; initView runs from onFragmentFirstVisible, and
        // initData uses recyclerView, so it depends on initView having run first.
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            initData();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        initView();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }


    protected void initData() {
        // A fresh list is created on every visible change, so earlier pages are dropped and
        // loading restarts from page 0.
        dataBeans = new ArrayList<>();
        recyclerView1();
        page = 0;
        sendPingJiaRequest(0);
    }

    private void recyclerView1() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is created without data; rows reach it only through setmList after a
        // successful response.
        mFriendCircleAdapter = new FriendCircleAdapter3(getContext());
        recyclerView.setAdapter(mFriendCircleAdapter);

    }


    private void sendPingJiaRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel-app.example/api/api/");
        // The request runs on the io scheduler and the callbacks run on the main thread, so onNext
        // can update the list view directly.
        api.getGeRenXinXiPingJiaData(pid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeRenXinXiPingJiaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull GeRenXinXiPingJiaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            // Status 0 empties the old list and takes the server's list when it is
                            // non-null; status 1 appends the rows of a non-null page.
                            if (status == 0) {
                                dataBeans.clear();
                                if (dataBean.getData() != null)
                                    dataBeans = dataBean.getData();
                            } else {
                                if (dataBean.getData() != null)
                                    dataBeans.addAll(dataBean.getData());
                            }
                            // Null data or fewer than 10 rows mark the last page; for example, 3
                            // reviews stop the footer and show no more data.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                recyclerView.stopLoadingMore();
                                recyclerView.onNoMore();
                            }
                            // Installs a listener bound to this response, replacing the
                            // placeholder from initView whose onLoadMore is empty.
                            loadMore(dataBean);
                            mFriendCircleAdapter.setmList(dataBeans);
                            mFriendCircleAdapter.notifyDataSetChanged();
                        } else {
                            // A retcode other than 2000 shows the empty view and ends the refresh
                            // indicator.
                            recyclerView.setEmptyView("暂无数据");
                            recyclerView.complete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only a failed load-more gives back its increment: a failure after page
                        // went from 1 to 2 returns it to 1.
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


    private void loadMore(final GeRenXinXiPingJiaBean dataBean) {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendPingJiaRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored while a refresh is in progress.
                if (!recyclerView.isRefreshing()) {
                    if (dataBean.getData() != null) {
                        // A captured page under 10 rows ends paging and returns before page
                        // changes; a full page of 10 advances page and appends with status 1.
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
                    sendPingJiaRequest(1);
                }
            }
        });
    }

    protected void initView() {

        recyclerView = (CustomRefreshView) mRootView.findViewById(R.id.geren_xinxi_pingjia_rv);
        // Placeholder listener: pull-to-refresh works at once, but load-more stays inactive until
        // the first successful response.
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendPingJiaRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

}
