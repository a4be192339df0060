/*
 * Shows travel-companion profiles: a round avatar, the name with a gender icon at its right, the
 * county, a signature and an age. The list starts null and is supplied through setmList, which
 * does not notify. getItemCount reports zero while the list is null. Each bind installs the row's
 * tap handler, which calls the optional item listener and then opens JiaoYinActivity. The
 * long-press handler stays as set in the ViewHolder constructor. removeData edits the held list in
 * place.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home3.BanYouBean;
import com.garlevo.dogal.togethertravel.view.activity.home3.JiaoYinActivity;

import java.util.List;

public class BanYouAdapter extends RecyclerView.Adapter<BanYouAdapter.ViewHolder> {
    private Context mContext;
    private List<BanYouBean.DataBean> mList;

    /**
     * Leaves mList null, so setmList must run before any row can show, and removeData called
     * before that throws NullPointerException.
     */
    public BanYouAdapter(Context mContext) {
        this.mContext = mContext;
    }

    //点击事件
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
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
        // The position must be inside the list. notifyItemRemoved animates the removal, and
        // notifyDataSetChanged then rebinds all rows so the positions after it are current.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void setmList(List<BanYouBean.DataBean> mList) {
        // Only swaps the reference; the caller must issue a notify call for the RecyclerView to
        // redraw.
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banyou, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BanYouBean.DataBean dataBean = mList.get(position);
        // circleCrop crops the avatar to a circle. Glide's into also cancels any earlier load into
        // the same recycled ImageView, so a reused row does not end up with the previous person's
        // picture.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(dataBean.getAvatar()).apply(options).into(holder.mItemDaoyouBanyouHeadIv);
        holder.mItemDaoyouBanyouNameTv.setText(dataBean.getUser_login());

        //1男 2女
        if (dataBean.getSex().equals("1")) {
            // Only exactly "1" gives this icon; any other value, including an empty string, gives
            // the second one. getSex must be non-null because equals is called on it.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.man);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The drawable needs bounds to be drawn by setCompoundDrawables. The third argument
            // places it at the right end of the name.
            holder.mItemDaoyouBanyouNameTv.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.woman);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mItemDaoyouBanyouNameTv.setCompoundDrawables(null, null, drawable, null);
        }

        // A county of "X" gives "地址:X", and a null county shows as "地址:null".
        holder.mItemDaoyouBanyouAddressTv.setText("地址:" + dataBean.getCounty());

        holder.mItemDaoyouBanyouXuanyanTv.setText(dataBean.getSignature());

        //年龄
        if (TextUtils.isEmpty(dataBean.getAge())) {
            // TextUtils.isEmpty is true for both null and "", so either shows the placeholder,
            // while an age of "25" shows "年龄：25".
            holder.mItemDaoyouBanyouAgeTv.setText("年龄：暂无");
        } else {
            holder.mItemDaoyouBanyouAgeTv.setText("年龄：" + dataBean.getAge());
        }

        // This runs on every bind and replaces the listener set in the ViewHolder constructor, so
        // it calls a registered item click listener itself. A tap then opens JiaoYinActivity with
        // this row's id under "pid". mContext should be an Activity, because starting an activity
        // from another context without FLAG_ACTIVITY_NEW_TASK throws.
        holder.view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position comes from the holder at tap time rather than the bind-time index,
                // so it stays right after list changes; it can be -1 while the row is being
                // removed.
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
            Intent intent = new Intent(mContext, JiaoYinActivity.class);
            // dataBean is captured at bind time, and the handler is reinstalled on every bind, so
            // the id always belongs to the item last bound to this holder.
            intent.putExtra("pid", dataBean.getId());
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // A null list, before setmList is called, reports zero rows.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mItemDaoyouBanyouHeadIv;
        TextView mItemDaoyouBanyouNameTv;
        TextView mItemDaoyouBanyouAddressTv;
        TextView mItemDaoyouBanyouXuanyanTv;
        TextView mItemDaoyouBanyouAgeTv;
        TextView mItemDaoyouBanyouJiBie;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemDaoyouBanyouHeadIv = view.findViewById(R.id.item_daoyou_banyou_head_iv);
            mItemDaoyouBanyouNameTv = view.findViewById(R.id.item_daoyou_banyou_name_tv);
            mItemDaoyouBanyouAddressTv = view.findViewById(R.id.item_daoyou_banyou_address_tv);
            mItemDaoyouBanyouXuanyanTv = view.findViewById(R.id.item_daoyou_banyou_xuanyan_tv);
            mItemDaoyouBanyouAgeTv = view.findViewById(R.id.item_daoyou_banyou_age_tv);
            mItemDaoyouBanyouJiBie = view.findViewById(R.id.item_daoyou_banyou_jibie);

            /*短按监听*/
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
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
