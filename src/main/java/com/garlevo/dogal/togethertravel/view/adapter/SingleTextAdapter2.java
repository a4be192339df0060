/*
 * Shows filter tags in tv2 rows and keeps one selectedIndex. The click handler toggles that index,
 * and onBindViewHolder turns it into the selected state and the blue text colour. replaceAll
 * resets the choice without calling the listener.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.SingleTextBean;

import java.util.ArrayList;

/**
 * Filter tags, at most one chosen: a tap chooses a tag (onItemClick), a tap on the chosen tag
 * clears the choice (onNothingSelected).
 */
public class SingleTextAdapter2 extends RecyclerView.Adapter<SingleTextAdapter2.ViewHolder> {

    private ArrayList<SingleTextBean> mList = new ArrayList<>();
    /**
     * -1 while no tag is chosen.
     */
    private int selectedIndex = -1;
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;

    public SingleTextAdapter2(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The items are copied into the adapter's own list and the choice is cleared.
     */
    public void replaceAll(ArrayList<SingleTextBean> list) {
        mList.clear();
        mList.addAll(list);
        // Without this reset, an index from the old list would highlight whichever new tag sits at
        // that position.
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tv2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText((String) mList.get(position).data);
        // A row is blue only while its position equals selectedIndex. Every other row gets
        // text_color_0 back, which recycled views need.
        boolean selected = position == selectedIndex;
        holder.tv.setSelected(selected);
        holder.tv.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.blue : R.color.text_color_0));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv2);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Taps on a row with no current position, such as one being removed, change
                // nothing.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example with tags A, B and C: tapping B sets 1 and calls onItemClick(v, 1).
                // Tapping B again sets -1 and calls onNothingSelected. Tapping C then sets 2 and
                // calls onItemClick(v, 2). Moving the choice from one tag to another sends no
                // onNothingSelected for the old tag.
                if (position == selectedIndex) {
                    selectedIndex = -1;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onNothingSelected();
                    }
                } else {
                    selectedIndex = position;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
                // The whole list is rebound because both the previously chosen row and the newly
                // chosen row change their look.
                notifyDataSetChanged();
            });
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onNothingSelected();
    }
}
