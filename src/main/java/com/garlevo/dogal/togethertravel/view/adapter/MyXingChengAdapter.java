/*
 * Lists MeXingChengBean.DataBean records in one row layout: a title plus a time line that appears
 * only for one order type. The record list comes from the constructor or setmList, is read by
 * getItemCount and onBindViewHolder, and is edited in place by removeData. Holders forward taps
 * and long presses to callbacks read when each gesture happens, so those callbacks can be set at
 * any time.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.MeXingChengBean;

import java.util.List;

public class MyXingChengAdapter extends RecyclerView.Adapter<MyXingChengAdapter.ViewHolder> {
    private Context mContext;
    private List<MeXingChengBean.DataBean> mList;

    //定义接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    //定义类型为该接口的对象
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Both callbacks start null; a null callback makes that gesture do nothing, though long
     * presses are still consumed.
     */
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //定义方法设置监听对象
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    public MyXingChengAdapter(Context context, List<MeXingChengBean.DataBean> mList) {
        mContext = context;
        // Kept by reference and may be null, in which case getItemCount reports 0.
        this.mList = mList;
    }

    /**
     * Valid positions are 0 to size-1 on a list that supports remove; both the single removal and
     * a full data change are notified.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * 设置集合
     */
    public void setmList(List<MeXingChengBean.DataBean> mList) {
        // Sends no notification; call a notify method after replacing the list.
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_xingcheng, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        MeXingChengBean.DataBean dataBean = mList.get(position);
        viewHolder.mItemXingchengTitle.setText(dataBean.getTitle());
        // The time line shows only when order_type equals the string "1", as 团期： followed by
        // set_time. A null or any other value uses GONE, which frees the line's space. Both
        // branches are set because holders are reused.
        if (dataBean.getOrder_type() != null && dataBean.getOrder_type().equals("1")) {
            viewHolder.mItemXingchengTime.setVisibility(View.VISIBLE);
            viewHolder.mItemXingchengTime.setText("团期：" + dataBean.getSet_time());
        } else {
            viewHolder.mItemXingchengTime.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * 定义ViewHolder
     */

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemXingchengTitle;
        TextView mItemXingchengTime;

        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            mItemXingchengTitle = (TextView) view.findViewById(R.id.item_xingcheng_title);
            mItemXingchengTime = (TextView) view.findViewById(R.id.item_xingcheng_time);

            // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) while an
            // update is pending.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
            });


            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null)
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                return true;
            });

        }
    }
}
