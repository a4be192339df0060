/*
 * Supplies a RecyclerView with rows inflated from item_fragment3_3, one per entry of a
 * TaskBean.DataBean list. onCreateViewHolder inflates a row and wraps it in a TaskViewHolder,
 * which looks up its image and text views once so that later binds can reuse them without repeated
 * findViewById calls. onBindViewHolder reads the entry at the bound position, and getItemCount
 * reports the list size.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.TaskBean;

import java.util.List;

public class Fragment3_3Adapter extends RecyclerView.Adapter<Fragment3_3Adapter.TaskViewHolder> {
    private Context mContext;
    /**
     * May be null; getItemCount then reports zero, so the RecyclerView never asks to bind a
     * position and mList.get is not reached.
     */
    private List<TaskBean.DataBean> mList;

    public Fragment3_3Adapter(Context context, List<TaskBean.DataBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    /**
     * Only swaps the reference. The caller must notify the adapter afterwards, for example with
     * notifyDataSetChanged, or the RecyclerView keeps the old item count and rows.
     */
    public void setmList(List<TaskBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false so the row takes its layout params from the
        // RecyclerView while the RecyclerView stays in charge of attaching it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment3_3, viewGroup, false);
        TaskViewHolder viewHolder = new TaskViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TaskViewHolder taskViewHolder, int i) {
        // Position i comes from the RecyclerView and stays below getItemCount while the list is
        // unchanged.
        TaskBean.DataBean bean = mList.get(i);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        ImageView mItemFragment33Head;
        TextView mItemFragment33Nickname;
        TextView mItemFragment33Peoplenum;
        TextView mItemFragment33Type;
        TextView mItemFragment33StartTime;
        TextView mItemFragment33Address;
        TextView mItemFragment33Path;
        TextView mItemFragment33Xuanyan;
        ImageView mItemFragment33Img1;
        ImageView mItemFragment33Img2;
        ImageView mItemFragment33Img3;
        View view;

        public TaskViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemFragment33Head = (ImageView) view.findViewById(R.id.item_fragment3_3_head);
            mItemFragment33Nickname = (TextView) view.findViewById(R.id.item_fragment3_3_nickname);
            mItemFragment33Peoplenum = (TextView) view.findViewById(R.id.item_fragment3_3_peoplenum);
            mItemFragment33Type = (TextView) view.findViewById(R.id.item_fragment3_3_type);
            mItemFragment33StartTime = (TextView) view.findViewById(R.id.item_fragment3_3_start_time);
            mItemFragment33Address = (TextView) view.findViewById(R.id.item_fragment3_3_address);
            mItemFragment33Path = (TextView) view.findViewById(R.id.item_fragment3_3_path);
            mItemFragment33Xuanyan = (TextView) view.findViewById(R.id.item_fragment3_3_xuanyan);
            mItemFragment33Img1 = (ImageView) view.findViewById(R.id.item_fragment3_3_img1);
            mItemFragment33Img2 = (ImageView) view.findViewById(R.id.item_fragment3_3_img2);
            mItemFragment33Img3 = (ImageView) view.findViewById(R.id.item_fragment3_3_img3);
        }
    }
}
