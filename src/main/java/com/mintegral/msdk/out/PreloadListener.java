/*
 * Callback pair for a preload: onPreloadSucceed on success, onPreloadFaild with a message on
 * failure.
 */
package com.mintegral.msdk.out;

/**
 * 预加载结果回调
 */
public interface PreloadListener {

    void onPreloadSucceed();

    void onPreloadFaild(String message);
}
