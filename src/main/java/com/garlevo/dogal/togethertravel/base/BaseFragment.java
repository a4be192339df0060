package com.garlevo.dogal.togethertravel.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Lazy-loading fragment: subclasses inflate setLayoutResouceId() into mRootView and are told
 * through onFragmentFirstVisible / onFragmentVisibleChange when the user sees them (a pager's
 * selected page, or a fragment that is simply shown).
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;
    /** Whether the user sees this fragment now. */
    protected boolean mIsVisible;
    private boolean isFirstVisible = true;

    protected abstract int setLayoutResouceId();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mRootView == null) {
            return;
        }
        changeVisible(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = view;
        }
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            changeVisible(true);
        }
    }

    private void changeVisible(boolean visible) {
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            mIsVisible = true;
            onFragmentVisibleChange(true);
        } else if (mIsVisible) {
            mIsVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /** Looks a view up in this fragment's layout. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) mRootView.findViewById(id);
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected void onFragmentFirstVisible() {
    }
}
