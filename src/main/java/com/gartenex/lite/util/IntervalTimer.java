/*
 * Repeats a callback on the main thread by reposting one Runnable through a Handler, starting from
 * the constructor; cancel removes the pending post.
 */
package com.gartenex.lite.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 创建后即开始：delay 毫秒后第一次回调，之后每 period 毫秒一次，在主线程回调，直到 cancel。
 */
public class IntervalTimer {

    public interface TickListener {
        void onTick(long elapsedMillis);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick;
    private long elapsed;

    public IntervalTimer(long delay, final long period, final TickListener listener) {
        // The reported time is the sum of scheduled delays, not measured time: delay 1000 and
        // period 500 report 1000, 1500, 2000 and so on.
        elapsed = delay;
        tick = new Runnable() {
            @Override
            public void run() {
                // Scheduled before the callback, so a cancel() inside onTick removes it.
                handler.postDelayed(this, period);
                listener.onTick(elapsed);
                elapsed += period;
            }
        };
        handler.postDelayed(tick, delay);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
