/*
 * Shows one paged list of order entries for the user id stored under "uid", fetched with
 * getHeTongOkData, and opens DaiOkOrderActivity with the tapped entry's id and type 3. initData
 * rebuilds the list, adapter and click handler, then starts a page-0 fetch. It runs on resume,
 * when the fragment becomes visible, and on some EventBus messages. Each successful response
 * replaces or extends the list and installs a load-more listener that keeps that response, so the
 * next page is requested only after a full page arrived.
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
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment5_3 extends BaseFragment {
    private CustomRefreshView recyclerView;
    private List<ShangJiaDaTingJieDanDetailBean.DataBean> dataBeans;
    private String uid;
    private Fragment52Adapter mAdapter;
    /**
     * Zero-based page index sent with every request. initData and onRefresh reset it to 0 and
     * load-more increments it.
     */
    private int page;
    /**
     * Subscription of the newest request. Each new request disposes it first, so only the latest
     * response reaches the list, and onDestroy disposes it.
     */
    private Disposable disposable;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment5_3;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView binds the refresh view that recyclerView() and the request callbacks use later.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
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

    /**
     * Starts over with a new empty list, a new adapter bound to it, page 0 and a replacing fetch.
     * The click listener is set after recyclerView() because that call creates a new mAdapter each
     * time.
     */
    protected void initData() {
        dataBeans = new ArrayList<>();
        uid = SPUtil.GetShareString(getContext(), "uid");
        recyclerView();
        // page must be 0 before the request, which sends it as the page number.
        page = 0;
        sendHeTongOkRequest(0);
        mAdapter.setOnItemClickListener(new Fragment52Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getContext(), DaiOkOrderActivity.class);
                // Reads the field at tap time, so the position indexes whichever list the last
                // response stored there.
                intent.putExtra("id",dataBeans.get(position).getId());
                intent.putExtra("type",3);
                startActivity(intent);

            }
        });
    }

    /**
     * status 0 replaces the list (first load or refresh) and status 1 appends to it (load-more).
     * observeOn delivers results on the main thread, so the callbacks can touch views and fields
     * directly.
     */
    private void sendHeTongOkRequest(final int status) {
        if (disposable != null) {
            disposable.dispose();
        }
        Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
        api.getHeTongOkData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShangJiaDaTingJieDanDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ShangJiaDaTingJieDanDetailBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                dataBeans.clear();
                                // The field now points at the response's own list, so later
                                // load-more pages are appended to that list.
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // Fewer than 10 items ends paging. For example, 7 items shows the
                            // no-more state, while exactly 10 leaves load-more open.
                            if (dataBean.getData().size() < 10) {
                                recyclerView.stopLoadingMore();
                                recyclerView.onNoMore();
                            }
                            // Replaces the placeholder listener from initView with one whose
                            // onLoadMore works and which checks this response's size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else if (status == 0) {
                            // On a replacing fetch, any retcode other than 2000 shows the empty
                            // view and clears the list; a failed load-more keeps it.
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
                            // Undoes the increment made before a load-more request. For example,
                            // page goes from 0 to 1, the fetch fails, and page returns to 0, so
                            // the next load-more asks for page 1 again. A replacing fetch already
                            // had page 0.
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
     * The parameter hides the field of the same name, so the size check inside reads the last
     * response's page, not the accumulated list.
     */
    private void loadMore(final ShangJiaDaTingJieDanDetailBean dataBeans) {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendHeTongOkRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Does nothing while a refresh is running, so a refresh and a load-more never run
                // at the same time.
                if (!recyclerView.isRefreshing()) {
                    // Fewer than 10 items in the last page means no further request. Otherwise
                    // page advances before the request reads it.
                    if (dataBeans.getData().size() < 10) {
                        recyclerView.stopLoadingMore();
                        recyclerView.onNoMore();
                    } else {
                        page++;
                        sendHeTongOkRequest(1);
                    }
                }
            }
        });
    }

    private void recyclerView() {
        recyclerView.setRefreshEnable(false);
        recyclerView.getRecyclerView().setNestedScrollingEnabled(false);
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The third argument 3 matches the type extra sent when an item is tapped.
        mAdapter = new Fragment52Adapter(getContext(), dataBeans,3);
        recyclerView.setAdapter(mAdapter);
    }

    protected void initView() {
        recyclerView = (CustomRefreshView) mRootView.findViewById(R.id.fragment5_3_rv);
        // Placeholder until the first successful response. Refresh fetches page 0, and load-more
        // does nothing until loadMore replaces this listener.
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendHeTongOkRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops a repeated onCreate from registering the same instance twice, which
        // EventBus refuses.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent){
        // Messages "2", "3", "6", "13", "14", "15" and "17" reload from page 0, and any other
        // message is ignored. Delivery is on the main thread, as initData needs.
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
        // Cancels the outstanding request so its callbacks stop after destruction. Unregistering
        // ends the reload events.
        if (disposable != null) {
            disposable.dispose();
        }
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
