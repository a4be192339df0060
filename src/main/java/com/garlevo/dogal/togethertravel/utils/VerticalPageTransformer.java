/*
 * Makes a ViewPager page vertically instead of horizontally. Each page's normal horizontal offset
 * is cancelled with translationX and replaced by a vertical translation of the same fraction.
 * Pages scale between MIN_SCALE and full size, and outgoing pages fade.
 */
package com.garlevo.dogal.togethertravel.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class VerticalPageTransformer implements ViewPager.PageTransformer {
    /**
     * Smallest scale a page reaches, at a distance of one full page from the centre.
     */
    private float MIN_SCALE = 0.5f;
    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setAlpha(0);
        }else if (position <= 0.0f) {
            // Position runs from -1 to 0 here, so alpha fades linearly: -0.25 gives 0.75.
            view.setAlpha(1 + position);
            view.setTranslationX(-view.getWidth() * position);
            view.setPivotY(view.getMeasuredHeight());
            view.setPivotX(view.getMeasuredWidth()/2);
            view.setTranslationY(view.getHeight() * position);
            // Scale grows linearly toward 1 at the centre: at position -0.5 it is 0.5 + 0.5 × 0.5
            // = 0.75.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }else if (position <= 1) {
            view.setAlpha(1);
            view.setTranslationX(-view.getWidth() * position);
            view.setTranslationY(view.getHeight() * position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }else {
            view.setAlpha(0);
            view.setTranslationY(view.getHeight() * position);
        }
    }
}
