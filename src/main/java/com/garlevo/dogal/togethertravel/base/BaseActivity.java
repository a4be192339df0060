package com.garlevo.dogal.togethertravel.base;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.broadcast.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: mContext and mActivity are this activity, set in onCreate. Each
 * screen tells the user when the connection is lost (NetworkChangeEvent on the EventBus).
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChange(NetworkChangeEvent event) {
        // only the screen in front tells it, not each one below it
        if (!event.isConnected && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Toast.makeText(mContext, "网络连接失败,请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Shows the screen's title in its title bar (the TextView title_bar_name). */
    protected void setTitleName(String name) {
        TextView title = (TextView) findViewById(R.id.title_bar_name);
        title.setText(name);
    }
}
