/*
 * Carries a snapshot of the device as plain string fields plus one boolean: identifiers, hardware,
 * locale, SIM carrier, network and location. It serialises that snapshot into a flat JSON object
 * string. Instances come from the Lombok builder or the all-arguments constructor. ReportPayload
 * places the result of toString directly as its deviceInfo value.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class DeviceInfo {

    /**
     * 设备ID
     */
    public String deviceId;

    /**
     * SIM订阅者ID
     */
    public String subscriberId;

    /**
     * 设备分辨率
     */
    public String resolution;

    /**
     * 设备CPU架构
     */
    public String cpuArchitecture;

    /**
     * 当前手机的OS版本号
     */
    public String osVersion;

    /**
     * 当前手机的型号
     */
    public String phoneModel;

    /**
     * 当前手机的语言
     */
    public String language;

    /**
     * 是否root设备
     */
    public boolean root;

    /**
     * 当前SIM卡的运营商
     */
    public String simOperator;
    /**
     * 当前SIM卡的运营商代码
     */
    public String simOperatorCode;
    /**
     * 当前wifi的mac地址
     */
    public String wifiMacAddress;

    /**
     * 当前地区
     */
    public String country;

    /**
     * 当前时区
     */
    public String timeZone;

    /**
     * 当前的网络类型
     */
    public String netType;

    /**
     * 当前的地理位置
     */
    public String location;

    @Override
    public String toString() {
        // Every string field is quoted, so a null one appears as "null". root is written bare, so
        // it stays a JSON boolean true or false. Keys appear in field declaration order.
        return "{\"deviceId\":\"" + deviceId + '"'
                + ",\"subscriberId\":\"" + subscriberId + '"'
                + ",\"resolution\":\"" + resolution + '"'
                + ",\"cpuArchitecture\":\"" + cpuArchitecture + '"'
                + ",\"osVersion\":\"" + osVersion + '"'
                + ",\"phoneModel\":\"" + phoneModel + '"'
                + ",\"language\":\"" + language + '"'
                + ",\"root\":" + root
                + ",\"simOperator\":\"" + simOperator + '"'
                + ",\"simOperatorCode\":\"" + simOperatorCode + '"'
                + ",\"wifiMacAddress\":\"" + wifiMacAddress + '"'
                + ",\"country\":\"" + country + '"'
                + ",\"timeZone\":\"" + timeZone + '"'
                + ",\"netType\":\"" + netType + '"'
                + ",\"location\":\"" + location + '"'
                + '}';
    }
}
