/*
 * Shows a list of strings as text rows and highlights one row chosen by index. The caller sets the
 * strings with setmList, which refreshes every row, and sets the highlighted index with
 * setPosition, which starts at the first row. Each bind compares the row's position with that
 * index to pick the background and text colour. Clicks and long clicks on a row are passed to
 * listeners the caller registers, along with the row's adapter position.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;

import java.util.ArrayList;
import java.util.List;

public class SuperTextViewAdapter8 extends RecyclerView.Adapter<SuperTextViewAdapter8.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference from setmList, not copied. It starts empty so the list shows no rows
     * before data arrives.
     */
    private List<String> mList;
    public SuperTextViewAdapter8.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public SuperTextViewAdapter8.OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    /**
     * Index of the highlighted row, 0 by default. A value outside the list highlights nothing.
     */
    private int mPosition = 0;

    public SuperTextViewAdapter8(Context context) {
        mList = new ArrayList<>();
        mContext = context;
    }

    public void setOnItemClickListener(SuperTextViewAdapter8.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(SuperTextViewAdapter8.OnRecyclerViewLongItemClickListener listener) {
        mOnLongItemClickListener = listener;
    }

    /**
     * Null is accepted, because getItemCount then reports 0 rows.
     */
    public void setmList(List<String> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index. Rows already on screen keep their look until they are bound again,
     * for example after setmList.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public SuperTextViewAdapter8.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tv_super8, viewGroup, false);
        SuperTextViewAdapter8.ViewHolder viewHolder = new SuperTextViewAdapter8.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SuperTextViewAdapter8.ViewHolder viewHolder, int position) {

        // Both branches set the background and the text colour, so a recycled view that was
        // highlighted is reset. With mPosition 2, row 2 gets sel_bg_icon and blue text, and every
        // other row gets sel_bg_icon_touming and text_color_0.
        if (mPosition == position) {
            viewHolder.mTvSuper8.setBackground(mContext.getResources().getDrawable(R.drawable.sel_bg_icon));
            viewHolder.mTvSuper8.setTextColor(mContext.getResources().getColor(R.color.blue));
        }else {
            viewHolder.mTvSuper8.setBackground(mContext.getResources().getDrawable(R.drawable.sel_bg_icon_touming));
            viewHolder.mTvSuper8.setTextColor(mContext.getResources().getColor(R.color.text_color_0));
        }
        viewHolder.mTvSuper8.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mTvSuper8;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mTvSuper8 = view.findViewById(R.id.tv_super8);

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the data is changing,
            // so the listener should check it before indexing.
            itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener((v) -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }

                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            });
        }
    }


    /**
     * 用于RecyclerView的点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onNothingSelected();
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }
}
