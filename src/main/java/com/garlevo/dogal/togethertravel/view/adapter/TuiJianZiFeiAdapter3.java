/*
 * Shows a list of chargeable service items in a RecyclerView, one row per item with its project
 * name, stay time, price with a ￥ in front and description. The list is supplied later through
 * setmList, and getItemCount reports zero until then, so the adapter can be attached while still
 * empty. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. Each holder wires
 * click and long-click once, and those handlers read the adapter's listener fields when the touch
 * happens, so listeners may be set at any time.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.SmallOrderDetail1Bean;

import java.util.List;

public class TuiJianZiFeiAdapter3 extends RecyclerView.Adapter<TuiJianZiFeiAdapter3.ViewHolder> {

    private Context mContext;
    /**
     * Stays null until setmList is called; the adapter keeps the caller's list by reference, so
     * removeData edits that same list.
     */
    private List<SmallOrderDetail1Bean.DataBean.ServiceChargeableBean> mList;

    //点击事件的声明
    public TuiJianZiFeiAdapter3.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //长按点击事件的声明
    public TuiJianZiFeiAdapter3.OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    public TuiJianZiFeiAdapter3(Context mcontext) {
        this.mContext = mcontext;
    }

    //点击事件
    public void setOnItemClickListener(TuiJianZiFeiAdapter3.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //长按点击事件
    public void setOnLongItemClickListener(TuiJianZiFeiAdapter3.OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }


    //删除方法
    public void removeData(int position) {
        // The list must already be set and the position must lie inside it, or List.remove throws.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    //数据集合
    public void setmList(List<SmallOrderDetail1Bean.DataBean.ServiceChargeableBean> list) {
        // No change is signalled here, so rows already on screen keep their old contents until the
        // caller notifies the adapter.
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tuijian_zifei_rv, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        SmallOrderDetail1Bean.DataBean.ServiceChargeableBean bean = mList.get(i);

        viewHolder.mItemTuijianZifeiName.setText(bean.getProject());
        viewHolder.mItemTuijianZifeiTime.setText(bean.getStay_time());
        // The price is shown exactly as given with a ￥ in front, so a price of 200 appears as
        // ￥200.
        viewHolder.mItemTuijianZifeiPrice.setText("￥" + bean.getPrice());
        viewHolder.mItemTuijianZifeiContent.setText(bean.getProject_describe());


    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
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
            mItemTuijianZifeiName = (TextView) view.findViewById(R.id.item_tuijian_zifei_name);
            mItemTuijianZifeiTime = (TextView) view.findViewById(R.id.item_tuijian_zifei_time);
            mItemTuijianZifeiPrice = (TextView) view.findViewById(R.id.item_tuijian_zifei_price);
            mItemTuijianZifeiContent = (TextView) view.findViewById(R.id.item_tuijian_zifei_content);

            //点击事件
            itemView.setOnClickListener((View v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            //长按点击事件
            itemView.setOnLongClickListener((View v) -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set, so a plain
                // click is not fired after it.
                return true;
            });
        }
    }


    //长按点击事件
    public interface OnRecyclerViewLongItemClickListener {
        public void onLongItemClick(View v, int position);
    }

    //点击事件
    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View v, int position);
    }

}
