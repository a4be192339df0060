package com.garlevo.dogal.togethertravel.common;

import android.content.Context;

import java.util.List;

/**
 * Stores string lists (the search history) under a key.
 */
public interface IPreference {

    PrefHolder prefHolder = new PrefHolder();

    class PrefHolder {
        /**
         * A store backed by the SharedPreferences file of that name.
         */
        public IPreference getPreference(Context context, String fileName) {
            return new PreferenceImpl(context, fileName);
        }
    }

    void putAll(String key, List<String> list);

    /**
     * The stored list in its saved order, or null if nothing is stored under the key.
     */
    List<String> getAll(String key);

    void remove(String key);
}
