// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdConstant (the constants the app reads).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
