/*
 * Shows the service shops of a SmallOrderDetail1Bean in the shared shop row layout: name, stay
 * time and description. The adapter starts empty and gets its list only through setmList, after
 * which the caller must notify it. Whole-row click and long-click go to two optional callbacks,
 * with the position read at tap time. removeData removes an item from that same list.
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

public class GouWuAnPaiAdapter3 extends RecyclerView.Adapter<GouWuAnPaiAdapter3.ViewHolder> {

    /**
     * Only the Context is taken; until setmList runs, the count is 0 and no row is bound.
     */
    public GouWuAnPaiAdapter3(Context context) {
        mContext = context;
    }

    /**
     * Held by reference from setmList; removeData needs it to be non-null and mutable.
     */
    private List<SmallOrderDetail1Bean.DataBean.ServiceShopBean> mList;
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
        // Removes from the list first, because the following notifications make RecyclerView
        // re-read the count. notifyItemRemoved and then notifyDataSetChanged refresh every
        // remaining row.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * No notification is sent here, so the screen keeps the old rows until the caller notifies.
     */
    public void setmList(List<SmallOrderDetail1Bean.DataBean.ServiceShopBean> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gouwu_anpai_rv, viewGroup, false);
        GouWuAnPaiAdapter3.ViewHolder viewHolder = new GouWuAnPaiAdapter3.ViewHolder(view);
        return viewHolder;
    }

    //绑定数据源
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position always falls in 0..size-1 here, because getItemCount reads the same list.
        SmallOrderDetail1Bean.DataBean.ServiceShopBean shopBean = mList.get(position);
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

            // The true return marks the long press as handled even without a callback.
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                return true;
            });
        }
    }
}
