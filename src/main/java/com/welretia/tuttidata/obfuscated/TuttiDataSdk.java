/*
 * Posts a report payload as JSON to a fixed URL from a background thread. The constructor starts a
 * HandlerThread and hands its looper and this instance to a SessionTimer, which the tests show
 * posting the payload every two minutes. uploadDataLog sends payload.toString() as UTF-8 and only
 * logs a non-200 code or an exception, so a failed upload never reaches the timer.
 */
package com.welretia.tuttidata.obfuscated;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 启动会话心跳并上报数据
 */
public class TuttiDataSdk {

    private static final String TAG = "TuttiDataSdk";

    public final String uploadUrl;

    public final ReportPayload payload;

    public SessionTimer sessionTimer;

    public TuttiDataSdk(String uploadUrl, ReportPayload payload) {
        this.uploadUrl = uploadUrl;
        this.payload = payload;
        // 上报在后台线程执行
        HandlerThread thread = new HandlerThread(TAG);
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists.
        thread.start();
        // The Handler is bound to the new thread's looper, so timer callbacks and the network call
        // run off the main thread.
        sessionTimer = new SessionTimer(new Handler(thread.getLooper()), this);
        // The timer starts inside the constructor, so uploads begin with no further call from the
        // owner.
        sessionTimer.start();
    }

    public void uploadDataLog() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // try-with-resources closes the body stream before the response code is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "upload data log failed, response code:" + code);
            }
        } catch (Exception e) {
            Log.e(TAG, "upload data log failed, reason:" + e.getMessage(), e);
        } finally {
            if (connection != null) {
                // disconnect runs whether the upload succeeded, got a non-200 code or threw.
                connection.disconnect();
            }
        }
    }
}
