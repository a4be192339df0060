/*
 * Shows a car-hire page whose start and destination fields open the same address-picker screen,
 * each labelled by a title extra, and whose search button opens the car search screen.
 * onCreateView inflates the view into mRootView. The first-visible hook then wires it, and
 * initData runs on each change to visible and is empty.
 */
package com.garlevo.dogal.togethertravel.view.fragment.yongche;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.view.activity.home1.SearchUseCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.usecar.SelectUseCarAddressActivity;

public class FragmentYongChe1 extends BaseFragment implements View.OnClickListener {

    private TextView mYongcheFragment1StartAddress;
    private TextView mYongcheFragment1EndAddress;
    private TextView mYongcheFragment1StartTime;
    private Button mYongcheFragment1SearchCarBtn;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_yongche_1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in mRootView so initView can find its children later; not attached here because the
        // fragment manager attaches it.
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
     * The start-time field gets this listener, but onClick has no case for it, so its taps fall to
     * the default branch.
     */
    protected void initView() {
        mYongcheFragment1StartAddress = (TextView) mRootView.findViewById(R.id.yongche_fragment1_start_address);
        mYongcheFragment1StartAddress.setOnClickListener(this);
        mYongcheFragment1EndAddress = (TextView) mRootView.findViewById(R.id.yongche_fragment1_end_address);
        mYongcheFragment1EndAddress.setOnClickListener(this);
        mYongcheFragment1StartTime = (TextView) mRootView.findViewById(R.id.yongche_fragment1_start_time);
        mYongcheFragment1StartTime.setOnClickListener(this);
        mYongcheFragment1SearchCarBtn = (Button) mRootView.findViewById(R.id.yongche_fragment1_search_car_btn);
        mYongcheFragment1SearchCarBtn.setOnClickListener(this);
    }

    /**
     * Empty; all click wiring is done in initView.
     */
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.yongche_fragment1_start_address:
                Intent intent=new Intent(getContext(),SelectUseCarAddressActivity.class);
                // useCarTitle carries the heading text for the picker, here the word for the
                // starting place; the next case sends the word for destination to the same
                // activity.
                intent.putExtra("useCarTitle","起始地");
                startActivity(intent);
                break;
            case R.id.yongche_fragment1_end_address:
                Intent intent1=new Intent(getContext(),SelectUseCarAddressActivity.class);
                intent1.putExtra("useCarTitle","目的地");
                startActivity(intent1);
                break;
            case R.id.yongche_fragment1_search_car_btn:

                // Started with no extras, so the search screen gets none of the addresses or the
                // time on this page.
                Intent intent2=new Intent(getContext(),SearchUseCarActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }
}
