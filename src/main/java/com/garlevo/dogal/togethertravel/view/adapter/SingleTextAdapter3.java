/*
 * Shows a list of single-text tags and highlights one of them. replaceAll copies beans into an
 * owned list, each bean's type selects the view type and its data is bound as the text. A tap
 * forwards to the listener and then toggles lastPressIndex, and the full rebind that follows
 * recolours every row from that index.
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
 * 通用标签
 */

public class SingleTextAdapter3 extends RecyclerView.Adapter<SingleTextAdapter3.BaseViewHolder> {

    private int selectedIndex;
    /**
     * Owned by the adapter; replaceAll copies into it, so later changes to the caller's list are
     * not seen.
     */
    private ArrayList<SingleTextBean> mList = new ArrayList<>();
    /**
     * -1 means no row pressed; replaceAll does not reset it, so a pressed index carries over to
     * new data.
     */
    private int lastPressIndex = -1;
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;

    public SingleTextAdapter3(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void replaceAll(ArrayList<SingleTextBean> list) {
        mList.clear();
        // A null or empty argument leaves the adapter empty; notifyDataSetChanged runs either way
        // so the old rows disappear.
        if (list != null && 0 < list.size()) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        View view;
        // Only type 1001 gets a holder, so every bean passed in must carry 1001.
        switch (viewType) {
            case 1001:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv3, parent, false);
                viewHolder = new OneViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // data is passed as an Object and cast to String in the holder, so it must be a String or
        // null.
        holder.setData(mList.get(position).data, position);

    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
        }

        void setData(Object item, int position) {
        }
    }

    private class OneViewHolder extends BaseViewHolder {

        private TextView tv;

        public OneViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv3);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                        // The toggle only runs when a listener is set, and after the listener
                        // call: tapping row 2 sets the index to 2 and highlights it; tapping row 2
                        // again resets it to -1, which highlights row 0.
                        if (lastPressIndex == position) {
                            lastPressIndex = -1;
                        } else {
                            lastPressIndex = position;
                        }
                        // A full rebind is needed because both the old and the new highlighted
                        // rows change colour.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        void setData(Object item, int position) {
            // Null data returns before text or colour are set, so a reused holder keeps the
            // previous row's look.
            if (item == null) return;
            String string = (String) item;
            tv.setText(string);


            // While no row is pressed (index -1) the first row is highlighted; otherwise the row
            // whose current adapter position is the pressed index is.
            if (position == 0 && lastPressIndex == -1) {
                tv.setSelected(true);
                tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blue));
            } else if (getAdapterPosition() == lastPressIndex) {
                tv.setSelected(true);
                tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blue));
            } else {
                tv.setSelected(false);
                tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color_0));
            }


        }
    }

    public interface OnRecyclerViewItemClickListener {
        //点击事件的回调方法
        void onItemClick(View view, int position);

        /**
         * Implementers must provide this as well as onItemClick.
         */
        void onNothingSelected();
    }
}
