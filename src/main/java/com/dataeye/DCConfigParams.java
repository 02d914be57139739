/*
 * Reads online parameters stored as strings in DCPreferences and converts them to int or boolean,
 * returning the caller's default whenever the stored text is absent or does not parse.
 */
package com.dataeye;

import com.dataeye.util.DCPreferences;

/**
 * 在线参数，以字符串保存在 DCPreferences 中
 */
public class DCConfigParams {

    public static String getParameterString(String key, String defValue) {
        return DCPreferences.getString(key, defValue);
    }

    public static int getParameterInt(String key, int defValue) {
        try {
            // A missing key reads as "", which fails parseInt and so returns defValue; "45000"
            // gives 45000, "soon" gives defValue.
            return Integer.parseInt(DCPreferences.getString(key, ""));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static boolean getParameterBoolean(String key, boolean defValue) {
        String value = DCPreferences.getString(key, "");
        // Only the exact lowercase strings are accepted, so "TRUE" or "maybe" return defValue.
        if ("true".equals(value) || "false".equals(value)) {
            return Boolean.parseBoolean(value);
        }
        return defValue;
    }
}
