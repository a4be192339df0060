// Stands in for PictureSelector 2.x's PictureMimeType: the image type and the PNG suffix.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }
}
