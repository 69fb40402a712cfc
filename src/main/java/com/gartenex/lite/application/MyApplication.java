/*
 * Sets up the process on creation: it stores the application context and instance in static
 * fields, creates an application-wide ViewModelStore, and configures the network client, toasts,
 * key-value storage, and the analytics and ad SDKs. It then registers itself for activity
 * lifecycle callbacks and registers the LoadSir page-state callbacks. Started activities minus
 * stopped ones give the static foreground flag, and each resume or stop pushes that flag into
 * BackgroundTimer. Providers from getViewModelProvider use the shared store, so their ViewModels
 * outlive single activities.
 */
package com.gartenex.lite.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.duoyou.task.openapi.DyAdApi;
import com.framework.network.config.BaseApiClient;
import com.kingja.loadsir.core.LoadSir;
import com.gartenex.lite.ad.AdConfig;
import com.gartenex.lite.ad.AdSdkInitializer;
import com.gartenex.lite.network.CommonParams;
import com.gartenex.lite.state.BackgroundTimer;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.util.MmkvHelper;
import com.gartenex.lite.util.ToastUtils;
import com.gartenex.lite.common.loadsir.EmptyCallback;
import com.gartenex.lite.common.loadsir.ErrorCallback;
import com.gartenex.lite.common.loadsir.LoadingCallback;
import com.qq.e.comm.managers.GDTADManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 应用app单例
 */
public class MyApplication
        extends Application
        implements ViewModelStoreOwner, Application.ActivityLifecycleCallbacks {

    public static MyApplication instance;

    /**
     * Static so other code can read it; it is written only in updateForegroundState.
     */
    public static boolean foreground = false;

    private ViewModelProvider.Factory viewModelFactory;
    private ViewModelStore viewModelStore;

    private static Context appContext;

    /**
     * Counts started minus stopped activities; for example, A started, B started, then A stopped
     * gives 1, so the app still counts as foreground.
     */
    private int activityCount = 0;

    /**
     * Builds the AndroidViewModelFactory on first use and reuses it for every provider after that.
     */
    private ViewModelProvider.Factory getViewModelFactory() {
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
        }
        return viewModelFactory;
    }

    public static Context getAppContext() {
        return appContext;
    }

    //初始化广点通广告
    private void initGdtAds() {
        AdSdkInitializer.init(this);
        GDTADManager.getInstance().initWith(appContext, AdConfig.bannerSlotId);
    }

    //初始化多游广告
    private void initDuoyouAd() {
        DyAdApi.getDyAdApi().init(this, "YOUR_DUOYOU_APP_ID", "YOUR_DUOYOU_APP_SECRET");
    }

    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "default", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Uses this object as the ViewModelStoreOwner, so it depends on onCreate having already
     * created viewModelStore.
     */
    public ViewModelProvider getViewModelProvider() {
        return new ViewModelProvider(this, getViewModelFactory());
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.error("activityCount", "-----onActivityCreated=" + activityCount);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.error("activityCount", "-------onActivityPaused=" + activityCount);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.error("activityCount", "-------onActivityResumed=" + activityCount);
        // A resume follows its start, so the count already includes this activity and the flag
        // becomes true.
        updateForegroundState();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        Logger.error("activityCount", "-------onActivityStarted=" + activityCount);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        Logger.error("activityCount", "-------onActivityStopped=" + activityCount);
        updateForegroundState();
    }

    /**
     * When the count is zero, as after the last visible activity stops, BackgroundTimer is told
     * about the background entry and then disabled; any positive count enables it again.
     */
    private void updateForegroundState() {
        if (activityCount > 0) {
            foreground = true;
        } else {
            foreground = false;
            BackgroundTimer.getInstance().onEnterBackground();
        }
        BackgroundTimer.getInstance().setEnabled(foreground);
        Logger.error("activityCount=", activityCount + "-------isForeground=" + foreground);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        // The cast depends on the application context being this MyApplication object.
        instance = (MyApplication) appContext.getApplicationContext();
        viewModelStore = new ViewModelStore();
        BaseApiClient.setConfig(new CommonParams());
        ToastUtils.init(this);
        MmkvHelper.initialize(this);
        initUmeng();
        initGdtAds();
        initDuoyouAd();
        // Counting begins only after this registration, starting from zero with the first started
        // activity.
        registerActivityLifecycleCallbacks(this);
        // Registers the error, empty and loading page states globally before any screen asks
        // LoadSir for them.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .commit();
    }

}
