/*
 * Shows city tags built in code, one TextView per row with no layout file, and reports taps by
 * adapter position to the listener. onCreateViewHolder sizes the margins, padding, corner and
 * stroke from the display density, and ViewHolder treats the item view itself as the text view.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.SingleTextBean;

import java.util.ArrayList;

/**
 * A row of city tags (the popular destinations of a travel type); a tap opens that city.
 */
public class SingleTextAdapter5 extends RecyclerView.Adapter<SingleTextAdapter5.ViewHolder> {

    private ArrayList<SingleTextBean> mList = new ArrayList<>();
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;

    public SingleTextAdapter5(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The items are copied into the adapter's own list.
     */
    public void replaceAll(ArrayList<SingleTextBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A tag is a padded text in a rounded grey frame.
        TextView tv = new TextView(mContext);
        // Sizes are given in dp and multiplied by density. At density 2.0 the margins become 10
        // px, the padding 24 px at the sides and 10 px at top and bottom, the corner radius 28 px
        // and the stroke 2 px. At density 0.75 the stroke rounds to 1 px.
        float dp = mContext.getResources().getDisplayMetrics().density;
        // RecyclerView.LayoutParams is used because the tag is the item root placed directly in
        // the RecyclerView.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Math.round(5 * dp), Math.round(5 * dp), Math.round(5 * dp), Math.round(5 * dp));
        tv.setLayoutParams(params);
        tv.setPadding(Math.round(12 * dp), Math.round(5 * dp), Math.round(12 * dp), Math.round(5 * dp));
        tv.setGravity(Gravity.CENTER);
        // setTextSize(float) takes sp, so the text follows the user's font scale.
        tv.setTextSize(13);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_0));
        // Each tag gets its own GradientDrawable, so rows share no drawable state.
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(14 * dp);
        frame.setStroke(Math.round(dp), Color.LTGRAY);
        tv.setBackground(frame);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText((String) mList.get(position).data);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder makes the TextView itself the item view.
            tv = (TextView) itemView;
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The position may be RecyclerView.NO_POSITION (-1) if the holder has no
                    // current item.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
