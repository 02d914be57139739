/*
 * Tests the report models' JSON output and the SDK's upload heartbeat. The first test parses each
 * model's toString as JSON and checks chosen fields; the second builds the SDK against a local
 * UploadServer, drives the timer's looper with Robolectric's virtual clock and counts the bodies
 * the server received.
 */
package com.welretia.tuttidata.obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import upload.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class TuttiDataSdkTest {

    private static ReportPayload payload() {
        // Fields left unset on the DeviceInfo builder, such as location, still appear in the JSON.
        return new ReportPayload(new UserInfo2("u42", "guest", 1, 30), new AppInfo("app-1", "store", "com.example.game"),
                DeviceInfo.builder().deviceId("dev-9").osVersion("15").root(true).build());
    }

    @Test
    public void reportModelsPrintJson() throws Exception {
        JSONObject json = new JSONObject(payload().toString());
        assertEquals("u42", json.getJSONObject("userInfo").getString("userId"));
        assertEquals(30, json.getJSONObject("userInfo").getInt("age"));
        assertEquals("com.example.game", json.getJSONObject("appInfo").getString("packageName"));
        assertTrue(json.getJSONObject("deviceInfo").getBoolean("root"));
        // An unset location is expected to read back as the text "null".
        assertEquals("null", json.getJSONObject("deviceInfo").getString("location"));

        Map<String, String> params = new LinkedHashMap<>();
        params.put("level", "3");
        params.put("stage", "boss");
        JSONObject event = new JSONObject(new EventInfo("levelUp", params).toString());
        assertEquals("levelUp", event.getString("eventId"));
        assertEquals("boss", event.getJSONObject("params").getString("stage"));
        // Both LinkedHashMap entries come through; an empty Map gives an empty params object
        // rather than none.
        assertEquals(2, event.getJSONObject("params").length());
        assertEquals(0, new JSONObject(new EventInfo("empty", Map.of()).toString()).getJSONObject("params").length());

        JSONObject order = new JSONObject(new OrderInfo("o-1", "gem-100", "alipay", "6.00").toString());
        // amount stays the string "6.00", so no number conversion drops the trailing zeros.
        assertEquals("6.00", order.getString("amount"));
        assertEquals("gem-100", order.getString("productId"));
    }

    @Test
    public void heartbeatPostsPayloadEveryTwoMinutes() throws Exception {
        UploadServer stub = new UploadServer(0);
        try {
            ReportPayload payload = payload();
            TuttiDataSdk sdk = new TuttiDataSdk("http://" + stub.host() + "/tutti/log", payload);
            SessionTimer timer = sdk.sessionTimer;
            // The constructor has already started the timer.
            assertTrue(timer.running);
            // idleFor advances the virtual clock; at 119 s nothing is sent yet, and the first post
            // lands at 120 s.
            shadowOf(timer.handler.getLooper()).idleFor(Duration.ofSeconds(119));
            assertTrue(stub.received.isEmpty());
            shadowOf(timer.handler.getLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, stub.received.size());
            // The body is exactly payload.toString(), the payload's JSON unchanged.
            assertEquals(payload.toString(), stub.received.get(0));
            // After firing, the task is posted again, which yields the second upload 120 s later.
            assertTrue(timer.handler.hasCallbacks(timer.task));

            shadowOf(timer.handler.getLooper()).idleFor(Duration.ofSeconds(120));
            assertEquals(2, stub.received.size());
        } finally {
            stub.server.stop(0);
        }
    }
}
