/*
 * Shows recommended paid items from ZongDetailBean project entries, each row with a name, stay
 * time, price and description. The caller passes the list with setmList, which does not refresh
 * the view. The caller can also drop one entry with removeData, which edits that same list and
 * then notifies the RecyclerView. Clicks and long clicks on a row are passed to listeners the
 * caller registers, along with the row's adapter position.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home1.ZongDetailBean;

import java.util.List;

public class TuiJianZiFeiAdapter extends RecyclerView.Adapter<TuiJianZiFeiAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Null until setmList is called, and getItemCount then returns 0. Because it is held by
     * reference, removeData also removes the entry from the caller's list.
     */
    private List<ZongDetailBean.DataBean.ProductCateBean.ProjectBean> mList;
    public TuiJianZiFeiAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public TuiJianZiFeiAdapter.OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    public TuiJianZiFeiAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(TuiJianZiFeiAdapter.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(TuiJianZiFeiAdapter.OnRecyclerViewLongItemClickListener listener) {
        mOnLongItemClickListener = listener;
    }

    //删除
    public void removeData(int position) {
        // Needs a list to be set and 0 <= position < size, otherwise this throws. Removing the
        // item first means getItemCount already reports the smaller size when the RecyclerView
        // handles the notifications below.
        mList.remove(position);
        //删除动画
        notifyItemRemoved(position);
        // The full refresh after notifyItemRemoved binds every remaining row again against the
        // shortened list.
        notifyDataSetChanged();
    }

    /**
     * Stores the list by reference without notifying, so the caller must refresh the view
     * afterwards.
     */
    public void setmList(List<ZongDetailBean.DataBean.ProductCateBean.ProjectBean> mList) {
        this.mList = mList;
    }

    @Override
    public TuiJianZiFeiAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tuijian_zifei_rv, viewGroup, false);
        TuiJianZiFeiAdapter.ViewHolder viewHolder = new TuiJianZiFeiAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TuiJianZiFeiAdapter.ViewHolder viewHolder, int position) {

        // Each field below is copied straight into its TextView on every bind, so recycled rows
        // never keep old values.
        ZongDetailBean.DataBean.ProductCateBean.ProjectBean zifeiBean = mList.get(position);

        viewHolder.mItemTuijianZifeiName.setText(zifeiBean.getProject());
        viewHolder.mItemTuijianZifeiTime.setText(zifeiBean.getStay_time());
        // The price is prefixed with "￥" by string concatenation, so a price of 120 shows "￥120".
        viewHolder.mItemTuijianZifeiPrice.setText("￥" + zifeiBean.getPrice());
        viewHolder.mItemTuijianZifeiContent.setText(zifeiBean.getProject_describe());

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemTuijianZifeiName;
        TextView mItemTuijianZifeiTime;
        TextView mItemTuijianZifeiPrice;
        TextView mItemTuijianZifeiContent;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemTuijianZifeiName = view.findViewById(R.id.item_tuijian_zifei_name);
            mItemTuijianZifeiTime = view.findViewById(R.id.item_tuijian_zifei_time);
            mItemTuijianZifeiPrice = view.findViewById(R.id.item_tuijian_zifei_price);
            mItemTuijianZifeiContent = view.findViewById(R.id.item_tuijian_zifei_content);

            itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition may be RecyclerView.NO_POSITION during a pending update,
                    // for example right after removeData.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener((v) -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }

                // Returning true consumes the long press, so no click follows it.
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
