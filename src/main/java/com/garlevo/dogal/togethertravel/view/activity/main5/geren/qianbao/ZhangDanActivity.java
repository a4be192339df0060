/*
 * Bill screen with two fixed tabs, a balance bill and a points bill. Each tab is a fragment hosted
 * in a ViewPager that is linked to a TabLayout. initView must run before initData, because
 * initData sets the adapter on the bound views.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.zhangdan.FragmentZhangdan1;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.zhangdan.FragmentZhangdan2;

/**
 * 账单
 */

public class ZhangDanActivity extends BaseActivity {

    /**
     * Array length sets the page count, and each entry is the matching tab's title.
     */
    private String[] mTabTitles = {"余额账单", "积分账单"};
    private TabLayout mTablayout;
    private ViewPager mViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_dan);
        PublicWay.activityList.add(this);
        setTitleName("账单");
        initView();
        initData();
    }

    protected void initData() {
        // A limit of 2 keeps both pages alive when switching tabs, so neither fragment is rebuilt.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Position 0 gets FragmentZhangdan1; any other position gets FragmentZhangdan2.
                BaseFragment fragment = null;
                switch (i) {
                    case 0:
                        fragment = new FragmentZhangdan1();
                        break;
                    default:
                        fragment = new FragmentZhangdan2();
                        break;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                //这里标题数据由于数据是写死的，就手动加上去了，开发中一般自动生产
                return mTabTitles[position];
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle and keeps tab and page selection in
        // sync.
        mTablayout.setupWithViewPager(mViewpager);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
    }



    private void initView() {
        mTablayout = (TabLayout) findViewById(R.id.zhangdan_tablayout);
        mViewpager = (ViewPager) findViewById(R.id.zhangdan_viewpager);
    }
}
