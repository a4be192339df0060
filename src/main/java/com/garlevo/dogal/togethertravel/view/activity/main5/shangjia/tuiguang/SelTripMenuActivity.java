/*
 * Sets up a screen that lists selected travel agencies. onCreate registers the activity in
 * PublicWay.activityList, looks up the CustomRefreshView, and then binds a vertical list backed by
 * a SelTripMenuAdapter over dataBeans.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.tuiguang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.main.home1.NewsBean;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.adapter.SelTripMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:已选择旅行社目录
 */
public class SelTripMenuActivity extends BaseActivity {


    private SelTripMenuAdapter mAdapter;
    private List<NewsBean.DataBean> dataBeans;
    private CustomRefreshView mSelTripMenuRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_trip_menu);
        PublicWay.activityList.add(this);
        setTitleName("已选旅行社目录");
        // initView must run before initData, because recycleView dereferences mSelTripMenuRv,
        // which stays null until initView looks it up.
        initView();
        initData();
    }


    private void initData() {
        recycleView();
    }

    //初始化列表
    private void recycleView() {
        //数据加载
        dataBeans = new ArrayList<>();
        mSelTripMenuRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SelTripMenuAdapter(mContext, dataBeans);
        mSelTripMenuRv.setAdapter(mAdapter);

        // The adapter already got dataBeans in its constructor; this hands it the same list again
        // and asks for a full redraw.
        mAdapter.setmList(dataBeans);
        mAdapter.notifyDataSetChanged();
    }

    //初始化控件
    private void initView() {
        mSelTripMenuRv = (CustomRefreshView) findViewById(R.id.sel_trip_menu_rv);
    }

}
