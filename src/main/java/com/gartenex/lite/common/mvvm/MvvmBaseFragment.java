/*
 * Base fragment that inflates a data-binding layout, creates its ViewModel, binds it into the
 * layout and lifecycle, and can fill a FrameLayout with a banner from one of two ad SDKs.
 * Subclasses supply the layout id, ViewModel and binding variable id, and fill the optional hooks:
 * initArguments runs in onCreate, and initView, initData and initObservers run in that order at
 * the end of onViewCreated. showBanner asks AdConfigManager which SDK to use and shares the
 * adContainer field with the ad callbacks, which place and clear the ad views. onDestroy releases
 * whichever ad objects were loaded.
 */
package com.gartenex.lite.common.mvvm;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.gartenex.lite.ad.AdConfig;
import com.gartenex.lite.ad.AdSdkInitializer;
import com.gartenex.lite.application.MyApplication;
import com.gartenex.lite.state.AdConfigManager;
import com.gartenex.lite.ui.home.SharedViewModel;
import com.gartenex.lite.util.Analytics;
import com.gartenex.lite.util.Logger;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Implements androidx Observer without type arguments and defines no onChanged, so each concrete
 * subclass handles, in one onChanged, both the ViewStatus values of statusLiveData and the Integer
 * values of codeLiveData.
 */
public abstract class MvvmBaseFragment<V extends ViewDataBinding, VM extends MvvmBaseViewModel> extends Fragment implements Observer {
    protected VM viewModel;
    protected V binding;
    /**
     * Fetched through MyApplication's ViewModelProvider rather than this fragment's own store, so
     * its scope is not tied to this fragment.
     */
    public SharedViewModel sharedViewModel;
    /**
     * Created lazily by initAdNative and reused for every TT banner request this fragment makes.
     */
    private TTAdNative adNative;
    /**
     * Container the current banner is drawn into. showBanner or loadGdtBannerAd sets it, and the
     * ad callbacks read it later, so a new call redirects the callbacks of earlier requests too.
     */
    FrameLayout adContainer;
    /**
     * Latest TT banner; it is destroyed when a new one replaces it or in onDestroy.
     */
    private TTNativeExpressAd ttExpressAd;
    /**
     * GDT loader and its latest loaded view; the view is destroyed when replaced or in onDestroy.
     */
    private NativeExpressAD gdtExpressAd;
    private NativeExpressADView gdtExpressAdView;

    /**
     * 用户获取ViewModel对象
     *
     * @return VM
     */
    public abstract VM createViewModel();

    /**
     * 获取布局ID
     *
     * @return integer
     */
    public abstract int getLayoutId();

    /**
     * 获取ViewModel和布局绑定变量，通常在fragment绑定viewModel之前设置
     *
     * @return integer
     */
    public abstract int getBindingVariable();

    protected void initArguments() {

    }

    protected void initView() {

    }

    protected void initData() {

    }


    protected void initObservers() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before initArguments so subclasses can already use sharedViewModel in that hook.
        sharedViewModel = MyApplication.instance.getViewModelProvider().get(SharedViewModel.class);
        initArguments();
        // Because the instance is retained, onDestroy and its ad cleanup do not run on a
        // configuration change, and the ad objects survive it.
        setRetainInstance(true);//屏幕旋转时 不被销毁
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Each field holds only the latest ad, since earlier ones are destroyed on replacement;
        // both are released before super.onDestroy.
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        if (gdtExpressAdView != null) {
            gdtExpressAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.error("======onResume====" + getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // createViewModel is called on every view creation, so the subclass decides whether it
        // returns a new or an existing instance.
        viewModel = createViewModel();
        //关联ViewModel
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
            //页面关联ViewModel
            if (getBindingVariable() > 0) {
                binding.setVariable(getBindingVariable(), viewModel);
                binding.executePendingBindings();
            }
            // Observing through the view lifecycle owner stops delivery when the view is
            // destroyed, even though the retained fragment itself lives on.
            viewModel.statusLiveData.observe(getViewLifecycleOwner(), this);
            viewModel.codeLiveData.observe(getViewLifecycleOwner(), this);
        }

        initView();
        initData();
        initObservers();
    }

