/*
 * Turns each broadcast it receives into a NetworkChangeEvent on the default EventBus, carrying
 * whether NetUtils reports the device as connected at that moment.
 */
package com.garlevo.dogal.togethertravel.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlevo.dogal.togethertravel.utils.NetUtils;

import org.greenrobot.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected = NetUtils.isConnected(context);
        EventBus.getDefault().post(new NetworkChangeEvent(isConnected));

    }
}
