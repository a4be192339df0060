/*
 * RecyclerView adapter for a feed of trip posts. Each row shows a circle-cropped avatar, the login
 * name, the post time and text, and a nested three-column grid of the post's images built with
 * RecycleViewImgAdapter. The province, city and view, like and comment counts are fixed strings,
 * not values read from the bean. Row taps go through the holder's click listener to an optional
 * OnRecyclerViewItemClickListener. setmList replaces the list without notifying the RecyclerView.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home3.PeopleTripBean;

import java.util.ArrayList;
import java.util.List;

public class Fragment3_1Adapter extends RecyclerView.Adapter<Fragment3_1Adapter.TaskViewHolder> {

    private List<PeopleTripBean.DataBean> mList;
    private Context mContext;

    public Fragment3_1Adapter(Context context, List<PeopleTripBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        View view;
        RecyclerView mItemFragment31Rv;
        ImageView mItemFragment31Head;
        TextView mItemFragment31Nickname;
        TextView mItemFragment31Province;
        TextView mItemFragment31Time;
        TextView mItemFragment31City;
        TextView mItemFragment31Content;
        TextView mItemFragment31Looknum;
        TextView mItemFragment31Zannum;
        TextView mItemFragment31PinglunNum;

        /**
         * All ten views, including the nested grid, are looked up once per holder. The tap
         * listener reads mOnItemClickListener when the tap happens, so the listener can be set
         * before or after binding.
         */
        public TaskViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemFragment31Rv = view.findViewById(R.id.item_fragment3_1_rv);
            mItemFragment31Head = view.findViewById(R.id.item_fragment3_1_head);
            mItemFragment31Nickname = view.findViewById(R.id.item_fragment3_1_nickname);
            mItemFragment31Province = view.findViewById(R.id.item_fragment3_1_province);
            mItemFragment31Time = view.findViewById(R.id.item_fragment3_1_time);
            mItemFragment31City = view.findViewById(R.id.item_fragment3_1_city);
            mItemFragment31Content = view.findViewById(R.id.item_fragment3_1_content);
            mItemFragment31Looknum = view.findViewById(R.id.item_fragment3_1_looknum);
            mItemFragment31Zannum = view.findViewById(R.id.item_fragment3_1_zannum);
            mItemFragment31PinglunNum = view.findViewById(R.id.item_fragment3_1_pinglun_num);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

    }

    //自定义的点击直接作用于Holder的事件
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //自定义的点击事件：提供外部调用者添加点击监听器
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //自定义接口：根据实际需求自己命名
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setmList(List<PeopleTripBean.DataBean> mList) {
        this.mList = mList;
    }


    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment3_1, viewGroup, false);
        TaskViewHolder viewHolder = new TaskViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TaskViewHolder viewHolder, int position) {
        List<String> images = new ArrayList<>();
        // The bean is read fresh from mList on each bind, so a recycled holder always reflects its
        // current position.
        PeopleTripBean.DataBean dataBean = mList.get(position);
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(dataBean.getAvatar()).apply(options).into(viewHolder.mItemFragment31Head);
        viewHolder.mItemFragment31Nickname.setText(dataBean.getUser_login());
        viewHolder.mItemFragment31Province.setText("中国");
        viewHolder.mItemFragment31Time.setText(dataBean.getAdd_time());
        viewHolder.mItemFragment31City.setText("台湾");
        viewHolder.mItemFragment31Content.setText(dataBean.getContent());
        viewHolder.mItemFragment31Looknum.setText("555");
        viewHolder.mItemFragment31Zannum.setText("666");
        viewHolder.mItemFragment31PinglunNum.setText("888");
        // Copies each path entry into images. The loop condition checks for a null path list on
        // every pass, so a post with no paths leaves images empty instead of throwing.
        for (int j = 0; dataBean.getPath() != null && j < dataBean.getPath().size(); j++) {
            images.add(dataBean.getPath().get(j));
        }
        // Caps the nested grid's recycled-view pool at 10 holders of view type 0.
        if (viewHolder.mItemFragment31Rv.getRecycledViewPool() != null) {
            viewHolder.mItemFragment31Rv.getRecycledViewPool()
                    .setMaxRecycledViews(0, 10);

        }
        // A null or empty path clears the grid's adapter and sets no layout manager in this bind.
        if (dataBean.getPath() == null || dataBean.getPath().size() <= 0) {
            // Clearing the adapter matters because holders are recycled: without it, the grid
            // would still show the images of the post this holder displayed before.
            viewHolder.mItemFragment31Rv.setAdapter(null);
        } else {
            // Nested scrolling is turned off so the inner grid does not take scroll gestures away
            // from the outer list.
            viewHolder.mItemFragment31Rv.setNestedScrollingEnabled(false);
            // A new image adapter is built on each bind, directly over the bean's own path list.
            RecycleViewImgAdapter mAdapter = new RecycleViewImgAdapter(mContext, mList.get(position).getPath());
            // A span count of 3 lays the images out three per row; for example, 7 paths give rows
            // of 3, 3 and 1.
            viewHolder.mItemFragment31Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
            viewHolder.mItemFragment31Rv.setAdapter(mAdapter);
        }
        viewHolder.mItemFragment31Zannum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }
}
