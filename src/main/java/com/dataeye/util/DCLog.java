/*
 * Sends SDK logs to Android's Log under one tag; debug output depends on the mutable debugEnabled
 * flag, which loading online parameters can switch off, while errors are printed regardless.
 */
package com.dataeye.util;

import android.util.Log;

public class DCLog {

    private static final String TAG = "DCLog";

    /**
     * 是否输出调试日志，可由在线参数关闭
     */
    public static boolean debugEnabled = true;

    public static void debug(String msg) {
        if (debugEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void debug(String msg, Throwable t) {
        if (debugEnabled) {
            Log.d(TAG, msg, t);
        }
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
