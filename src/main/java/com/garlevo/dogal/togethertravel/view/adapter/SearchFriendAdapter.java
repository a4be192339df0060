/*
 * Lists friend search results, one item_changyong_contact row per SearchFriendBean.DataBean. Each
 * row shows the user's login, signature and avatar, and the avatar is loaded with Glide. The list
 * is read at bind time, so replacing it with setmList changes what later binds show, and the
 * RecyclerView still has to be notified. A tap on a row passes the view and its adapter position
 * to the optional click listener.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.SearchFriendBean;

import java.util.List;

/**
 * Description:　搜索好友的Adapter
 */
public class SearchFriendAdapter extends RecyclerView.Adapter<SearchFriendAdapter.ViewHolder> {
    private List<SearchFriendBean.DataBean> mList;
    private Context mContext;
    /**
     * When this is null, taps on rows are ignored.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public SearchFriendAdapter(Context context, List<SearchFriendBean.DataBean> list) {
        mContext = context;
        mList = list;

    }
    /**
     * 设置点击事件
     * @param listener
     */
    public void setOnItemClickListener(SearchFriendAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * Swaps the backing list without notifying, so the caller must call a notify method
     * afterwards.
     */
    public void setmList(List<SearchFriendBean.DataBean> mList) {
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing viewGroup with attachToRoot false lets the row keep the layout params of the
        // RecyclerView without being attached twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_changyong_contact, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The list entry at position i must be non-null, or the getters below throw
        // NullPointerException.
        SearchFriendBean.DataBean data = mList.get(i);
        viewHolder.mItemChangyongName.setText(data.getUser_login());
        viewHolder.mItemChangyongContent.setText(data.getSignature());
        // Glide replaces any request still pending on a recycled ImageView, so an older avatar
        // does not land on a reused row.
        Glide.with(mContext).load(data.getAvatar()).into(viewHolder.mItemChangyongImg);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    //自定义ViewHolder内部类
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemChangyongImg;
        TextView mItemChangyongName;
        TextView mItemChangyongContent;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            this.mItemChangyongImg = (ImageView) view.findViewById(R.id.item_changyong_img);
            this.mItemChangyongName = (TextView) view.findViewById(R.id.item_changyong_name);
            this.mItemChangyongContent = (TextView) view.findViewById(R.id.item_changyong_content);

            /**
             * 单击事件
             */
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position may be NO_POSITION (-1) while a removal is still pending,
                        // so listeners should check it before using it as an index.
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

        }

    }

    /**
     * 创建一个定义个监听
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped row view and its adapter position.
         */
        void onItemClick(View view, int position);

        ;
    }
}
