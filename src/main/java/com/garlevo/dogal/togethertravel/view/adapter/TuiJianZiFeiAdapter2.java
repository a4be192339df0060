/*
 * Shows paid service entries from ChuYouTongZhiBean, each row with a name, stay time, price and
 * description. It uses the same item_tuijian_zifei_rv row layout and view ids as
 * TuiJianZiFeiAdapter. The caller passes the list with setmList, which does not refresh the view.
 * The caller can also remove one entry with removeData, which edits that list and then notifies
 * the RecyclerView. Clicks and long clicks on a row are passed to registered listeners with the
 * row's adapter position.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.ChuYouTongZhiBean;

import java.util.List;

public class TuiJianZiFeiAdapter2 extends RecyclerView.Adapter<TuiJianZiFeiAdapter2.ViewHolder> {
    private Context mContext;
    /**
     * Null until setmList is called, and getItemCount then returns 0. Because it is held by
     * reference, removeData also shortens the caller's list.
     */
    private List<ChuYouTongZhiBean.DataBean.ServiceChargeableBean> mList;
    public TuiJianZiFeiAdapter2.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public TuiJianZiFeiAdapter2.OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    public TuiJianZiFeiAdapter2(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(TuiJianZiFeiAdapter2.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(TuiJianZiFeiAdapter2.OnRecyclerViewLongItemClickListener listener) {
        mOnLongItemClickListener = listener;
    }

    //删除
    public void removeData(int position) {
        // Needs a list to be set and 0 <= position < size, otherwise this throws. The list shrinks
        // before any notification, so the count the RecyclerView reads afterwards already matches.
        mList.remove(position);
        //删除动画
        notifyItemRemoved(position);
        // After the single-row removal notice, this refresh binds every remaining row again
        // against the shortened list.
        notifyDataSetChanged();
    }

    /**
     * Stores the list by reference without notifying, so the caller must refresh the view itself.
     */
    public void setmList(List<ChuYouTongZhiBean.DataBean.ServiceChargeableBean> mList) {
        this.mList = mList;
    }

    @Override
    public TuiJianZiFeiAdapter2.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tuijian_zifei_rv, viewGroup, false);
        TuiJianZiFeiAdapter2.ViewHolder viewHolder = new TuiJianZiFeiAdapter2.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TuiJianZiFeiAdapter2.ViewHolder viewHolder, int position) {

        // Each row copies its four fields straight into the row's TextViews on every bind.
        ChuYouTongZhiBean.DataBean.ServiceChargeableBean zifeiBean = mList.get(position);

        viewHolder.mItemTuijianZifeiName.setText(zifeiBean.getProject());
        viewHolder.mItemTuijianZifeiTime.setText(zifeiBean.getStay_time());
        // The price gets a "￥" prefix through concatenation, so a price of 80 shows "￥80".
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
                    // The position is read at click time and can be RecyclerView.NO_POSITION right
                    // after removeData or another pending change.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener((v) -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }

                // Returning true consumes the long press, so no click is delivered after it.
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
