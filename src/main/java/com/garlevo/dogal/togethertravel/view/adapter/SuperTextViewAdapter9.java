/*
 * Shows a list of strings as SuperButton rows, with one row chosen by index styled apart from the
 * rest. The caller sets the strings with setmList, which refreshes every row, and sets the index
 * with setPosition, which starts at -1 so that no row matches at first. The chosen row's colours
 * also depend on the button's current selected state, and the other rows' text colour depends on
 * its enabled state. Neither state is set here; they come from the layout or from other code
 * acting on the view. Clicks and long clicks on a row are passed to registered listeners with the
 * row's adapter position.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperButton;
import com.garlevo.dogal.togethertravel.R;

import java.util.ArrayList;
import java.util.List;

public class SuperTextViewAdapter9 extends RecyclerView.Adapter<SuperTextViewAdapter9.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference and starts empty. A null list gives 0 rows through getItemCount.
     */
    private List<String> mList;
    public SuperTextViewAdapter9.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public SuperTextViewAdapter9.OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    /**
     * -1 never equals a bound position, so until setPosition is called every row takes the
     * unmatched branch.
     */
    private int mPosition = -1;

    public SuperTextViewAdapter9(Context context) {
        mList = new ArrayList<>();
        mContext = context;
    }

    public void setOnItemClickListener(SuperTextViewAdapter9.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(SuperTextViewAdapter9.OnRecyclerViewLongItemClickListener listener) {
        mOnLongItemClickListener = listener;
    }

    public void setmList(List<String> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index. Visible rows change only when they are next bound, for example after
     * setmList.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public SuperTextViewAdapter9.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tv_super9, viewGroup, false);
        SuperTextViewAdapter9.ViewHolder viewHolder = new SuperTextViewAdapter9.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SuperTextViewAdapter9.ViewHolder viewHolder, int position) {

        // For the chosen row, the selected flag flips the style. With mPosition 3 and row 3 not
        // selected, the row gets round_shape_blue and white text. If it is selected, it gets
        // round_shape_gray and text_color_0, which matches an ordinary enabled row.
        if (mPosition == position) {
            viewHolder.mTvSuper9.setBackground(viewHolder.mTvSuper9.isSelected() ? mContext.getResources().getDrawable(R.drawable.round_shape_gray) : mContext.getResources().getDrawable(R.drawable.round_shape_blue));
            viewHolder.mTvSuper9.setTextColor(viewHolder.mTvSuper9.isSelected() ? mContext.getResources().getColor(R.color.text_color_0) : mContext.getResources().getColor(R.color.white));
        } else {
            // Unchosen rows always get round_shape_gray, and only the text colour varies:
            // text_color_0 when the button is enabled, text_color_9 when it is disabled.
            if (viewHolder.mTvSuper9.isEnabled()) {
                viewHolder.mTvSuper9.setBackground(mContext.getResources().getDrawable(R.drawable.round_shape_gray));
                viewHolder.mTvSuper9.setTextColor(mContext.getResources().getColor(R.color.text_color_0));
            } else {
                viewHolder.mTvSuper9.setBackground(mContext.getResources().getDrawable(R.drawable.round_shape_gray));
                viewHolder.mTvSuper9.setTextColor(mContext.getResources().getColor(R.color.text_color_9));
            }
        }
        // The text is set after styling on every bind, so a recycled button never keeps the text
        // of another row.
        viewHolder.mTvSuper9.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        SuperButton mTvSuper9;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mTvSuper9 = view.findViewById(R.id.tv_super9);

            // The position is read at click time and can be RecyclerView.NO_POSITION while an
            // update is pending.
            itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener((v) -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }

                // Returning true consumes the long press, so no click follows it.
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
