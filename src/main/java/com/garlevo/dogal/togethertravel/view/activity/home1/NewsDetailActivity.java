/*
 * Shows one news article in a WebView, loading a page URL built from the "id" intent extra and
 * passed through HttpManager.url.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.os.Bundle;
import android.webkit.WebView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;

/**
 * 见闻详情
 */
public class NewsDetailActivity extends BaseActivity{
    private WebView mNewsDetailWb;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        PublicWay.activityList.add(this);
        setTitleName("详情");
        initView();
        initData();
    }

    private void initData() {
        // Falls back to id 1 when the caller sends no "id" extra.
        id = getIntent().getIntExtra("id", 1);
        mNewsDetailWb.loadUrl(HttpManager.url("https://www.travel-app.example/index.php?m=api&a=article&id=" + id));
    }

    private void initView() {
        mNewsDetailWb = (WebView) findViewById(R.id.news_detail_wb);
    }
}
