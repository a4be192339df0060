/*
 * Runs a three-page first-run guide made of a ViewPager and one button. onCreate wires the views,
 * then sets an adapter that fills each page from mGuideTexts, and a listener that relabels the
 * button on the last page. Clicking the button either moves one page on or, on the last page,
 * stores the firstLogin flag through SPUtil, opens MainActivity and finishes.
 */
package com.garlevo.dogal.togethertravel.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;

/**
 * 引导页: shown on the first run. The button turns the page; on the last page it marks the guide as
 * seen and opens the app.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page count and every last-page check derive from this array's length, so adding an entry
     * adds a page with no other change.
     */
    private String[] mGuideTexts = {"结伴出游，同行更精彩", "精选线路，放心预订", "导游伴游，一路相随"};
    private ViewPager mGuideViewpager;
    private Button mGuideStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Registers this activity in the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        // initView must run first, because initData dereferences mGuideViewpager and its page
        // listener uses mGuideStart.
        initView();
        initData();
    }

    private void initData() {
        mGuideViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mGuideTexts.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with attachToRoot false and then added by hand below; the returned view
                // is the page key, matched by identity in isViewFromObject and removed again in
                // destroyItem.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_guide_page, container, false);
                TextView text = (TextView) view.findViewById(R.id.guide_page_text);
                text.setText(mGuideTexts[position]);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mGuideViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the last page leads into the app
                mGuideStart.setText(position == mGuideTexts.length - 1 ? "立即体验" : "下一页");
            }
        });
    }

    private void initView() {
        mGuideViewpager = (ViewPager) findViewById(R.id.guide_viewpager);
        mGuideStart = (Button) findViewById(R.id.guide_start);
        mGuideStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_start:
                int current = mGuideViewpager.getCurrentItem();
                // Before the last index (2 with three texts) a click only advances one page, and
                // the break skips the exit path.
                if (current < mGuideTexts.length - 1) {
                    mGuideViewpager.setCurrentItem(current + 1);
                    break;
                }
                //不再显示引导页
                SPUtil.SetShareBoolean(mContext, "firstLogin", true);
                // The flag is written before leaving; finish then drops the guide from the back
                // stack, so Back from MainActivity does not return here.
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
        }
    }
}
