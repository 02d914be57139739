/*
 * Queues analytics events in memory: onEvent wraps an id, a parameter map and the current time in
 * seconds into one JSON object and appends its string form to pendingEvents. DCReport feeds it,
 * and the tests read the list back.
 */
package com.dataeye;

import com.dataeye.util.DCLog;
import com.dataeye.util.DCUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DCEvent {

    /**
     * 待上报的事件，每条为一个 JSON 对象字符串
     */
    public static final List<String> pendingEvents = new ArrayList<>();

    public static void onEvent(String eventId, Map params) {
        try {
            JSONObject event = new JSONObject();
            event.put("eventId", eventId);
            event.put("params", new JSONObject(params));
            event.put("time", DCUtils.currentTimeSeconds());
            // Nothing in this class removes entries; the list only grows.
            pendingEvents.add(event.toString());
            DCLog.debug("onEvent:" + event);
        } catch (JSONException e) {
            DCLog.error("invoke DCEvent.onEvent error, reason:" + e.getMessage(), e);
        }
    }
}
