/*
 * Binds a list of GeRenXinXiPingJiaBean.DataBean reviews to rows inflated from
 * item_geren_xinxi_pingjia. Each row shows the avatar, name, time, score, text and a nine-image
 * grid. The list is supplied through setmList after construction and can be shrunk through
 * removeData. Each holder forwards clicks and long clicks, with the adapter position, to optional
 * listeners, and each bind then sets a click handler that opens CommentDetailActivity with the
 * review id. Tapping a grid image opens a photo pager, which requires the context to be a
 * JiaoYinActivity.
 */
package com.garlevo.dogal.togethertravel.friendcircle.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home3.GeRenXinXiPingJiaBean;
import com.garlevo.dogal.togethertravel.friendcircle.widgets.NineGridView;
import com.garlevo.dogal.togethertravel.view.activity.home3.CommentDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home3.JiaoYinActivity;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleAdapter3 extends RecyclerView.Adapter<FriendCircleAdapter3.BaseFriendCircleViewHolder> {

    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
    private List<GeRenXinXiPingJiaBean.DataBean> mList;
    private Context mContext;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;

    /**
     * No list is set here; until setmList is called, getItemCount returns 0 and nothing is bound.
     */
    public FriendCircleAdapter3(Context context) {
        mContext = context;
        mRequestOptions = new RequestOptions()
                .centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    /**
     * position must be a valid index into a list that is already set. notifyItemRemoved updates
     * the removed row, and notifyDataSetChanged rebinds every remaining row, so handlers captured
     * at bind time point at their shifted items.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Swaps the reference only; no change notification is sent here.
     */
    public void setmList(List<GeRenXinXiPingJiaBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_geren_xinxi_pingjia, parent, false);
        BaseFriendCircleViewHolder viewHolder = new BaseFriendCircleViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseFriendCircleViewHolder viewHolder, int position) {
        // Indexed without a bounds check, since RecyclerView only asks for positions below
        // getItemCount.
        final GeRenXinXiPingJiaBean.DataBean dataBean = mList.get(position);
        RequestOptions options = new RequestOptions()
                .circleCrop();
        Glide.with(mContext).load(dataBean.getAvatar()).apply(options).
                into(viewHolder.mItemGerenPingjiaImg);
        viewHolder.mItemGerenPingjiaName.setText(dataBean.getUser_login());
        viewHolder.mItemGerenPingjiaTime.setText(dataBean.getAdd_time());
        viewHolder.mItemGerenPingjiaFen.setText(dataBean.getScore());
        viewHolder.mItemGerenPingjiaContent.setText(dataBean.getContent());


        // Copy of the image paths for the grid; it stays empty when the bean's path list is null
        // or empty, so the grid adapter always receives a list rather than null.
        final List<String> path = new ArrayList<>();
        if (dataBean.getPath() != null && dataBean.getPath().size() > 0) {
            for (int j = 0; j < dataBean.getPath().size(); j++) {
                path.add(dataBean.getPath().get(j));
            }
        }

        // Throws ClassCastException unless the adapter was built with a JiaoYinActivity as its
        // context.
        final JiaoYinActivity activity = (JiaoYinActivity)mContext;
        viewHolder.mItemPingjiaImg9.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, View itemView) {
                // The pager is built from the bean's own path list, not the copy, and opens at the
                // tapped image index with saving turned off.
                new PhotoPagerConfig.Builder(activity)
                        .setBigImageUrls(dataBean.getPath())
                        .setSavaImage(false)
                        .setPosition(position)
                        .build();
            }
        });
        viewHolder.mItemPingjiaImg9.setAdapter(
                new NineImageAdapter(
                        mContext,
                        mRequestOptions,
                        mDrawableTransitionOptions,
                        path));


        // Opens the review's detail screen with its id under "id"; view is the same object as
        // itemView, so the next call sets an equivalent handler on the same row.
        viewHolder.itemView.setOnClickListener(v -> {
                final Intent intent = new Intent(mContext, CommentDetailActivity.class);
                intent.putExtra("id", dataBean.getId());
                mContext.startActivity(intent);
            });

        viewHolder.view.setOnClickListener(v -> {
                final Intent intent = new Intent(mContext, CommentDetailActivity.class);
                intent.putExtra("id", dataBean.getId());
                mContext.startActivity(intent);
            });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView mItemGerenPingjiaImg;
        TextView mItemGerenPingjiaName;
        TextView mItemGerenPingjiaTime;
        TextView mItemGerenPingjiaFen;
        TextView mItemGerenPingjiaContent;
        NineGridView mItemPingjiaImg9;
        LinearLayout mItemPingjiaImgLl;

        public BaseFriendCircleViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            mItemGerenPingjiaImg = view.findViewById(R.id.item_geren_pingjia_img);
            mItemGerenPingjiaName = view.findViewById(R.id.item_geren_pingjia_name);
            mItemGerenPingjiaTime = view.findViewById(R.id.item_geren_pingjia_time);
            mItemGerenPingjiaFen = view.findViewById(R.id.item_geren_pingjia_fen);
            mItemGerenPingjiaContent = view.findViewById(R.id.item_geren_pingjia_content);
            mItemPingjiaImg9 = view.findViewById(R.id.item_pingjia_img9);
            mItemPingjiaImgLl = view.findViewById(R.id.item_pingjia_img_ll);

            // getAdapterPosition gives the row's position at click time, which can be NO_POSITION
            // (-1) while a layout update is pending.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,getAdapterPosition());
                }
            });

            // Returning true consumes the long press so it does not also fire a click, even when
            // no listener is set.
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v,getAdapterPosition());
                }
                return true;
            });
        }
    }
    /**
     * Implemented by callers and registered through setOnItemClickListener; it receives the
     * clicked row view and its adapter position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view ,int position);
    }
    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view ,int position);
    }
}
