/*
 * Backs IPreference with one private SharedPreferences file per name, storing each list as a Gson
 * JSON string under its key.
 */
package com.garlevo.dogal.togethertravel.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * IPreference on SharedPreferences; a list is kept as a JSON array string.
 */
public class PreferenceImpl implements IPreference {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PreferenceImpl(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    @Override
    public void putAll(String key, List<String> list) {
        // apply updates the in-memory value at once and writes the file in the background, so a
        // getAll right after sees the new list.
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    @Override
    public List<String> getAll(String key) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass carries the generic type List<String> that Gson needs.
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
