// Stands in for PictureSelector 2.x's PictureConfig: selection modes, request code, extra keys.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    public static final String EXTRA_MIN_SELECT_NUM = "minSelectNum";
    public static final String EXTRA_COMPRESS = "isCompress";
    public static final String EXTRA_SELECTED_PATHS = "selectedPaths";
}
