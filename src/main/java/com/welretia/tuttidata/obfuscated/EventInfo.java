/*
 * Represents a named event with string parameters and hand-builds its JSON form, nesting the
 * params map as an inner object.
 */
package com.welretia.tuttidata.obfuscated;

import java.util.Map;
import java.util.Set;

import lombok.Data;

/**
 * 事件上报数据封装
 */
@Data
public class EventInfo {

    /**
     * 事件名
     */
    public final String eventId;

    /**
     * 事件参数
     */
    public final Map<String, String> params;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        Set<Map.Entry<String, String>> set = params.entrySet();
        int size = set.size();
        for (Map.Entry<String, String> entry : set) {
            // size is decremented before the check, so a comma follows every entry except the
            // last. For three entries, size becomes 2, 1 and then 0, so exactly two commas are
            // written.
            size--;
            builder.append('"').append(entry.getKey()).append("\":\"").append(entry.getValue()).append('"');
            if (size > 0) {
                builder.append(',');
            }
        }
        // An empty map yields "params":{}. A null params map throws at entrySet above.
        return "{\"eventId\":\"" + eventId + "\",\"params\":{" + builder.toString() + "}}";
    }
}
