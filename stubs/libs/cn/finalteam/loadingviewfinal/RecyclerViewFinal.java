// Stand-in for LoadingViewFinal (cn.finalteam.loadingviewfinal): only the members this app calls.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/** A RecyclerView whose item taps, once a listener is set, call it with the holder and position. */
public class RecyclerViewFinal extends RecyclerView {

    private HeaderAndFooterRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;

    private final OnClickListener mItemClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder holder = getChildViewHolder(v);
            mOnItemClickListener.onItemClick(holder, holder.getAdapterPosition());
        }
    };

    public RecyclerViewFinal(Context context) {
        this(context, null);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (mOnItemClickListener != null) {
                    view.setOnClickListener(mItemClick);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setOnItemClickListener(HeaderAndFooterRecyclerViewAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(mItemClick);
        }
    }
}
