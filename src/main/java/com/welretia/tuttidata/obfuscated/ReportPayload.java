/*
 * Bundles the user, app and device records into one upload object.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.Data;

/**
 * 数据上报包装类
 */
@Data
public class ReportPayload {
    public final UserInfo2 userInfo;
    public final AppInfo appInfo;
    public final DeviceInfo deviceInfo;

    @Override
    public String toString() {
        // Each part's own toString supplies nested JSON. A null part prints as bare null.
        return "{\"userInfo\":" + userInfo + ",\"appInfo\":" + appInfo + ",\"deviceInfo\":" + deviceInfo + "}";
    }
}
