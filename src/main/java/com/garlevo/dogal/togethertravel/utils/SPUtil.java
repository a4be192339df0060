/*
 * A static wrapper over one private SharedPreferences file, the one named by NAME. Each getter
 * falls back to a fixed default when the key is missing, and each setter writes with apply, not
 * commit.
 */
package com.garlevo.dogal.togethertravel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (uid, phone, city, ...) in one SharedPreferences file.
 */
public class SPUtil {
    private static final String NAME = "config";

    /**
     * Looked up on every call. The platform caches SharedPreferences by name, so repeated calls
     * share one instance.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "", so callers cannot tell an unset key from a stored empty value.
     */
    public static String GetShareString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void SetShareString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean GetShareBoolean(Context context, String key) {
        // A missing key reads as false.
        return sp(context).getBoolean(key, false);
    }

    public static void SetShareBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int GetShareInt(Context context, String key) {
        // A missing key reads as 0.
        return sp(context).getInt(key, 0);
    }

    public static void SetShareInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
