/*
 * Shows the title of each search-result bean in a tv1 row and reports taps by adapter position to
 * the listener set through setOnItemClickListener. The owner supplies the list at construction or
 * via setmList, and it looks up the tapped bean in that same list by the reported position.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.playtype.SearchCityBean;

import java.util.List;

/**
 * Regions found by a search, one name a row; a tap picks that region.
 */
public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.ViewHolder> {

    /**
     * Null until set; taps made before then are dropped by the check in ViewHolder.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private List<SearchCityBean.DataBean> mList;

    public SearchCityAdapter(Context context, List<SearchCityBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Swaps the list; the caller notifies.
     */
    public void setmList(List<SearchCityBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tv1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be built before results arrive.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv1);
            // The listener receives getAdapterPosition() unchecked. RecyclerView returns
            // NO_POSITION (-1) when the holder has no current position, for example while its item
            // is being removed.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
