/*
 * Subclasses supply the layout, the ViewModel, the binding variable id and two init hooks, and
 * onCreate calls them in a fixed order so that initData and initEvent see an already bound
 * ViewModel. The activity itself is the Observer for both the status and the code LiveData, so
 * each concrete subclass implements onChanged for values from either stream. It listens on
 * EventBus only between onResume and onPause. Two helpers attach a LoadSir reload wrapper and fill
 * a container with a banner ad from one of two ad SDKs.
 */
package com.gartenex.lite.common.mvvm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.gartenex.lite.activity.ActivityStack;
import com.gartenex.lite.ad.AdConfig;
import com.gartenex.lite.ad.AdSdkInitializer;
import com.gartenex.lite.eventbus.EventBusUtils;
import com.gartenex.lite.eventbus.EventMessage;
import com.gartenex.lite.state.AdConfigManager;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.ui.custom_view.TitleBar;
import com.gartenex.lite.ui.login.LoginWithPwdActivity;
import com.gartenex.lite.util.Analytics;
import com.gartenex.lite.util.Logger;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Base for data-binding activities: sets getLayoutId() as the content, builds the ViewModel, binds
 * it, observes its status and code, then runs initData and initEvent. The activity is kept on
 * ActivityStack while it lives and, while in front, answers an expired session by going to login.
 */
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends MvvmBaseViewModel> extends AppCompatActivity implements Observer {
    protected VM viewModel;
    protected V viewDataBinding;
    /**
     * Created once by setLoadSir and null until then.
     */
    protected LoadService mLoadService;

    /**
     * Called once per onCreate, after the content view is set; it may return null.
     */
    protected abstract VM getViewModel();

    public abstract int getLayoutId();

    /**
     * A BR id; a value of 0 or below, such as BR._all, leaves the ViewModel unbound.
     */
    public abstract int getBindingVariable();

    public abstract void initData();

    public abstract void initEvent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed before setup; onDestroy removes it, and the session-expiry handler finishes
        // activities through this stack.
        ActivityStack.getInstance().push(this);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = getViewModel();
        // A null ViewModel skips binding and observing, as in MvvmBaseFragment.
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
            if (getBindingVariable() > 0) {
                viewDataBinding.setVariable(getBindingVariable(), viewModel);
                // Applies the variable now rather than on the next frame, so the views already
                // show ViewModel values when initData runs.
                viewDataBinding.executePendingBindings();
            }
            initObserver();
        }
        // Runs even when viewModel is null, so implementations must handle that case.
        initData();
        initEvent();
    }

    protected void initObserver() {
        // With this activity as owner, values arrive only while it is started, and the observer is
        // removed on destroy.
        viewModel.statusLiveData.observe(this, this);
        viewModel.codeLiveData.observe(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the activity in front handles an expired session, so login opens once.
        EventBusUtils.register(this);
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, so no event reaches a screen that is leaving the
        // foreground.
        EventBusUtils.unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops this activity from ActivityStack, pairing the push in onCreate.
        ActivityStack.getInstance().getActivities().remove(this);
        super.onDestroy();
    }

    /**
     * Code 3: the server answered 540, the session has expired. Every refused request posts one: a
     * screen already finishing has answered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        if (message.code != 3 || isFinishing()) return;
        UserManager.getInstance().logout();
        LoginWithPwdActivity.startActivity(this);
        // finish() only schedules destruction, so onDestroy's removal from the stack runs later
        // and does not change the list during this loop.
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            // Any LoginWithPwdActivity already on the stack is kept; every other activity, this
            // one included, is finished.
            if (!(activity instanceof LoginWithPwdActivity)) activity.finish();
        }
    }

    public void setBackListener(TitleBar titleBar) {
        titleBar.setOnBackClickListener(this::finish);
    }

    /**
     * Wraps view so the LoadSir callbacks can replace it; tapping a callback view reloads the page.
     */
    public void setLoadSir(View view) {
        // The guard makes a second call keep the first registration rather than wrap the view
        // again.
        if (mLoadService == null) {
            // Reload means recreate(): the activity is rebuilt, so onCreate, initData and
            // initEvent run again with a new binding.
            mLoadService = LoadSir.getDefault().register(view, v -> recreate());
        }
    }

    /**
     * Shows one banner ad in container, Pangle or GDT as AdConfigManager picks, at two thirds of
     * width high like MvvmBaseFragment.showBanner.
     */
    public void loadInsertAd(FrameLayout container, float width) {
        if (container == null) return;
        // For example, a width of 330 gives a height of 220.
        float height = width / 1.5f;
        // Index 0 takes the TTAdNative path; any other index falls through to the NativeExpressAD
        // path below.
        if (AdConfigManager.getInstance().pickBannerIndex() == 0) {
            AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.feedSlotId).setAdCount(1)
                    .setExpressViewAcceptedSize(width, height).build();
            AdSdkInitializer.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Logger.error("loadInsertAd msg:" + message + ",code:" + code);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty result leaves the container unchanged.
                    if (ads == null || ads.size() == 0) return;
                    TTNativeExpressAd ad = ads.get(0);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) { }

                        @Override
                        public void onAdShow(View view, int type) { }

                        @Override
                        public void onRenderFail(View view, String msg, int code) { }

                        @Override
                        public void onRenderSuccess(View view, float w, float h) {
                            // The container is replaced only after rendering succeeds, so a failed
                            // render keeps whatever the container already held.
                            container.removeAllViews();
                            container.addView(view);
                        }
                    });
                    ad.render();
                }
            });
            // Returns here so the second SDK does not also load an ad.
            return;
        }
        // Exceptions from constructing or loading the ad are reported to Analytics instead of
        // reaching the caller.
        try {
            // The int casts truncate, so a width of 330.7 becomes 330 and a height of 220.47
            // becomes 220.
            new NativeExpressAD(this, new ADSize((int) width, (int) height), AdConfig.interstitialSlotId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    // This path adds the ad view before render() is called, while the other path
                    // adds it only after render success.
                    container.removeAllViews();
                    container.addView(adList.get(0));
                    adList.get(0).render();
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    container.removeAllViews();
                }

                @Override
                public void onNoAD(AdError adError) { }

                @Override
                public void onRenderFail(NativeExpressADView adView) { }

                @Override
                public void onRenderSuccess(NativeExpressADView adView) { }

                @Override
                public void onADExposure(NativeExpressADView adView) { }

                @Override
                public void onADClicked(NativeExpressADView adView) { }

                @Override
                public void onADLeftApplication(NativeExpressADView adView) { }

                @Override
                public void onADOpenOverlay(NativeExpressADView adView) { }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) { }
            }).loadAD(1);
        } catch (Exception e) {
            Analytics.reportException(e);
        }
    }
}
