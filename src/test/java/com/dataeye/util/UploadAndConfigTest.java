/*
 * Tests upload-host sync and online-parameter loading in DCUtils against an in-process
 * UploadServer on a free local port. setUp resets the static state the code shares, namely the
 * context, failure counter, configLoaded flag and pending event list, because it outlives each
 * test; tearDown stops the server. syncUploadAddress is expected to keep a host after success,
 * count failures for it, report each one as an event and go back to the default host once failures
 * pass three. loadConfigParams is expected to copy stored strings into state fields, or keep the
 * defaults when they don't parse, and set configLoaded either way.
 */
package com.dataeye.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dataeye.DCEvent;
import com.dataeye.data.Payload;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import upload.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class UploadAndConfigTest {

    private UploadServer stub;

    @Before
    public void setUp() throws Exception {
        DCState.setContext(RuntimeEnvironment.getApplication());
        DCState.hostFailureCount = 0;
        DCState.configLoaded = false;
        DCEvent.pendingEvents.clear();
        // Port 0 lets the system pick a free port; host() reports which one.
        stub = new UploadServer(0);
    }

    @After
    public void tearDown() {
        stub.server.stop(0);
    }

    private static String currentHost() {
        // Uses the same default host name that refreshUploadHost writes back.
        return DCPreferences.getString("DC_CURRENT_HOST", "upload.example");
    }

    private static JSONObject lastEvent() throws Exception {
        // The newest event is the last one appended.
        return new JSONObject(DCEvent.pendingEvents.get(DCEvent.pendingEvents.size() - 1));
    }

    @Test
    public void syncUploadAddressStoresHostAndCountsFailures() throws Exception {
        String host = stub.host();
        // A non-empty body makes the server answer code 0, which counts as success and stores the
        // host.
        assertTrue(DCUtils.syncUploadAddress(host, new Payload("hello".getBytes())));
        assertEquals(host, currentHost());

        // An empty body makes the server answer code 1, a failure.
        Payload empty = new Payload(new byte[0]);
        // Each failure raises the counter by one, 1, 2, then 3, and keeps the host.
        for (int i = 1; i <= 3; i++) {
            assertFalse(DCUtils.syncUploadAddress(host, empty));
            assertEquals(i, DCState.hostFailureCount);
            assertEquals(host, currentHost());
        }
        // Each failure is recorded as an event with this id, naming the host and carrying success
        // false.
        JSONObject event = lastEvent();
        assertEquals("_dc_oss_def_intercept", event.getString("eventId"));
        assertEquals(host, event.getJSONObject("params").getString("host"));
        assertFalse(event.getJSONObject("params").getBoolean("success"));

        // The fourth failure restores the default host and resets the counter to 0.
        assertFalse(DCUtils.syncUploadAddress(host, empty));
        assertEquals("upload.example", currentHost());
        assertEquals(0, DCState.hostFailureCount);
    }

    @Test
    public void syncReadsAnAnswerWhoseBodyComesAfterItsHeaders() throws Exception {
        // This server sends headers first and the 10-byte body 300 ms later, so the sync must wait
        // for the whole body rather than stop at the headers.
        HttpServer late = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        late.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, 10);
            try (OutputStream out = exchange.getResponseBody()) {
                Thread.sleep(300);
                out.write("{\"code\":0}".getBytes());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        late.start();
        try {
            assertTrue(DCUtils.syncUploadAddress("127.0.0.1:" + late.getAddress().getPort(),
                    new Payload("hello".getBytes())));
            // Success leaves the failure counter untouched at 0.
            assertEquals(0, DCState.hostFailureCount);
        } finally {
            late.stop(0);
        }
    }

    @Test
    public void failureOfAnotherHostPutsDefaultBackAtOnce() {
        String host = stub.host();
        assertTrue(DCUtils.syncUploadAddress(host, new Payload("hello".getBytes())));
        stub.server.stop(0);
        // Port 1 is not listening; a failure for a host other than the stored one restores the
        // default at once, without counting up to the limit.
        assertFalse(DCUtils.syncUploadAddress("127.0.0.1:1", new Payload("hello".getBytes())));
        assertEquals("upload.example", currentHost());
        assertEquals(0, DCState.hostFailureCount);
    }

    @Test
    public void loadConfigParamsAppliesStoredParameters() throws Exception {
        // Values are stored as strings, as online parameters are, and parsed by loadConfigParams.
        DCPreferences.putString("DESelf_Key_SessionPeriod", "45000");
        DCPreferences.putString("DESelf_Key_UploadPeriod", "90000");
        DCPreferences.putString("DESelf_Key_OpenDebugLog", "false");
        // Maps names to class names; the event reports "1" for a class that loads,
        // org.json.JSONObject, and "0" for one that doesn't.
        DCPreferences.putString("DESelf_Key_ThirdBird", "{\"json\":\"org.json.JSONObject\",\"gone\":\"no.such.Sdk\"}");
        DCUtils.loadConfigParams();
        assertEquals(45000, DCState.sessionPeriod);
        assertEquals(90000, UploadConfig.uploadPeriod);
        assertFalse(DCLog.debugEnabled);
        JSONObject event = lastEvent();
        assertEquals("_DESelf_ThirdBird_Event", event.getString("eventId"));
        assertEquals("1", event.getJSONObject("params").getString("json"));
        assertEquals("0", event.getJSONObject("params").getString("gone"));
        assertTrue(DCState.configLoaded);
    }

    @Test
    public void loadConfigParamsFallsBackToDefaults() {
        // Unparsable values keep the defaults: session period 30000 ms, upload period 60000 ms,
        // debug logging on and no event.
        DCPreferences.putString("DESelf_Key_UploadPeriod", "soon");
        DCPreferences.putString("DESelf_Key_OpenDebugLog", "maybe");
        DCPreferences.putString("DESelf_Key_ThirdBird", "not json");
        DCUtils.loadConfigParams();
        assertEquals(30000, DCState.sessionPeriod);
        assertEquals(60000, UploadConfig.uploadPeriod);
        assertTrue(DCLog.debugEnabled);
        assertTrue(DCEvent.pendingEvents.isEmpty());
        assertTrue(DCState.configLoaded);
    }
}
