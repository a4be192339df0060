/*
 * Shows three tabbed pages in a non-swipe pager under a tab strip, with a back button and a
 * location label filled from shared preferences. onCreate registers the activity in
 * PublicWay.activityList, binds the views, and then builds the pager adapter from mTabTitles,
 * which keeps the titles and the page count in step. An optional "tabItem" intent extra picks the
 * starting page before the tab strip is attached to the pager.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.tablayout.TabLayout;
import com.garlevo.dogal.togethertravel.utils.NoScrollViewPager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.fragment.daoyou_banyou.BanYouFragment;
import com.garlevo.dogal.togethertravel.view.fragment.daoyou_banyou.DaoYouFragment;
import com.garlevo.dogal.togethertravel.view.fragment.daoyou_banyou.YouYouFragment;

/**
 * 导游伴游
 */
public class DaoYouBanYouActivity extends BaseActivity implements View.OnClickListener{
    private TabLayout mTablayout;
    private TextView mDaoyouBanyouSelAddress;
    private ImageView mDaoyouBanyouBack;
    private NoScrollViewPager mViewpager;
    /**
     * Tab titles in page order. Their length sets the page count, so adding a title adds a page,
     * and any index past 1 gets a YouYouFragment.
     */
    private String[]mTabTitles={"导游","伴游","游友"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dao_you_ban_you);
        PublicWay.activityList.add(this);
        // Views must be bound before initData, since viewPage writes to the label, the pager and
        // the tab strip.
        initView();
        initData();
    }

    private void initData() {
        viewPage();
    }

        private void viewPage() {
        String county = SPUtil.GetShareString(mContext, "location");
        mDaoyouBanyouSelAddress.setText(county);
        // With three pages, a limit of 3 keeps all of them instantiated, so switching tabs does
        // not rebuild the fragments.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                BaseFragment fragment;
                // Indexes 0 and 1 map to fixed fragments. The default branch serves index 2 and
                // any higher index.
                switch (i) {
                    case 0:
                        fragment = new DaoYouFragment();
                        break;
                    case 1:
                        fragment = new BanYouFragment();
                        break;
                    default:
                        fragment = new YouYouFragment();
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

        // Defaults to 0 when the extra is absent, and only 1 and 2 change the start page. For
        // example, tabItem=2 opens on the third tab, while tabItem=5 stays on the first.
        int id = getIntent().getIntExtra("tabItem", 0);
        if (id == 1) {
            Fragment fragmen = new BanYouFragment();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.daoyou_banyou_viewpage, fragmen);
            transaction.commit();
            mViewpager.setCurrentItem(1);
        }if (id == 2) {
            Fragment fragmen = new YouYouFragment();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.daoyou_banyou_viewpage, fragmen);
            transaction.commit();
            mViewpager.setCurrentItem(2);
        }

        // Attached after the adapter and the starting item are set, so the tab strip reads the
        // titles and the current page from the configured pager.
        mTablayout.setupWithViewPager(mViewpager);
        mTablayout.setTabMode(1);

    }
    private void initView() {
        mDaoyouBanyouBack = (ImageView) findViewById(R.id.daoyou_banyou_back);
        mDaoyouBanyouBack.setOnClickListener(this);
        mTablayout = (TabLayout) findViewById(R.id.daoyou_banyou_tablayout);
        mDaoyouBanyouSelAddress = (TextView) findViewById(R.id.daoyou_banyou_sel_address);
        mDaoyouBanyouSelAddress.setOnClickListener(this);
        mViewpager = (NoScrollViewPager) findViewById(R.id.daoyou_banyou_viewpage);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here, and it closes the activity.
        switch (v.getId()) {
            case R.id.daoyou_banyou_back:
                finish();
                break;
        }
    }
}
