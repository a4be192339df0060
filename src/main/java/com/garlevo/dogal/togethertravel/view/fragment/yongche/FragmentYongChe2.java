/*
 * Holds a longer car-hire request form made of two radio buttons, fourteen text views and a
 * publish button, all looked up from the inflated layout on first visibility. Ten of these views
 * are registered with this fragment as click listener, but onClick has only a default branch, so
 * every tap does nothing. onCreateView sets mRootView, and it must run before initView. initData
 * runs on each change to visible and is empty.
 */
package com.garlevo.dogal.togethertravel.view.fragment.yongche;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;

public class FragmentYongChe2 extends BaseFragment implements View.OnClickListener {

    private RadioButton mYongcheFragment2Rb1;
    private RadioButton mYongcheFragment2Rb2;
    private TextView mYongcheFragment2Mianshu1;
    private TextView mYongcheFragment2CarType;
    private TextView mYongcheFragment2PeopleNum;
    private TextView mYongcheFragment2StartAddress;
    private TextView mYongcheFragment2StartTime;
    private TextView mYongcheFragment2EndAddress;
    private TextView mYongcheFragment2ZhongtuYongche;
    private TextView mYongcheFragment2BackTime;
    private TextView mYongcheFragment2BackAddress;
    private TextView mYongcheFragment2Yongtu;
    private TextView mYongcheFragment2XingliNum;
    private TextView mYongcheFragment2QitaXuqiu;
    private TextView mYongcheFragment2ContactPeople;
    private TextView mYongcheFragment2ContactPhone;
    private Button mYongcheFragment2FabuBtn;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_yongche_2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; mRootView
        // keeps it for the lookups in initView.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The inherited flag is updated before initData, so anything added to initData sees the
        // new visibility.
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
     * The radio buttons and the ZhongtuYongche, Yongtu, QitaXuqiu, ContactPeople and ContactPhone
     * views are only looked up and get no listener.
     */
    protected void initView() {
        mYongcheFragment2Rb1 = (RadioButton) mRootView.findViewById(R.id.yongche_fragment2_rb1);
        mYongcheFragment2Rb2 = (RadioButton) mRootView.findViewById(R.id.yongche_fragment2_rb2);
        mYongcheFragment2Mianshu1 = (TextView) mRootView.findViewById(R.id.yongche_fragment2_mianshu1);
        mYongcheFragment2Mianshu1.setOnClickListener(this);
        mYongcheFragment2CarType = (TextView) mRootView.findViewById(R.id.yongche_fragment2_car_type);
        mYongcheFragment2CarType.setOnClickListener(this);
        mYongcheFragment2PeopleNum = (TextView) mRootView.findViewById(R.id.yongche_fragment2_people_num);
        mYongcheFragment2PeopleNum.setOnClickListener(this);
        mYongcheFragment2StartAddress = (TextView) mRootView.findViewById(R.id.yongche_fragment2_start_address);
        mYongcheFragment2StartAddress.setOnClickListener(this);
        mYongcheFragment2StartTime = (TextView) mRootView.findViewById(R.id.yongche_fragment2_start_time);
        mYongcheFragment2StartTime.setOnClickListener(this);
        mYongcheFragment2EndAddress = (TextView) mRootView.findViewById(R.id.yongche_fragment2_end_address);
        mYongcheFragment2EndAddress.setOnClickListener(this);
        mYongcheFragment2ZhongtuYongche = (TextView) mRootView.findViewById(R.id.yongche_fragment2_zhongtu_yongche);
        mYongcheFragment2BackTime = (TextView) mRootView.findViewById(R.id.yongche_fragment2_back_time);
        mYongcheFragment2BackTime.setOnClickListener(this);
        mYongcheFragment2BackAddress = (TextView) mRootView.findViewById(R.id.yongche_fragment2_back_address);
        mYongcheFragment2BackAddress.setOnClickListener(this);
        mYongcheFragment2Yongtu = (TextView) mRootView.findViewById(R.id.yongche_fragment2_yongtu);
        mYongcheFragment2XingliNum = (TextView) mRootView.findViewById(R.id.yongche_fragment2_xingli_num);
        mYongcheFragment2XingliNum.setOnClickListener(this);
        mYongcheFragment2QitaXuqiu = (TextView) mRootView.findViewById(R.id.yongche_fragment2_qita_xuqiu);
        mYongcheFragment2ContactPeople = (TextView) mRootView.findViewById(R.id.yongche_fragment2_contact_people);
        mYongcheFragment2ContactPhone = (TextView) mRootView.findViewById(R.id.yongche_fragment2_contact_phone);
        // The publish button is wired the same way as the fields, so its taps also reach onClick's
        // default branch.
        mYongcheFragment2FabuBtn = (Button) mRootView.findViewById(R.id.yongche_fragment2_fabu_btn);
        mYongcheFragment2FabuBtn.setOnClickListener(this);
    }

    /**
     * Empty; all listeners are set in initView.
     */
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        // No case matches any registered id, so every click ends in default; to handle a view, add
        // a case for its R.id here.
        switch (v.getId()){
            default:
                break;
        }
    }
}
