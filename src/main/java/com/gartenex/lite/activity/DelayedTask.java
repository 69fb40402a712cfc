/*
 * Acts as a short busy flag: start sets running to true and schedules a reset to false two seconds
 * later on a background looper, and isRunning reads the flag from any thread.
 */
package com.gartenex.lite.activity;

import android.os.Handler;
import android.os.HandlerThread;

public class DelayedTask {

    /**
     * Volatile because the reset runs on the handler thread while isRunning may be read on another
     * thread.
     */
    private volatile boolean running = false;
    private Handler handler;

    public DelayedTask() {

    }

    public void start() {
        running = true;
        // 2秒后在后台线程重置运行状态
        // One thread serves every start, and a new start drops the earlier reset.
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("doTask");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        handler.removeCallbacks(resetRunnable);
        handler.postDelayed(resetRunnable, 2 * 1000);
    }

    private Runnable resetRunnable = new Runnable() {

        @Override
        public void run() {
            running = false;
        }
    };

    public boolean isRunning() {
        return running;
    }
}
