/*
 * Shows the review list for one product: the product code, review count and score come from intent
 * extras, and the reviews are fetched page by page from the remote API into a RecyclerView.
 * onCreate binds the views, then initData reads the extras and calls recyclerView() to set up the
 * list and scroll listener before it issues the first request. sendZhangDanRequest with status 0
 * replaces the list and with status 1 appends to it, and the NestedScrollView listener makes the
 * appending calls when the user reaches the bottom. The fields page, dataBeans and mIsLoadMore
 * carry paging state between that listener and the request callbacks.
 */
package com.garlevo.dogal.togethertravel.view.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.ProductPingJiaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.EmptyRecyclerView;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.ProductPingJiaAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品评价界面
 */
public class ProductPingJiaActivity extends BaseActivity {

    private TextView mZongDetailDianpingBianhao, mProductPingjiaNum, mProductPingjiaFenshu;
    private EmptyRecyclerView mPingjiaRv;
    private NestedScrollView mNestedScrollView;
    private LinearLayout mLayoutLoadMore;
    private AVLoadingIndicatorView mAviLoadMore;
    private TextView mHomeNoMore;
    private String uid;
    private String productID, tiaoShu, productBianHao, productScore;
    private ProductPingJiaAdapter mAdapter;
    /**
     * Page index sent to the API; it starts at 0 for the first request and the scroll listener
     * increments it before each load-more request.
     */
    private int page;
    /**
     * Items currently handed to the adapter; the scroll listener reads its size to decide whether
     * paging may start.
     */
    private List<ProductPingJiaBean.DataBean> dataBeans;
    /**
     * Cleared once a response brings fewer than 10 items; after that, reaching the bottom only
     * shows the no-more text and sends no request.
     */
    private boolean mIsLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_ping_jia);
        PublicWay.activityList.add(this);
        setTitleName("产品评价");
        // initView must run first, because initData writes into the TextViews it looks up.
        initView();

        initData();
    }

    private void initData() {

        uid = SPUtil.GetShareString(mContext, "uid");
        productID = getIntent().getStringExtra("productID");
        tiaoShu = getIntent().getStringExtra("tiaoShu");
        productBianHao = getIntent().getStringExtra("productBianHao");
        productScore = getIntent().getStringExtra("productScore");
        dataBeans = new ArrayList<>();

        // Each header text is set only when its extra is present and non-empty; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(productBianHao)) {
            mZongDetailDianpingBianhao.setText("产品编号:" + productBianHao);
        }
        if (!TextUtils.isEmpty(tiaoShu)) {
            mProductPingjiaNum.setText("共" + tiaoShu + "条评价");
        }
        if (!TextUtils.isEmpty(productScore)) {
            mProductPingjiaFenshu.setText(productScore);
        }
        // The adapter must exist before the first request, because the response callback calls
        // mAdapter.setmList.
        recyclerView();
        sendZhangDanRequest(0);
    }

    /**
     * status 0 is the initial load and replaces the list; status 1 is a load-more page and appends
     * to it. The page sent is whatever the field holds at call time.
     */
    private void sendZhangDanRequest(int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.app-host.example/api/api/");
        api.getZongDetailProductPingJiaData(productID, page, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductPingJiaBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProductPingJiaBean dataBean) {
                        // Only a response whose retcode equals 2000 changes the list; any other
                        // code leaves the shown items as they were.
                        if (dataBean.getRetcode() == 2000) {


                            if (status == 0) {
                                dataBeans.clear();
                                dataBeans = dataBean.getData();
                            } else {
                                dataBeans.addAll(dataBean.getData());
                            }

                            // A page shorter than 10 items is taken as the last one: with 10 items
                            // and then 4, the second response stops further paging.
                            if (dataBean.getData().size() < 10) {
                                mIsLoadMore = false;
                                mHomeNoMore.setVisibility(View.VISIBLE);
                            }
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more rolls page back, so the next bottom-reach asks for
                        // the same page again; the initial load never changed page.
                        if (status == 1) {
                            page--;
                        }
                        stopLoadingMore();
                    }

                    @Override
                    public void onComplete() {
                        // The load-more spinner is hidden on completion as well as on error, which
                        // undoes startLoadingMore.
                        stopLoadingMore();
                    }
                });
    }

    public void stopLoadingMore() {
        mLayoutLoadMore.setVisibility(View.GONE);
        mAviLoadMore.smoothToHide();
    }

    private void recyclerView() {
        dataBeans = new ArrayList<>();
        mPingjiaRv.setHasFixedSize(true);
        // Nested scrolling is turned off so the NestedScrollView does the scrolling and its
        // listener sees the scroll position.
        mPingjiaRv.setNestedScrollingEnabled(false);

        mPingjiaRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // 设置动画
        mPingjiaRv.setItemAnimator(new DefaultItemAnimator());
        // 设置适配器
        mAdapter = new ProductPingJiaAdapter(mContext);
        mPingjiaRv.setAdapter(mAdapter);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Paging starts only once at least 10 items are shown, so a first page shorter
                // than that never triggers more requests.
                if (dataBeans.size() >= 10) {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height; for example, 2400 px of content in a 1600 px view fires at
                    // scrollY 800.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        if (!mIsLoadMore) {
                            mHomeNoMore.setVisibility(View.VISIBLE);
                        } else {
                            // page is raised before the request so that the error callback can
                            // lower it again.
                            page++;
                            startLoadingMore();
                            sendZhangDanRequest(1);
                        }
                    }
                }
            }
        });
    }

    public void startLoadingMore() {
        mLayoutLoadMore.setVisibility(View.VISIBLE);
        mAviLoadMore.smoothToShow();
    }

    private void initView() {
        mZongDetailDianpingBianhao = (TextView) findViewById(R.id.zong_detail_dianping_bianhao);
        mProductPingjiaNum = (TextView) findViewById(R.id.product_pingjia_num);
        mProductPingjiaFenshu = (TextView) findViewById(R.id.product_pingjia_fenshu);
        mPingjiaRv = (EmptyRecyclerView) findViewById(R.id.product_pingjia_crv);
        mNestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        mLayoutLoadMore = (LinearLayout) findViewById(R.id.layout_loadmore);
        mAviLoadMore = (AVLoadingIndicatorView) findViewById(R.id.avi_loadmore);
        mHomeNoMore = (TextView) findViewById(R.id.home_no_more);
    }
}
