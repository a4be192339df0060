/*
 * Shows a paged list of orders from getFenXiaoDaTingData for the stored uid and travelID. A row
 * can be acted on through getDaTingQiangDanData or opened in DaiOkOrderActivity. onCreateView runs
 * initView first, which creates the backing list, reads uid and finds the CustomRefreshView;
 * initData then builds a fresh adapter and requests page 0. Page requests share the page counter
 * and a single Disposable, so a new request cancels the one still pending. A successful reply
 * installs the load-more listener, and the list reloads on onResume, on becoming visible, after a
 * successful row action and on certain EventBus messages.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.ShangJiaDaTingJieDanDetailBean;
import com.garlevo.dogal.togethertravel.eventbus.MessageEvent;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.order.DaiOkOrderActivity;
import com.garlevo.dogal.togethertravel.view.adapter.Fragment51Adapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment5_1 extends BaseFragment {

    /**
     * Wraps the RecyclerView; its load listener is first set in initView and is replaced by
     * loadMore after each successful page reply.
     */
    private CustomRefreshView mFragment51Rv2;
    private Fragment51Adapter mAdapter;


    /**
     * Zero-based page index sent with each list request; onLoadMore increments it before asking
     * for the next page, and a failed append decrements it back.
     */
    private int page;
    /**
     * Rows shown by the adapter. A replace reply swaps this reference for the server's list, so
     * the click listeners read the field at click time to index the current rows.
     */
    private List<ShangJiaDaTingJieDanDetailBean.DataBean> dataBeans;
    private String uid;
    private int quanXian;
    /**
     * Subscription of the latest page request, disposed before the next request starts and in
     * onDestroy.
     */
    private Disposable disposable;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment5_1;
    }


    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run here before any initData call, since it creates dataBeans, reads uid
        // and looks up mFragment51Rv2, which all later calls use.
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
        // onResume and becoming visible can both call initData; the second page-0 request disposes
        // the first, so only one reply fills the list.
        initData();
    }

    /**
     * Rebuilds the adapter and its click listeners on every call, then restarts paging from page 0
     * in replace mode.
     */
    protected void initData() {
        recyclerView2();
        page = 0;
        sendDaTingJieDanRequest2(0);
    }


    private void recyclerView2() {

        mFragment51Rv2.setRefreshEnable(false);
        mFragment51Rv2.getRecyclerView().setNestedScrollingEnabled(false);
        mFragment51Rv2.getRecyclerView().setHasFixedSize(true);
        mFragment51Rv2.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new Fragment51Adapter(getContext(), dataBeans);
        mFragment51Rv2.setAdapter(mAdapter);

        mAdapter.setOnItemClickListenerJieDan(new Fragment51Adapter.OnRecyclerViewItemClickListenerJieDan() {
            @Override
            public void onItemClick(View view, int position) {

                // The row's action button sends the action request for that row's order.
                sendJieDanRequest2(position);

            }
        });
        mAdapter.setOnItemClickListener(new Fragment51Adapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), DaiOkOrderActivity.class);
                // The clicked row's order id and a type of 1 go to the detail screen; Fragment5_2
                // opens the same screen with type 2.
                intent.putExtra("id", dataBeans.get(position).getId());
                intent.putExtra("type", 1);
                startActivity(intent);

            }
        });
        
    }

    /**
     * Sends the row's order id, the stored uid and the row's user_operat value. The reply's
     * message is shown as a toast, and a retcode of 2000 reloads the list from page 0 so the
     * changed row is shown fresh.
     */
    private void sendJieDanRequest2(int position) {
        String order_id = dataBeans.get(position).getId();

        int user_operat = dataBeans.get(position).getUser_operat();

        Api api = HttpManager.getInstence().getApiService("https://www.api-host.example/api/api/");

        api.getDaTingQiangDanData(order_id,uid,  user_operat )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // The reply can arrive after the fragment is detached, when there is no
                        // context for a toast or a reload.
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (dataBean.getRetcode() == 2000) {
                            page = 0;
                            sendDaTingJieDanRequest2(0);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // status 0 replaces the list, any other value appends the next page
        private void sendDaTingJieDanRequest2(final int status) {

        // Only one page request may be pending; disposing the earlier one keeps a stale reply from
        // overwriting or appending to the list.
        if (disposable != null) {
            disposable.dispose();
        }
        // travelID comes from the same shared preferences as uid and is read again on every
        // request.
        String travelID = SPUtil.GetShareString(getContext(), "travelID");

        Api api = HttpManager.getInstence().getApiService("https://www.api-host.example/api/api/");

        api.getFenXiaoDaTingData(uid,travelID,  page )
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

                            // A page shorter than 10 rows is taken as the last one: 7 rows stops
                            // load-more and shows the no-more state, while 10 rows leaves it open.
                            if (dataBean.getData().size()<10  ) {
                                mFragment51Rv2.stopLoadingMore();
                                mFragment51Rv2.onNoMore();
                            }

                            // Re-registers the load listener with this reply, so the next
                            // load-more decides by the size of the latest page.
                            loadMore(dataBean);

                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();



                        }else if (status == 0) {
                            // A replace request with another retcode empties the list and shows
                            // the empty-view text instead of keeping old rows.
                            dataBeans.clear();
                            mAdapter.setmList(dataBeans);
                            mFragment51Rv2.setEmptyView("暂无数据");
                            mFragment51Rv2.complete();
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
                        mFragment51Rv2.complete();
                    }

                    @Override
                    public void onComplete() {
                        mFragment51Rv2.complete();
                    }
                });
    }

    /**
     * The parameter shadows the dataBeans field, so onLoadMore checks the size of this reply's
     * page rather than the whole row list.
     */
    private void loadMore(final ShangJiaDaTingJieDanDetailBean dataBeans) {
        mFragment51Rv2.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendDaTingJieDanRequest2(0);
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored during a refresh; otherwise a full 10-row page moves page
                // from, say, 0 to 1 and requests it in append mode.
                if (!mFragment51Rv2.isRefreshing()) {
                            if (dataBeans.getData().size()<10) {
                                mFragment51Rv2.stopLoadingMore();
                                mFragment51Rv2.onNoMore();
                            }else {
                                page ++;
                                sendDaTingJieDanRequest2(1);

                            }
                }
            }


        });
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

    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        // Created here so dataBeans is non-null before the first reply clears it or appends to it.
        dataBeans = new ArrayList<>();
        uid = SPUtil.GetShareString(getContext(), "uid");

        mFragment51Rv2 = (CustomRefreshView) mRootView.findViewById(R.id.fragment5_1_rv2);
        // This first listener only refreshes; load-more does nothing until a successful reply
        // installs loadMore's listener.
        mFragment51Rv2.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendDaTingJieDanRequest2(0);
            }

            @Override
            public void onLoadMore() {

            }
        });

    }



}
