/*
 * Runs one reward-video round trip: a server pre-report of the ad type, the SDK ad load and
 * playback, then a server fetch of the ad object once the video closes. A singleton keeps the
 * request's callback, activity, ad type and red-packet id in fields that every later step reads. A
 * new show call therefore replaces them for any round still in flight. A progress dialog covers
 * the load and again the post-close fetch, and it is dismissed before success or failure stages 2
 * to 4 are reported through AdCallback.
 */
package com.gartenex.lite.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.util.Analytics;
import com.gartenex.lite.util.AppVersion;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.util.ToastUtils;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.network2.AdRepository;
import com.gartenex.lite.object.AdObject;
import com.gartenex.lite.state.UserManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardAdManager {

    private static RewardAdManager instance;
    /**
     * Created on the first load from the activity held at that time, then reused for all later
     * loads.
     */
    private TTAdNative adNative;
    /**
     * Holds the loaded ad only between its load callback and its cached callback, which shows it
     * and clears the field.
     */
    private TTRewardVideoAd rewardVideoAd;
    private AdCallback callback;
    /**
     * Set per request by showRewardVideoWithRedPacket and used to create the SDK client, host the
     * progress dialog and show the ad.
     */
    private Activity activity;
    private String adType;
    private String redPacketId;
    AdRepository adRepository;

    /**
     * Synchronized so that concurrent first calls create a single instance, whose repository is
     * attached before any caller receives it.
     */
    public static synchronized RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();

            instance.adRepository = new AdRepository();
        }
        return instance;
    }

    /**
     * Reached only after the server accepted the pre-report; getAdManager throws here if
     * AdSdkInitializer.init has not run.
     */
    private void loadRewardVideo() {
        if (adNative == null) {
            adNative = AdSdkInitializer.getAdManager().createAdNative(activity);
        }
        // Example: type "video" with no packet id gives
        // {"type":"video","device":"android","app_version":<version name>}, and the same JSON is
        // sent as both extra param and media extra.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", adType);
            jsonObject.put("device", "android");
            jsonObject.put("app_version", AppVersion.getVersionName());
            if (!TextUtils.isEmpty(redPacketId)) {
                jsonObject.put("red_packet_id", redPacketId);

            }
        } catch (JSONException e) {
            // Any exception is only printed, and whatever was put before it is still sent.
            e.printStackTrace();
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getDefaultSlotId())
                .setUserID(UserManager.getInstance().getUserId())//用户id
                .setExtraParam(jsonObject.toString())
                .setMediaExtra(jsonObject.toString())
                .build();

        Logger.error("Callback-> codeId:" + adSlot.getCodeId());
        // The dialog stays up until the video shows or the load or playback fails.
        ProgressDialogHelper.showProgressDialog(activity);

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                {
                    // Load failures are tracked with the SDK's code and message before the user is
                    // told and stage 2 is reported.
                    Map<String, String> data = new HashMap<>();
                    data.put("code", code+"");
                    data.put("msg", message);
                    Analytics.trackEventWithParams( "ad_error", data);

                }
                Logger.error("Callback --> onError: " + code + ", " + message);
                ToastUtils.showTextToast("加载视频失败，请稍后再试");
                ProgressDialogHelper.dismissProgressDialog();
                if (callback != null) {
                    callback.onAdFailed(2);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.error("Callback --> onRewardVideoAdLoad");
                // Stores the ad for onRewardVideoCached, which plays it once the video is cached.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        ProgressDialogHelper.dismissProgressDialog();
                        Logger.error("Callback --> rewardVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.error("Callback --> rewardVideoAd bar click");

                    }

                    @Override
                    public void onAdClose() {
                        Analytics.trackEvent("ad_close");

                        // Closing hands over to the server fetch; the dialog reopened here is
                        // dismissed by fetchAdObject's result or error handler.
                        ProgressDialogHelper.showProgressDialog(activity);

                        // Reads the fields as they are at close time, not as they were when the
                        // load started.
                        fetchAdObject(adType, redPacketId);
                        Logger.error("Callback --> rewardVideoAd close");

                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.error("Callback --> rewardVideoAd complete");

                    }

                    @Override
                    public void onVideoError() {
                        Analytics.trackEvent("ad_error");

                        // Playback failure closes the loading dialog and reports stage 3.
                        ProgressDialogHelper.dismissProgressDialog();
                        if (callback != null) {
                            callback.onAdFailed(3);
                        }
                        Logger.error("Callback --> rewardVideoAd error");

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        // The verification result is only logged and tracked; it does not affect
                        // the flow, whose server fetch starts from onAdClose.
                        String s = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;

                        Logger.error("Callback --> " + s);
                        {
                            Map<String, String> data = new HashMap<>();

                            data.put("rewardVerify", rewardVerify ? "true" : "false");
                            data.put("rewardAmount", rewardAmount+"");

                            data.put("rewardName", rewardName);

                            data.put("errorCode", errorCode+"");
                            data.put("errorMsg", errorMsg);
                            Analytics.trackEventWithParams("ad_verify", data);

                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.error("Callback --> rewardVideoAd has onSkippedVideo");

                    }


                });

                // Download events from app-install ads are only logged.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Logger.error("Callback --> onRewardVideoCached");
                Analytics.trackEvent("ad_cached");

                // Shows only if the load callback has already stored an ad, and clears the field
                // so a repeated cached callback cannot show it twice.
                if (rewardVideoAd != null) {
                    rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    rewardVideoAd = null;
                }
            }
        });
    }

    public void prepareReward(String adType) {
        // Only a successful pre-report leads to loadRewardVideo; failure reports stage 1, with no
        // dialog yet open to close.
        adRepository.reportAdType(adType, new BaseObserver<BaseResponse>(adRepository) {
            @Override
            public void handleError(Throwable e) {
                if (callback != null) {
                    callback.onAdFailed(1);
                }
            }

            @Override
            public void handleResult(BaseResponse baseObjResponse) {
                loadRewardVideo();
            }
        });
    }

    public void showRewardVideo(Activity aty, String type, AdCallback cb) {
        // An empty packet id leaves red_packet_id out of the ad JSON, because loadRewardVideo
        // skips empty ids.
        showRewardVideoWithRedPacket(aty, type, "", cb);
    }

    public void showRewardVideoWithRedPacket(Activity aty, String type, String packetId, AdCallback cb) {
        // These fields serve the whole round trip, so a call made before it ends sends the pending
        // results to the new callback and activity.
        callback = cb;
        activity = aty;
        adType = type;
        redPacketId = packetId;
        prepareReward(adType);
    }

    public void fetchAdObject(String type, String packetId) {


        // Called from onAdClose with the current ad type and packet id; the server's reply carries
        // the ad object passed to the caller.
        adRepository.fetchRedPacketAd(type, packetId, new BaseObserver<BaseResponse<AdObject>>(adRepository) {
            @Override
            public void handleError(Throwable e) {
                ProgressDialogHelper.dismissProgressDialog();
                if (callback != null) {
                    callback.onAdFailed(4);
                }
            }

            @Override
            public void handleResult(BaseResponse<AdObject> baseObjResponse) {
                ProgressDialogHelper.dismissProgressDialog();
                // A successful response without data counts as stage 4, the same as a request
                // error.
                if (baseObjResponse.data != null) {
                    if (callback != null) {
                        callback.onAdLoaded(type, packetId, baseObjResponse.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onAdFailed(4);
                    }
                }
            }
        });

    }
}
