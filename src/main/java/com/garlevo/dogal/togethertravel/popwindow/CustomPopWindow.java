/*
 * Wraps one PopupWindow behind a small builder. setView must come before create, because create
 * builds the window from mContentView at that moment. showAsDropDown and dissmiss need create to
 * have run, since mPopupWindow is null until then.
 */
package com.garlevo.dogal.togethertravel.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A wrap-content PopupWindow around a given view, made with PopupWindowBuilder; outside taps
 * close it.
 */
public class CustomPopWindow {
    private View mContentView;
    private PopupWindow mPopupWindow;

    /**
     * Returns this so the call can be chained straight after create().
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private CustomPopWindow mCustomPopWindow;

        // The popup needs only its view; the context is taken for the callers' form.
        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow();
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        /**
         * Each call builds a new PopupWindow but hands back the same CustomPopWindow, replacing
         * its earlier window.
         */
        public CustomPopWindow create() {
            PopupWindow popupWindow = new PopupWindow(mCustomPopWindow.mContentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            mCustomPopWindow.mPopupWindow = popupWindow;
            return mCustomPopWindow;
        }
    }
}
