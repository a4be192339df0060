/*
 * Horizontal scroll view that forwards each overscroll event to one registered listener and flings
 * at a quarter of the requested speed.
 */
package com.garlevo.dogal.togethertravel.rili.calendarprice.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView2 extends HorizontalScrollView {
    private OnOverScrolledListener mOnOverScrolledListener;

    public CustomHorizontalScrollView2(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // The listener is called with no null check, so setOnOverScrolledListener must run before
        // the view can overscroll.
        mOnOverScrolledListener.onOverScrolled(scrollX, scrollY, clampedX,
                clampedY);
    }

    @Override
    public void fling(int velocityX) {
        // Integer division slows the fling: 2000 px/s becomes 500, and a small velocity such as -3
        // truncates to 0.
        super.fling(velocityX / 4);
    }

    /**
     * 设置onOverScrolled监听器
     * @param onOverScrolledListener
     */
    public void setOnOverScrolledListener(OnOverScrolledListener onOverScrolledListener) {
        this.mOnOverScrolledListener = onOverScrolledListener;
    }

    public interface OnOverScrolledListener {

        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }
}
