/*
 * Lists the user's balance bills page by page in a CustomRefreshView and deletes single entries
 * after a long press and a confirmation dialog. initData builds a fresh adapter and list, resets
 * page to 0 and requests the first page. The status argument decides whether a response replaces
 * the list (0) or is appended to it (1). A page with fewer than 10 items ends paging, and after
 * each successful page loadMore installs a listener that remembers that page's size. List-request
 * subscriptions are collected so that onDestroyView can dispose them.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment.zhangdan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.ZhangDanBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.adapter.ZhangDanAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentZhangdan1 extends BaseFragment {
    private CustomRefreshView mZhangdanRv;
    /**
     * Zero-based page index sent with the request; a refresh resets it, a load-more increments it,
     * and a failed load-more undoes the increment.
     */
    private int page = 0;
    /**
     * Same list the adapter shows after each setmList; long-press positions are resolved against
     * it.
     */
    private List<ZhangDanBean.DataBean> dataBeans;
    private ZhangDanAdapter mAdapter;
    /**
     * Holds only the list-request subscriptions; clear() in onDestroyView disposes them so that no
     * callback touches a destroyed view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_zhangdan1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // Reloads from the first page whenever the base class reports that the fragment became
            // visible.
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming also restarts from the first page, with a new adapter.
        initData();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    protected void initData() {
        //recyclerview加载数据
        recyclerView();
        // page and the list are reset together, so the status-0 request always replaces the data.
        dataBeans = new ArrayList<>();
        page = 0;
        sendZhangDanRequest(0);
    }

    //余额账单
    private void sendZhangDanRequest(final int status) {
        // The bills belong to the uid stored in shared preferences; the request runs on the io
        // scheduler and results arrive on the main thread.
        String uid = SPUtil.GetShareString(getContext(), "uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getYuEZhangDanData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZhangDanBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ZhangDanBean dataBean) {
                        // 2000 is the success code; any other code shows the empty view instead of
                        // touching the list.
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                dataBeans.clear();
                                // The list now refers to the response's own list, which later
                                // appends extend.
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // A short page means the server has nothing more; for example, 7 items
                            // stop loading, while 10 leave load-more enabled.
                            if (dataBean.getData().size() < 10) {
                                mZhangdanRv.stopLoadingMore();
                                mZhangdanRv.onNoMore();
                            }
                            // The listener is replaced after each success so that onLoadMore
                            // checks the size of the most recent page.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mZhangdanRv.setEmptyView("暂无数据");
                            mZhangdanRv.complete();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (status == 1) {
                            // Undoes the increment from onLoadMore, so the next load-more requests
                            // the same page again; for example, failing on page 2 sets page back
                            // to 1.
                            page--;
                        }
                        mZhangdanRv.complete();
                    }

                    @Override
                    public void onComplete() {

                        mZhangdanRv.complete();
                    }
                });

    }

    //recyclerview加载数据
    private void recyclerView() {
        //recyclerview加载数据
        dataBeans = new ArrayList<>();
        mZhangdanRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));//设置布局方式
        // Recreated on every initData, which drops the previous adapter's rows.
        mAdapter = new ZhangDanAdapter(getContext(), 1);
        mZhangdanRv.setAdapter(mAdapter);
        //长按监听
        mAdapter.setOnLongItemClickListener(new ZhangDanAdapter.OnRecyclerViewLongItemClickListener() {

            @Override
            public void onLongItemClick(View view, int position) {
                // The id is captured when the dialog opens, so confirming deletes the record that
                // was long-pressed.
                final String id = dataBeans.get(position).getId();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("是否删除该条记录");
                builder.setCancelable(true);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendSelZhangdanRequest(id, position);

                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });
    }

    //删除余额账单
    private void sendSelZhangdanRequest(String id, final int position) {
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getSelYuEZhangDanData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            // Only the adapter row is removed, and only on success; the server
                            // message is toasted whatever the code.
                            mAdapter.removeData(position);
                        }
                        ToastUtil.showToast(getContext(), dataBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure leaves the row in place and shows a toast instead.
                        ToastUtil.showToast(getContext(), "删除失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //加载和刷新
    private void loadMore(final ZhangDanBean dataBean) {
        //加载和刷新
        mZhangdanRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendZhangDanRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Ignored while a refresh is in progress, so page is not advanced during a reload.
                if (!mZhangdanRv.isRefreshing()) {
                    if (dataBean.getData().size() < 10) {
                        mZhangdanRv.stopLoadingMore();
                        mZhangdanRv.onNoMore();
                    } else {
                        // The page is advanced before the request; onError rolls it back if the
                        // request fails.
                        page++;
                        sendZhangDanRequest(1);
                    }
                }
            }
        });
    }

    protected void initView() {
        mZhangdanRv = (CustomRefreshView) findViewById(R.id.zhangdan_rv1);
        // This first listener only refreshes; its load-more does nothing until a successful
        // response installs the loadMore listener.
        mZhangdanRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendZhangDanRequest(0);

            }

            @Override
            public void onLoadMore() {

            }
        });
    }
}
