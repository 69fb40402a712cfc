// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTSplashAd: a placeholder splash view that reports
// onAdShow and, after a short countdown, onAdTimeOver.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {

    /** How long the stand-in splash stays up, in ms. */
    static final long COUNTDOWN_MS = 1000;

    private final View splashView;

    TTSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The countdown starts when the app sets the listener, right after it shows the view. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        splashView.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
        TTAdNative.MAIN.post(() -> listener.onAdShow(splashView, getInteractionType()));
        TTAdNative.MAIN.postDelayed(listener::onAdTimeOver, COUNTDOWN_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
