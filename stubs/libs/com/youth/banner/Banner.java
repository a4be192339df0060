// Stand-in for banner 1.x (com.youth.banner): only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager with one ImageView per image (drawn by the ImageLoader), a bottom line with the
 * current title and "n/N", optional auto play, and a click callback with the page position.
 */
public class Banner extends FrameLayout {

    private static final long PLAY_DELAY = 2000;

    private final ViewPager mPager;
    private final TextView mTitleView;
    private final TextView mIndicatorView;
    private List<?> mImages = new ArrayList<>();
    private List<String> mTitles;
    private int mStyle = BannerConfig.CIRCLE_INDICATOR;
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlay = true;
    private boolean mStarted;

    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                // Wrapping from the last page back to 0 scrolls back across every page, whereas
                // banner 1.x pads the pager with extra end pages so auto play keeps moving
                // forward.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, PLAY_DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setPadding(20, 10, 20, 10);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        mIndicatorView = new TextView(context);
        mIndicatorView.setTextColor(Color.WHITE);
        mIndicatorView.setPadding(20, 10, 20, 10);
        addView(mIndicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageInfo(position);
            }
        });
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    /** Builds the pages from the images set so far and shows the first one. */
    public Banner start() {
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            pages.add(imageView);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showPageInfo(0);
        mStarted = true;
        schedulePlay();
        return this;
    }

    private void showPageInfo(int position) {
        boolean withTitle = mStyle == BannerConfig.NUM_INDICATOR_TITLE
                || mStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || mStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
        mTitleView.setText(withTitle && mTitles != null && position < mTitles.size() ? mTitles.get(position) : "");
        // Every style except NOT_INDICATOR gets an "n/N" text here, whereas banner 1.x draws dots
        // for the CIRCLE_ styles and keeps the number text for NUM_INDICATOR.
        mIndicatorView.setText(mStyle == BannerConfig.NOT_INDICATOR || mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }

    private void schedulePlay() {
        removeCallbacks(mPlay);
        if (mStarted && mAutoPlay) {
            postDelayed(mPlay, PLAY_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlay);
        super.onDetachedFromWindow();
    }
}
