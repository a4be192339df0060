/*
 * Backs a RecyclerView with a list of NewsBean.DataBean, inflating item_sel_trip_menu for each
 * holder and caching its name text view and check box. The list is kept by reference and its size
 * drives the row count.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home1.NewsBean;

import java.util.List;

/**
 * 选择出行方式
 */

public class SelTripMenuAdapter extends RecyclerView.Adapter<SelTripMenuAdapter.TaskViewHolder> {
    private Context mContext;
    private List<NewsBean.DataBean> mList;

    public SelTripMenuAdapter(Context context, List<NewsBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the list without any notify call, so the caller must notify the adapter for the new
     * rows to appear.
     */
    public void setmList(List<NewsBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public SelTripMenuAdapter.TaskViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_sel_trip_menu, viewGroup, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder taskViewHolder, int position) {
        NewsBean.DataBean dataBean = mList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bind is only called for indexes the list holds.
        return mList == null ? 0 : mList.size();
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemSelTripMenuName;
        CheckBox mItemSelTripMenuCb;

        public TaskViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            // Views are looked up once per holder and reused across every bind of that holder.
            this.mItemSelTripMenuName = (TextView) this.view.findViewById(R.id.item_sel_trip_menu_name);
            this.mItemSelTripMenuCb = (CheckBox) this.view.findViewById(R.id.item_sel_trip_menu_cb);

        }
    }
}