    /**
     * Attaches the interaction listener, the dislike callback and, for download-type ads, a
     * download listener to a freshly loaded TT banner. The ad reaches the screen only through
     * onRenderSuccess, after render() is called.
     */
    private void setupExpressAd(TTNativeExpressAd ad) {
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                //返回view的宽高 单位 dp
                Logger.debug("渲染成功");
                // The rendered view replaces whatever the container held, and the container is
                // made visible.
                adContainer.removeAllViews();
                adContainer.addView(view);
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        //dislike设置
        setupDislike(ad, false);
        //下载监听设置，仅下载类广告
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Every download callback is empty, so download progress is neither shown nor logged.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                         String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                         String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * A dislike choice empties the container but, unlike the GDT close path, leaves its visibility
     * unchanged.
     */
    private void setupDislike(TTNativeExpressAd ad, boolean b) {
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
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

    /**
     * TTAdNative is built once from AdSdkInitializer's manager with the current context and reused
     * on later calls.
     */
    private void initAdNative() {
        if (adNative == null) {
            TTAdManager ttAdManager = AdSdkInitializer.getAdManager();
            adNative = ttAdManager.createAdNative(getContext());
        }
    }

    /**
     * Requests one TT express banner of imgWidth by imgHeight dp for the given slot. The container
     * is emptied first, so it stays empty on an error or an empty result.
     */
    private void loadBannerAd(String feedSlotId, float imgWidth, float imgHeight) {
        Logger.error("==Banner==","穿山甲");
        adContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(feedSlotId)//穿山甲广告位ID
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(imgWidth, imgHeight)//期望模板广告view的size,单位dp
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error("loadInteractionExpressAd msg:" + message + ",code:" + code);
                adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The previous banner is destroyed before the field is overwritten, so only one TT
                // ad is held at a time.
                if (ttExpressAd != null) {
                    ttExpressAd.destroy();
                }
                ttExpressAd = ads.get(0);
                // Carousel interval of 30 * 1000 = 30000 ms.
                ttExpressAd.setSlideIntervalTime(30 * 1000);
                setupExpressAd(ttExpressAd);

                // Rendering is posted to the calling thread's looper, so it runs after this
                // callback returns; the field is read at run time, so the latest banner is the one
                // rendered.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (ttExpressAd != null) {
                            ttExpressAd.render();
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads one GDT express banner into adContainer; a null container returns before anything is
     * stored. ADSize takes ints, so the floats are truncated, e.g. 300.9 by 200.6 becomes 300 by
     * 200.
     */
    public void loadGdtBannerAd(FrameLayout adContainer, float width, float height) {
        Logger.error("==Banner==","优量汇");
        if (adContainer == null) {
            return;
        }

        this.adContainer = adContainer;
        try {
            gdtExpressAd = new NativeExpressAD(getContext(), new ADSize((int) width,
                    (int) height), AdConfig.interstitialSlotId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    Logger.error("GD INSERT Banner AD onADLoaded");

                    // The previous view is destroyed and the container emptied before the first
                    // view in the list is added, shown and rendered.
                    if (gdtExpressAdView != null) {
                        gdtExpressAdView.destroy();
                    }

                    if (MvvmBaseFragment.this.adContainer.getChildCount() > 0) {
                        MvvmBaseFragment.this.adContainer.removeAllViews();
                    }
                    gdtExpressAdView = adList.get(0);
                    MvvmBaseFragment.this.adContainer.addView(gdtExpressAdView);
                    MvvmBaseFragment.this.adContainer.setVisibility(View.VISIBLE);
                    gdtExpressAdView.render();
                }

                @Override
                public void onNoAD(AdError adError) {
                    Logger.error("GD INSERT Banner AD onNoAD");
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    Logger.error("GD INSERT Banner AD onADClosed");

                    // onADClosed 回调时，说明广告已经关闭，就应该从容器中移除该广告了
                    if (MvvmBaseFragment.this.adContainer != null && MvvmBaseFragment.this.adContainer.getChildCount() > 0) {
                        MvvmBaseFragment.this.adContainer.removeAllViews();
                        MvvmBaseFragment.this.adContainer.setVisibility(View.GONE);
                    }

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
                public void onRenderFail(NativeExpressADView adView) {
                    Logger.error("GD INSERT Banner AD onRenderFail");
                }

                @Override
                public void onRenderSuccess(NativeExpressADView adView) {
                    Logger.error("GD INSERT Banner AD onRenderSuccess");
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                    Logger.error("GD INSERT Banner AD onADOpenOverlay");
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    Logger.error("GD INSERT Banner AD onADLeftApplication");
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                    Logger.error("GD INSERT Banner AD onADCloseOverlay");
                }
            });

            // loadAD(1) requests a single ad. An exception while building or loading is reported
            // through Analytics and otherwise ignored, which leaves the container as it was.
            gdtExpressAd.loadAD(1);
        } catch (Exception e) {
            Analytics.reportException(e);
        }

    }

    /**
     * pickBannerIndex chooses the SDK: 0 uses TT, any other value uses GDT. Height is width / 1.5,
     * e.g. width 360 gives 240. On the TT path a null container skips the request, and the GDT
     * path checks null itself. Each call draws again, so successive banners may come from
     * different SDKs.
     */
    public void showBanner(FrameLayout adContainer, float width) {
        float height = width / 1.5f;
        if (AdConfigManager.getInstance().pickBannerIndex() == 0) {
            if (adContainer != null) {
                this.adContainer = adContainer;
                initAdNative();
                loadBannerAd(AdConfig.feedSlotId, width, height);
            }
        } else {
            loadGdtBannerAd(adContainer, width, height);
        }


    }
}
