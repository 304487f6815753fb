package com.sollelix.bt.sollelix.common.utils;

import android.content.Context;

import java.util.UUID;

/**
 * One id per install, made on first use and kept in the preferences.
 */
public class DeviceId {

    private static final String KEY = "device_id";

    public static String id(Context context) {
        String id = PreferencesUtils.getString(context, KEY, null);
        // Only the first call makes a random UUID; clearing app data makes a new id.
        if (id == null) {
            id = UUID.randomUUID().toString();
            PreferencesUtils.putString(context, KEY, id);
        }
        return id;
    }
}
