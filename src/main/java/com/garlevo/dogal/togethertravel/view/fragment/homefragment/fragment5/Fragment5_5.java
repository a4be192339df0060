/*
 * Shows a paged list of order entries for the stored "uid" user, fetched with
 * getHuiFangDianPingData, and opens DaiOkOrderActivity with the tapped id and type 5. initData,
 * run on resume, on becoming visible and on some EventBus messages, disposes pending requests,
 * builds a new list and adapter and fetches page 0. Each successful response replaces or extends
 * the list. It also installs a load-more listener tied to that response, so paging continues only
 * while pages come back full.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment5;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.me.ShangJiaDaTingJieDanDetailBean;
import com.garlevo.dogal.togethertravel.eventbus.MessageEvent;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.order.DaiOkOrderActivity;
import com.garlevo.dogal.togethertravel.view.adapter.Fragment52Adapter;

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

public class Fragment5_5 extends BaseFragment {
    private CustomRefreshView recyclerView;
    private List<ShangJiaDaTingJieDanDetailBean.DataBean> dataBeans;
    private String uid;
    private Fragment52Adapter mAdapter;
    /**
     * Zero-based page index. initData and refresh reset it to 0, and load-more advances it.
     */
    private int page;
    /**
     * Collects every request subscription, so initData and onDestroy can cancel them together with
     * clear().
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment5_5;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView binds the refresh view used later by recyclerView() and the request callbacks.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent){
        // Reloads from page 0 only for messages "2", "3", "6", "13", "14", "15" and "17",
        // delivered on the main thread.
        if(messageEvent.getMessage().equals("2")|| messageEvent.getMessage().equals("3")
                ||messageEvent.getMessage().equals("13")|| messageEvent.getMessage().equals("6")
                ||messageEvent.getMessage().equals("14")|| messageEvent.getMessage().equals("15")
                || messageEvent.getMessage().equals("17")){
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes all pending requests so their callbacks never reach destroyed views.
        mDisposables.clear();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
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
    /**
     * Cancels pending requests first, so an older response cannot land in the new list. The new
     * adapter from recyclerView() must exist before its click listener is set.
     */
    protected void initData() {
        dataBeans = new ArrayList<>();
        mDisposables.clear();
        uid = SPUtil.GetShareString(getContext(), "uid");
        recyclerView();
        // Must be 0 before the request, which sends page as its query.
        page = 0;
        sendTongZhiChuYouRequest(0);
        mAdapter.setOnItemClickListener(new Fragment52Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getContext(), DaiOkOrderActivity.class);
                // Looks up the current list when tapped, so position matches the latest response's
                // data.
                intent.putExtra("id",dataBeans.get(position).getId());
                intent.putExtra("type",5);
                startActivity(intent);

            }
        });
    }

    /**
     * The request is getHuiFangDianPingData. status 0 replaces the list, status 1 appends a
     * load-more page, and results arrive on the main thread.
     */
    private void sendTongZhiChuYouRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
        api.getHuiFangDianPingData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShangJiaDaTingJieDanDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ShangJiaDaTingJieDanDetailBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                dataBeans.clear();
                                // The field now refers to the response's list, and load-more pages
                                // are appended to it.
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // For example, 9 items shows the no-more state and 10 items leaves
                            // load-more available.
                            if (dataBean.getData().size() < 10) {
                                recyclerView.stopLoadingMore();
                                recyclerView.onNoMore();
                            }
                            // Installs the listener whose onLoadMore works, replacing the empty
                            // one from initView.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else if (status == 0) {
                            // On a replacing fetch, any retcode other than 2000 empties the list
                            // and shows the empty view; a failed load-more keeps the list.
                            recyclerView.setEmptyView("暂无数据");
                            recyclerView.complete();
                            dataBeans.clear();
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (status == 1) {
                            // Restores page after a failed load-more. For example, 1 became 2, the
                            // fetch fails, and page is 1 again, so retrying asks for page 2. A
                            // replacing fetch needs no undo because page is 0.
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

    /**
     * The parameter hides the list field, so onLoadMore's size check reads the last response, not
     * the accumulated list.
     */
    private void loadMore(final ShangJiaDaTingJieDanDetailBean dataBeans) {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendTongZhiChuYouRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored while a refresh runs, keeping the two from overlapping.
                if (!recyclerView.isRefreshing()) {
                    if (dataBeans.getData().size() < 10) {
                        recyclerView.stopLoadingMore();
                        recyclerView.onNoMore();
                    } else {
                        page++;
                        sendTongZhiChuYouRequest(1);
                    }
                }
            }
        });
    }

    private void recyclerView() {
        recyclerView.setRefreshEnable(false);
        recyclerView.getRecyclerView().setNestedScrollingEnabled(true);
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The type 5 given to the adapter is the same value sent as the intent extra.
        mAdapter = new Fragment52Adapter(getContext(), dataBeans,5);
        recyclerView.setAdapter(mAdapter);
    }

    protected void initView() {
        recyclerView = (CustomRefreshView) mRootView.findViewById(R.id.fragment5_5_rv);
        // Until a successful response arrives, load-more does nothing and refresh fetches page 0.
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendTongZhiChuYouRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }
}
