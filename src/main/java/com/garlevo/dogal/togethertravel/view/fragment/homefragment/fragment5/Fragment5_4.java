/*
 * Shows one paged list of order entries for the stored "uid" user, fetched with
 * getTongZhiChuYouData, and opens DaiOkOrderActivity with the tapped entry's id and type 4.
 * initData cancels pending requests, rebuilds the list and adapter, and fetches page 0. It is
 * triggered by resume, by becoming visible and by some EventBus messages. Successful responses
 * replace or extend the list and install a load-more listener that keeps the latest response, so
 * another page is requested only after a full one.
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

public class Fragment5_4 extends BaseFragment {
    private CustomRefreshView recyclerView;
    private List<ShangJiaDaTingJieDanDetailBean.DataBean> dataBeans;
    private String uid;
    private Fragment52Adapter mAdapter;
    /**
     * Zero-based page index for requests. initData and refresh set it to 0 and each load-more
     * step adds one.
     */
    private int page;
    /**
     * Holds every request subscription. clear() disposes them all and leaves the container usable
     * for later requests.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment5_4;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView binds the refresh view that recyclerView() and the request callbacks need.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent){
        // Only messages "2", "3", "6", "13", "14", "15" and "17" reload the list. They are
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
        // Cancels every pending request so no callback touches views after destruction.
        mDisposables.clear();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Resets everything before fetching. Pending requests are disposed so an older response cannot
     * write into the new list, and page returns to 0. The click listener must follow
     * recyclerView() because a new mAdapter is built there each time.
     */
    protected void initData() {
        dataBeans = new ArrayList<>();
        mDisposables.clear();
        page = 0;
        uid = SPUtil.GetShareString(getContext(), "uid");
        recyclerView();
        sendTongZhiChuYouRequest(0);
        mAdapter.setOnItemClickListener(new Fragment52Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getContext(), DaiOkOrderActivity.class);
                // dataBeans is read at tap time, so position indexes the list from the most recent
                // response.
                intent.putExtra("id",dataBeans.get(position).getId());
                intent.putExtra("type",4);
                startActivity(intent);

            }
        });
    }

    /**
     * status 0 replaces the list and status 1 appends a load-more page. Callbacks run on the main
     * thread because of observeOn.
     */
    private void sendTongZhiChuYouRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.app.example/api/api/");
        api.getTongZhiChuYouData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShangJiaDaTingJieDanDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Load-more requests are not cancelled by one another, only by initData or
                        // onDestroy.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ShangJiaDaTingJieDanDetailBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                dataBeans.clear();
                                // From here on the field is the response's own list, and later
                                // pages are added to it.
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // For example, a page of 6 items shows the no-more state. A page of
                            // exactly 10 keeps load-more open.
                            if (dataBean.getData().size() < 10) {
                                recyclerView.stopLoadingMore();
                                recyclerView.onNoMore();
                            }
                            // Swaps in a listener whose onLoadMore works and which checks this
                            // response's size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else if (status == 0) {
                            // On a replacing fetch, every retcode except 2000 clears the list and
                            // shows the empty view; a failed load-more keeps the list.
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
                            // Restores page after a failed load-more. For example, 2 became 3
                            // before the request and goes back to 2, so the next attempt asks for
                            // page 3 again.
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
     * The parameter hides the list field, so onLoadMore checks only the last response's page size.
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
                // Skipped during a refresh so the two kinds of fetch don't run together.
                if (!recyclerView.isRefreshing()) {
                    if (dataBeans.getData().size() < 10) {
                        recyclerView.stopLoadingMore();
                        recyclerView.onNoMore();
                    } else {
                        // Incremented before the request because the request reads page for its
                        // query.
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
        // The type value 4 is the same one sent as the intent extra on tap.
        mAdapter = new Fragment52Adapter(getContext(), dataBeans,4);
        recyclerView.setAdapter(mAdapter);
    }

    protected void initView() {
        recyclerView = (CustomRefreshView) mRootView.findViewById(R.id.fragment5_4_rv);
        // Temporary listener: refresh loads page 0 and load-more is empty until the first
        // successful response installs the real one.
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
