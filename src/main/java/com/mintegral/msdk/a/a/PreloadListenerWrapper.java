/*
 * Forwards preload success and failure callbacks to a weakly held listener, dropping them once it
 * is collected or if none was given; the called flag is separate state that callers set through
 * markCalled.
 */
package com.mintegral.msdk.a.a;

import com.mintegral.msdk.out.PreloadListener;

import java.lang.ref.WeakReference;

/**
 * 监听器的wrapper，以弱引用持有监听器
 */
public final class PreloadListenerWrapper implements PreloadListener {

    private boolean called = false;
    private int count = 0;
    WeakReference<PreloadListener> listenerRef;

    public PreloadListenerWrapper(PreloadListener listener) {
        if (listener != null) {
            // Left null for a null listener, so both callbacks then do nothing.
            listenerRef = new WeakReference<>(listener);
        }
    }

    public boolean isCalled() {
        return called;
    }

    public void markCalled() {
        called = true;
    }

    @Override
    public void onPreloadSucceed() {
        // Resolve the reference at each call, since the listener may be collected between calls.
        PreloadListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onPreloadSucceed();
        }
    }

    @Override
    public void onPreloadFaild(String message) {
        PreloadListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onPreloadFaild(message);
        }
    }
}
