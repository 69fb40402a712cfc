// Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashAD: fetchAndShowIn puts a placeholder ad for its slot (the
// view's tag) in the container and reports onADLoaded, onADPresent, onADExposure and one onADTick, then onADDismissed after a short countdown, all on the
// main looper.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {

    /** How long the stand-in splash stays up, in ms. */
    private static final long COUNTDOWN_MS = 1000;

    private final Context context;
    private final SplashADListener listener;
    private final String posId;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
        this.posId = posId;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            TextView ad = new TextView(context);
            ad.setText("广告");
            ad.setTag(posId);
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.parseColor("#0D47A1"));
            ad.setBackgroundColor(Color.parseColor("#B3E5FC"));
            ad.setOnClickListener(v -> listener.onADClicked());
            container.removeAllViews();
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(COUNTDOWN_MS);
        });
        main.postDelayed(listener::onADDismissed, COUNTDOWN_MS);
    }
}
