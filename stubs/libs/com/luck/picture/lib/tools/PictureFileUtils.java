// Stands in for PictureSelector 2.x's PictureFileUtils: cache clean-up after an upload.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {
    // The plain picker writes no crop or compress files, so there is no cache to delete.
    public static void deleteCacheDirFile(Context context) {
    }
}
