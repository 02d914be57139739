/*
 * Stores string key–value pairs in one private SharedPreferences file, which it looks up through
 * DCState's context on every call.
 */
package com.dataeye.util;

import android.content.Context;
import android.content.SharedPreferences;

public class DCPreferences {

    private static final String PREFS_NAME = "dc_preferences";

    private static SharedPreferences prefs() {
        // DCState.setContext must have run first; with a null context this call throws.
        return DCState.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background but updates the in-memory copy at once, so a
        // following getString sees the value.
        prefs().edit().putString(key, value).apply();
    }
}
