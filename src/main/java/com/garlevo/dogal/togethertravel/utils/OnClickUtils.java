package com.garlevo.dogal.togethertravel.utils;

/**
 * Guards against double clicks.
 */
public class OnClickUtils {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when at least a second has passed since the last accepted click (so the click may go
     * on), false for a repeated click within that second.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
