/*
 * RecyclerView adapter that lists guides. Each row shows a circle-cropped avatar loaded by Glide,
 * the login name with a gender icon, the county, the signature, the rank and the years of work.
 * Tapping a bound row opens ZhuanShuKeFuActivity with the guide's id in the guideID extra. Long
 * presses are forwarded to an optional listener set on the adapter. removeData deletes an entry
 * from the list the adapter holds and refreshes the view, while setmList swaps the list reference
 * without refreshing.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home3.DaoYouBean;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.ZhuanShuKeFuActivity;

import java.util.List;

public class DaoYouAdapter extends RecyclerView.Adapter<DaoYouAdapter.ViewHolder> {

    private List<DaoYouBean.DataBean> mList;
    private Context mContext;

    public DaoYouAdapter(Context context, List<DaoYouBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemDaoyouBanyouHeadIv;
        TextView mItemDaoyouBanyouNameTv;
        TextView mItemDaoyouBanyouAddressTv;
        TextView mItemDaoyouBanyouXuanyanTv;
        TextView mItemDaoyouBanyouAgeTv;
        TextView mItemDaoyouBanyouJiBie;

        /**
         * Views are looked up once per holder. The long-press handler reads
         * mOnLongItemClickListener when the press happens, so the listener can be set at any time.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemDaoyouBanyouHeadIv = view.findViewById(R.id.item_daoyou_banyou_head_iv);
            mItemDaoyouBanyouNameTv = view.findViewById(R.id.item_daoyou_banyou_name_tv);
            mItemDaoyouBanyouAddressTv = view.findViewById(R.id.item_daoyou_banyou_address_tv);
            mItemDaoyouBanyouXuanyanTv = view.findViewById(R.id.item_daoyou_banyou_xuanyan_tv);
            mItemDaoyouBanyouAgeTv = view.findViewById(R.id.item_daoyou_banyou_age_tv);
            mItemDaoyouBanyouJiBie = view.findViewById(R.id.item_daoyou_banyou_jibie);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set, so the same
                // press never also counts as a click on the row.
                return true;
            });
        }

    }

    //自定义的点击直接作用于Holder的事件
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //自定义的长按的点击事件：提供外部调用者添加点击监听器
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //自定义的点击事件：提供外部调用者添加点击监听器
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //自定义的长按的点击事件：提供外部调用者添加点击监听器
    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    //自定义接口：根据实际需求自己命名
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    //自定义接口：根据实际需求自己命名
    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    /**
     * Removes the entry from the list object the adapter holds; this is the caller's own list
     * unless setmList replaced it, so the caller sees the removal too. notifyDataSetChanged then
     * rebinds every row, so the rows after the removed one show their new positions. position must
     * be in 0 to size-1, or List.remove throws.
     */
    public void removeData(int position) {
        mList.remove(position);  //删除数据源,移除集合中当前下标的数据
        notifyItemRemoved(position);//刷新被删除的地方
        notifyDataSetChanged(); //刷新全部数据

    }

    public void setmList(List<DaoYouBean.DataBean> mList) {
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daoyou_banyou, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        DaoYouBean.DataBean dataBean = mList.get(position);
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(dataBean.getGuide_avatar()).apply(options).into(viewHolder.mItemDaoyouBanyouHeadIv);
        viewHolder.mItemDaoyouBanyouNameTv.setText(dataBean.getUser_login());
        //1=男，其余=女
        if (dataBean.getSex().equals("1")) {
            // getSex must not return null here, because equals is called on it.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.man);
            // setCompoundDrawables draws using the bounds already set on the drawable, so the
            // bounds are set to its minimum size first; otherwise the icon has zero size and does
            // not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The gender icon goes in the right-hand slot of the name view, after the name.
            viewHolder.mItemDaoyouBanyouNameTv.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.woman);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemDaoyouBanyouNameTv.setCompoundDrawables(null, null, drawable, null);
        }
        viewHolder.mItemDaoyouBanyouAddressTv.setText("地址:" + dataBean.getCounty());
        viewHolder.mItemDaoyouBanyouXuanyanTv.setText(dataBean.getGuide_signature());
        viewHolder.mItemDaoyouBanyouJiBie.setText(dataBean.getGuide_rank());
        // For example, guide_age 5 displays as 业龄：5.
        viewHolder.mItemDaoyouBanyouAgeTv.setText("业龄：" + dataBean.getGuide_age());
        // A new listener is created on each bind and captures this row's dataBean, so a recycled
        // holder always opens the guide it is currently showing.
        viewHolder.view.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ZhuanShuKeFuActivity.class);
            intent.putExtra("guideID", dataBean.getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
