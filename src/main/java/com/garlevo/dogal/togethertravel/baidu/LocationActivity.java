/*
 * Lets the user confirm or type a location and returns it to the calling screen. initView prefers
 * the GPS provider's last fix and falls back to the network provider. If either has a fix, it asks
 * placeOf for text to prefill; with no fix the field stays empty for typing. The OK tap trims the
 * text and rejects an empty one with a toast. Otherwise it finishes with RESULT_OK. In onCreate
 * the activity also adds itself to PublicWay.activityList.
 */
package com.garlevo.dogal.togethertravel.baidu;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 所在位置: the place of the phone's last location fix (Android's location service; named by the
 * Geocoder where it can, else its coordinates), which the user may change, handed back as the
 * result extra "position".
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
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only a cached fix is read and no updates are requested, so the field starts empty if
        // neither provider holds a fix.
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            mLocationEt.setText(placeOf(location));
        }
    }

    private String placeOf(Location location) {
        try {
            // Asks for at most one address and uses that address's first line.
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Fallback when the lookup throws or gives no line: both coordinates to five decimals,
        // with Locale.US keeping a dot as the decimal separator, e.g. "12.34567, 76.54321".
        return String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_ok:
                // Trimmed before the check, so a field of only spaces counts as empty.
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
