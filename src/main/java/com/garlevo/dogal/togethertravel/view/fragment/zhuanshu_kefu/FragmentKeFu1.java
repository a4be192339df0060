/*
 * Fragment that inflates fragment_kefu1 as its root view and runs initData, which calls
 * sendGuideDetailRequest, every time it is told it became visible. View setup goes in initView,
 * which runs only on the first visibility.
 */
package com.garlevo.dogal.togethertravel.view.fragment.zhuanshu_kefu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;

public class FragmentKeFu1 extends BaseFragment implements View.OnClickListener {


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_kefu1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false so the container attaches the view itself, and keeps
        // the result in the inherited mRootView for later view lookups.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The inherited flag is set before the check, so initData reruns on every show, not only
        // the first one.
        mIsVisible = isVisible;
        if (mIsVisible) {
            initData();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        initView();

    }

    protected void initData() {
        sendGuideDetailRequest();
    }

    private void sendGuideDetailRequest() {
    }

    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
