/*
 * Reports whether notifications are enabled for this app, using the support library's
 * NotificationManagerCompat.
 */
package com.garlevo.dogal.togethertravel.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationsUtils {

    /**
     * Whether the user allows this app's notifications.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
