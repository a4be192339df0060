/*
 * Lists settlement bills for one id passed in the Intent, paged with pull-to-refresh and
 * load-more. initData sets up the adapter and requests page 0. Each successful response replaces
 * (status 0) or appends to the list, hands it to the adapter, and reinstalls the load listener
 * around that response so the next load-more decides from it. A failed request ends the loading
 * indicator and shows a toast.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.JieSuanListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.JieSuanAccountAdapter;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class JieSuanAccountActivity extends BaseActivity {

    private CustomRefreshView mJiesuanZhangdanCrv;
    /**
     * Backing list given to the adapter after each response; on refresh it becomes the response's
     * own list.
     */
    private List<JieSuanListBean.DataBean> dataBeans;
    private JieSuanAccountAdapter mAdapter;
    /**
     * The page the request asks for: reset to 0 on refresh and advanced on load-more.
     */
    private int page = 0;
    /**
     * The "id" string extra from the launching Intent, sent with every request along with uid.
     */
    private String id;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_suan_account);
        setTitleName("结算账单");
        initView();
        initData();
    }

    private void initData() {
        dataBeans = new ArrayList<>();
        uid = SPUtil.GetShareString(mContext, "uid");
        id = getIntent().getStringExtra("id");
        mJiesuanZhangdanCrv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no rows and only gets them through setmList once a response
        // arrives.
        mAdapter = new JieSuanAccountAdapter(mContext);
        mJiesuanZhangdanCrv.setAdapter(mAdapter);

        // First load with status 0; the callbacks run on the main thread after onCreate returns.
        sendJieSuanAccountRequest(0);
    }

    private void sendJieSuanAccountRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.backend.example/api/api/");
        api.getJieSuanListData(uid, id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JieSuanListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JieSuanListBean dataBean) {
                        // Any other retcode shows the empty view and leaves the list unchanged.
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                dataBeans.clear();
                                // The response's own list becomes the backing list, so later
                                // load-more pages are appended into it.
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // A page of fewer than 10 rows ends paging: 10 rows on page 0 keeps
                            // load-more on, and 7 rows on page 1 turns it off.
                            if (dataBean.getData().size() < 10) {
                                mJiesuanZhangdanCrv.stopLoadingMore();
                                mJiesuanZhangdanCrv.onNoMore();
                            }

                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {//没有相关数据
                            mJiesuanZhangdanCrv.setEmptyView("暂无数据");
                            mJiesuanZhangdanCrv.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mJiesuanZhangdanCrv.complete();
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        mJiesuanZhangdanCrv.complete();
                    }
                });
    }

    /**
     * Replaces the initView listener, so load-more only starts working after a successful
     * response. It asks for page+1 only when the captured response held at least 10 rows and no
     * refresh is running.
     */
    private void loadMore(final JieSuanListBean dataBean) {

        mJiesuanZhangdanCrv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendJieSuanAccountRequest(0);
            }

            @Override
            public void onLoadMore() {
                if (mJiesuanZhangdanCrv.isRefreshing()) {
                    return;
                } else {
                    if (dataBean.getData().size() < 10) {
                        mJiesuanZhangdanCrv.stopLoadingMore();
                        mJiesuanZhangdanCrv.onNoMore();
                    } else {
                        page++;
                        sendJieSuanAccountRequest(1);
                    }
                }
            }
        });
    }

    private void initView() {
        mJiesuanZhangdanCrv = (CustomRefreshView) findViewById(R.id.jiesuan_zhangdan_crv);
        // Placeholder until the first success: refresh reloads page 0, and load-more does nothing.
        mJiesuanZhangdanCrv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendJieSuanAccountRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }
}
