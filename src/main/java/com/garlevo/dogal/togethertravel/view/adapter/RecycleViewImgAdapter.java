/*
 * Shows a grid of images from a list of URL strings and loads each cell with Glide. Every cell is
 * square, with a side of one third of the screen width after 20dp is taken off. Taps and long
 * presses on a cell pass the view and its adapter position to optional listeners, which are public
 * fields that setters can also fill. The constructor reads the screen size from the Activity
 * window once, so the Context passed in must be an Activity.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;

import java.util.List;

public class RecycleViewImgAdapter extends RecyclerView.Adapter<RecycleViewImgAdapter.ViewHolder> {
    private List<String> mList;
    private Context mContext;
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
    /**
     * Display metrics filled once in the constructor. onCreateViewHolder reads widthPixels from
     * them to size every cell.
     */
    DisplayMetrics dm;


    /**
     * The cast to Activity throws ClassCastException for any other Context, such as the
     * application context.
     */
    public RecycleViewImgAdapter(Context context, List<String> data) {
        mContext = context;
        mList = data;
        /**
         * 获取屏幕的宽
         */
        dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    /**
     * 设置点击事件
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 设置长点击事件
     * @param longItemClickListener
     */
    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener longItemClickListener) {
        this.mOnLongItemClickListener = longItemClickListener;
    }

    /**
     * The position must lie between 0 and size minus 1, or List.remove throws. The list must also
     * be mutable, so an immutable list such as one from Arrays.asList throws
     * UnsupportedOperationException.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gridview, viewGroup, false);
        ViewHolder ViewHolder = new ViewHolder(view);

        //按屏幕宽度减去20dp后三等分，设置item的宽高
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((dm.widthPixels - dip2px(20)) / 3, (dm.widthPixels - dip2px(20)) / 3);
        view.setLayoutParams(lp);
        return ViewHolder;
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before the int cast
     * truncates. For example, 20dp at density 2.625 gives 52.5 + 0.5 = 53.
     */
    int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Null or empty URLs load nothing, which cancels any earlier request and clears the cell.
        if (!TextUtils.isEmpty(mList.get(i))) {
            Glide.with(mContext).load(mList.get(i)).into(viewHolder.mItemGridviewImg);
        } else {
            Glide.with(mContext).load((String) null).into(viewHolder.mItemGridviewImg);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    //自定义ViewHolder内部类
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemGridviewImg;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemGridviewImg = view.findViewById(R.id.item_gridview_img);
            /**
             * 单击事件
             */
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row
                        // has been removed but layout has not caught up yet, so a listener should
                        // check for it before indexing the list.
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            /**
             * 长按事件
             */
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnLongItemClickListener != null) {
                        mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                    }
                    // Returning true consumes the long press even when no listener is set, so the
                    // same gesture does not also fire the click listener.
                    return true;
                }
            });


        }
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must trigger a refresh.
     */
    public void setmList(List<String> mList) {
        this.mList = mList;
    }

    /**
     * 创建一个定义个监听
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped view and its adapter position.
         */
        void onItemClick(View view, int position);;
    }

    /**
     * 创建一个定义个长点击监听
     */
    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);;
    }
}
