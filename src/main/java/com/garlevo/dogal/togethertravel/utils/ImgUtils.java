/*
 * Writes a bitmap as a full-quality JPEG into the shared Pictures folder and reports whether that
 * worked. On API 29 and up it inserts a MediaStore row and streams into the returned Uri. Below
 * that it writes a file directly and then broadcasts a scan request so galleries index it. Each
 * path returns false on a failed insert, open, write or compress.
 */
package com.garlevo.dogal.togethertravel.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a bitmap as a JPEG in the shared Pictures folder, where the gallery finds it.
 */
public class ImgUtils {

    /**
     * @return true when the picture was written
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // A millisecond timestamp as the name keeps successive saves apart.
        String fileName = System.currentTimeMillis() + ".jpg";
        // API 29 is Android 10, where MediaStore's RELATIVE_PATH is available and writes go
        // through the content resolver.
        if (Build.VERSION.SDK_INT >= 29) {
            // Scoped storage: the media store owns Pictures
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // A null Uri means the provider refused the row, so nothing was written.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // openOutputStream may return null, which counts as failure. compress returns
                // false if encoding fails, and try-with-resources closes the stream either way.
                return out != null && bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        // The older path writes straight into the public Pictures directory.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs result is ignored. If the folder is missing, FileOutputStream throws, and the
        // catch below returns false.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Tell the media scanner so the gallery shows it
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // Reached only after a complete write and the scan broadcast.
        return true;
    }
}
