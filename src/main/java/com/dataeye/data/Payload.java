/*
 * Holds the raw bytes of one upload; getBytes returns the very array it was given, not a copy.
 */
package com.dataeye.data;

/**
 * 一次上报的数据
 */
public class Payload {

    private final byte[] bytes;

    public Payload(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
