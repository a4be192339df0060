package com.garlevo.dogal.togethertravel.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;

/**
 * Base of the app's screens: mContext and mActivity are this activity, set in onCreate.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
    }

    /** Shows the screen's title in its title bar (the TextView title_bar_name). */
    protected void setTitleName(String name) {
        TextView title = (TextView) findViewById(R.id.title_bar_name);
        title.setText(name);
    }
}
