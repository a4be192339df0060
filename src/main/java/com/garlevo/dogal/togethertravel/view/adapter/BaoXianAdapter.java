/*
 * Lists the insurance options of a travel route, one row per option with its title and its price
 * per person. The list given to the constructor is held by reference, so removeData edits the
 * caller's list. setmList swaps the list without notifying. The ViewHolder wires optional short
 * and long click callbacks that read the adapter's listener fields at tap time and pass the row
 * position.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home1.XingChengLuXianBean;

import java.util.List;

public class BaoXianAdapter extends RecyclerView.Adapter<BaoXianAdapter.ViewHolder> {

    private Context mContext;
    private List<XingChengLuXianBean.DataBean.InsuranceBean> mList;


    public BaoXianAdapter(Context mContext, List<XingChengLuXianBean.DataBean.InsuranceBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /*实现这个监听接口*/
    public interface OnRecyclerViewItemClickListener {
        /**
         * RecyclerView 短按点击事件
         *
         * @param v
         * @param position
         */
        public void onItemClick(View v, int position);
    }

    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //长按事件
    public interface OnRecyclerViewLongItemClickListener {
        /**
         * RecyclerView 长按点击事件
         *
         * @param v
         * @param position
         */
        public void onLongItemClick(View v, int position);
    }

    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }


    //删除单项数据
    public void removeData(int position) {
        // The position must be inside the list or remove throws. notifyItemRemoved animates the
        // removal, and notifyDataSetChanged then rebinds every row so later positions are current.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    //展开数据
    public void setmList(List<XingChengLuXianBean.DataBean.InsuranceBean> mList) {
        // Replaces the reference only; nothing is redrawn until the caller issues a notify call.
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_baoxian, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        XingChengLuXianBean.DataBean.InsuranceBean dataBean = mList.get(i);

        viewHolder.mItemBaoxianTitle.setText(dataBean.getTitle());
        // A price of "30" shows "30元/人", and a null price shows "null元/人".
        viewHolder.mItemBaoxianPrice.setText(dataBean.getPrice() + "元/人");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mItemBaoxianTitle;
        TextView mItemBaoxianPrice;
        TextView mItemContent;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemBaoxianTitle = view.findViewById(R.id.item_baoxian_title);
            mItemBaoxianPrice = view.findViewById(R.id.item_baoxian_price);
            mItemContent = view.findViewById(R.id.item_content);

            /*短按监听*/
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // Read at tap time, so the position follows list changes. It is -1
                    // (NO_POSITION) while the row is being removed, which listeners should check
                    // before using it as an index.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            //长按监听
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Returning true consumes the long press, so no short click follows it.
                return true;
            });

        }
    }

}
