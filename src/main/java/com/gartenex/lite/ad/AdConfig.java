/*
 * Holds the ad SDK app id and slot ids as mutable static strings; the reward flow requests its ad
 * with the default slot id, not the reward slot id.
 */
package com.gartenex.lite.ad;

public class AdConfig {
    //穿山甲appId
    public static String appId = "YOUR_PANGLE_APP_ID";
    public static String splashSlotId = "YOUR_SPLASH_SLOT_ID";
    public static String feedSlotId = "YOUR_FEED_SLOT_ID";
    public static String bannerSlotId = "YOUR_BANNER_SLOT_ID";
    public static String rewardSlotId = "YOUR_REWARD_SLOT_ID";
    public static String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";


    public static String getRewardSlotId() {
        return rewardSlotId;
    }

    public static String getDefaultSlotId() {
        return "YOUR_DEFAULT_SLOT_ID";
    }
}
