/*
 * Runs the launch screen by reading the mz_token and source extras and asking SplashViewModel for
 * app config. It then reacts to the integer codes that view model posts through onChanged. Code
 * 10000 leads, after a permission check, to one splash ad from one of two ad SDKs, and every way
 * an ad can end calls proceedAfterAd. That method either just finishes, for a background launch,
 * or goes through enterWithToken, which may log in with the token and wait for code 10001 or
 * 10002. goToMainOrLogin then opens the main or login screen by login state.
 */
package com.gartenex.lite.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.gartenex.lite.R;
import com.gartenex.lite.ad.AdConfig;
import com.gartenex.lite.ad.AdSdkInitializer;
import com.gartenex.lite.activity.ActivityStack;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.databinding.ActivitySplashBinding;
import com.gartenex.lite.state.AdConfigManager;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.login.LoginWithPwdActivity;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.util.MmkvHelper;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the project's MVVM base, which supplies viewModel, viewDataBinding and the onChanged
 * callback used here.
 */
public class SplashActivity extends MvvmBaseActivity<ActivitySplashBinding, SplashViewModel> {

    /**
     * Created in onCreate from the shared ad manager; only loadTtSplashAd uses it.
     */
    private TTAdNative adNative;
    /**
     * Defaults to empty so proceedAfterAd can call equals on it when the extra is absent.
     */
    private String source = ""; //background:后台拉起
    /**
     * Empty means no token was handed over; otherwise it is also the MMKV key under which login
     * stores the returned user token.
     */
    private String mzToken = "";
    private SplashAD gdtSplashAd;

    /**
     * Returns true when nothing needs asking; otherwise it requests every missing permission in
     * one dialog with request code 1024 and returns false, leaving the ad load to
     * onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        Logger.debug("checkAndRequestPermission");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        final List<String> missedPermissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            missedPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            missedPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            missedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (missedPermissions.isEmpty()) {
            return true;
        } else {
            // request all missing permissions in a single dialog
            String[] permissions = new String[missedPermissions.size()];
            missedPermissions.toArray(permissions);
            // The code 1024 must match the check in onRequestPermissionsResult or the splash ad
            // would not load after the dialog.
            requestPermissions(permissions, 1024);
            return false;
        }
    }

    @Override
    protected SplashViewModel getViewModel() {
        return new ViewModelProvider(this).get(SplashViewModel.class);
    }

    @Override
    public void initData() {
        // The outcome arrives in onChanged as code 10000, both on network error and on a response
        // with data, so the ad still runs when the config call fails.
        viewModel.fetchAppConfig();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onChanged(Object o) {
        // Codes come from SplashViewModel: 10000 after the config fetch, 10001 after a successful
        // token login, 10002 after a failed one; any other value or type is ignored.
        if (o instanceof Integer) {
            Integer code = (Integer) o;
            if (code == 10000) {
                // If this returns false the permission dialog is showing and loadSplash runs from
                // its result instead.
                if (checkPermissions()) loadSplash();
            } else if (code == 10001) {
                goToMainOrLogin();
            } else if (code == 10002) {
                goToMainOrLogin();
            }
        }
    }

    /**
     * Reuses the current session only when the user is logged in and the value stored under
     * mzToken equals the current token. For example, if an earlier login with mzToken "abc" stored
     * "t1" and the user still holds "t1", the flow goes straight on. Otherwise it logs out, closes
     * other screens and logs in again, with the result coming back through onChanged.
     */
    private void enterWithToken() {
        if (TextUtils.isEmpty(mzToken)) {
            goToMainOrLogin();
        } else {
            // A token never stored here reads as empty, which fails the comparison unless the
            // current token is also empty.
            String savedToken = MmkvHelper.getString(mzToken, "");
            if (UserManager.getInstance().isLoggedIn() && savedToken.equals(UserManager.getInstance().getToken())) {
                goToMainOrLogin();
            } else {
                UserManager.getInstance().logout();
                // Finishes every other tracked activity so no screen stays open across the logout;
                // splash instances are skipped so this one can still receive the login result.
                for (Activity a : ActivityStack.getInstance().getActivities()) {
                    if (a instanceof SplashActivity) {
                        continue;
                    } else {
                        a.finish();
                    }
                }
                viewModel.login(mzToken);
            }
        }
    }

