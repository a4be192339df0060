/*
 * Shows a tabbed screen of five travel-type pages with a back button and a search button. onCreate
 * registers the activity in PublicWay.activityList, binds the views in initView, then calls
 * initData. initData builds the pager adapter, picks the starting page from the "tabItem" intent
 * extra and links the tab strip to the pager. A back click closes the screen, and a search click
 * opens SearchActivity.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.activity.search.SearchActivity;
import com.garlevo.dogal.togethertravel.view.fragment.play_type.FragmentPlayType1;
import com.garlevo.dogal.togethertravel.view.fragment.play_type.FragmentPlayType2;
import com.garlevo.dogal.togethertravel.view.fragment.play_type.FragmentPlayType3;
import com.garlevo.dogal.togethertravel.view.fragment.play_type.FragmentPlayType4;
import com.garlevo.dogal.togethertravel.view.fragment.play_type.FragmentPlayType5;

public class PlayTypeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mPlayTypeBack;
    private SuperButton mPlayTypeSearch;
    private TabLayout mTablayout;
    private ViewPager mViewpager;
    /**
     * Tab labels in page order. Their count is returned by getCount, so adding a page means adding
     * a title here and a case in getItem.
     */
    private String[] mTabTitles = {"出境游", "国内游", "周边游", "自由行", "帮您选"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_type);
        // Registers this activity in the shared static PublicWay.activityList.
        PublicWay.activityList.add(this);
        // initView must run before initData, because initData uses mViewpager and mTablayout,
        // which initView looks up.
        initView();
        initData();
    }

    private void initData() {
        // Keeps up to five pages on each side of the current one, so none of the five tab pages is
        // destroyed while swiping.
        mViewpager.setOffscreenPageLimit(5);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFragment fragment;
                switch (position){
                    case 0:
                        fragment = new FragmentPlayType1();
                        break;
                    case 1:
                        fragment = new FragmentPlayType2();
                        break;
                    case 2:
                        fragment = new FragmentPlayType3();
                        break;
                    case 3:
                        fragment = new FragmentPlayType4();
                        break;
                    default:
                        fragment = new FragmentPlayType5();
                        break;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes mTabTitles directly. TabLayout reads these titles when
                // setupWithViewPager builds the tabs.
                return mTabTitles[position];
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });

        // Starting tab comes from the "tabItem" extra, and a missing extra gives 0. A value of 0,
        // or anything outside 1 to 4, leaves the pager on its first page. For example, tabItem 3
        // runs the third branch and selects page 3, "自由行".
        int id = getIntent().getIntExtra("tabItem", 0);
        if (id == 1) {
            // Commits a transaction that puts a new FragmentPlayType2 into the pager's container
            // view, then moves the pager to page 1. The branches below repeat this for pages 2 to
            // 4 with the matching fragment class.
            Fragment fragmen = new FragmentPlayType2();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.play_type_viewpage, fragmen);
            transaction.commit();
            mViewpager.setCurrentItem(1);
        } else if (id == 2) {
            Fragment fragmen = new FragmentPlayType3();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.play_type_viewpage, fragmen);
            transaction.commit();
            mViewpager.setCurrentItem(2);
        } else if (id == 3) {
            Fragment fragmen = new FragmentPlayType4();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.play_type_viewpage, fragmen);
            transaction.commit();
            mViewpager.setCurrentItem(3);
        } else if (id == 4) {
            Fragment fragmen = new FragmentPlayType5();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.play_type_viewpage, fragmen);
            transaction.commit();
            mViewpager.setCurrentItem(4);
        }
        // Linked after the adapter is set and the current item chosen, so the tabs are built from
        // getPageTitle and the selected tab matches the page picked above.
        mTablayout.setupWithViewPager(mViewpager);
        // Fixed mode spreads the five tabs across the width instead of letting them scroll.
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initView() {
        mPlayTypeBack = (ImageView) findViewById(R.id.play_type_back);
        mPlayTypeBack.setOnClickListener(this);
        mPlayTypeSearch = (SuperButton) findViewById(R.id.play_type_search);
        mPlayTypeSearch.setOnClickListener(this);
        mTablayout = (TabLayout) findViewById(R.id.play_type_tablayout);
        mViewpager = (ViewPager) findViewById(R.id.play_type_viewpage);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only the two views given this listener in initView reach here.
        switch (v.getId()) {
            case R.id.play_type_back:
                finish();
                break;
            case R.id.play_type_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            default:
                break;
        }
    }
}
