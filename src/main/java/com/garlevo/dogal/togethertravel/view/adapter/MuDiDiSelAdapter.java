/*
 * Lists companion users in a RecyclerView, one item_banyou row per entry. Each row shows a round
 * avatar, the login name with a sex icon, the county, the signature and the age. onBindViewHolder
 * fills each row and makes a tap open JiaoYinActivity with the user id. Long presses go from the
 * holder to the listener given to setOnLongItemClickListener. removeData and setmList change the
 * list shared with the caller.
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

public class MuDiDiSelAdapter extends RecyclerView.Adapter<MuDiDiSelAdapter.ViewHolder> {


    /**
     * Called by the tap listener set in the holder constructor, but onBindViewHolder replaces that
     * listener.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
    private List<BanYouBean.DataBean> mList;
    private Context mContext;

    public MuDiDiSelAdapter(Context context, List<BanYouBean.DataBean> list) {
        mContext = context;
        mList = list;

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        mOnLongItemClickListener = listener;
    }

    /**
     * The position must be in 0..size-1, or List.remove throws. The item is removed from the
     * caller's list as well.
     */
    public void removeData(int position) {

        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Swaps the list reference without notifying the RecyclerView; the caller has to refresh it
     * afterwards.
     */
    public void setmList(List<BanYouBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banyou, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        final BanYouBean.DataBean dataBean = mList.get(i);
        // circleCrop makes Glide draw the avatar as a circle.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(dataBean.getAvatar()).apply(options).into(viewHolder.mItemDaoyouBanyouHeadIv);
        viewHolder.mItemDaoyouBanyouNameTv.setText(dataBean.getUser_login());
        // Sex "1" gets the man icon, and any other value gets the woman icon.
        if (dataBean.getSex().equals("1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.man);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first; without them the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemDaoyouBanyouNameTv.setCompoundDrawables(null, null, drawable, null);
        } else {

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.woman);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemDaoyouBanyouNameTv.setCompoundDrawables(null, null, drawable, null);
        }
        viewHolder.mItemDaoyouBanyouAddressTv.setText("地址:" + dataBean.getCounty());
        viewHolder.mItemDaoyouBanyouXuanyanTv.setText(dataBean.getSignature());

        // TextUtils.isEmpty is true for both null and an empty string, and either one shows the
        // placeholder age text.
        if (TextUtils.isEmpty(dataBean.getAge())) {
            viewHolder.mItemDaoyouBanyouAgeTv.setText("年龄：暂无");
        } else {
            viewHolder.mItemDaoyouBanyouAgeTv.setText("年龄：" + dataBean.getAge());

        }
        // view is the same object as itemView, and a View keeps only one click listener. This call
        // therefore replaces the one set in the holder constructor, and a tap opens
        // JiaoYinActivity with the user id under "pid".
        viewHolder.view.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, JiaoYinActivity.class);
            intent.putExtra("pid", dataBean.getId());
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView mItemDaoyouBanyouHeadIv;

        TextView mItemDaoyouBanyouNameTv;

        TextView mItemDaoyouBanyouAddressTv;
        TextView mItemDaoyouBanyouXuanyanTv;
        TextView mItemDaoyouBanyouAgeTv;
        TextView mItemDaoyouBanyouJiBie;


        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemDaoyouBanyouHeadIv = (ImageView) view.findViewById(R.id.item_daoyou_banyou_head_iv);
            mItemDaoyouBanyouNameTv = (TextView) view.findViewById(R.id.item_daoyou_banyou_name_tv);
            mItemDaoyouBanyouAddressTv = (TextView) view.findViewById(R.id.item_daoyou_banyou_address_tv);
            mItemDaoyouBanyouXuanyanTv = (TextView) view.findViewById(R.id.item_daoyou_banyou_xuanyan_tv);
            mItemDaoyouBanyouAgeTv = (TextView) view.findViewById(R.id.item_daoyou_banyou_age_tv);
            mItemDaoyouBanyouJiBie = (TextView) view.findViewById(R.id.item_daoyou_banyou_jibie);
            itemView.setOnClickListener(v -> {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            // Reads getAdapterPosition at press time and always returns true, so the press is
            // consumed even when no listener is set.
            itemView.setOnLongClickListener(v -> {

                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                return true;
            });
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

}
