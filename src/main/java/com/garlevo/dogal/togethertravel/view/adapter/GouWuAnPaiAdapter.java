/*
 * Lists the shops from a ZongDetailBean's ShopBean list, putting shop name, stay time and
 * description into three TextViews per row. A click or long-click on a whole row goes to one of
 * two optional callbacks, with the position read at tap time. removeData removes from the same
 * list object the caller passed in, so the caller's list shrinks too.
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

public class GouWuAnPaiAdapter extends RecyclerView.Adapter<GouWuAnPaiAdapter.ViewHolder> {

    /**
     * The list is kept by reference; a null list shows as empty.
     */
    public GouWuAnPaiAdapter(Context context, List<ZongDetailBean.DataBean.ProductCateBean.ShopBean> List) {
        mContext = context;
        mList = List;
    }

    private Context mContext;
    private List<ZongDetailBean.DataBean.ProductCateBean.ShopBean> mList;

    // 声明自定义的接口
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Optional; when left null, long presses are still consumed but do nothing.
     */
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
        // The list must be mutable and the position in range, or remove throws. The list is
        // changed before notifying because RecyclerView reads getItemCount during the layout that
        // follows. notifyDataSetChanged then rebinds every row after the removal.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifying; the caller must trigger the redraw.
     */
    public void setmList(List<ZongDetailBean.DataBean.ProductCateBean.ShopBean> List) {
        mList = List;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gouwu_anpai_rv, viewGroup, false);
        GouWuAnPaiAdapter.ViewHolder viewHolder = new GouWuAnPaiAdapter.ViewHolder(view);
        return viewHolder;
    }

    //绑定数据源
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Binding only copies the three strings; the click handling lives in the holder, so
        // nothing here depends on the position beyond this lookup.
        ZongDetailBean.DataBean.ProductCateBean.ShopBean dataBean = mList.get(position);
        viewHolder.mItemGouwuShopName.setText(dataBean.getShop());
        viewHolder.mItemGouwuShopTime.setText(dataBean.getStay_time());
        viewHolder.mItemGouwuShopContent.setText(dataBean.getShop_describe() );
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

            // Returning true consumes the long press even when no listener is set, so it never
            // also counts as a normal click.
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                return true;
            });
        }
    }
}
