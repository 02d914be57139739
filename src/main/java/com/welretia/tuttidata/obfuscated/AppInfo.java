/*
 * Holds the app's identity values and renders them as a JSON object string, which ReportPayload
 * embeds as its appInfo value.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AppInfo {

    /**
     * appId
     */
    public String appId;

    /**
     * 渠道ID
     */
    public String channelId;

    /**
     * 包名
     */
    public String packageName;

    @Override
    public String toString() {
        // Each field is wrapped in quotes as it stands, so a null field prints as the text null
        // inside quotes.
        return "{\"appId\":\"" + appId + '"' + ",\"channelId\":\"" + channelId + '"'
                + ",\"packageName\":\"" + packageName + '"' + '}';
    }
}