    private void goToMainOrLogin() {
        // A refused token has already sent the expired-session handler to login and finished this screen.
        if (isFinishing()) return;
        if (UserManager.getInstance().isLoggedIn()) {
            MainActivity.startActivity(this);
        } else {
            LoginWithPwdActivity.startActivity(this);
        }
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * Single exit for every ad outcome: a launch with source "background" only finishes this
     * screen, while any other launch goes on to token routing.
     */
    private void proceedAfterAd() {
        if (source.equals("background")) {
            finish();
        } else {
            enterWithToken();
        }
    }

    private void showGdtSplash(int w, int h) {
        // Builds the GDT splash with the shared slot id; only onADDismissed and onNoAD move the
        // flow on, and the other callbacks just log.
        gdtSplashAd = new SplashAD(this, AdConfig.splashSlotId, new SplashADListener() {
            @Override
            public void onADClicked() {
                Logger.debug("GDT SPLASH onADClicked");
            }

            @Override
            public void onADDismissed() {
                Logger.debug("GDT SPLASH onADDismissed");
                proceedAfterAd();
            }

            @Override
            public void onADExposure() {
                Logger.debug("GDT SPLASH onADExposure");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                Logger.debug("GDT SPLASH onADLoaded:" + expireTimestamp);
            }

            @Override
            public void onADPresent() {
                Logger.debug("GDT SPLASH onADPresent");
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                Logger.debug("GDT SPLASH onADTick" + millisUntilFinished);
            }

            @Override
            public void onNoAD(AdError adError) {
                // adError is null-checked before its code and message are read for the log.
                if(adError!=null) {
                    Logger.debug("GDT SPLASH onNoAD," + adError.getErrorCode() + "," + adError.getErrorMsg());
                }else{
                    Logger.debug("GDT SPLASH onNoAD");
                }
                proceedAfterAd();
            }
        }, 0);
        // Fetches and renders the ad into the layout container in one call; the listener above
        // reports the outcome.
        gdtSplashAd.fetchAndShowIn(viewDataBinding.container);
    }

    private void loadSplash() {
        requestSplashAd(true);
    }

    /**
     * Requests a TT splash sized w by h with a 5000 ms load timeout; a load error, a timeout, a
     * null ad or a view that cannot be shown all call proceedAfterAd.
     */
    private void loadTtSplashAd(int w, int h) {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.splashSlotId)
                .setImageAcceptedSize(w, h)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Logger.log("TAG", "" + code + message);
                proceedAfterAd();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Logger.log("TAG", "开屏广告请求成功");
                if (ad == null) {
                    proceedAfterAd();
                    return;
                }
                View view = ad.getSplashView();
                // The view is attached only if the ad supplied one, the container exists and the
                // screen is not closing; otherwise the flow continues without showing it.
                if (view != null && viewDataBinding.container != null && !isFinishing()) {
                    viewDataBinding.container.removeAllViews();
                    viewDataBinding.container.addView(view);
                } else {
                    proceedAfterAd();
                }
                // Skip and countdown end both leave the splash; clicks and impressions only log.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.log("TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.log("TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Logger.log("TAG", "onAdSkip");
                        proceedAfterAd();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.log("TAG", "onAdTimeOver");
                        proceedAfterAd();
                    }
                });
                // Download-type ads get a listener whose hasShow flag flips once on the first
                // progress callback; the other download events do nothing.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                }
            }

            @MainThread
            @Override
            public void onTimeout() {
                proceedAfterAd();
            }

        }, 5000);
    }


    /**
     * The ad area is the full screen width by the screen height less 110 dp. For example, a 2400
     * px tall screen where 110 dp converts to 330 px gives h = 2070. Index 0 from AdConfigManager
     * selects the TT SDK, and any other value selects the GDT SDK.
     */
    private void requestSplashAd(boolean first) {
        int w = DensityUtil.getScreenWidth(this);
        int h = DensityUtil.getScreenHeight(this) - DensityUtil.dpToPx(110.0F);
        int index = AdConfigManager.getInstance().pickSplashIndex();
        if (index == 0) {
            Logger.error("==SPLASH==", "穿山甲");
            loadTtSplashAd(w, h);
        } else {
            Logger.error("==SPLASH==", "优量汇");
            showGdtSplash(w, h);
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The hasExtra guards keep the empty defaults when an extra is missing.
        if (getIntent() != null && getIntent().hasExtra("mz_token")) {
            mzToken = getIntent().getStringExtra("mz_token");
        }
        Logger.debug("====mztoken" + mzToken);

        if (getIntent() != null && getIntent().hasExtra("source")) {
            source = getIntent().getStringExtra("source");
        }
        // On Android 9 and above the window extends into the display cutout and lays out behind
        // the status bar, so the splash fills the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        //创建TTAdNative对象
        adNative = AdSdkInitializer.getAdManager().createAdNative(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back and Home events that reach this activity, so they cannot
        // close the splash while an ad or login is pending.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result for request 1024 loads the ad, whether or not the permissions were granted.
        if (requestCode == 1024) {
            loadSplash();
        }
    }

    /**
     * Lets other code show the splash again: NEW_TASK allows starting from a non-activity context,
     * and source "background" makes proceedAfterAd finish instead of routing.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", "background");
        context.startActivity(intent);
    }

}
