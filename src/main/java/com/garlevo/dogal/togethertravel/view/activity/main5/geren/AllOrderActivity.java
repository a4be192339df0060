/*
 * Shows the user's orders as five swipeable tabs. A FragmentPagerAdapter creates one order-list
 * fragment for each title in mTabTitles, a TabLayout is bound to the pager, and the integer extra
 * "tabItem" picks the tab that opens first. onCreate registers the activity in
 * PublicWay.activityList and calls initView before initData, because viewPage uses the pager and
 * tab layout fields that initView fills.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.fragment.all_order.FragmentAllOrder1;
import com.garlevo.dogal.togethertravel.view.fragment.all_order.FragmentAllOrder2;
import com.garlevo.dogal.togethertravel.view.fragment.all_order.FragmentAllOrder3;
import com.garlevo.dogal.togethertravel.view.fragment.all_order.FragmentAllOrder4;
import com.garlevo.dogal.togethertravel.view.fragment.all_order.FragmentAllOrder5;

/**
 * 我的订单
 */
public class AllOrderActivity extends BaseActivity implements View.OnClickListener {


    private TextView mTitleBarClose;
    private TabLayout mTablayout;
    private ViewPager mViewpager;

    /**
     * Tab titles in page order: confirming, awaiting payment, awaiting travel, reviews and
     * after-sales, all orders. Its length sets getCount, so adding a title adds a page, and
     * getItem then needs a matching case.
     */
    private  String[] mTabTitles = new String[]{"确认中", "待付款", "待出行", "评价售后","全部订单"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        PublicWay.activityList.add(this);
        setTitleName("我的订单");
        initView();

        initData();
    }

    private void initData() {

        viewPage();
    }



    private void viewPage() {
        // Keeps up to five pages on each side of the current one. With five tabs the farthest page
        // is four away, so every fragment stays alive once built and swiping back does not
        // recreate it.
        mViewpager.setOffscreenPageLimit(5);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFragment fragment;
                // Positions 0 to 3 map to the first four fragments. Every other position, which in
                // practice is 4, falls through to FragmentAllOrder5.
                switch (position) {
                    case 0:
                        fragment = new FragmentAllOrder1();
                        break;
                    case 1:
                        fragment = new FragmentAllOrder2();
                        break;
                    case 2:
                        fragment = new FragmentAllOrder3();
                        break;
                    case 3:
                        fragment = new FragmentAllOrder4();
                        break;

                    default:
                        fragment = new FragmentAllOrder5();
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
        // Binding after setAdapter lets the TabLayout take its labels from getPageTitle.
        // MODE_FIXED spreads the five tabs across the width instead of scrolling them.
        mTablayout.setupWithViewPager(mViewpager);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);

        // The extra is not a page index. 0 opens page 0, while 2, 3, 4 and 5 open pages 1 to 4. A
        // value of 1, or any other value, matches no branch, and the pager stays on its initial
        // page 0.
        int id = getIntent().getIntExtra("tabItem", 0);
        if (id == 0) {
            // Each branch commits a transaction that places a new fragment into the pager's view
            // id and then selects the matching page. For example, tabItem 3 creates
            // FragmentAllOrder3 and selects page 2.
            Fragment fragmen = new FragmentAllOrder1();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.all_order_viewpage, fragmen);
            transaction.commit();
            mViewpager.setCurrentItem(0);
        } else if ((id == 2)) {
            Fragment fragmen = new FragmentAllOrder2();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.all_order_viewpage, fragmen);
            transaction.commit();
            mViewpager.setCurrentItem(1);
        } else if (id == 3) {
            Fragment fragmen = new FragmentAllOrder3();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.all_order_viewpage, fragmen);
            transaction.commit();
            mViewpager.setCurrentItem(2);
        } else if (id == 4) {
            Fragment fragmen = new FragmentAllOrder4();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.all_order_viewpage, fragmen);
            transaction.commit();
            mViewpager.setCurrentItem(3);
        } else if (id == 5) {
            Fragment fragmen = new FragmentAllOrder5();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.all_order_viewpage, fragmen);
            transaction.commit();
            mViewpager.setCurrentItem(4);
        }
    }

    private void initView() {
        mTitleBarClose = findViewById(R.id.title_bar_close);
        mTitleBarClose.setOnClickListener(this);
        mTablayout = findViewById(R.id.all_order_tablayout);
        mViewpager = findViewById(R.id.all_order_viewpage);
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        // No view id has a case, so clicks on the title-bar view, the only view wired to this
        // listener here, do nothing.
        switch (v.getId()) {
            default:
                return;
        }
    }
}
