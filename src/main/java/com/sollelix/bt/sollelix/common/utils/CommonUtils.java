package com.sollelix.bt.sollelix.common.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.sollelix.bt.sollelix.bean.UserBean;

/**
 * The logged-in user, kept as JSON in the preferences.
 */
public class CommonUtils {

    private static final String KEY = "user";

    /** Saves the user; null forgets it. */
    public static void saveUserInfo(Context context, UserBean user) {
        // Putting null removes the key, so getUserInfo then returns null.
        PreferencesUtils.putString(context, KEY, user == null ? null : new Gson().toJson(user));
    }

    public static UserBean getUserInfo(Context context) {
        String json = PreferencesUtils.getString(context, KEY, null);
        // Fields missing from the saved JSON keep their defaults.
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }
}
