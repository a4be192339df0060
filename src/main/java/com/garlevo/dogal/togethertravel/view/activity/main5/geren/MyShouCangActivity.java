/*
 * Shows the signed-in user's saved products as a paged, pull-to-refresh list and lets the user
 * remove entries from it. onCreate finds the list view, then initData reads the uid from shared
 * preferences, builds the adapter and click handlers, and requests page 0. Each list reply
 * replaces or extends dataBeans, which both click handlers index by adapter position, and then
 * re-registers the refresh and load-more listener. The fields page and dataBeans are shared
 * between the request callbacks and the listeners, so page must hold the wanted value before
 * sendZiYingXianLuRequest reads it.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.ShouCangBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;
import com.garlevo.dogal.togethertravel.view.adapter.MyShouCangAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyShouCangActivity extends BaseActivity {

    private CustomRefreshView mShoucangRv;
    private MyShouCangAdapter mAdapter;
    private String uid;
    /**
     * Zero-based page number sent with each list request. Refresh resets it to 0, load-more adds
     * 1, and a failed load-more steps it back.
     */
    private int page = 0;
    /**
     * Rows currently shown, read by position in the click handlers. A refresh replaces it with the
     * list from the reply.
     */
    private List<ShouCangBean.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shou_cang);
        PublicWay.activityList.add(this); 
        setTitleName("我的收藏");
        // initView must run first, because initData sets up mShoucangRv, which initView finds.
        initView();
        initData();
    }

    private void initData() {
        // uid is stored before the first request because every list request and delete request
        // sends it.
        uid = SPUtil.GetShareString(mContext, "uid");
        this.dataBeans = new ArrayList<ShouCangBean.DataBean>();
        recyclerView();
        sendZiYingXianLuRequest(0);
    }

    private void recyclerView() {
        this.dataBeans = new ArrayList<>();
        mShoucangRv.getRecyclerView().setHasFixedSize(false);
        mShoucangRv.getRecyclerView().setNestedScrollingEnabled(true);
        mShoucangRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows. The reply callback gives it dataBeans through setmList.
        mAdapter = new MyShouCangAdapter(mContext);
        mShoucangRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyShouCangAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //判断该商品是否已过期
                if (dataBeans.get(position).getOverdue() != null && dataBeans.get(position).getOverdue().equals("1")) {
                    // Reached only when overdue is exactly "1". A null or any other value opens
                    // the detail screen instead. Here the dialog offers removal of the expired
                    // entry.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("产品已过期是否删除");
                    builder.setCancelable(true);
                    // id and position are captured now, so the dialog button acts on the row that
                    // was tapped.
                    String id = dataBeans.get(position).getProduct_id();
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The row leaves the list only after the delete request's reply is
                            // handled.
                            sendDelShouCangRequest(id, position);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }else {
                    // Both the id and bianhao extras carry the product id, and title carries the
                    // row's title.
                    Intent intent = new Intent(mContext, ZongDetailActivity.class);
                    intent.putExtra("id", dataBeans.get(position).getProduct_id());
                    intent.putExtra("bianhao", dataBeans.get(position).getProduct_id());
                    intent.putExtra("title", dataBeans.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnLongItemClickListener(new MyShouCangAdapter.OnRecyclerViewLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int position) {
                // A long press offers removal for any row, expired or not.
                String id = dataBeans.get(position).getProduct_id();
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("是否取消收藏");
                builder.setCancelable(true);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendDelShouCangRequest(id, position);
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

    /**
     * Sends the delete for one product id together with the uid. On retcode 2000 it removes the
     * row at the given position from the adapter and redraws. Any other retcode, or a failed call,
     * only shows a toast and leaves the list as it was.
     */
    private void sendDelShouCangRequest(String id, int position) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-backend.example/api/api/");
        api.getDelShouCangData(id, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override public void onSubscribe(Disposable disposable) {}
                    @Override public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            mAdapter.removeData(position);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override public void onError(Throwable e) {
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override public void onComplete() {}
                });
    }

    /**
     * status 0 is a fresh load that replaces the rows, and status 1 is a load-more that appends
     * them. The request sends the page field as it stands, so callers set page before calling.
     */
    private void sendZiYingXianLuRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-backend.example/api/api/");
        api.getShouCangListData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShouCangBean>() {
                    @Override public void onSubscribe(Disposable disposable) {}
                    @Override public void onNext(ShouCangBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            // On refresh, dataBeans becomes the reply's list. On load-more, the
                            // reply rows are appended, so 10 rows from page 0 plus 4 from page 1
                            // give 14.
                            if (status == 0) {
                                dataBeans.clear();
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // A reply shorter than 10 rows is taken as the last page, so loading
                            // stops and the view shows no-more. A full page of 10 keeps load-more
                            // open.
                            if (dataBean.getData().size() < 10) {
                                mShoucangRv.stopLoadingMore();
                                mShoucangRv.onNoMore();
                            }
                            // Re-registers the load listener with this reply, so the next
                            // load-more checks this page's size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // A load-more that is not accepted rolls page back; for example, 2
                            // returns to 1, so the next attempt asks for page 2 again.
                            if (status == 1) {
                                page--;
                            }
                            // Any retcode other than 2000 shows the empty text and ends the
                            // refresh indicator.
                            mShoucangRv.setEmptyView("暂无数据");
                            mShoucangRv.complete();
                        }
                    }
                    @Override public void onError(Throwable e) {
                        // A network error gets the same rollback, so page matches the rows
                        // actually loaded.
                        if (status == 1) {
                            page--;
                        }
                        mShoucangRv.complete();
                    }
                    @Override public void onComplete() {
                        mShoucangRv.complete();
                    }

                });
    }

    /**
     * Replaces the listener set in initView. The parameter is the latest reply bean and hides the
     * row list field of the same name.
     */
    private void loadMore(final ShouCangBean dataBeans) {
        mShoucangRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override public void onRefresh() {
                page = 0;
                sendZiYingXianLuRequest(0);
            }
            @Override public void onLoadMore() {
                // Load-more is ignored while a refresh runs, which keeps page from moving during a
                // refresh.
                if (!mShoucangRv.isRefreshing()) {
                    // Uses the size of the reply captured when the listener was registered: fewer
                    // than 10 rows means there is nothing more to fetch.
                    if (dataBeans.getData().size() < 10) {
                        mShoucangRv.stopLoadingMore();
                        mShoucangRv.onNoMore();
                    } else {
                        page++;
                        sendZiYingXianLuRequest(1);
                    }
                }
            }
        });
    }

    private void initView() {
        mShoucangRv = (CustomRefreshView) findViewById(R.id.shoucang_rv);
        // This first listener handles pull-to-refresh before any reply arrives. Its load-more does
        // nothing until loadMore replaces the listener.
        mShoucangRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override public void onRefresh() {
                page = 0;
                sendZiYingXianLuRequest(0);
            }
            @Override public void onLoadMore() {

            }
        });
    }
}
