/*
 * RecyclerView adapter that shows county bidding-lobby entries, one row per DataBean, each with a
 * title and a line that joins the store count and the visitor count. onCreateViewHolder inflates
 * item_city_lobby for each new holder, and onBindViewHolder fills it from the list entry at the
 * given position. The holder constructor sends row taps to whatever listener was set through
 * setOnItemClickListener. The list is held by reference, and setmList only swaps that reference;
 * the RecyclerView redraws only after the caller calls a notify method.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.jingjia.CountyBiddingLobbyBean;

import java.util.List;

public class CountyLobbyAdapter extends RecyclerView.Adapter<CountyLobbyAdapter.ViewHolder> {

    private List<CountyBiddingLobbyBean.DataBean> mList;
    private Context mContext;

    public CountyLobbyAdapter(Context context, List<CountyBiddingLobbyBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemCityLobbyTitle;
        TextView mItemCityLobbyContent;

        /**
         * Both text views are looked up once here so that every bind can reuse them. The click
         * listener reads mOnItemClickListener when the tap happens, so a listener set after the
         * holders exist still receives taps.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemCityLobbyTitle = view.findViewById(R.id.item_city_lobby_title);
            mItemCityLobbyContent = view.findViewById(R.id.item_city_lobby_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition gives the row's current position, which can differ
                        // from the position it was bound at after inserts or removals. It is
                        // RecyclerView.NO_POSITION (-1) while the row is being removed, and that
                        // value is passed on unchanged.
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

    public void setmList(List<CountyBiddingLobbyBean.DataBean> mList) {
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_lobby, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        CountyBiddingLobbyBean.DataBean dataBean = mList.get(position);
        viewHolder.mItemCityLobbyTitle.setText(dataBean.getTitle());
        // For example, travel_num 3 and people_num 12 display as 3家门店，12名游客.
        viewHolder.mItemCityLobbyContent.setText(dataBean.getTravel_num() + "家门店，" + dataBean.getPeople_num() + "名游客");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called while the list is
        // null.
        return mList == null ? 0 : mList.size();
    }
}
