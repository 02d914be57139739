/*
 * Checks that PreloadListenerWrapper forwards both preload callbacks to the wrapped listener in
 * call order, passing the failure message through unchanged. Its called flag starts false and
 * turns true after markCalled, and a null listener lets both callbacks run without throwing.
 */
package com.mintegral.msdk.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mintegral.msdk.out.PreloadListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PreloadListenerWrapperTest {

    @Test
    public void forwardsCallbacksToTheListener() {
        final List<String> calls = new ArrayList<>();
        PreloadListener listener = new PreloadListener() {
            @Override
            public void onPreloadSucceed() {
                calls.add("succeed");
            }

            @Override
            public void onPreloadFaild(String message) {
                calls.add("failed:" + message);
            }
        };
        PreloadListenerWrapper wrapper = new PreloadListenerWrapper(listener);
        wrapper.onPreloadSucceed();
        wrapper.onPreloadFaild("no fill");
        assertEquals(List.of("succeed", "failed:no fill"), calls);

        // Forwarding the callbacks leaves the flag unset; markCalled sets it.
        assertFalse(wrapper.isCalled());
        wrapper.markCalled();
        assertTrue(wrapper.isCalled());
    }

    @Test
    public void nullListenerIsANoOp() {
        PreloadListenerWrapper wrapper = new PreloadListenerWrapper(null);
        wrapper.onPreloadSucceed();
        wrapper.onPreloadFaild("no fill");
    }
}
