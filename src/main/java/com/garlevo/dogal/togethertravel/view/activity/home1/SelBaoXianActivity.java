/*
 * Shows the insurance options passed in under the serializable extra "baoXianLists" and returns
 * the tapped one to the calling screen. When the extra is absent, the empty-state text is shown
 * instead of the list. A tap puts the option's id, title and price into an Intent, sets it as the
 * result with code 3 and finishes. The Intent's OrderOkTripActivity target is not started and only
 * carries the data.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.main.home1.XingChengLuXianBean;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.activity.okorder.OrderOkTripActivity;
import com.garlevo.dogal.togethertravel.view.adapter.BaoXianAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险选择界面
 */
public class SelBaoXianActivity extends BaseActivity {

    private RecyclerView mBaoxianRv;
    private BaoXianAdapter mAdapter;
    private List<XingChengLuXianBean.DataBean.InsuranceBean> dataBeans;
    private TextView mBaoxianZanwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_bao_xian);
        PublicWay.activityList.add(this);
        setTitleName("选择保险");

        initView();
        initData();
    }

    private void initData() {
        dataBeans = new ArrayList<>();

        // This is an unchecked cast of the extra. It yields null when the extra is missing, which
        // replaces the empty list created just above.
        dataBeans = (List<XingChengLuXianBean.DataBean.InsuranceBean>) getIntent().getSerializableExtra("baoXianLists");
        if(dataBeans != null){
            recyclerView();
            mBaoxianZanwu.setVisibility(View.GONE);
            mBaoxianRv.setVisibility(View.VISIBLE);
        }else{
            mBaoxianZanwu.setVisibility(View.VISIBLE);
            mBaoxianRv.setVisibility(View.GONE);
        }

    }

    private void recyclerView() {
        mBaoxianRv.setNestedScrollingEnabled(false);
        mBaoxianRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        mAdapter = new BaoXianAdapter(mContext,dataBeans);
        mBaoxianRv.setAdapter(mAdapter);
        // The list is given to the adapter again after construction, and notifyDataSetChanged
        // redraws with it.
        mAdapter.setmList(dataBeans);
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnItemClickListener(new BaoXianAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                XingChengLuXianBean.DataBean.InsuranceBean insurance = dataBeans.get(position);

                Intent r = new Intent(mContext,OrderOkTripActivity.class);
                r.putExtra("baoXianID",insurance.getId());
                r.putExtra("baoXianTitle",insurance.getTitle());
                r.putExtra("baoXianPrice",insurance.getPrice());

                // The result code is 3 rather than RESULT_OK, so a caller must compare against 3
                // to pick up the selection.
                setResult(3,r);

                finish();
            }
        });
    }

    private void initView() {
        mBaoxianRv = (RecyclerView) findViewById(R.id.baoxian_rv);
        mBaoxianZanwu = (TextView) findViewById(R.id.baoxian_zanwu);
    }
}
