/*
 * Shows the history order detail layout and adds itself to the shared PublicWay activity list; it
 * loads no data and reads no extras.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia;

import android.os.Bundle;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;

public class HistoryOrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order_detail);
        PublicWay.activityList.add(this);
    }

}
