/*
 * Builds a two-tab message screen by linking a TabLayout to a ViewPager whose pages are child
 * fragments. initView finds the two views, and then initData sets the top margin, the pager
 * adapter and the tab binding in that order. Titles come from mTabTitles by position. The title at
 * position 0 goes with Fragment4_2 and the title at position 1 goes with Fragment4_1.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.utils.SetTopMargin;
import com.garlevo.dogal.togethertravel.utils.StatusBarHeight;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment4.Fragment4_1;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment4.Fragment4_2;

//我的消息
public class HomeFragment4 extends BaseFragment {
    /**
     * Its length (2) sets the page count, and each entry becomes the title of the tab at the same
     * index.
     */
    private String[] mTabTitles = {"消息中心", "通讯录"};
    private TabLayout mTablayout;
    private ViewPager mViewpager;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_home4;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        initData();
        return mRootView;
    }

    protected void initData() {
        // The status bar height becomes the tab strip's top margin, so the tabs sit below the
        // status bar.
        SetTopMargin.setTopMargin(mTablayout, StatusBarHeight.getStatusBarHeight(getContext()));
        // A limit of 2 keeps both pages alive while the user switches tabs.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                BaseFragment baseFragment;
                // Index 0 builds Fragment4_2. Every other index, here only 1, builds Fragment4_1.
                switch (i) {
                    case 0:
                        baseFragment = new Fragment4_2();
                        break;
                    default:
                        baseFragment = new Fragment4_1();
                        break;
                }
                return baseFragment;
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
        // Must run after setAdapter, because the tabs are created from the adapter's count and
        // page titles.
        mTablayout.setupWithViewPager(mViewpager);
        // Fixed mode shows both tabs at once across the strip instead of letting them scroll.
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    protected void initView() {
        mTablayout = (TabLayout) mRootView.findViewById(R.id.tablayout4);
        mViewpager = (ViewPager) mRootView.findViewById(R.id.viewpager4);
    }
}
