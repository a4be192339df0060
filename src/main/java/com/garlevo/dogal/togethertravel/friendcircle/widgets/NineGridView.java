/*
 * Lays out image cells in a fixed grid: setAdapter fills or reuses child views, onMeasure sizes
 * every cell and the total height, and onLayout places the cells row by row. Sizes come from the
 * width minus padding, with 4 dp gaps; a single image spans two cells plus a gap. The adapter is
 * read only in setAdapter, so data changes show only after another setAdapter call.
 */
package com.garlevo.dogal.togethertravel.friendcircle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows up to nine images: one image as a larger square, four as 2 x 2, any other count in rows
 * of three. A tap on a cell reports the cell's index to the OnImageClickListener.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    /**
     * 4 dp in pixels, the gap both across and down.
     */
    private int mSpacing;
    private NineGridAdapter mAdapter;
    private OnImageClickListener mOnImageClickListener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View itemView);
    }

    /**
     * Supplies the cells. getView may reuse convertView, the cell shown before at that index.
     */
    public interface NineGridAdapter {
        int getCount();

        View getView(int position, View convertView);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    public void setAdapter(NineGridAdapter adapter) {
        mAdapter = adapter;
        // Example: 12 urls give 9 cells.
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            final View cell = adapter.getView(i, old);
            final int position = i;
            // Set anew on each call, so a reused cell reports its current index.
            cell.setOnClickListener(v -> {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(position, v);
                }
            });
            // Replace only when the adapter returned a different view; the new one goes at the
            // same index.
            if (cell != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(cell, i, generateDefaultLayoutParams());
            }
        }
        // Drops cells left over from a longer earlier list.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public NineGridAdapter getAdapter() {
        return mAdapter;
    }

    private int columns(int count) {
        // Example: 1 gives 1 column, 4 gives 2, and 2, 3 and 5 to 9 give 3, so 5 images lay out as
        // 3 then 2.
        return count == 1 ? 1 : (count == 4 ? 2 : 3);
    }

    private int cellSize(int width, int count) {
        // Example: width 320 and spacing 8 give (320 - 16) / 3 = 101, and a single image is 101 *
        // 2 + 8 = 210.
        int size = (width - 2 * mSpacing) / 3;
        return count == 1 ? size * 2 + mSpacing : size;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int cell = cellSize(width, count);
            // Ceiling division: 5 images in 3 columns give (5 + 2) / 3 = 2 rows.
            int rows = (count + columns(count) - 1) / columns(count);
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            height = rows * cell + (rows - 1) * mSpacing;
        }
        // The width is taken from the spec whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Recomputed from the actual bounds, so it matches onMeasure when the final width equals
        // the measured one.
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight(), count);
        int columns = columns(count);
        for (int i = 0; i < count; i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + mSpacing);
            int top = getPaddingTop() + (i / columns) * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
