/*
 * A vertical scroll wheel of bank names built from TextViews in one LinearLayout. buildRows lays
 * out mOffset blank rows, one tappable row per bank, then mOffset more blank rows. onMeasure sizes
 * the view to exactly 2*mOffset+1 rows, so scrolling to index*itemHeight puts that bank in the
 * middle band that onDraw outlines. select clamps the index, smooth-scrolls, recolours the rows
 * and notifies the listener. After a lifted finger, mScrollChecker polls every 50 ms and snaps
 * once the scroll stops changing.
 */
package com.garlevo.dogal.togethertravel.bank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * A wheel of bank names: offset rows show above and below the chosen one, which sits between two
 * lines. Scrolling snaps to a row and tapping a row scrolls to it; either way the listener hears
 * the chosen bank.
 */
public class BankPickerView extends ScrollView {

    public interface OnBankSelectedListener {
        void onSelected(int selectedIndex, BankModel item);
    }

    private LinearLayout mRows;
    private List<BankModel> mData;
    /**
     * The default of 1 makes the view three rows tall.
     */
    private int mOffset = 1;// rows shown above and below the chosen one
    /**
     * 40dp converted to pixels in init; the row heights, the snap arithmetic and the line
     * positions all use it.
     */
    private int mItemHeight;
    /**
     * Index into mData, not into the row views; the matching row view sits at mSelectedIndex +
     * mOffset.
     */
    private int mSelectedIndex;
    private OnBankSelectedListener mListener;
    private final Paint mLinePaint = new Paint();
    /**
     * Scroll position at the previous check; if it equals the current one, the scroll has come to
     * rest.
     */
    private int mLastScrollY;
    // Runs after the finger lifts until the scroll stops, then snaps to the nearest row
    private final Runnable mScrollChecker = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() != mLastScrollY) {
                mLastScrollY = getScrollY();
                postDelayed(this, 50);
            } else {
                // Rounding picks the nearest row: with 40-pixel rows, a scroll of 95 gives 2.375,
                // which rounds to index 2.
                select(Math.round((float) getScrollY() / mItemHeight));
            }
        }
    };

    public BankPickerView(Context context) {
        super(context);
        init();
    }

    public BankPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        // ScrollView skips onDraw by default; clearing this flag lets the two selection lines be
        // drawn.
        setWillNotDraw(false);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mLinePaint.setColor(Color.parseColor("#dddddd"));
        // The line width is one dp in pixels.
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mRows = new LinearLayout(getContext());
        mRows.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single direct child, so every row goes into this container.
        addView(mRows);
    }

    public void setData(List<BankModel> data) {
        mData = data;
        buildRows();
    }

    public void setOffset(int offset) {
        mOffset = offset;
        buildRows();
    }

    public void setOnBankSelectedListener(OnBankSelectedListener listener) {
        mListener = listener;
    }

    // Blank rows before and after the banks let the first and last bank reach the middle
    private void buildRows() {
        mRows.removeAllViews();
        if (mData == null) {
            return;
        }
        for (int i = 0; i < mOffset; i++) {
            mRows.addView(createRow(""));
        }
        for (int i = 0; i < mData.size(); i++) {
            final int index = i;
            TextView row = createRow(mData.get(i).bankName);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            mRows.addView(row);
        }
        for (int i = 0; i < mOffset; i++) {
            mRows.addView(createRow(""));
        }
        // A rebuild resets the choice to the first bank and scroll to the top without calling the
        // listener.
        mSelectedIndex = 0;
        scrollTo(0, 0);
        refreshRows();
        requestLayout();
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        return tv;
    }

    // The chosen row is dark, the others grey
    private void refreshRows() {
        for (int i = 0; i < mRows.getChildCount(); i++) {
            TextView tv = (TextView) mRows.getChildAt(i);
            // Row i holds bank i - mOffset, because the blank rows come first.
            tv.setTextColor(i == mSelectedIndex + mOffset ? Color.parseColor("#333333") : Color.parseColor("#bbbbbb"));
        }
    }

    private void select(int index) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        // Clamped to the list, so a snap past either end lands on the first or last bank.
        index = Math.max(0, Math.min(index, mData.size() - 1));
        // A bank index maps straight to a scroll position because the blank rows above fill the
        // space: at index 0 the scroll is 0 and the first bank sits mOffset rows down, in the
        // middle band.
        smoothScrollTo(0, index * mItemHeight);
        mSelectedIndex = index;
        refreshRows();
        // Called on every tap and every snap, even when the index is unchanged.
        if (mListener != null) {
            mListener.onSelected(index, mData.get(index));
        }
    }

    /**
     * With offset 1 and 40-pixel rows the height is forced to 120 pixels, whatever height the
     * parent offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exactly 2 * offset + 1 rows tall
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * (mOffset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The ScrollView handles dragging and flinging first; the snap check only starts when the
        // finger lifts or the gesture is cancelled.
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = getScrollY();
            postDelayed(mScrollChecker, 50);
        }
        return handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is in content coordinates, so adding the scroll keeps the lines fixed on screen
        // above and below the middle row.
        float top = getScrollY() + mItemHeight * mOffset;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
    }
}
