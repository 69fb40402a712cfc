package com.gartenex.lite.activity;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Reports running for 2000 ms after each start.
 */
public class DelayedTask {

    private boolean running = false;

    public DelayedTask() {

    }

    public void start() {
        running = true;
        // 2秒后在后台线程重置运行状态
        HandlerThread handlerThread = new HandlerThread("doTask");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        handler.postDelayed(resetRunnable, 2 * 1000);
    }

    private Runnable resetRunnable = new Runnable() {

        @Override
        public void run() {
            // Runs on the background thread, not on the thread that calls isRunning.
            running = false;
        }
    };

    public boolean isRunning() {
        return running;
    }
}
