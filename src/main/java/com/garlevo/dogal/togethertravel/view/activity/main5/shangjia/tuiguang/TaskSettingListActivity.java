/*
 * Shows the names of the shops chosen on the task setting screen. The "tripList" extra is read as
 * a list of TravelBean, and each travel name is taken out, wrapped in a SingleTextBean and given
 * to a SingleTextAdapter1 in a vertical RecyclerView.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.tuiguang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.SingleTextBean;
import com.garlevo.dogal.togethertravel.bean.me.TripListBean;
import com.garlevo.dogal.togethertravel.view.adapter.SingleTextAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:任务设定列表显示
 */
public class TaskSettingListActivity extends BaseActivity {


    private SingleTextAdapter1 mAdapter;
    private List<String> tripLists;
    private List<TripListBean.DataBean.TravelBean> intentDataBeans = new ArrayList<>();
    private RecyclerView mTaskSetListRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_setting_list);
        setTitleName("旅行社列表");
        initView();
        initData();
    }

    private void initData() {
        tripLists = new ArrayList<>();
        // TaskSettingActivity puts this extra only when at least one shop is selected, so from
        // that caller the loop in recyclerView gets a non-empty list.
        intentDataBeans = (List<TripListBean.DataBean.TravelBean>) getIntent().getSerializableExtra("tripList");
        recyclerView();
    }

    private void recyclerView() {
        mTaskSetListRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SingleTextAdapter1(mContext);
        mTaskSetListRv.setAdapter(mAdapter);
        for (int i = 0; i < intentDataBeans.size(); i++) {
            tripLists.add(intentDataBeans.get(i).getTravel_name());
        }
        // replaceAll swaps the adapter's contents for the wrapped names; for example, two shops
        // give two rows in their original order.
        mAdapter.replaceAll(getData(tripLists));
        mAdapter.notifyDataSetChanged();
    }

    private ArrayList<SingleTextBean> getData(List<String> intentDataBeans) {
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < intentDataBeans.size(); i++) {
            // Every row gets the same fixed first argument, 1001, with the shop name as its text.
            list.add(new SingleTextBean(1001, intentDataBeans.get(i)));
        }
        return list;
    }

    private void initView() {
        mTaskSetListRv = (RecyclerView) findViewById(R.id.task_set_list_rv);
    }
}
