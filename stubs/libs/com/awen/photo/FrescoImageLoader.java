// Stands in for the photo viewer's FrescoImageLoader: the URL form of an app resource image.
package com.awen.photo;

public final class FrescoImageLoader {
    public static final String RES_SCHEME = "res:///";

    public static String getResUrl(int resId) {
        return RES_SCHEME + resId;
    }
}
