/*
 * Shows the title of each promotion bean in a tv1 row, with no click handling. The owner hands in
 * the list at construction or through setmList.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home1.CuXiaoXinXiBean;

import java.util.List;

/**
 * The promotions of a product, one title a row.
 */
public class CuXiaoXinXIAdapter extends RecyclerView.Adapter<CuXiaoXinXIAdapter.ViewHolder> {

    private Context mContext;
    private List<CuXiaoXinXiBean.DataBean> mList;

    public CuXiaoXinXIAdapter(Context context, List<CuXiaoXinXiBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Swaps the list; the caller notifies.
     */
    public void setmList(List<CuXiaoXinXiBean.DataBean> mList) {
        // Keeps the caller's list object itself, so changes the caller makes to that list appear
        // after its next notify call.
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tv1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so mList is non-null here.
        holder.tv.setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv1);
        }
    }
}
