/*
 * Shows three QR code tabs in a ViewPager linked to a TabLayout. It also keeps the travelID and
 * myID Intent extras for callers that hold this activity. The pager's page count and tab labels
 * both come from mTabTitles, while getItem maps each position to a fragment.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.qrfragment.FragmentQR1;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.qrfragment.FragmentQR2;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.qrfragment.FragmentQR3;

public class QRActivity extends BaseActivity {

    private TabLayout mTablayout;
    private ViewPager mViewpager;
    /**
     * Its length sets the page count, so a new title adds a page that getItem's default branch
     * fills with FragmentQR2.
     */
    private String[] mTabTitles = {"APP二维码", "旅行社二维码", "客服二维码"};
    private String travelID;
    private String guideID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        PublicWay.activityList.add(this);
        setTitleName("专属二维码");
        initView();
        initData();
    }

    private void initData() {
        // A limit of 3 exceeds the two off-screen pages that three tabs can have, so every page
        // stays alive once created.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                BaseFragment baseFragment=null;
                switch (i){
                    case 0:
                        // Positions don't follow the class numbers: 0 is FragmentQR3, 1 is
                        // FragmentQR1, and 2 falls to the default.
                        baseFragment=new FragmentQR3();  //APP二维码
                        break;
                    case 1:
                        baseFragment=new FragmentQR1();  //旅行社二维码
                        break;
                    default:
                        baseFragment=new FragmentQR2();  //客服二维码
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
        // Tab labels come from getPageTitle; fixed mode spreads the three tabs evenly across the
        // width.
        mTablayout.setupWithViewPager(mViewpager);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);

        travelID = getIntent().getStringExtra("travelID");
        // The "myID" extra is stored as guideID. Each field is null if its extra is missing, and
        // both getters return null until initData has run.
        guideID = getIntent().getStringExtra("myID");
    }

    public String guideID(){
        return guideID;
    }

    public String travelID(){
        return travelID;
    }

    private void initView() {
        mTablayout = (TabLayout) findViewById(R.id.qr_tablayout);
        mViewpager = (ViewPager) findViewById(R.id.qr_viewpager);
    }
}
