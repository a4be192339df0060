/*
 * Hosts the four main pages in a NoScrollViewPager driven by four tab labels. initView must run
 * before initData, because the pager adapter's count and selectTab both read mTabs. selectTab
 * moves the pager without animation and recolours the labels. It is reached from the tab clicks,
 * the starting intent and onNewIntent. A connectivity receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.garlevo.dogal.togethertravel.view.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.broadcast.MyReceiver;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.NoScrollViewPager;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.HomeFragment2;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.HomeFragment3;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.HomeFragment4;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.HomeFragment5;

/**
 * 主界面: four bottom tabs over a pager that does not swipe. The int extra "tabItemMain" picks
 * the tab, on start and when the screen is opened again.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private NoScrollViewPager mMainViewpager;
    private TextView mMainTab1;
    private TextView mMainTab2;
    private TextView mMainTab3;
    private TextView mMainTab4;
    private TextView[] mTabs;
    /**
     * A single final instance, so the object registered in onCreate is the same one unregistered
     * in onDestroy.
     */
    private final MyReceiver mNetReceiver = new MyReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Adds this screen to the shared PublicWay.activityList, as the other screens here do.
        PublicWay.activityList.add(this);
        // Android 7+ delivers the connectivity change only to receivers registered at run time
        registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the registration in onCreate. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(mNetReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras rather than those of the first
        // launch.
        setIntent(intent);
        // A missing extra gives 0, the first tab.
        selectTab(intent.getIntExtra("tabItemMain", 0));
        // the tab shown loads again, as on a fresh start (a log-in may have changed the user)
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":" + mMainViewpager.getCurrentItem());
        // The tag format is the one FragmentPagerAdapter gives its fragments: android:switcher:,
        // the pager id, then the position. It is null if that page was never created.
        if (page != null) page.setUserVisibleHint(true);
    }

    private void initData() {
        // All four pages stay alive; the pager's user-visible hint drives their lazy loading
        mMainViewpager.setOffscreenPageLimit(3);
        // getItem runs only the first time a position is needed. After that the FragmentManager
        // returns the existing fragment by its tag.
        mMainViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                BaseFragment baseFragment;
                switch (i) {
                    case 0:
                        baseFragment = new HomeFragment2();
                        break;
                    case 1:
                        baseFragment = new HomeFragment3();
                        break;
                    case 2:
                        baseFragment = new HomeFragment4();
                        break;
                    // Any position past 2 gives the fourth page. getCount keeps positions below 4.
                    default:
                        baseFragment = new HomeFragment5();
                        break;
                }
                return baseFragment;
            }

            @Override
            public int getCount() {
                // The page count follows the tab array, so a new tab here also needs its own case
                // in getItem.
                return mTabs.length;
            }
        });
        // Starting tab from the intent, with 0 as the default.
        selectTab(getIntent().getIntExtra("tabItemMain", 0));
    }

    private void selectTab(int index) {
        // false skips the slide animation. For an index outside 0 to 3, ViewPager clamps the page,
        // while no label matches in the loop below.
        mMainViewpager.setCurrentItem(index, false);
        for (int i = 0; i < mTabs.length; i++) {
            // Only the label at index turns blue. Every other label takes text_color_9.
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.blue : R.color.text_color_9));
        }
    }

    private void initView() {
        mMainViewpager = (NoScrollViewPager) findViewById(R.id.main_viewpager);
        mMainTab1 = (TextView) findViewById(R.id.main_tab1);
        mMainTab1.setOnClickListener(this);
        mMainTab2 = (TextView) findViewById(R.id.main_tab2);
        mMainTab2.setOnClickListener(this);
        mMainTab3 = (TextView) findViewById(R.id.main_tab3);
        mMainTab3.setOnClickListener(this);
        mMainTab4 = (TextView) findViewById(R.id.main_tab4);
        mMainTab4.setOnClickListener(this);
        // The order in this array must match the page order in getItem and the indexes in onClick.
        mTabs = new TextView[]{mMainTab1, mMainTab2, mMainTab3, mMainTab4};
    }

    @Override
    public void onClick(View v) {
        // Each tab id maps to its page index. Other ids do nothing.
        switch (v.getId()) {
            case R.id.main_tab1:
                selectTab(0);
                break;
            case R.id.main_tab2:
                selectTab(1);
                break;
            case R.id.main_tab3:
                selectTab(2);
                break;
            case R.id.main_tab4:
                selectTab(3);
                break;
        }
    }
}
