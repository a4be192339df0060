// Stands in for the photo viewer's pager screen: the given images, one a page, starting at the
// given position, with "n/total" above; tapping an image closes the viewer.
package com.awen.photo.photopick.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.awen.photo.FrescoImageLoader;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoPagerActivity extends Activity {
    public static final String EXTRA_URLS = "bigImageUrls";
    public static final String EXTRA_POSITION = "position";

    private ArrayList<String> mUrls;
    private TextView mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mIndex = new TextView(this);
        mIndex.setGravity(Gravity.CENTER);
        root.addView(mIndex);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoPagerActivity.this);
                String url = mUrls.get(position);
                if (url.startsWith(FrescoImageLoader.RES_SCHEME)) {
                    Glide.with(PhotoPagerActivity.this).load(Integer.valueOf(url.substring(FrescoImageLoader.RES_SCHEME.length()))).into(image);
                } else {
                    Glide.with(PhotoPagerActivity.this).load(url).into(image);
                }
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        setContentView(root);
        // ViewPager keeps the position within the pages.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        mIndex.setText(mUrls.isEmpty() ? "0/0" : (position + 1) + "/" + mUrls.size());
    }
}
