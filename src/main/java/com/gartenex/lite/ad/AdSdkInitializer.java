/*
 * Starts the ad SDK once per process and hands out its ad manager. A static flag records the first
 * init call, so later calls are ignored along with their context, and getAdManager throws if init
 * has not been called yet.
 */
package com.gartenex.lite.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 *
 * 穿山甲SDK的初始化
 *
 */
public class AdSdkInitializer {

    private static boolean initialized=false;

    private static TTAdConfig buildConfig(Context context){
        return new TTAdConfig.Builder()
                .appId(AdConfig.appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true)
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }

    //只初始化一次
    private static void initSdk(Context context){
        // The flag is set only after TTAdSdk.init returns, so an init that throws leaves it false
        // and a later call tries again.
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context));
            initialized=true;
        }
    }

    public static TTAdManager getAdManager(){
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }

        return TTAdSdk.getAdManager();
    }

    public static void init(Context context){
        initSdk(context);
    }

}
