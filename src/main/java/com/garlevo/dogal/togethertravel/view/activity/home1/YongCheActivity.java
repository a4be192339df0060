/*
 * Shows two car-service pages in a ViewPager linked to a TabLayout. Position 0 builds
 * FragmentYongChe1 and any other position builds FragmentYongChe2, and tab titles come from
 * mTabTitles.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.fragment.yongche.FragmentYongChe1;
import com.garlevo.dogal.togethertravel.view.fragment.yongche.FragmentYongChe2;

public class YongCheActivity extends BaseActivity {

    private TabLayout mTablayout;
    private ViewPager mViewpager;

    /**
     * The array's length sets the page count and its entries are the tab titles. A new tab needs a
     * title here and a case in getItem.
     */
    private String[] mTabTitles = {"接送服务", "旅游租车"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yong_che);
        PublicWay.activityList.add(this);
        setTitleName("用车");
        initView();
        initData();
    }

    private void initData() {
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                BaseFragment fragment;
                switch (i) {
                    case 0://接送服务
                        fragment = new FragmentYongChe1();
                        break;
                    default://旅游租车
                        fragment = new FragmentYongChe2();
                        break;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitles[position];
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });
        // setupWithViewPager comes after setAdapter so the tabs are built from the adapter's
        // titles. Fixed mode spreads both tabs across the full width.
        mTablayout.setupWithViewPager(mViewpager);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);

    }

    private void initView() {
        mTablayout = (TabLayout) findViewById(R.id.yongche_tablayout);
        mViewpager = (ViewPager) findViewById(R.id.yongche_viewpager);
    }
}
