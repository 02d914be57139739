/*
 * Tracks active time and drives a periodic upload. start() schedules a HeartbeatTask on the given
 * Handler. Each run of that task asks the TuttiDataSdk callback to upload its log. While running
 * stays true, the task then adds the elapsed time and reschedules itself after 120 seconds.
 */
package com.welretia.tuttidata.obfuscated;

import android.os.Handler;

public class SessionTimer {

    /**
     * 上次记录的时间戳
     */
    public long lastTickTime;
    /**
     * 是否正在计时
     */
    public boolean running;
    /**
     * 活跃时长，单位: 毫秒
     */
    public long activeDuration;

    public Handler handler;

    public TuttiDataSdk callback;

    public HeartbeatTask task;

    public SessionTimer(Handler handler, TuttiDataSdk callback) {
        this.handler = handler;
        this.callback = callback;
        lastTickTime = System.currentTimeMillis();
        running = false;
        activeDuration = 0L;
    }

    /**
     * A zero or negative gap, such as after the clock moves backwards, adds nothing. lastTickTime
     * still advances to now, so the next interval starts fresh.
     */
    public final void updateElapsedTime() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastTickTime;

        // 只累加正的时间差
        if (elapsed > 0) {
            activeDuration += elapsed;
        }

        lastTickTime = now;
    }

    public void start() {
        // Repeated calls while running return here, so only one heartbeat chain is ever scheduled
        // by start().
        if (running) {
            return;
        }
        running = true;
        // Resetting the timestamp keeps time spent before start out of activeDuration.
        lastTickTime = System.currentTimeMillis();
        task = new HeartbeatTask();
        handler.postDelayed(task, 120 * 1000);
    }

    public class HeartbeatTask implements Runnable {
        @Override
        public void run() {
            // The upload runs even if running is false. In that case the task simply stops
            // rescheduling itself.
            callback.uploadDataLog();
            if (running) {
                updateElapsedTime();
                handler.postDelayed(this, 120 * 1000);
            }
        }
    }
}
