// Stands in for the photo viewer's PhotoPagerConfig: Builder(...)...build() opens the viewer.
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.content.Intent;

import com.awen.photo.photopick.ui.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerConfig {

    public static class Builder {
        private final Activity activity;
        private ArrayList<String> bigImageUrls = new ArrayList<>();
        private int position;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBigImageUrls(List<String> bigImageUrls) {
            this.bigImageUrls = new ArrayList<>(bigImageUrls);
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        // The viewer has no save button.
        public Builder setSavaImage(boolean savaImage) {
            return this;
        }

        public void build() {
            Intent intent = new Intent(activity, PhotoPagerActivity.class);
            intent.putStringArrayListExtra(PhotoPagerActivity.EXTRA_URLS, bigImageUrls);
            intent.putExtra(PhotoPagerActivity.EXTRA_POSITION, position);
            activity.startActivity(intent);
        }
    }
}
