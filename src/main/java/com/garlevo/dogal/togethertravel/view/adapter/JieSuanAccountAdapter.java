/*
 * Shows settlement records (JieSuanListBean.DataBean) as item_jiesuan_account rows, each text
 * prefixed with a fixed label such as 订单号 or 结算金额. The list arrives only through setmList, so
 * until then it is null and there are no rows. Click and long-click listeners are optional adapter
 * fields. The inner ViewHolder reads them when a row is touched and passes the row's current
 * adapter position. removeData deletes from the same list object that setmList received.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.JieSuanListBean;

import java.util.List;

/**
 * 结算账户
 */

public class JieSuanAccountAdapter extends RecyclerView.Adapter<JieSuanAccountAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Null until setmList is called, because the constructor takes no list.
     */
    private List<JieSuanListBean.DataBean> mList;
    public JieSuanAccountAdapter(Context context){
        this.mContext = context;
    }
    /**
     * Stores the reference without notifying; the caller must trigger a refresh.
     */
    public void setmList(List<JieSuanListBean.DataBean> list){
       this.mList = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jiesuan_account,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final JieSuanListBean.DataBean dataBean = mList.get(i);
        viewHolder.mItemJiesuanOrdernum.setText("订单号:"+dataBean.getOrder_num());
        viewHolder.mItemJiesuanGongyingshang.setText("供应商:"+dataBean.getTravel_name());
        // An amount of 12.5 becomes 结算金额:12.5元.
        viewHolder.mItemJiesuanJine.setText("结算金额:"+dataBean.getAmount()+"元");
        viewHolder.mItemJiesuanName.setText("产品名称:"+dataBean.getTitle());
        viewHolder.mItemJiesuanTime.setText("结算时间:"+dataBean.getAdd_time());

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * An inner class, not static, so its lambdas can read the adapter's listener fields. They are
     * read at touch time, so listeners set after rows exist still apply.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        View view;

        TextView mItemJiesuanOrdernum;
        TextView mItemJiesuanGongyingshang;
        TextView mItemJiesuanJine;
        TextView mItemJiesuanName;
        TextView mItemJiesuanTime;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mItemJiesuanOrdernum = (TextView)view.findViewById(R.id.item_jiesuan_ordernum);
            mItemJiesuanGongyingshang = (TextView)view.findViewById(R.id.item_jiesuan_gongyingshang);
            mItemJiesuanJine = (TextView)view.findViewById(R.id.item_jiesuan_jine);
            mItemJiesuanName = (TextView)view.findViewById(R.id.item_jiesuan_name);
            mItemJiesuanTime = (TextView)view.findViewById(R.id.item_jiesuan_time);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives the row's current position, which is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed; this code
                    // passes it on unchecked.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Returning true consumes the long press, so the single-click listener does not
                // fire as well.
                return true;
            });
        }
    }

    /**
     * 设置Item的单击事件
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position);
    }

    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public void setOnItemClickListener(OnRecyclerViewItemClickListener OnItemClickListener){
        this.mOnItemClickListener = OnItemClickListener;
    }

    /**
     * 设置Item的长按事件
     */
    public interface OnRecyclerViewLongItemClickListener{
        void onLongItemClick(View view, int position);
    }

    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener OnLongItemClickListener){
        this.mOnLongItemClickListener = OnLongItemClickListener;
    }

    /**
     * 从列表里删除某一项
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
}
