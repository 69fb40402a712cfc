// Stand-in for the Pangle (穿山甲) ad SDK entry point com.bytedance.sdk.openadsdk.TTAdSdk: hands out the one
// TTAdManager. No network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
