/*
 * Shows the user's message list, fetched page by page using the uid kept in shared preferences. It
 * follows a fixed pattern: status 0 reloads page 0 into dataBeans, and status 1 appends the next
 * page. A page with fewer than 10 items ends loading, and each successful response re-installs the
 * load listener carrying that response. The activity also adds itself to PublicWay.activityList.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.XiaoXiBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.XiaoXiAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class XiaoXiActivity extends BaseActivity {

    private CustomRefreshView mXiaoxiRv;
    private int page = 0;
    private XiaoXiAdapter mAdapter;
    private List<XiaoXiBean.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        PublicWay.activityList.add(this);
        setTitleName("消息中心");
        initView();
        initData();

    }

    /**
     * recyclerView must run before the first request so that dataBeans and mAdapter exist when
     * onNext fills them.
     */
    private void initData() {
        recyclerView();
        sendXiaoXinRequest(0);
    }

    // status: 0 reloads the first page, 1 appends the next page
    private void sendXiaoXinRequest(final int status) {
        // uid is read on every call, so each page uses the value stored at that moment.
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getXiaoXiListData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XiaoXiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(XiaoXiBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                // Clears and refills the same list instance passed to the
                                // adapter's constructor instead of replacing the field, so the
                                // adapter and the field keep sharing one list.
                                dataBeans.clear();
                                if (dataBean.getData() != null) {
                                    dataBeans.addAll(dataBean.getData());
                                }
                            } else {
                                if (dataBean.getData() != null) {
                                    dataBeans.addAll(dataBean.getData());
                                }
                            }

                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                mXiaoxiRv.stopLoadingMore();
                                mXiaoxiRv.onNoMore();

                            }
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            mXiaoxiRv.setEmptyView("暂无数据");
                            mXiaoxiRv.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mXiaoxiRv.complete();

                    }

                    @Override
                    public void onComplete() {
                        mXiaoxiRv.complete();

                    }
                });
    }

    /**
     * No load listener is set on mXiaoxiRv before the first successful response. This one, built
     * from the latest response, decides whether load-more fetches page plus one.
     */
    private void loadMore(final XiaoXiBean dataBeans) {

        mXiaoxiRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendXiaoXinRequest(0);

            }

            @Override
            public void onLoadMore() {

                if (!mXiaoxiRv.isRefreshing()) {

                    // For example, if the last page returned 10 messages, load-more sets page to 1
                    // and appends. Had it returned 7, load-more only signals no more.
                    if (dataBeans.getData() == null || dataBeans.getData().size() < 10) {
                        mXiaoxiRv.stopLoadingMore();
                        mXiaoxiRv.onNoMore();

                    } else {
                        page++;
                        sendXiaoXinRequest(1);

                    }
                }
            }
        });

    }

    /**
     * dataBeans is created here and given to the adapter, and onNext later changes it in place.
     */
    private void recyclerView() {
        dataBeans = new ArrayList<>();
        mXiaoxiRv.getRecyclerView().setHasFixedSize(false);
        mXiaoxiRv.getRecyclerView().setNestedScrollingEnabled(true);
        mXiaoxiRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new XiaoXiAdapter(mContext, dataBeans);
        mXiaoxiRv.setAdapter(mAdapter);

    }

    private void initView() {
        mXiaoxiRv = (CustomRefreshView) findViewById(R.id.xiaoxi_rv);
    }

}
