/*
 * Answers whether the device currently has a connected active network, using ConnectivityManager.
 */
package com.garlevo.dogal.togethertravel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which reads as offline.
        return info != null && info.isConnected();
    }
}
