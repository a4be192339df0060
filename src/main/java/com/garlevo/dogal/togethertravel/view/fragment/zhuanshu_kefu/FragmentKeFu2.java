/*
 * Fragment that inflates fragment_kefu2 and binds an image, several text views, a rating bar and a
 * clickable kefu_dianping_more view. onCreateView inflates the root, and initView looks up the
 * children and registers this fragment as click listener on first visibility. initData runs on
 * each visible change. The view fields stay null until initView has run, so code that uses them
 * must run after first visibility.
 */
package com.garlevo.dogal.togethertravel.view.fragment.zhuanshu_kefu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;

public class FragmentKeFu2 extends BaseFragment implements View.OnClickListener {


    private ImageView                                   mItemKefuDianpingHead;
    private TextView                                    mItemKefuDianpingNickname;
    private TextView                                    mItemKefuDianpingDate;
    private RatingBar                                   mItemKefuDianpingXingLv;
    private TextView                                    mItemKefuDianpingContent;
    private TextView                                    mKefuDianpingMore;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_kefu2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Stores visibility in the inherited flag first, so initData sees the new state.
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
    }

    protected void initView() {
        // Every lookup goes through mRootView, so onCreateView must have run before this. An id
        // missing from the layout gives null, and casting null to a view type does not fail.
        mItemKefuDianpingHead = (ImageView) mRootView.findViewById(R.id.item_kefu_dianping_head);
        mItemKefuDianpingNickname = (TextView) mRootView.findViewById(R.id.item_kefu_dianping_nickname);
        mItemKefuDianpingDate = (TextView) mRootView.findViewById(R.id.item_kefu_dianping_date);
        mItemKefuDianpingXingLv = (RatingBar) mRootView.findViewById(R.id.item_kefu_dianping_xing_lv);
        mItemKefuDianpingContent = (TextView) mRootView.findViewById(R.id.item_kefu_dianping_content);
        mKefuDianpingMore = (TextView) mRootView.findViewById(R.id.kefu_dianping_more);

        // Only this view gets the fragment as its listener, so onClick receives clicks from it
        // alone. If the lookup above returned null, this call throws.
        mKefuDianpingMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both this case and default just break, so a click has no effect.
            case R.id.kefu_dianping_more:
                break;
            default:
                break;
        }
    }
}
