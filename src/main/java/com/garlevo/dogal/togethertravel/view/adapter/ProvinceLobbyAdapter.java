/*
 * Shows each entry of a list as a one-line row holding its title, and forwards row clicks with the
 * adapter position to one optional listener. The list comes from the constructor or setmList and
 * is read by getItemCount and onBindViewHolder. Neither the constructor nor setmList notifies the
 * RecyclerView, so the caller refreshes it after changing the data.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.jingjia.ProvinceBidingLobbyBean;

import java.util.List;

public class ProvinceLobbyAdapter extends RecyclerView.Adapter<ProvinceLobbyAdapter.ViewHolder> {


    private List<ProvinceBidingLobbyBean.DataBeanX.DataBean> mList;
    private Context mContext;

    /**
     * Keeps the caller's list by reference; if it is null, getItemCount reports 0 and no rows are
     * shown.
     */
    public ProvinceLobbyAdapter(Context context, List<ProvinceBidingLobbyBean.DataBeanX.DataBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    public OnRecyclerViewItemClickListener mOnItemClickListener = null;


    //点击事件 接口回调模式
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public void setmList(List<ProvinceBidingLobbyBean.DataBeanX.DataBean> list) {
        this.mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_province_lobby,  viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {

        final ProvinceBidingLobbyBean.DataBeanX.DataBean dataBean = mList.get(i);

        // Only the title is bound, so a recycled row has nothing else to reset.
        viewHolder.mItemProvinceLobby.setText(dataBean.getTitle());

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    // 内部类ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemProvinceLobby ;


        /**
         * The click listener is attached once per holder and reads mOnItemClickListener at tap
         * time, so the listener may be set after rows are shown. The position passed is -1
         * (NO_POSITION) if the row is being removed.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemProvinceLobby = view.findViewById(R.id.item_province_lobby_title) ;


            // 为itemView设置监听器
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
}
