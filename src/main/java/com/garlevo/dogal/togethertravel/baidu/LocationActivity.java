package com.garlevo.dogal.togethertravel.baidu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;

/**
 * 所在位置: the place is typed in (no map or GPS on this device) and handed back as the result
 * extra "position".
 */
public class LocationActivity extends BaseActivity implements View.OnClickListener {

    private EditText mLocationEt;
    private TextView mLocationOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        PublicWay.activityList.add(this);
        setTitleName("所在位置");
        initView();
    }

    private void initView() {
        mLocationEt = (EditText) findViewById(R.id.location_et);
        mLocationOk = (TextView) findViewById(R.id.location_ok);
        mLocationOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_ok:
                String position = mLocationEt.getText().toString().trim();
                if (TextUtils.isEmpty(position)) {
                    ToastUtil.showToast(mContext, "请输入您所在的位置");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
