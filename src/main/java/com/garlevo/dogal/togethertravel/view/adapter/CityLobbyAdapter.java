/*
 * Shows one title per CityBiddingLobbyBean.DataBean row, using the item_province_lobby layout and
 * its item_province_lobby_title view. Taps go to an optional listener with the holder's current
 * adapter position. The caller can use that position to index the same list it gave the adapter.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.jingjia.CityBiddingLobbyBean;

import java.util.List;

public class CityLobbyAdapter extends RecyclerView.Adapter<CityLobbyAdapter.ViewHolder> {
    private Context mContext;
    private List<CityBiddingLobbyBean.DataBean> mList;
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public CityLobbyAdapter(Context context, List<CityBiddingLobbyBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemCityLobbyTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            // The id belongs to the province layout that this city list also inflates.
            this.mItemCityLobbyTitle = (TextView) this.view.findViewById(R.id.item_province_lobby_title);
            // Set once per holder, and a null mOnItemClickListener makes taps do nothing.
            // getAdapterPosition returns NO_POSITION (-1) while the row has no valid position,
            // e.g. during removal.
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (CityLobbyAdapter.this.mOnItemClickListener != null) {
                        CityLobbyAdapter.this.mOnItemClickListener.onItemClick(v, ViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int i);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Swaps only the reference. A notify call on this adapter is needed before the RecyclerView
     * shows the new titles.
     */
    public void setmList(List<CityBiddingLobbyBean.DataBean> list) {
        this.mList = list;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_province_lobby, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        CityBiddingLobbyBean.DataBean dataBean = this.mList.get(position);
        holder.mItemCityLobbyTitle.setText(dataBean.getTitle());
    }

    public int getItemCount() {
        // A null list gives zero rows.
        return this.mList == null ? 0 : this.mList.size();
    }
}
