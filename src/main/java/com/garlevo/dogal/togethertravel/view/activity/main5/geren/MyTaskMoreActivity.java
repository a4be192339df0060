/*
 * Shows two task lists in swipeable tabs. A ViewPager adapter builds FragmentMyTask1 for the first
 * tab and FragmentMyTask2 for the second, and a TabLayout bound to the pager shows the titles.
 * initView must find both views before initData wires them together.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.fragment.my_task.FragmentMyTask1;
import com.garlevo.dogal.togethertravel.view.fragment.my_task.FragmentMyTask2;

public class MyTaskMoreActivity extends BaseActivity {

    private TabLayout mTablayout;
    private ViewPager mViewpager;
    /**
     * The number of titles sets the page count, and their order sets the tab order.
     */
    private String[] mTabTitles = {"当前任务", "历史任务"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task_more);
        PublicWay.activityList.add(this); 
        setTitleName("我的任务");
        initView();
        initData();
    }

    private void initData() {
        // A limit of 2 keeps both pages alive, so swiping back does not rebuild a tab.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                BaseFragment fragment;
                switch (i){
                    case 0:
                        fragment = new FragmentMyTask1();
                        break;
                    // Every index other than 0 gets FragmentMyTask2; with a count of 2, that is
                    // only index 1.
                    default:
                        fragment = new FragmentMyTask2();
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
        // setupWithViewPager creates the tabs from getPageTitle, so it must run after the adapter
        // is set.
        mTablayout.setupWithViewPager(mViewpager);
        //固定宽度布局，所有的item等宽等间距，不能滚动smooth scrolling
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initView() {
        mTablayout = (TabLayout) findViewById(R.id.my_more_task_tablayout);
        mViewpager = (ViewPager) findViewById(R.id.my_more_task_viewpager);
    }
}
