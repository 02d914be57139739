/*
 * Records the outcome of one upload attempt as an ordinary analytics event, packing message,
 * success flag, duration, size and host into a map and passing it to DCEvent.onEvent.
 */
package com.dataeye.util;

import com.dataeye.DCEvent;

import java.util.HashMap;
import java.util.Map;

public class DCReport {

    /**
     * 以事件形式记录一次上报结果
     */
    public static void report(String eventId, String message, boolean success, long durationMs, int size, String host) {
        Map map = new HashMap();
        map.put("message", message);
        map.put("success", success);
        map.put("duration", durationMs);
        map.put("size", size);
        map.put("host", host);
        DCEvent.onEvent(eventId, map);
    }
}
