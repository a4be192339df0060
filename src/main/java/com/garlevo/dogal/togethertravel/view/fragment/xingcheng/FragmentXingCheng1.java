/*
 * Shows a page whose contact-phone text opens a bottom-anchored dialog of five option rows, and
 * saves the label of the tapped row in a field. onCreateView inflates the root view into
 * mRootView. The first-visible hook then looks up and wires the views, so it must run after view
 * creation. Each later change to visible calls initData, which is empty.
 */
package com.garlevo.dogal.togethertravel.view.fragment.xingcheng;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;

/**
 * 行程Fragment1
 */

public class FragmentXingCheng1 extends BaseFragment implements View.OnClickListener {

    private TextView mXingchengContactPhone;
    private TextView mXingchengZaixianContact;
    /**
     * Written only by the dialog's row listeners, each storing its row's fixed label string; it
     * stays null until a row is tapped.
     */
    private String mContactPhone;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_xingcheng1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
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

    /**
     * Relies on mRootView having been set in onCreateView; a null lookup here would throw on the
     * setOnClickListener call.
     */
    protected void initView() {
        mXingchengContactPhone = (TextView) mRootView.findViewById(R.id.xingcheng_contact_phone);
        mXingchengContactPhone.setOnClickListener(this);
        mXingchengZaixianContact = (TextView) mRootView.findViewById(R.id.xingcheng_zaixian_contact);
        mXingchengZaixianContact.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The online-contact view is registered too, but it has no case, so its taps reach the
        // default branch and do nothing.
        switch (v.getId()) {
            case R.id.xingcheng_contact_phone:
                showDialog1();
                break;
            default:
                break;
        }
    }

    //弹出的对话框
    private void showDialog1() {
        // Final so the anonymous row listeners can capture the dialog and dismiss it after saving
        // their label.
        final Dialog mDialog = new Dialog(getContext(), R.style.BottomDialog);
        // Inflated with a null parent, so the root's own layout width and height are not applied;
        // the window size is set by hand below.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_contact_phone, null);
        //设置选项的监听
        View mContactLl1 = view.findViewById(R.id.contact_ll1);
        mContactLl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContactPhone = "身份证";
                mDialog.dismiss();
            }
        });
        View mContactLl2 = view.findViewById(R.id.contact_ll2);
        mContactLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContactPhone = "护照";
                mDialog.dismiss();
            }
        });
        View mContactLl3 = view.findViewById(R.id.contact_ll3);
        mContactLl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContactPhone = "户口本";
                mDialog.dismiss();
            }
        });
        View mContactLl4 = view.findViewById(R.id.contact_ll4);
        mContactLl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContactPhone = "军官证";
                mDialog.dismiss();
            }
        });
        View mContactLl5 = view.findViewById(R.id.contact_ll5);
        mContactLl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContactPhone = "军官证";
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(view);
        //设置布局参数
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Width is the full screen width in pixels, so the sheet spans the bottom edge.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes unspecified measure specs, so the measured height is the content's
        // natural height, which becomes the window height.
        view.measure(0, 0);
        lp.height = view.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mDialog.show();

    }
}
