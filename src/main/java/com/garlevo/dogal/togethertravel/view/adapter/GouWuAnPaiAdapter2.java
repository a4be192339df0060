/*
 * Shows a ChuYouTongZhiBean's service-shop list, with name, stay time and description in each row
 * of the shared shop layout. The constructor takes no list: rows appear only after setmList and a
 * notify. Whole-row click and long-click go to two optional callbacks, with the position read at
 * tap time, and removeData edits the list supplied through setmList.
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

public class GouWuAnPaiAdapter2 extends RecyclerView.Adapter<GouWuAnPaiAdapter2.ViewHolder> {

    /**
     * Without a list, getItemCount returns 0, so nothing binds until setmList is called.
     */
    public GouWuAnPaiAdapter2(Context context) {
        mContext = context;
    }

    /**
     * Null until setmList; removeData before that throws NullPointerException.
     */
    private List<ChuYouTongZhiBean.DataBean.ServiceShopBean> mList;
    private Context mContext;

    // 声明自定义的接口
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //自定义一个回调接口来实现Click和LongClick事件
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    //移除数据
    public void removeData(int position) {
        // The position must be inside the list, and the list must allow removal. The data change
        // comes first, then notifyItemRemoved, then a full notifyDataSetChanged that rebinds every
        // row.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Stores the reference only; notifying the adapter is left to the caller.
     */
    public void setmList(List<ChuYouTongZhiBean.DataBean.ServiceShopBean> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Uses the same row layout as GouWuAnPaiAdapter, so the view ids looked up below are
        // shared.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gouwu_anpai_rv, viewGroup, false);
        GouWuAnPaiAdapter2.ViewHolder viewHolder = new GouWuAnPaiAdapter2.ViewHolder(view);
        return viewHolder;
    }

    //绑定数据源
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ChuYouTongZhiBean.DataBean.ServiceShopBean shopBean = mList.get(position);
        viewHolder.mItemGouwuShopName.setText(shopBean.getShop());
        viewHolder.mItemGouwuShopTime.setText(shopBean.getStay_time() );
        viewHolder.mItemGouwuShopContent.setText(shopBean.getShop_describe());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemGouwuShopName;
        TextView mItemGouwuShopTime;
        TextView mItemGouwuShopContent;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemGouwuShopName = view.findViewById(R.id.item_gouwu_shop_name);
            mItemGouwuShopTime = view.findViewById(R.id.item_gouwu_shop_time);
            mItemGouwuShopContent = view.findViewById(R.id.item_gouwu_shop_content);
            // 为ItemView设置监听器
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            // Returning true consumes every long press whether or not a callback is set.
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                return true;
            });
        }
    }
}
