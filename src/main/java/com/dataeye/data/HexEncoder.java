/*
 * Turns bytes into lowercase hex, two characters per byte, so {0x0f, 0xa0} becomes "0fa0".
 */
package com.dataeye.data;

public class HexEncoder {

    /**
     * 转为小写十六进制，每字节两位
     */
    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF stops negative bytes from printing as ffffffxx.
            sb.append(String.format("%02x", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
