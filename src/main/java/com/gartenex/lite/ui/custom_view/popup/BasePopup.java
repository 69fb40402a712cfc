/*
 * A generic popup base that inflates a data-bound layout and adds shared helpers: a countdown for
 * buttons, a fade-in for buttons, and a banner-style ad in a FrameLayout. The subclass supplies
 * getLayoutId, and the constructor binds that layout into the protected binding field. showAd
 * picks one of two ad SDK paths from AdConfigManager. The TTAdNative path is createAdNative, then
 * loadBannerAd, then bindExpressAd, then render. The NativeExpressAD path is loadNativeExpressAd.
 * Both paths put the loaded ad view into the shared adContainer field. onDismiss destroys any
 * loaded ads and cancels the countdown.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.animation.Animator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.gartenex.lite.ad.AdConfig;
import com.gartenex.lite.ad.AdSdkInitializer;
import com.gartenex.lite.state.AdConfigManager;
import com.gartenex.lite.util.Analytics;
import com.gartenex.lite.util.Logger;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import razerdp.basepopup.BasePopupFlag;
import razerdp.basepopup.BasePopupWindow;

public abstract class BasePopup<V extends ViewDataBinding> extends BasePopupWindow {
    protected V binding;

    public abstract int getLayoutId();

    /**
     * Ad objects and the container are kept in fields so that reloads can destroy the previous ad
     * and onDismiss can release whatever is still held.
     */
    private TTAdNative adNative;
    private TTNativeExpressAd expressAd;
    UnifiedBannerView bannerView;
    FrameLayout adContainer;
    CountDownTimer countDownTimer;
    private NativeExpressAD nativeExpressAd;
    private NativeExpressADView nativeExpressAdView;


    public BasePopup(Context context) {
        super(context);
        // This runs inside the superclass constructor chain, before the subclass's field
        // initializers and constructor body. getLayoutId must therefore not depend on subclass
        // instance fields.
        setContentView(onCreateContentView());
    }

    /**
     * Registers the callbacks for a loaded TTNativeExpressAd. Only a successful render puts the ad
     * into the UI; the other callbacks just log.
     */
    private void bindExpressAd(TTNativeExpressAd nativeExpressAd) {
        nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.debug("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.debug("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.debug(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.debug("渲染成功");
                // The rendered view replaces anything already in the container, so a refreshed ad
                // never stacks on top of an older one.
                adContainer.removeAllViews();
                adContainer.addView(view);
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        bindDislike(nativeExpressAd, false);
        // The download listener is attached only to ads whose interaction type is download; all of
        // its callbacks are empty.
        if (nativeExpressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        nativeExpressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {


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

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(getContext(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s) {
                // When the user picks a dislike reason, the ad view is removed from the container.
                adContainer.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });
    }


    private void createAdNative() {
        // Must run before loadBannerAd, which calls adNative without a null check.
        adNative = AdSdkInitializer.getAdManager().createAdNative(getContext());
    }

    /**
     * Expects adContainer and adNative to be set already, which showAd does before calling this.
     * One ad of the requested size is requested for the given slot id.
     */
    private void loadBannerAd(String id, float expressViewWidth, float expressViewHeight) {
        Logger.error("==Banner==","穿山甲");
        adContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id) //广告id
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size
                .build();
        //调用loadBannerExpressAd加载Banner模板广告
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() { //请求广告回调

            @Override
            public void onError(int code, String message) {
                //当广告请求加载失败时回调此方法，错误信息message
                Logger.error("loadInteractionExpressAd msg:" + message + ",code:" + code);
                adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                //当广告请求加载成功时回调此方法，成功的广告条列表ads
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Destroys the previously held ad before replacing it, so repeated loads keep only
                // one live TTNativeExpressAd.
                if (expressAd != null) expressAd.destroy();
                expressAd = ads.get(0);
                // Interval in milliseconds: 30 * 1000 = 30000, which is 30 seconds.
                expressAd.setSlideIntervalTime(30 * 1000);
                bindExpressAd(expressAd);
                // Rendering is posted to run after the listener and dislike callback are bound;
                // onRenderSuccess then inserts the view.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        if (expressAd != null) expressAd.render();
                    }
                });
            }
        });
    }

    /**
     * Disables the button and appends the seconds left to its label, then restores the original
     * label and enables it when time runs out. Any countdown already running is cancelled first,
     * because only one timer is tracked in countDownTimer.
     */
    public void startCountdown(TextView btn, int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The label is captured once, before the first tick, so the plain text can be restored at
        // the end.
        String btnTxt = btn.getText().toString();
        countDownTimer = new CountDownTimer(seconds * 1000, 1000L) { // 倒计时，每秒更新一次
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. For example, 2999 ms shows "(2)", and anything under
                // 1000 ms re-enables the button before onFinish runs.
                int secondsLeft = (int) (millisUntilFinished / 1000);
                if (secondsLeft > 0) {
                    btn.setEnabled(false);
                    btn.setText(String.format("%s(%d)", btnTxt, secondsLeft));
                } else {
                    btn.setEnabled(true);
                    btn.setText(btnTxt);
                }
            }

            @Override
            public void onFinish() {
                btn.setEnabled(true);
                btn.setText(btnTxt);
            }
        }.start();
    }

    /**
     * Fades the view from fully transparent to opaque over 3000 ms. The view is disabled when the
     * animation starts and enabled again when it ends.
     */
    public void fadeInButton(View btn) {
        btn.setAlpha(0f); // 初始透明度为0
        btn.animate()
                .alpha(1f) // 目标透明度为1
                .setDuration(3000) // 动画持续时间为3秒
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                        btn.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        btn.setEnabled(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    /**
     * The NativeExpressAD path. Does nothing if the layout is null, and requests one ad sized from
     * the given floats, truncated to int.
     */
    public void loadNativeExpressAd(FrameLayout layout, float expressViewWidth, float expressViewHeight){
        Logger.error("==Banner==","优量汇");
        if (layout != null) {
            adContainer = layout;
            try {
                nativeExpressAd = new NativeExpressAD(getContext(), new ADSize((int) expressViewWidth, (int) expressViewHeight), AdConfig.interstitialSlotId, new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        Logger.error("GD INSERT Banner AD onADLoaded");
                        // 释放前一个NativeExpressADView的资源
                        if (nativeExpressAdView != null) {
                            nativeExpressAdView.destroy();
                        }
                        if (adContainer.getChildCount() > 0) {
                            adContainer.removeAllViews();
                        }
                        //add到ViewGroup中。注意容器的高度设置。
                        nativeExpressAdView = adList.get(0);
                        adContainer.addView(nativeExpressAdView);
                        adContainer.setVisibility(View.VISIBLE);
                        nativeExpressAdView.render();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        Logger.error("GD INSERT Banner AD onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        Logger.error("GD INSERT Banner AD onRenderSuccess");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        Logger.error("GD INSERT Banner AD onADExposure");
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        Logger.error("GD INSERT Banner AD onADClicked");

                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        Logger.error("GD INSERT Banner AD onADClosed");
                        // On close the container is emptied and set to GONE; the next ad shown in it
                        // makes it visible again.
                        if (adContainer != null && adContainer.getChildCount() > 0) {
                            adContainer.removeAllViews();
                            adContainer.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                        Logger.error("GD INSERT Banner AD onADLeftApplication");
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        Logger.error("GD INSERT Banner AD onNoAD");
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                        Logger.error("GD INSERT Banner AD onADOpenOverlay");
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                        Logger.error("GD INSERT Banner AD onADCloseOverlay");
                    }
                });
                // Exceptions from building or loading the ad are reported rather than thrown, so
                // the popup still shows without an ad.
                nativeExpressAd.loadAD(1);
            } catch (Exception e) {
                Analytics.reportException(e);
            }
        }
    }

    /**
     * The height is width divided by 1.5, giving a 3:2 box. For example, width 300 gives height
     * 200.
     */
    public void showAd(FrameLayout layout, float width) {
        float height = width / (3f / 2f);
        int bannerIndex = AdConfigManager.getInstance().pickBannerIndex();
        // Index 0 selects the TTAdNative path; any other index goes to loadNativeExpressAd, which
        // does its own null check on the layout.
        if (bannerIndex == 0) {
            if (layout != null) {
                adContainer = layout;
                createAdNative();
                loadBannerAd(AdConfig.feedSlotId, width, height);
            }
        } else {
            loadNativeExpressAd(layout,width,height);
        }
    }


    /**
     * Centered popup that neither the back key nor an outside touch can dismiss. It is drawn over
     * the navigation bar, mask and content alike.
     */
    public void showCentered() {
        setPopupGravity(Gravity.CENTER)
                .setBackPressEnable(false)
                .setOutSideDismiss(false)
                .setOverlayNavigationBar(true)
                .setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK | BasePopupFlag.OVERLAY_CONTENT)
                .showPopupWindow();
    }

    /**
     * The inflated view is bound with DataBindingUtil. The binding is set here, so subclasses can
     * use it in onViewCreated and onShowing.
     */
    public View onCreateContentView() {
        View popupView = createPopupById(getLayoutId());
        binding = DataBindingUtil.bind(popupView);
        return binding.getRoot();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Releases both SDKs' ad views and stops the countdown, so no timer callbacks touch the
        // button after the popup closes.
        if (expressAd != null) expressAd.destroy();
        if (bannerView != null) bannerView.destroy();
        if (countDownTimer != null) countDownTimer.cancel();
        if (nativeExpressAdView != null) nativeExpressAdView.destroy();
    }
}
