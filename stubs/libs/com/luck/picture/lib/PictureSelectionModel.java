// Stands in for PictureSelector 2.x's option builder: keeps what the plain picker uses.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean compress;
    private final ArrayList<String> selectedPaths = new ArrayList<>();

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        // The library compresses the picked images into new files, but here the flag only travels
        // to the picker screen, which reuses each original path.
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        selectedPaths.clear();
        for (LocalMedia media : selectionMedia) {
            selectedPaths.add(media.getPath());
        }
        return this;
    }

    // Options of the library's own grid, camera, preview and crop screens; the plain list has none.
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean isZoomAnim) {
        return this;
    }

    public PictureSelectionModel imageFormat(String imageFormat) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum);
        intent.putExtra(PictureConfig.EXTRA_MIN_SELECT_NUM, minSelectNum);
        intent.putExtra(PictureConfig.EXTRA_COMPRESS, compress);
        intent.putStringArrayListExtra(PictureConfig.EXTRA_SELECTED_PATHS, selectedPaths);
        activity.startActivityForResult(intent, requestCode);
    }
}
