package com.garlevo.dogal.togethertravel.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Lays the adapter's items out in one row (the tag rows of the product lists). It does not
 * scroll, so taps fall through to the list item that holds it; items past the right edge are cut.
 */
public class HorizontalListView extends LinearLayout {

    public HorizontalListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the row with one view per adapter item.
     */
    public void setAdapter(ListAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
