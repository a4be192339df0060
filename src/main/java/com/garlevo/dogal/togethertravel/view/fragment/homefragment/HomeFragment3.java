/*
 * Shows a paged list of trip posts loaded from the server, with pull-to-refresh and load-more,
 * plus a button that opens the publish screen. onCreateView finds the views, adds the scroll
 * listener and calls initData, which builds a fresh adapter around a new list and requests page 0.
 * Each successful response goes through sendPeopleTripRequest into dataBeans and the adapter, and
 * loadMore then sets a load listener that keeps that response. onResume reruns initData when a
 * shared-preference flag is set, and onDestroyView drops pending requests.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.main.home3.PeopleTripBean;
import com.garlevo.dogal.togethertravel.friendcircle.adapters.FriendCircleAdapter;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.SetTopMargin;
import com.garlevo.dogal.togethertravel.utils.StatusBarHeight;
import com.garlevo.dogal.togethertravel.view.activity.home3.ReleasePeopleTripActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//人在旅途
public class HomeFragment3 extends BaseFragment implements View.OnClickListener {
    /**
     * List shown by the adapter. A page-0 response with data replaces it with the response's own
     * list, and later pages are appended to it.
     */
    private List<PeopleTripBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Zero-based page index sent to the server. It is incremented before a load-more request and
     * decremented again if that request fails.
     */
    private int page;
    /**
     * Collects every request subscription so onDestroyView can dispose them all at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private FriendCircleAdapter mFriendCircleAdapter;
    private TextView mGoShaixuan;
    private CustomRefreshView recyclerView;
    private LinearLayout mHomeLl3;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment3_1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view must exist before initView, recyclerView and initData, because all three
        // look up or use views inside it.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        recyclerView();
        initData();
        return mRootView;
    }

    protected void initData() {
        SetTopMargin.setTopMargin(mHomeLl3, StatusBarHeight.getStatusBarHeight(getContext()));
        // A new list and page 0 make a reload start from scratch, and recyclerView1 then wraps
        // this new list in a new adapter.
        dataBeans = new ArrayList<>();
        page = 0;
        recyclerView1();

        // Status 0 means the response replaces the list. Status 1 means it is appended.
        sendPeopleTripRequest(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A true flag causes a full reload. It is then reset to false so the reload happens only
        // once per setting.
        boolean refreshFriendCircle = SPUtil.GetShareBoolean(getContext(), "refreshFriendCircle");
        if (refreshFriendCircle) {
            initData();
            SPUtil.SetShareBoolean(getContext(), "refreshFriendCircle", false);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing the subscriptions stops response callbacks from touching this fragment's views
        // after they are destroyed.
        mDisposables.clear();
        super.onDestroyView();
    }

    private void recyclerView1() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mFriendCircleAdapter = new FriendCircleAdapter(getContext(), dataBeans);
        recyclerView.setAdapter(mFriendCircleAdapter);
    }

    /**
     * Pauses Glide image requests while the list is moving and resumes them once scrolling goes
     * idle.
     */
    private void recyclerView() {
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void sendPeopleTripRequest(int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        // Sends the request on an IO thread and delivers the result on the main thread, where the
        // adapter and views can be updated.
        api.getHome3OneData(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PeopleTripBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(@NonNull PeopleTripBean dataBean) {
                // 2000 is the success code here. Any other code shows the empty view instead of
                // touching the list.
                if (dataBean.getRetcode() == 2000) {
                    if (status == 0) {
                        dataBeans.clear();
                        // When the response has a list, dataBeans becomes that list, so later
                        // appends go into it.
                        if (dataBean.getData() != null) {
                            dataBeans = dataBean.getData();
                        }
                    } else {
                        if (dataBean.getData() != null) {
                            dataBeans.addAll(dataBean.getData());
                        }
                    }
                    // A page with fewer than 10 items is taken as the last page. For example, 7
                    // items stops loading and shows the no-more state.
                    if (dataBean.getData() == null || dataBean.getData().size() < 10){
                        recyclerView.stopLoadingMore();
                        recyclerView.onNoMore();
                    }
                    // The load listener keeps this response, so the next load-more decides from
                    // its size.
                    loadMore(dataBean);
                    mFriendCircleAdapter.setFriendCircleBeans(dataBeans);
                    mFriendCircleAdapter.notifyDataSetChanged();
                }else {
                    recyclerView.setEmptyView("暂无数据");
                    recyclerView.complete();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Undoes the page++ from onLoadMore, so the next attempt asks for the same page
                // again.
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
     * Sets a listener that refreshes from page 0, or on load-more requests page + 1 with status 1.
     * Load-more makes no request if the kept response had between 1 and 9 items.
     */
    private void loadMore(PeopleTripBean dataBean) {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendPeopleTripRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored while a refresh is running, so the two requests do not
                // overlap.
                if (!recyclerView.isRefreshing()){
                    if (dataBean.getData()!= null){
                        if (dataBean.getData().size() < 10){
                           recyclerView.stopLoadingMore();
                           recyclerView.onNoMore();
                            return;
                        }
                    }else {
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
        recyclerView = (CustomRefreshView) findViewById(R.id.recycler_view);
        mGoShaixuan = (TextView) mRootView.findViewById(R.id.go_shaixuan);
        mGoShaixuan.setOnClickListener(this);
        mHomeLl3 = (LinearLayout) mRootView.findViewById(R.id.home_ll3);

        // This first listener handles only refresh. Load-more does nothing until a successful
        // response makes loadMore set its listener.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_shaixuan:

                // A non-empty stored uid counts as logged in and opens the publish screen.
                // Otherwise the login screen opens.
                String uid = SPUtil.GetShareString(getContext(), "uid");
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), ReleasePeopleTripActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }


                break;
            default:
                break;
        }
    }
}
