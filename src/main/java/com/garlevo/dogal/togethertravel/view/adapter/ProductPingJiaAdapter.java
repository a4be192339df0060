/*
 * Binds a list of product review entries to RecyclerView rows. Each row shows a circle-cropped
 * avatar, a nickname, a time, a score, the review text and a nine-image grid. The list is supplied
 * through setmList and read by getItemCount and onBindViewHolder. The crop and cross-fade options
 * created in the constructor are shared by every row's NineImageAdapter. Binding makes a row click
 * open CommentDetailActivity, and a long press goes to the registered long-click listener.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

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
import com.garlevo.dogal.togethertravel.bean.ProductPingJiaBean;
import com.garlevo.dogal.togethertravel.friendcircle.adapters.NineImageAdapter;
import com.garlevo.dogal.togethertravel.friendcircle.widgets.NineGridView;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.ProductPingJiaActivity;
import com.garlevo.dogal.togethertravel.view.activity.home3.CommentDetailActivity;

import java.util.List;

public class ProductPingJiaAdapter extends RecyclerView.Adapter<ProductPingJiaAdapter.ViewHolder> {


    private List<ProductPingJiaBean.DataBean> mList;
    private Context mContext;
    private RequestOptions mRequestOptions;//九宫格图片设置
    private DrawableTransitionOptions mDrawableTransitionOptions;//九宫格图片过渡动画

    public ProductPingJiaAdapter(Context context) {
        this.mContext = context;
        mRequestOptions = new RequestOptions().centerCrop(); //图片居中显示
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();//淡入淡出


    }

    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //点击事件 接口回调模式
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

    /**
     * The list must be non-null and 0 <= position < size. Removing index 1 from three entries
     * leaves two, with the old index 2 now at 1; notifyDataSetChanged then rebinds every row so
     * its captured entry matches its new place.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);//删除动画
        notifyDataSetChanged();
    }

    /**
     * Stores the reference without notifying the RecyclerView, so the caller must trigger a
     * refresh; a null list shows no rows.
     */
    public void setmList(List<ProductPingJiaBean.DataBean> list) {
        this.mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.include_product_pingjia,  viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {

        // Holders are recycled, so every view, grid adapter and listener is reset for this entry
        // on each bind.
        final ProductPingJiaBean.DataBean dataBean = mList.get(i);

        RequestOptions options = new RequestOptions()
                .circleCrop(); //圆形裁剪
        Glide.with(mContext)
                .load(dataBean.getAvatar())
                .apply(options)
                .into(viewHolder.mItemPingjiaHeadImg);

        viewHolder.mItemPingjiaNickname.setText(dataBean.getUser_login());
        viewHolder.mItemPingjiaTime.setText(dataBean.getAdd_time());
        viewHolder.mItemPingjiaPingfen.setText(dataBean.getScore());
        viewHolder.mItemPingjiaContent.setText(dataBean.getContent());

        // Throws ClassCastException unless the context is a ProductPingJiaActivity; the image
        // pager builder needs that activity.
        final ProductPingJiaActivity activity = (ProductPingJiaActivity) mContext;
        viewHolder.mItemPingjiaImg9.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, View singleImgView) {
                // Stores false under the refreshFriendCircle key, then opens the large-image pager
                // over this entry's paths at the tapped index, with saving disabled.
                SPUtil.SetShareBoolean(mContext, "refreshFriendCircle", false);
                new PhotoPagerConfig.Builder(activity)
                        .setBigImageUrls(dataBean.getPath())
                        .setSavaImage(false)
                        .setPosition(position)
                        .build();
            }
        });
        // A fresh grid adapter per bind keeps a recycled grid from showing the previous entry's
        // images.
        viewHolder.mItemPingjiaImg9.setAdapter(new NineImageAdapter(mContext, mRequestOptions,
                mDrawableTransitionOptions, dataBean.getPath()));

        // This replaces the click listener set in the ViewHolder constructor. After binding, a row
        // click opens CommentDetailActivity with the entry id, and mOnItemClickListener is not
        // called.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CommentDetailActivity.class);
            intent.putExtra("id", dataBean.getId());
            mContext.startActivity(intent);
         });


    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    // 内部类ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemPingjiaHeadImg ;
        TextView mItemPingjiaNickname ;
        TextView mItemPingjiaTime ;
        TextView mItemPingjiaPingfen ;
        TextView mItemPingjiaContent ;
        NineGridView mItemPingjiaImg9 ;
        LinearLayout mItemPingjiaImgLl ;


        /**
         * Views are found once per holder. The listeners pass getAdapterPosition at tap time,
         * which is -1 (NO_POSITION) while the row is being removed.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemPingjiaHeadImg = view.findViewById(R.id.item_pingjia_head_img) ;
            mItemPingjiaNickname = view.findViewById(R.id.item_pingjia_nickname) ;
            mItemPingjiaTime = view.findViewById(R.id.item_pingjia_time) ;
            mItemPingjiaPingfen = view.findViewById(R.id.item_pingjia_pingfen) ;
            mItemPingjiaContent = view.findViewById(R.id.item_pingjia_content) ;
            mItemPingjiaImg9 = view.findViewById(R.id.item_pingjia_img9) ;
            mItemPingjiaImgLl = view.findViewById(R.id.item_pingjia_img_ll) ;



            // 为itemView设置监听器
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Consumes the long press even with no listener set, so no ordinary click follows
                // it.
                return true;
            });

        }


    }
}
