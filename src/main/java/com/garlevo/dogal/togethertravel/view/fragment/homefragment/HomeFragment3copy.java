/*
 * Shows the same header and publish button as the trip list, but holds its content in a
 * NoScrollViewPager whose pages are child fragments. initView finds the views, and initData moves
 * the header below the status bar and then builds the pager adapter. The page count comes from
 * mTabTitles, which has one entry, so only page 0 (Fragment3_1) is ever built. The button opens
 * the publish screen when a uid is stored and the login screen otherwise.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.utils.NoScrollViewPager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.SetTopMargin;
import com.garlevo.dogal.togethertravel.utils.StatusBarHeight;
import com.garlevo.dogal.togethertravel.view.activity.home3.ReleasePeopleTripActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment3.Fragment3_1;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment3.Fragment3_2;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment3.Fragment3_3;

//人在旅途
public class HomeFragment3copy extends BaseFragment implements View.OnClickListener {
    /**
     * Its length sets the pager's page count, and each entry is the title of the page at that
     * index. Adding entries exposes the Fragment3_2 and Fragment3_3 pages.
     */
    private String[] mTabTitles = {"人在旅途"};
    private NoScrollViewPager mViewpager;
    private String shaiXuanText = "人在旅途";
    private TextView mGoShaixuan;
    private LinearLayout mHomeLl3;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_home3;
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
        SetTopMargin.setTopMargin(mHomeLl3, StatusBarHeight.getStatusBarHeight(getContext()));
        viewPage();
    }

    private void viewPage() {
        // Keeps up to 3 pages on each side of the current one alive. With a single page this has
        // no visible effect.
        mViewpager.setOffscreenPageLimit(3);
        // Pages are added to this fragment's child fragment manager.
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                BaseFragment baseFragment;
                // Index 0 and index 1 have their own cases. Any index of 2 or more falls through
                // to Fragment3_3.
                switch (i) {
                    case 0:
                        baseFragment = new Fragment3_1();
                        break;
                    case 1:
                        baseFragment = new Fragment3_2();
                        break;
                    default:
                        baseFragment = new Fragment3_3();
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
    }

    private void tabLayout() {

    }

    protected void initView() {
        mViewpager = (NoScrollViewPager) findViewById(R.id.viewpager3);
        mGoShaixuan = (TextView) mRootView.findViewById(R.id.go_shaixuan);
        mGoShaixuan.setOnClickListener(this);
        mHomeLl3 = (LinearLayout) mRootView.findViewById(R.id.home_ll3);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_shaixuan:

                String uid = SPUtil.GetShareString(getContext(), "uid");
                // A non-empty stored uid counts as logged in and opens the publish screen.
                // Otherwise the login screen opens.
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), ReleasePeopleTripActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }


                break;
            default:
                break;
        }
    }
}
