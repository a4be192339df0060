/*
 * Drives row sliding from RecyclerView touch events. onInterceptTouchEvent records where each
 * gesture began and which row it hit, and claims the gesture once a mostly horizontal move passes
 * the touch slop on a row that can slide. onTouchEvent then moves that row's slide view and, on
 * release, snaps it open or closed. mTouched, mOpen and mDragging carry the state between the two
 * methods. attachToRecyclerView must run first, since it sets the slop and registers both
 * listeners.
 */
package com.garlevo.dogal.togethertravel.cehua_del;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe-to-reveal for RecyclerView rows. Dragging a row left slides its slide view (see
 * PlusItemSlideCallback) with the finger; let go past half the action width and the row stays
 * open, else it closes. One row is open at a time: touching anywhere but the open row's action
 * area closes it, and that touch does nothing else.
 */
public class WItemTouchHelperPlus implements RecyclerView.OnItemTouchListener {
    private static final int ANIM_DURATION = 200;

    private final PlusItemSlideCallback mCallback;
    /**
     * Zero until attachToRecyclerView runs.
     */
    private int mTouchSlop;
    private RecyclerView.ViewHolder mTouched;// row under the current gesture
    private RecyclerView.ViewHolder mOpen;// row left open
    private float mDownX;
    private float mDownY;
    /**
     * The translation at down, so dragging an already open row continues from -actionWidth instead
     * of jumping to 0.
     */
    private float mStartTranslation;
    private boolean mDragging;
    /**
     * Set at down when the open row is touched left of its action area; the matching up then
     * closes the row and consumes the tap.
     */
    private boolean mTapClosesOpen;

    public WItemTouchHelperPlus(PlusItemSlideCallback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mTouchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(this);
        // A row that leaves the screen (recycled or rebound) comes back closed
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Keeps the next down from treating a detached row as the open one.
                if (mOpen != null && mOpen.itemView == view) {
                    mOpen = null;
                }
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                View slide = holder == null ? null : mCallback.getSlideView(holder);
                if (slide != null) {
                    // Cancel first so a running animation cannot move the view again after the
                    // reset to 0.
                    slide.animate().cancel();
                    slide.setTranslationX(0);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                mTapClosesOpen = false;
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                mTouched = child == null ? null : rv.getChildViewHolder(child);
                View slide = mTouched == null ? null : mCallback.getSlideView(mTouched);
                mStartTranslation = slide == null ? 0 : slide.getTranslationX();
                // Returning true intercepts this down, so the row never gets it; with mTouched
                // null, onTouchEvent ignores the rest of the gesture.
                if (mOpen != null && mTouched != mOpen) {
                    // A touch elsewhere only closes the open row
                    close(mOpen);
                    mOpen = null;
                    mTouched = null;
                    return true;
                }
                // On the open row, a tap on the content closes it; one on the action goes to it
                mTapClosesOpen = mOpen != null && e.getX() < child.getRight() - mCallback.getActionWidth(mOpen);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                // Horizontal must dominate vertical so list scrolling still works; rows with zero
                // action width never start a drag.
                if (mTouched != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                        && mCallback.getActionWidth(mTouched) > 0) {
                    mDragging = true;
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTapClosesOpen) {
                    close(mOpen);
                    mOpen = null;
                    mTouched = null;
                    return true;
                }
                mTouched = null;
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Only a drag claimed in onInterceptTouchEvent is handled; the close-only down leaves
        // mTouched null, so it does nothing.
        if (mTouched == null || !mDragging) {
            return;
        }
        View slide = mCallback.getSlideView(mTouched);
        float actionWidth = mCallback.getActionWidth(mTouched);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float x = mStartTranslation + e.getX() - mDownX;
                // Clamped to [-actionWidth, 0]: with width 200 and a start of 0, a 250-pixel move
                // left gives -200; any move right gives 0.
                slide.setTranslationX(Math.max(-actionWidth, Math.min(0, x)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Half the width decides: -120 of 200 opens, -80 closes.
                if (slide.getTranslationX() < -actionWidth / 2) {
                    slide.animate().translationX(-actionWidth).setDuration(ANIM_DURATION).start();
                    mOpen = mTouched;
                } else {
                    close(mTouched);
                    // True when an open row is dragged back shut.
                    if (mOpen == mTouched) {
                        mOpen = null;
                    }
                }
                mTouched = null;
                mDragging = false;
                break;
        }
    }

    private void close(RecyclerView.ViewHolder holder) {
        View slide = mCallback.getSlideView(holder);
        if (slide != null) {
            slide.animate().translationX(0).setDuration(ANIM_DURATION).start();
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
