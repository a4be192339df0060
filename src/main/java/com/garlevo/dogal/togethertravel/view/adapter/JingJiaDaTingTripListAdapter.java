/*
 * Lists the agencies in a bidding lobby entry (LobbyDetailBean.DataBeanX.TravelListBean) using
 * item_jingjia_detail_trip rows showing the agency name and a people count. The list comes in
 * through the constructor and is held by reference. Optional click and long-click listeners on the
 * adapter receive the touched row's view and current position. removeData edits that same list in
 * place and then notifies the RecyclerView.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.jingjia.LobbyDetailBean;

import java.util.List;

/**
 * 竞价大厅旅行社列表
 */

public class JingJiaDaTingTripListAdapter extends RecyclerView.Adapter<JingJiaDaTingTripListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list object; removeData needs it to be mutable and non-null.
     */
    private List<LobbyDetailBean.DataBeanX.TravelListBean> mList;
    public JingJiaDaTingTripListAdapter(Context context, List<LobbyDetailBean.DataBeanX.TravelListBean> list){
        this.mContext = context;
        this.mList = list;
    }
    /**
     * Swaps the reference only; a notify call must follow for rows to change.
     */
    public void setmList(List<LobbyDetailBean.DataBeanX.TravelListBean> list){
        this.mList = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jingjia_detail_trip,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final LobbyDetailBean.DataBeanX.TravelListBean dataBean = mList.get(i);
        viewHolder.mItemJingjiaTripAddress.setText(dataBean.getTravel_name());
        // For travel_people 12 the row shows 旅行社人数：12人.
        viewHolder.mItemJingjiaTripNum.setText("旅行社人数：" + dataBean.getTravel_people() + "人");

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Inner, not static, so the lambdas below reach the adapter's listener fields at the moment of
     * the touch.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        View view;

        TextView mItemJingjiaTripAddress;
        TextView mItemJingjiaTripNum;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mItemJingjiaTripAddress = (TextView)view.findViewById(R.id.item_jingjia_trip_address);
            mItemJingjiaTripNum = (TextView)view.findViewById(R.id.item_jingjia_trip_num);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // Position is read at click time, so it tracks moves and removals; it can be
                    // -1 while the row is leaving.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Consuming the long press keeps the single-click listener from firing afterwards.
                return true;
            });
        }
    }

    /**
     * 设置Item的单击事件
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position);
    }

    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public void setOnItemClickListener(OnRecyclerViewItemClickListener OnItemClickListener){
        this.mOnItemClickListener = OnItemClickListener;
    }

    /**
     * 设置Item的长按事件
     */
    public interface OnRecyclerViewLongItemClickListener{
        void onLongItemClick(View view, int position);
    }

    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener OnLongItemClickListener){
        this.mOnLongItemClickListener = OnLongItemClickListener;
    }

    /**
     * 从列表里删除某一项
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
}
