/*
 * Shows the signed-in user's orders as a paged, pull-to-refresh list with a count header. Tapping
 * an order opens ChuYouTongZhiActivity once the server accepts that order. onCreate finds the
 * views, then initData applies the status bar style, reads the uid, builds the adapter and
 * requests page 0. List replies update dataBeans, the header text and the load listener, while
 * item taps send a second request keyed by the order id. The back image closes the screen.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.ChuYouTongZhiBean;
import com.garlevo.dogal.togethertravel.bean.me.MeXingChengBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.statusbar.Eyes;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.ChuYouTongZhiActivity;
import com.garlevo.dogal.togethertravel.view.adapter.MyXingChengAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyXingChengActivity extends BaseActivity implements View.OnClickListener {

    private CustomRefreshView mMeXingchengRv;
    private MyXingChengAdapter mAdapter;
    private String uid;
    /**
     * Zero-based page sent with each list request. Refresh sets it to 0 and load-more adds 1.
     */
    private int page = 0;
    /**
     * Rows currently listed, read by position when a row is tapped and counted for the header
     * text.
     */
    private List<MeXingChengBean.DataBean> dataBeans;
    private TextView mMyXingchengNum;
    private ImageView mXingcheBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_xing_cheng);
        PublicWay.activityList.add(this);
        setTitleName("我的行程");
        initView();
        initData();
    }

    private void initData() {
        // The translucent status bar is applied only on API level 20 and above.
        if (Build.VERSION.SDK_INT >= 20){
            Eyes.translucentStatusBar(this,true);
        }
        uid = SPUtil.GetShareString(mContext, "uid");
        recyclerView();
        sendXingChengRequest(0);
    }

    /**
     * status 0 replaces the rows and status 1 appends them. The request sends the page field as
     * the caller left it and reads uid again from preferences.
     */
    private void sendXingChengRequest(final int status) {
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travel-backend.example/api/api/");
        api.getMyXingChengData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MeXingChengBean>() {
                    @Override public void onSubscribe(Disposable disposable) {}
                    @Override public void onNext(MeXingChengBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                dataBeans.clear();
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // The header counts every row loaded so far; for example, 10 from page
                            // 0 plus 3 from page 1 shows 13.
                            mMyXingchengNum.setText("您当前有" + dataBeans.size() + "个行程");
                            // A reply under 10 rows marks the last page and turns off load-more.
                            if (dataBean.getData().size() < 10) {
                                mMeXingchengRv.stopLoadingMore();
                                mMeXingchengRv.onNoMore();
                            }
                            // Re-registers the load listener with this reply, so the next
                            // load-more can check its size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // Any retcode other than 2000 shows the empty text and ends the
                            // refresh indicator, with page left unchanged.
                            mMeXingchengRv.setEmptyView("暂无数据");
                            mMeXingchengRv.complete();
                        }
                    }
                    @Override public void onError(Throwable e) {
                        mMeXingchengRv.complete();
                    }
                    @Override public void onComplete() {
                        mMeXingchengRv.complete();
                    }

                });
    }

    /**
     * Replaces the load listener. The parameter is the latest reply bean, not the row list field
     * of the same name.
     */
    private void loadMore(final MeXingChengBean dataBeans) {
        mMeXingchengRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override public void onRefresh() {
                page = 0;
                sendXingChengRequest(0);
            }
            @Override public void onLoadMore() {
                // Load-more is skipped during a refresh. Otherwise, a last reply under 10 rows
                // ends loading, while a full one moves to the next page and appends it.
                if (!mMeXingchengRv.isRefreshing()) {
                    if (dataBeans.getData().size() < 10) {
                        mMeXingchengRv.stopLoadingMore();
                        mMeXingchengRv.onNoMore();
                    } else {
                        page++;
                        sendXingChengRequest(1);
                    }
                }
            }
        });
    }

    private void recyclerView() {
        this.dataBeans = new ArrayList<>();
        mMeXingchengRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is built around the initial empty list, and later replies hand it the
        // current list through setmList.
        mAdapter = new MyXingChengAdapter(mContext, dataBeans);
        mMeXingchengRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyXingChengAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped row is first checked with the server using its order id. Nothing opens
                // until that reply arrives.
                String id = dataBeans.get(position).getOrder_id();
                sendChuTuanTongZhiYanZhengRequest(id);
            }
        });
    }

    /**
     * Sends the order id with the uid. On retcode 2000 it opens ChuYouTongZhiActivity with the id
     * and a geRenTongZhi extra of "1"; otherwise it toasts the reply's message. A failed call
     * shows nothing.
     */
    private void sendChuTuanTongZhiYanZhengRequest(final String id) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-backend.example/api/api/");
        api.getGeRenChuYouTongZhiData(id, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChuYouTongZhiBean>() {
                    @Override public void onSubscribe(Disposable disposable) {}
                    @Override public void onNext(ChuYouTongZhiBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            Intent intent = new Intent(mContext, ChuYouTongZhiActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("geRenTongZhi", "1");
                            startActivity(intent);
                        }else {
                            Toast.makeText(mContext, dataBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override public void onError(Throwable e) {}
                    @Override public void onComplete() {}
                });
    }

    private void initView() {
        mMyXingchengNum = (TextView) findViewById(R.id.my_xingcheng_num);
        mMeXingchengRv = (CustomRefreshView) findViewById(R.id.me_xingcheng_rv);
        mXingcheBack = (ImageView) findViewById(R.id.xingche_back);
        // The activity handles its own clicks, and only the back image is registered.
        mXingcheBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xingche_back:
                finish();
                break;
        }
    }
}
