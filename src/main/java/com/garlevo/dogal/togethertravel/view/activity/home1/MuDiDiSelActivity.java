/*
 * Sets up a region choice screen. It binds a list, a recycler view, an OK button and a search
 * button, registers the activity as the click listener for both buttons, and hands the "cityID"
 * intent extra to sendSelTripRequest. MyAdapter renders countyLv as single-choice rows whose
 * highlight is driven by two fields.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.view.adapter.MuDiDiSelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地选择
 */
public class MuDiDiSelActivity extends BaseActivity implements View.OnClickListener{

    private List<String> countyLv = new ArrayList<>();
    private ListView mTripSelLv;
    private RecyclerView mTripSelRv;
    private Button mTripSelOkBtn;
    private MuDiDiSelAdapter mAdapter;
    private SuperButton mContactListSearch;
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mu_di_di_sel);
        setTitleName("选择地区");
        initView();
        initData();
    }

    private void initData() {
        // getStringExtra returns null when the caller sends no "cityID".
        String county = getIntent().getStringExtra("cityID");
        sendSelTripRequest(county);
    }

    private void sendSelTripRequest(String county) {
    }

    private void initView() {
        mContactListSearch = (SuperButton) findViewById(R.id.contact_list_search);
        mContactListSearch.setOnClickListener(this);
        mTripSelLv = (ListView) findViewById(R.id.trip_sel_lv);

        mTripSelRv = (RecyclerView) findViewById(R.id.trip_sel_rv);
        mTripSelOkBtn = (Button) findViewById(R.id.trip_sel_ok_btn);
        mTripSelOkBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trip_sel_ok_btn:
                break;
            case R.id.contact_list_search:
                //搜索
               break;
        }
    }

    /**
     * Row adapter over countyLv. It draws one text row per entry, with the chosen row in orange
     * and the rest in black.
     */
    class MyAdapter extends BaseAdapter{
        private int mCurrentItem = 0;       // 记录当前的单选索引值
        private boolean isClick = false;    // true，代表有按钮是选中状态。初始值使用false

        @Override
        public int getCount() {
            return countyLv.size();
        }

        @Override
        public Object getItem(int i) {
            return countyLv.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just positions, so they change if countyLv is reordered.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a row only when there is no recycled row to reuse.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.tv1, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.tv1);
            textView.setText(countyLv.get(i));
            // Both conditions are needed. mCurrentItem starts at 0, so without isClick the first
            // row would be highlighted before any choice is made. For example, setCurrentItem(2)
            // followed by setClick(true) colours row 2 only.
            if (mCurrentItem == i && isClick) {
                textView.setTextColor(Color.parseColor("#ff6600"));
            } else {
                textView.setTextColor(Color.parseColor("#000000"));
            }
            return view;
        }

        /**
         * The setters only store the choice. Rows change colour the next time getView runs for
         * them, such as after notifyDataSetChanged.
         */
        public void setCurrentItem(int currentItem) {
            mCurrentItem = currentItem;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }
}
