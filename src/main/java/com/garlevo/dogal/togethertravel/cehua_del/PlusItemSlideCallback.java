package com.garlevo.dogal.togethertravel.cehua_del;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Tells WItemTouchHelperPlus what slides in a row: the child view tagged with the given tag
 * slides left by up to the row's Extension.getActionWidth(), uncovering the action (delete)
 * view laid out under its right end. Rows without the tagged view or without Extension do not
 * slide.
 */
public class PlusItemSlideCallback {
    private final String mTag;

    public PlusItemSlideCallback(String tag) {
        mTag = tag;
    }

    /**
     * The sliding part of the row, or null.
     */
    public View getSlideView(RecyclerView.ViewHolder holder) {
        return holder.itemView.findViewWithTag(mTag);
    }

    /**
     * How far the row opens, 0 when it cannot slide.
     */
    public float getActionWidth(RecyclerView.ViewHolder holder) {
        if (holder instanceof Extension && getSlideView(holder) != null) {
            return ((Extension) holder).getActionWidth();
        }
        return 0;
    }
}
