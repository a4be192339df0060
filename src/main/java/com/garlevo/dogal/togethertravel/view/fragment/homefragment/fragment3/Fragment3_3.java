/*
 * Shows a tab strip and keeps the text of the selected tab as the current filter string, and
 * defines a full-screen popup panel with trip fields, a cancel control and a confirm control. The
 * base class drives the lifecycle: onFragmentVisibleChange records visibility and calls initData
 * each time the fragment becomes visible, onFragmentFirstVisible calls initView, and onLazyLoad
 * attaches the tab listener. The popup is built in initPopupWindow as an anonymous
 * CommonPopupWindow; its initView binds the panel views that its initEvent then wires up. Its
 * dismiss listener restores the host window's opacity.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.popwindow.CommonPopupWindow;

public class Fragment3_3 extends BaseFragment implements View.OnClickListener {

    private TabLayout mTablayout;
    private ImageView shaiXuan;
    /**
     * Current filter text. It starts at this fixed default and only the tab listener replaces it,
     * when a different tab is selected.
     */
    private String shaiXuanText = "人在旅途";
    /**
     * Built by initPopupWindow. The popup's own close handlers reach the inner PopupWindow through
     * this field, so it must be assigned before any of them runs.
     */
    private CommonPopupWindow window1;
    private View mPopXiehouLeftView;
    private TextView mPopTogetherPlayAddress;
    private TextView mPopTogetherPlayStartTime;
    private TextView mPopTogetherPlayType;
    private TextView mPopTogetherPlayGroupnum;
    private TextView mPopTogetherPlayDaynum;
    private TextView mPopTogetherPlayEndAddress;
    private TextView mPopXiehouCancel;
    private TextView mPopXiehouOk;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment3_3;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Stores the state passed in before acting, so mIsVisible matches what is on screen.
        // initData runs on every change to visible, not only the first one.
        this.mIsVisible = isVisible;
        if (isVisible) {
            initData();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        initView();
    }

    protected void initData() {

    }

    protected void onLazyLoad() {
        // Registers the tab listener. mTablayout must already refer to the inflated TabLayout when
        // this runs.
        tabLayout();

    }

    //Remember the text of the selected tab as the current filter
    private void tabLayout() {
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of selection updates the text. Reselecting the current tab leaves
                // it unchanged, and no filtering runs here.
                shaiXuanText = tab.getText().toString();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initPopupWindow() {
        // The window is full screen in both directions. initView replaces contentView with its own
        // inflated layout, and every lookup below reads from that view.
        window1 = new CommonPopupWindow(getContext(), R.layout.pop_right_xiehou, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                contentView = LayoutInflater.from(context).inflate(R.layout.pop_right_yiqi_play, null);
                // initEvent uses every field found here, so these lookups must come first. An id
                // absent from the inflated layout would leave its field null.
                mPopXiehouLeftView = contentView.findViewById(R.id.pop_xiehou_left_view);
                mPopTogetherPlayAddress = (TextView) contentView.findViewById(R.id.pop_together_play_address);
                mPopTogetherPlayStartTime = contentView.findViewById(R.id.pop_together_play_start_time);
                mPopTogetherPlayType = contentView.findViewById(R.id.pop_together_play_type);
                mPopTogetherPlayGroupnum = contentView.findViewById(R.id.pop_together_play_groupnum);
                mPopTogetherPlayDaynum = contentView.findViewById(R.id.pop_together_play_daynum);
                mPopTogetherPlayEndAddress = contentView.findViewById(R.id.pop_together_play_end_address);
                mPopXiehouCancel = contentView.findViewById(R.id.pop_xiehou_cancel);
                mPopXiehouOk = contentView.findViewById(R.id.pop_xiehou_ok);
            }

            @Override
            protected void initEvent() {
                //Touching the area beside the panel closes the popup
                mPopXiehouLeftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing the inner PopupWindow also fires the dismiss listener set in
                        // initWindow.
                        window1.getPopupWindow().dismiss();
                    }
                });
                //Address
                mPopTogetherPlayAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                //Start time
                mPopTogetherPlayStartTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                //Travel type
                mPopTogetherPlayType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                //Group size
                mPopTogetherPlayGroupnum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                //Number of days
                mPopTogetherPlayDaynum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                //Destination
                mPopTogetherPlayEndAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                //Cancel closes the popup
                mPopXiehouCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window1.getPopupWindow().dismiss();
                    }
                });
                //Confirm
                mPopXiehouOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @Override
            protected void initWindow() {
                // Base setup runs first, then the dismiss listener is attached to the window that
                // getPopupWindow returns.
                super.initWindow();
                PopupWindow instence = getPopupWindow();
                instence.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Any dismissal ends here, whether from the side area, the cancel control
                        // or elsewhere. It resets the host activity's window to full opacity and
                        // clears the dim flag, so the screen behind is not left dimmed.
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
