/*
 * Reports whether a service class is currently running by matching its fully qualified name
 * against the component class names of up to 1024 running services from ActivityManager.
 */
package com.garlevo.dogal.togethertravel.utils;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;

import java.util.ArrayList;

public class IsStart {
    public static boolean isServiceRunning(Context context, Class<? extends Service> running) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        ArrayList<ActivityManager.RunningServiceInfo> infos = (ArrayList<ActivityManager.RunningServiceInfo>) am.getRunningServices(1024);
        for (int i = 0; i < infos.size(); i++) {
            // Compares the full class name, so a different class with the same simple name does
            // not match.
            if (running.getName().equals(infos.get(i).service.getClassName().toString())) {
                return true;
            }
        }
        return false;
    }
}
