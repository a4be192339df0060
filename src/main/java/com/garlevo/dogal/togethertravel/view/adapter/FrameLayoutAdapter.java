/*
 * Shows a list of user beans as rows of item_banyou with a circle-cropped avatar, the login name
 * with a sex icon, the county, the signature and the age. The list starts null and arrives later
 * through setmList, so the adapter reports zero items until then. Each bind gives the row a tap
 * handler that opens JiaoYinActivity for that bean's id. The ViewHolder forwards long presses to a
 * listener held on the adapter, which is read at the moment of the event.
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

public class FrameLayoutAdapter extends RecyclerView.Adapter<FrameLayoutAdapter.ViewHolder> {

    /**
     * Null until setmList is called. It is held by reference, so removeData edits the caller's
     * list directly.
     */
    private List<BanYouBean.DataBean> mList;
    private Context mContext;

    /**
     * Takes no list; setmList must supply one before rows can appear.
     */
    public FrameLayoutAdapter(Context context) {
        this.mContext = context;
    }

    //条目移除
    public void removeData(int position) {
        //移除了哪一条数据，源数据就将其删除
        mList.remove(position);
        //然后对显示的数据进行删除
        notifyItemRemoved(position);
        //当数据集改变的时候执行这句，主要是刷新改变数据的缓存位置
        notifyDataSetChanged();
    }

    /**
     * Only swaps the reference. Nothing is redrawn until the caller notifies the adapter.
     */
    public void setmList(List<BanYouBean.DataBean> list) {
        mList = list;

    }


    @Override
    public FrameLayoutAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banyou, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final FrameLayoutAdapter.ViewHolder viewHolder, int i) {
        // Reached only for positions below getItemCount, which is 0 while mList is null.
        final BanYouBean.DataBean dataBean = mList.get(i);

        // Glide loads the avatar into the ImageView on each bind, replacing whatever a recycled
        // row last showed.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(dataBean.getAvatar()).apply(options).into(viewHolder.mItemDaoyouBanyouHeadIv);
        viewHolder.mItemDaoyouBanyouNameTv.setText(dataBean.getUser_login());
        // Any sex value other than "1" gets the woman icon. A null sex throws here, because equals
        // is called on it.
        if (dataBean.getSex().equals("1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.man);
            // setCompoundDrawables draws nothing for a drawable whose bounds are not set, so the
            // bounds are set to the drawable's own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemDaoyouBanyouNameTv.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.woman);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemDaoyouBanyouNameTv.setCompoundDrawables(null, null, drawable, null);

        }

        viewHolder.mItemDaoyouBanyouAddressTv.setText("地址:" + dataBean.getCounty());
        viewHolder.mItemDaoyouBanyouXuanyanTv.setText(dataBean.getSignature());
        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
        // instead of a bare label.
        if (TextUtils.isEmpty(dataBean.getAge())) {
            viewHolder.mItemDaoyouBanyouAgeTv.setText("年龄：暂无");

        } else {
            viewHolder.mItemDaoyouBanyouAgeTv.setText("年龄：" + dataBean.getAge());
        }

        // view is the same object as itemView, and a View holds only one click listener. This
        // handler therefore replaces the forwarding listener set in the ViewHolder constructor,
        // and every bind sets it again.
        viewHolder.view.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, JiaoYinActivity.class);
            // The bean's id is passed under the "pid" key for JiaoYinActivity to read.
            intent.putExtra("pid", dataBean.getId());
            mContext.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which covers the time before setmList runs.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Resolves each row view once. The name view also gets its sex icon through compound drawables
     * on bind.
     */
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
                // getAdapterPosition may be RecyclerView.NO_POSITION (-1) if the holder is not
                // bound, and that value is passed on as is.
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Returning true consumes the long press even with no listener set, so no click
                // fires after it.
                return true;
            });
        }
    }

    /**
     * Both fields are public and null by default. Setting one to null turns its forwarding off.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    //define interface
    public static interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }


}
