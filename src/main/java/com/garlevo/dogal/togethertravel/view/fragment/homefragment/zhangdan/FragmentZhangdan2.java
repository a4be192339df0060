/*
 * Shows the signed-in user's points bill as a paged, pull-to-refresh list and lets a long press
 * delete one record on the server. Each resume or visible change calls initData, which builds a
 * fresh adapter and fetches page 0. sendZhangDanRequest then replaces or appends rows depending on
 * its status argument. Every successful response re-installs the load listener through loadMore,
 * so the next load-more decision uses that response's row count. The page field is shared by
 * refresh, load-more and the error path, and list subscriptions are collected so they can be
 * cleared when the view is destroyed.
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
import com.garlevo.dogal.togethertravel.bean.me.ZhangDanBean2;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.adapter.ZhangDanAdapter2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
 * 积分账单
 */
public class FragmentZhangdan2 extends BaseFragment {

    private CustomRefreshView mZhangdanRv;

    private List<ZhangDanBean2.DataBean> dataBeans;
    /**
     * Zero-based page index sent with each list request; refresh resets it to 0 and load-more
     * advances it before the request is sent.
     */
    private int page = 0;
    private ZhangDanAdapter2 mAdapter;
    /**
     * Collects list-request subscriptions so onDestroyView can dispose them once the views they
     * update are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_zhangdan2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The refresh view is looked up right after inflation, so mZhangdanRv exists before
        // onResume or a visibility change reaches initData.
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
        // Reloading on every resume discards any loaded pages and starts again from page 0.
        initData();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }


    /**
     * Builds a new adapter and list, then requests the first page with status 0 so the response
     * replaces the list.
     */
    protected void initData() {
        recyclerView();
        dataBeans = new ArrayList<>();
        page = 0;
        sendZhangDanRequest(0);
    }

    private void sendZhangDanRequest(final int status) {
        // The user id is read from shared preferences under "uid" and sent with the current page
        // index.
        String uid = SPUtil.GetShareString(getContext(), "uid");
        Api api = HttpManager.getInstence().getApiService("https://api.travel-app.example/api/api/");
        // The request runs on the io scheduler and the callbacks run on the main thread, so onNext
        // can touch the views and adapter directly.
        api.getJiFenZhangDanData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZhangDanBean2>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(ZhangDanBean2 dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            // Status 0 (first load or refresh) empties the old list and points
                            // dataBeans at the response's list; status 1 (load more) appends the
                            // new rows to what is already shown.
                            if (status == 0) {
                                dataBeans.clear();
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // A page with fewer than 10 rows is taken as the last one: for
                            // example, 7 rows stop the footer and mark that no more data exists.
                            if (dataBean.getData().size() < 10) {
                                mZhangdanRv.stopLoadingMore();
                                mZhangdanRv.onNoMore();
                            }
                            // Re-registering here captures this response, replacing the
                            // placeholder listener from initView whose onLoadMore does nothing.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Any retcode other than 2000 shows the empty view and ends the
                            // refresh indicator, leaving the page index unchanged.
                            mZhangdanRv.setEmptyView("暂无数据");
                            mZhangdanRv.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more failure rolls the page back: if page went from 2 to 3
                        // and the request fails, it returns to 2, so the next attempt asks for
                        // page 3 again.
                        if (status == 1) {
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

    private void recyclerView() {
        // initData replaces this list again right after this call; the long-press handler reads
        // whatever list dataBeans holds at the moment of the press.
        dataBeans = new ArrayList<>();
        mZhangdanRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ZhangDanAdapter2(getContext(), 2);
        mZhangdanRv.setAdapter(mAdapter);
        //长按弹出删除提示
        mAdapter.setOnLongItemClickListener(new ZhangDanAdapter2.OnRecyclerViewLongItemClickListener() {


            @Override
            public void onLongItemClick(View view, int position) {
                // The id comes from dataBeans at the pressed position, so dataBeans must be in the
                // same order as the adapter's rows for the right record to be deleted.
                final String id = dataBeans.get(position).getId();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("是否删除该条记录");
                builder.setCancelable(true);
                //删除该条数据
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //请求接口
                        sendSelZhangdanRequest(id, position);

                        // The dialog closes right after the delete request starts; the row is
                        // removed later, only when the response arrives.
                        dialog.dismiss();


                    }
                });
                //取消按钮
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

    /**
     * Deletes the record by id on the server. Only retcode 2000 removes the row at position
     * locally. A network error shows a failure message.
     */
    private void sendSelZhangdanRequest(String id, final int position) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel-app.example/api/api/");
        api.getSelJiFenZhangDanData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {

                            // The row is removed by the position captured at long-press time, not
                            // by looking up the id again.
                            mAdapter.removeData(position);//移除数据

                        }
                        // The server's message is shown for both success and failure codes.
                        ToastUtil.showToast(getContext(), dataBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getContext(), "删除失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Called after every successful page, so the anonymous listener always refers to the latest
     * response.
     */
    private void loadMore(final ZhangDanBean2 dataBean) {
        mZhangdanRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendZhangDanRequest(0);
            }

            @Override
            public void onLoadMore() {
                // While a refresh is running, load-more is ignored, so the page counter is not
                // moved during a reload.
                if (!mZhangdanRv.isRefreshing()) {
                    // Uses the size of the captured response: 10 or more rows advance page, for
                    // example from 0 to 1, and append with status 1; fewer rows show the no-more
                    // footer instead.
                    if (dataBean.getData().size() < 10) {
                        mZhangdanRv.stopLoadingMore();
                        mZhangdanRv.onNoMore();
                    } else {
                        page++;
                        sendZhangDanRequest(1);
                    }
                }
            }
        });
    }

    protected void initView() {
        mZhangdanRv = (CustomRefreshView) findViewById(R.id.zhangdan_rv2);
        // Placeholder listener: refresh works at once, but load-more does nothing until the first
        // successful response installs the real listener.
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
