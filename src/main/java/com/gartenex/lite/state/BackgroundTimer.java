/*
 * Records when the app goes to the background and, if it returns after at least three minutes
 * away, starts the splash screen again.
 */
package com.gartenex.lite.state;

import com.gartenex.lite.application.MyApplication;
import com.gartenex.lite.ui.splash.SplashActivity;
import com.gartenex.lite.util.Logger;

public class BackgroundTimer {
    private static BackgroundTimer instance;

    /**
     * -1 marks the app as in the foreground; isTimeout stays false until onEnterBackground records
     * a time.
     */
    private long backgroundTime = -1;
    /**
     * 3 * 60 * 1000 = 180000 ms.
     */
    private long timeoutMillis = 3 * 60 * 1000;

    public static synchronized BackgroundTimer getInstance() {
        if (instance == null) {
            instance = new BackgroundTimer();
        }
        return instance;
    }

    public void onEnterForeground() {
        Logger.error("====","inApp");
        backgroundTime = -1;
    }

    public void onEnterBackground() {
        Logger.error("====","inBackground");
        this.backgroundTime = System.currentTimeMillis();
    }

    public boolean isTimeout() {
        return this.backgroundTime > 0 && (System.currentTimeMillis() - this.backgroundTime) >= timeoutMillis;
    }

    /**
     * Back in the foreground after the timeout: the splash ad shows again, then finishes back to
     * where the user was.
     */
    public void setEnabled(boolean foreground) {
        if (!foreground) return;
        // The timeout is checked before onEnterForeground resets the time, or it could never be
        // true here. A false argument returns without recording anything.
        if (isTimeout()) SplashActivity.startActivity(MyApplication.getAppContext());
        onEnterForeground();
    }
}
