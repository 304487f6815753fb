/*
 * Thin wrapper over one private SharedPreferences file that every helper shares, so each key is
 * unique across the whole app.
 */
package com.sollelix.bt.sollelix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file.
 */
public class PreferencesUtils {

    private static final String NAME = "sollelix";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply makes the value visible to readers at once and writes it to disk in the
        // background; a null value removes the key.
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Throws ClassCastException if the key was stored as a String.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }
}
