/*
 * Shows a paged list from getOkYuWieData for the stored uid and opens a tapped row in
 * DaiOkOrderActivity with type 2. initView finds the CustomRefreshView, and each initData call
 * then creates a new row list, reads uid again, builds a new adapter and requests page 0. Page
 * requests share the page counter and one Disposable, so starting a request cancels the pending
 * one. A successful reply installs the load-more listener, and the list reloads on onResume, on
 * becoming visible and on certain EventBus messages.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment5;

import android.annotation.SuppressLint;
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

public class Fragment5_2 extends BaseFragment {
    private CustomRefreshView recyclerView;

    private Fragment52Adapter mAdapter;

    /**
     * Zero-based page index; onLoadMore increments it before an append request, and a failed
     * append decrements it back.
     */
    private int page;
    /**
     * Replaced by a new list on each initData and by the server's list on each replace reply; the
     * click listener reads the field at click time.
     */
    private List<ShangJiaDaTingJieDanDetailBean.DataBean> dataBeans;
    private String uid;
    /**
     * Subscription of the latest page request, disposed before the next request starts and in
     * onDestroy.
     */
    private Disposable disposable;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment5_2;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs initView right after inflating so recyclerView exists before onResume or a
        // visibility change calls initData.
        mRootView = inflater.inflate(R.layout.fragment5_2, container, false);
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
        // The check stops a repeated onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {

        // Any of these message strings reloads the list from page 0; other messages are ignored.
        if (messageEvent.getMessage().equals("2") || messageEvent.getMessage().equals("3") || messageEvent.getMessage().equals("13")|| messageEvent.getMessage().equals("6")
                || messageEvent.getMessage().equals("14")|| messageEvent.getMessage().equals("15")|| messageEvent.getMessage().equals("17")) {
            initData();

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending page request so that its reply does not touch the views after
        // destruction.
        if (disposable != null) {
            disposable.dispose();
        }
        if ( EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and becoming visible can both call initData; the later request disposes the
        // earlier one, so only one reply fills the list.
        initData();
    }

    /**
     * The row list and uid are reset on every call, so the new adapter starts empty until the
     * page-0 reply arrives.
     */
    public void initData() {
        dataBeans = new ArrayList<>();
        page = 0;
        uid = SPUtil.GetShareString(getContext(), "uid");
        recyclerView();

        sendOkYuWeiRequest(0);
        // The listener is set after the request starts but before any reply, because observeOn
        // delivers the reply on the main thread after this method returns.
        mAdapter.setOnItemClickListener(new Fragment52Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), DaiOkOrderActivity.class);
                intent.putExtra("id", dataBeans.get(position).getId()  );
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });

    }

    // status 0 replaces the list, any other value appends the next page
    private void sendOkYuWeiRequest(final int status) {
        // Only one page request may be pending; disposing the earlier one keeps a stale reply from
        // changing the list.
        if (disposable != null) {
            disposable.dispose();
        }
        Api api = HttpManager.getInstence().getApiService("https://www.api-host.example/api/api/");

        api.getOkYuWieData(uid,   page )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShangJiaDaTingJieDanDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ShangJiaDaTingJieDanDetailBean dataBean) {

                        // Only a retcode of 2000 fills the list; any other code on an append
                        // request leaves the rows as they are.
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                dataBeans.clear();
                                // The old list is cleared and the reference then points at the
                                // server's list, which setmList hands to the adapter below.
                                dataBeans = dataBean.getData();
                            }else {
                                dataBeans.addAll(dataBean.getData());
                            }

                            // A page shorter than 10 rows is taken as the last one: 4 rows shows
                            // the no-more state, while 10 rows leaves load-more open.
                            if (dataBean.getData().size()<10  ) {
                                recyclerView.stopLoadingMore();
                                recyclerView.onNoMore();

                            }

                            // Re-registers the load listener with this reply, so the next
                            // load-more decides by the latest page's size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();

                        }else if (status == 0) {

                            // A replace request with another retcode shows the empty-view text and
                            // empties the list rather than keeping old rows.
                            recyclerView.setEmptyView("暂无数据");
                            recyclerView.complete();

                            dataBeans.clear();
                            mAdapter.setmList(dataBeans);

                            mAdapter.notifyDataSetChanged();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more passes 1, so the page it advanced is rolled back and the
                        // same page is requested again next time.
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

    /**
     * The parameter shadows the dataBeans field, so onLoadMore checks the size of this reply's
     * page, not the whole row list.
     */
    private void loadMore(final ShangJiaDaTingJieDanDetailBean dataBeans) {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendOkYuWeiRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored during a refresh; otherwise a full 10-row page moves page
                // from, say, 1 to 2 and requests it in append mode.
                if (!recyclerView.isRefreshing()) {
                    if (dataBeans.getData().size()<10) {
                        recyclerView.stopLoadingMore();
                        recyclerView.onNoMore();
                    }else {
                        page ++;
                        sendOkYuWeiRequest(1);
                    }



                }
            }
        });
    }

    private void recyclerView() {
        recyclerView.setRefreshEnable(false);
        // Nested scrolling stays enabled here, whereas Fragment5_1 disables it on its list.
        recyclerView.getRecyclerView().setNestedScrollingEnabled(true);
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A new adapter over the freshly created row list is built on every initData call.
        mAdapter = new Fragment52Adapter(getContext(), dataBeans, 2);
        recyclerView.setAdapter(mAdapter);
    }

    @SuppressLint("NewApi")
    protected void initView() {

        recyclerView = (CustomRefreshView) mRootView.findViewById(R.id.recycler_fragment);
        // This first listener only refreshes; load-more does nothing until a successful reply
        // installs loadMore's listener.
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendOkYuWeiRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }
}
