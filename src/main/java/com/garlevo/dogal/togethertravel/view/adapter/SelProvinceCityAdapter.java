/*
 * Lists the cities of one province by their city name in tv3 rows. A tap passes the adapter
 * position to the listener, so the owner can read that LowBean from the list it gave through the
 * constructor or setmList.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.ProvinceCityBean;

import java.util.List;

/**
 * The cities of the chosen province; a tap picks that city.
 */
public class SelProvinceCityAdapter extends RecyclerView.Adapter<SelProvinceCityAdapter.ViewHolder> {

    /**
     * Read at tap time, not when a holder is created, so a listener set after rows already exist
     * still receives their taps.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private List<ProvinceCityBean.DataBean.LowBean> mList;

    public SelProvinceCityAdapter(Context context, List<ProvinceCityBean.DataBean.LowBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Swaps the list; the caller notifies.
     */
    public void setmList(List<ProvinceCityBean.DataBean.LowBean> mList) {
        // Stores the reference, not a copy; the rows change only after the caller notifies the
        // adapter.
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tv3, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText(mList.get(position).getCity());
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null, so a province with no loaded cities shows an empty
        // list.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv3);
            // The position may be RecyclerView.NO_POSITION (-1) if the holder is no longer bound
            // to an item, for example during a removal animation.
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
