/*
 * Lists TripEnterListBean entries by their travel name, reusing the province lobby row layout with
 * its arrow hidden. The caller hands over the list with setmList and must then notify the adapter,
 * because setmList does not trigger a refresh. Clicks and long clicks on a row are passed to
 * listeners set by the caller, along with the row's adapter position.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.TripEnterListBean;

import java.util.List;

public class TripEnterListAdapter extends RecyclerView.Adapter<TripEnterListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Null until setmList is called. getItemCount treats null as zero rows, so onBindViewHolder is
     * never reached without a list.
     */
    private List<TripEnterListBean.DataBean> mList;
    public TripEnterListAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public TripEnterListAdapter.OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    public TripEnterListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(TripEnterListAdapter.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(TripEnterListAdapter.OnRecyclerViewLongItemClickListener listener) {
        mOnLongItemClickListener = listener;
    }

    /**
     * Stores the caller's list by reference without notifying. Changes to that list appear only
     * after a notify call on this adapter.
     */
    public void setmList(List<TripEnterListBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public TripEnterListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_province_lobby, viewGroup, false);
        TripEnterListAdapter.ViewHolder viewHolder = new TripEnterListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TripEnterListAdapter.ViewHolder viewHolder, int position) {

        // Each row reads only the travel name from its entry.
        TripEnterListBean.DataBean dataBean = mList.get(position);

        viewHolder.mItemProvinceLobby.setText(dataBean.getTravel_name());

        // The arrow is hidden on every bind, and GONE rather than INVISIBLE means it takes no
        // space in the row.
        viewHolder.mItemProvinceLobbyArrow.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemProvinceLobby;
        TextView mItemProvinceLobbyArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemProvinceLobby = (TextView) view.findViewById(R.id.item_province_lobby_title);
            mItemProvinceLobbyArrow = (TextView) view.findViewById(R.id.item_province_lobby_arrow);

            itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition may be RecyclerView.NO_POSITION while an update is
                    // pending, so the listener should check it.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener((v) -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }

                // True marks the long press as handled, so no click is delivered after it.
                return true;
            });
        }
    }


    /**
     * 用于RecyclerView的点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }
}
