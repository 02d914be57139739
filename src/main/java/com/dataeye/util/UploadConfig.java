/*
 * Holds the upload period as a mutable static that loaded online parameters may replace.
 */
package com.dataeye.util;

public class UploadConfig {

    /**
     * 上报周期，单位: 毫秒
     */
    public static int uploadPeriod = 60000;
}
