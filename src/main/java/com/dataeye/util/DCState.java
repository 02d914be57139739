/*
 * Holds the SDK's process-wide mutable state as static fields: the Android context, upload-host
 * failure bookkeeping, the session period and whether online parameters have been applied.
 */
package com.dataeye.util;

import android.content.Context;

public class DCState {

    /**
     * 默认上报地址连续失败次数
     */
    public static int hostFailureCount = 0;

    public static boolean trackingOn;

    /**
     * 会话中断时长，单位: 毫秒
     */
    public static int sessionPeriod = 30000;

    /**
     * 在线参数是否已生效
     */
    public static boolean configLoaded;

    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * 宿主应用启动时调用一次
     */
    public static void setContext(Context c) {
        // Every preferences read and write goes through this context, so it must be set before any
        // DCPreferences call.
        context = c;
    }

    /**
     * 放弃同步得到的地址，恢复默认上报地址
     */
    public static void refreshUploadHost() {
        // Writes back the same default host name that readers use as their fallback, and clears
        // the failure counter so counting starts again from zero.
        DCPreferences.putString("DC_CURRENT_HOST", "upload.example");
        hostFailureCount = 0;
    }

    public static void onConfigLoaded() {
        configLoaded = true;
    }
}
