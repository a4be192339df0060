/*
 * Binds a list of review entries to RecyclerView rows. Each row shows an order number, a title, a
 * circle-cropped avatar, a nickname, a time, a score, the review text and a nine-image grid. The
 * list arrives through setmList and is read by getItemCount and onBindViewHolder. The Glide crop
 * and cross-fade options built once in the constructor are shared by every row's NineImageAdapter.
 * A row click set during binding opens CommentDetailActivity, and a long press goes to the
 * listener registered with setOnLongItemClickListener.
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
import com.garlevo.dogal.togethertravel.bean.me.PingJiaBean;
import com.garlevo.dogal.togethertravel.friendcircle.adapters.NineImageAdapter;
import com.garlevo.dogal.togethertravel.friendcircle.widgets.NineGridView;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.home3.CommentDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.DianPingWenDaActivity;

import java.util.List;

public class PingJiaAdapter extends RecyclerView.Adapter<PingJiaAdapter.ViewHolder> {


    private List<PingJiaBean.DataBean> mList;
    private Context mContext;
    private RequestOptions mRequestOptions;//九宫格图片设置
    private DrawableTransitionOptions mDrawableTransitionOptions;//九宫格图片过渡动画

    public PingJiaAdapter(Context context) {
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
     * The list must be non-null and 0 <= position < size, otherwise List.remove throws. Later
     * entries shift up by one: removing index 2 from five entries leaves four, and the old index 3
     * is now 2. notifyItemRemoved animates the gap, and notifyDataSetChanged then rebinds every
     * row so its closures capture the shifted entries.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);//删除动画
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list by reference without notifying the RecyclerView, so the caller must
     * trigger a refresh itself; removeData later mutates this same list.
     */
    public void setmList(List<PingJiaBean.DataBean> list) {
        this.mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pingjia,  viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {

        // Holders are recycled, so every view and listener below is set again for the current
        // entry instead of keeping the previous entry's values.
        final PingJiaBean.DataBean dataBean = mList.get(i);

        viewHolder.mItemPingjiaNum.setText("产品编号:"+dataBean.getOrder_num());
        viewHolder.mItemPingjiaTitle.setText(dataBean.getTitle());

        // A separate circle-crop option is used for the avatar, so avatars are drawn round while
        // grid images keep the shared center crop.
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
        viewHolder.mItemPingjiaTitle.setText(dataBean.getTitle());


        // Throws ClassCastException unless the adapter was built with a DianPingWenDaActivity
        // context; the photo pager builder needs that activity.
        final DianPingWenDaActivity activity = (DianPingWenDaActivity) mContext;
        viewHolder.mItemPingjiaImg9.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, View singleImgView) {
                // Before the large-image pager opens at the tapped index over all of this entry's
                // paths with saving off, false is stored under the refreshFriendCircle key.
                SPUtil.SetShareBoolean(mContext, "refreshFriendCircle", false);
                new PhotoPagerConfig.Builder(activity)
                        .setBigImageUrls(dataBean.getPath())
                        .setSavaImage(false)
                        .setPosition(position)
                        .build();
            }
        });
        // A new grid adapter is set on each bind, so a recycled grid shows only the current
        // entry's paths.
        viewHolder.mItemPingjiaImg9.setAdapter(new NineImageAdapter(mContext, mRequestOptions,
                mDrawableTransitionOptions, dataBean.getPath()));

        // This replaces the click listener installed in the ViewHolder constructor. After binding,
        // a row click opens CommentDetailActivity with the entry id, and mOnItemClickListener is
        // not called.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CommentDetailActivity.class);
            intent.putExtra("id", dataBean.getId());
            mContext.startActivity(intent);
         });


    }

    @Override
    public int getItemCount() {
        // Returns 0 until a list is set, so the RecyclerView can be attached before the data
        // arrives.
        return mList == null ? 0 : mList.size();
    }

    // 内部类ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemPingjiaNum ;
        TextView mItemPingjiaTitle ;
        LinearLayout mItemPingjiaNumLl ;
        ImageView mItemPingjiaHeadImg ;
        TextView mItemPingjiaNickname ;
        TextView mItemPingjiaTime ;
        TextView mItemPingjiaPingfen ;
        TextView mItemPingjiaContent ;
        NineGridView mItemPingjiaImg9 ;
        LinearLayout mItemPingjiaImgLl ;


        /**
         * Views are looked up once per holder, so binding does not repeat findViewById. Listeners
         * pass getAdapterPosition at tap time, which is RecyclerView.NO_POSITION (-1) while the
         * row is being removed.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemPingjiaNum = view.findViewById(R.id.item_pingjia_num) ;
            mItemPingjiaTitle = view.findViewById(R.id.item_pingjia_title) ;
            mItemPingjiaNumLl = view.findViewById(R.id.item_pingjia_num_ll) ;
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
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            });

        }


    }
}
