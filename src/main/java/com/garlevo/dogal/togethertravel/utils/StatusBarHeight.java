package com.garlevo.dogal.togethertravel.utils;

import android.content.Context;

public class StatusBarHeight {

    /**
     * The status bar height in pixels from the framework dimen status_bar_height, 0 if absent.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
