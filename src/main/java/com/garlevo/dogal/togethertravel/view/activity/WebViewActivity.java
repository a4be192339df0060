/*
 * Shows a web page in a WebView, taking the address from the url intent extra and the title from
 * the type extra. onCreate binds the view. Then initData sets the title, loads the page through
 * HttpManager.url, and applies the WebSettings from initWebView along with scroll-bar and zoom
 * options.
 */
package com.garlevo.dogal.togethertravel.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {


    private WebView mNewsWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        PublicWay.activityList.add(this);

        initView();
        initData();
    }


    private void initData() {

        //3=》隐私协议 4=》使用协议
        String type = getIntent().getStringExtra("type");
        String url = getIntent().getStringExtra("url");

        // Only types 3 and 4 set a title here; any other value, or a missing or empty type, leaves
        // the title unchanged.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {

            } else if (type.equals("3")) {
                setTitleName("隐私协议");
            } else if (type.equals("4")) {
                setTitleName("使用协议");
            } else if (type.equals("4")) {
                setTitleName("旅游合同");
            } else if (type.equals("5")) {

            } else if (type.equals("6")) {

            }
        }

        // The url extra is passed through HttpManager.url before loading rather than loaded as
        // given.
        mNewsWebview.loadUrl(HttpManager.url(url));
        initWebView();

        mNewsWebview.requestFocus();
        mNewsWebview.setHorizontalScrollBarEnabled(false);
        mNewsWebview.setVerticalScrollBarEnabled(false);
        mNewsWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //设置初始缩放比例
        mNewsWebview.setInitialScale(100);
    }

    /**
     * Turns on JavaScript, DOM storage, multiple windows and the app cache, and makes the page fit
     * the screen width through the wide viewport and overview mode.
     */
    private void initWebView() {


        WebSettings webSettings = mNewsWebview.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBlockNetworkImage(false);//不阻止加载网络图片

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//设置渲染优先级


        webSettings.setSupportMultipleWindows(true);//JS页面开启新窗口
        webSettings.setDomStorageEnabled(true);//开启LocalStorage


        //设置显示为宽视图
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);


        //开启应用缓存
        webSettings.setAppCacheEnabled(true);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    private void initView() {
        mNewsWebview = (WebView) findViewById(R.id.news_webview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
