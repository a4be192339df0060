package com.garlevo.dogal.togethertravel.utils;

import android.view.View;
import android.view.ViewGroup;

public class SetTopMargin {

    /**
     * Sets the view's top margin in pixels (used to clear the status bar).
     */
    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin = topMargin;
        view.setLayoutParams(lp);
    }
}
