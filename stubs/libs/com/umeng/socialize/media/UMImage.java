// Stands in for Umeng share's UMImage: a thumbnail by URL (the shared text carries no image).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
