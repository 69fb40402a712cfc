/*
 * Process-wide holder of the ad configuration. It lazily reads the config JSON from MMKV, caches
 * it, and turns its banner and splash strings of colon-separated weights into weighted random SDK
 * picks. saveAdConfig replaces both the cache and the stored JSON and drops the parsed weights, so
 * the next pick parses the new strings. A pick falls back to 0 when the config or its string is
 * missing or two numeric weights cannot be parsed.
 */
package com.gartenex.lite.state;

import android.text.TextUtils;

import com.gartenex.lite.object.AdConfigObject;
import com.gartenex.lite.util.JsonUtils;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.util.MmkvHelper;
import com.gartenex.lite.util.RandomUtil;

import java.util.ArrayList;

public class AdConfigManager {
    private static AdConfigManager instance;

    private AdConfigObject adConfig;


    public static synchronized AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }
    /**
     * Parsed weight lists, built on the first pick and rebuilt while null or empty; only their
     * first two entries are used.
     */
    private ArrayList<Integer> splashWeights;
    private ArrayList<Integer> bannerWeights;

    /**
     * Splits on ':' and parses each part. A single non-numeric part, e.g. "3:x", empties the whole
     * list, so picks fall back to 0 and parse again on every call.
     */
    private void parseBannerWeights() {
        if (bannerWeights == null) {
            bannerWeights = new ArrayList<>();
        }
        String[] split = adConfig.banner.split(":");
        bannerWeights.clear();
        try {
            for (String s : split) {
                bannerWeights.add(Integer.parseInt(s));
            }
        } catch (Exception ex) {
            bannerWeights.clear();
        }
    }

    private void parseSplashWeights() {
        if (splashWeights == null) {
            splashWeights = new ArrayList<>();
        }

        String[] split = adConfig.splash.split(":");
        splashWeights.clear();
        try {
            for (String s : split) {
                splashWeights.add(Integer.parseInt(s));
            }
        } catch (Exception ex) {
            splashWeights.clear();
        }
    }

    public AdConfigObject getAdConfig() {
        if (adConfig != null) {
            return adConfig;
        }
        // An empty or missing stored value returns null without caching, so each later call reads
        // storage again.
        String json = MmkvHelper.getString("ad_config", "");
        if (TextUtils.isEmpty(json)) return null;
        adConfig = JsonUtils.fromJson(json, AdConfigObject.class);
        return adConfig;
    }

    public int pickBannerIndex() {
        if (getAdConfig() == null) {
            Logger.error("AD CONFIG=======>", "getAdConfig is null");
            return 0;
        }
        if (TextUtils.isEmpty(adConfig.banner)) {
            Logger.error("AD CONFIG=======>", "this.adConfigObject.banner is null");
            return 0;
        }

        if (bannerWeights == null || bannerWeights.size() <= 0) {
            parseBannerWeights();
        }

        if (bannerWeights.size() >= 2) {
            // RandomUtil gets 1 and the weight sum plus one. With "3:1", a draw of 1 to 3 returns
            // 0 and a draw of 4 returns 1.
            int random = RandomUtil.randomInt(1, bannerWeights.get(0) + bannerWeights.get(1) + 1);
            Logger.error("AD CONFIG=======>", "random:" + random + ",bannerNumbers.get(0):" + bannerWeights.get(0) + ",bannerNumbers.get(1):" + bannerWeights.get(1));

            if (random <= bannerWeights.get(0)) {
                return 0;
            } else if (random > bannerWeights.get(0) && random <= (bannerWeights.get(0) + bannerWeights.get(1))) {
                return 1;
            }

        }
        // Reached with fewer than two weights or a draw outside 1 to the sum; both cases fall back
        // to index 0.
        Logger.error("AD CONFIG=======>", "bannerNumbers.size():" + bannerWeights.size());
        return 0;
    }

    public int pickSplashIndex() {
        if (getAdConfig() == null) {
            return 0;
        }
        if (TextUtils.isEmpty(adConfig.splash)) return 0;

        if (splashWeights == null || splashWeights.size() <= 0) {
            parseSplashWeights();
        }

        if (splashWeights.size() >= 2) {
            // Same weighted draw as pickBannerIndex, using the splash weights.
            int random = RandomUtil.randomInt(1, splashWeights.get(0) + splashWeights.get(1) + 1);

            if (random <= splashWeights.get(0)) {
                return 0;
            } else if (random > splashWeights.get(0) && random <= (splashWeights.get(0) + splashWeights.get(1))) {
                return 1;
            }

        }
        return 0;
    }


    public void saveAdConfig(AdConfigObject config) {
        if (config == null) return;
        // The cached copy is replaced as well as the stored JSON, and the weights are parsed anew.
        this.adConfig = config;
        splashWeights = bannerWeights = null;
        MmkvHelper.putString("ad_config", JsonUtils.toJson(config));
    }
}
