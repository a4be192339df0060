/*
 * Displays the start-address layout under the title "选择地址" and adds itself to
 * PublicWay.activityList. It reads no extras and sets no result.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.os.Bundle;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;

/**
 * 选择出发地
 */
public class SelStartAddressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_start_address);
        PublicWay.activityList.add(this);
        setTitleName("选择地址");
    }
}
