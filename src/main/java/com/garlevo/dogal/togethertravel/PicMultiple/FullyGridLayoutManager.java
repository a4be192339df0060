package com.garlevo.dogal.togethertravel.PicMultiple;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for the picked-image grids. The support library's auto-measure already lets
 * a wrap_content RecyclerView take the full height of its rows inside a scrolling parent.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
