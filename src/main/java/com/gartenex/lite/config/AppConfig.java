package com.gartenex.lite.config;

import com.gartenex.lite.util.MmkvHelper;

/**
 * Server addresses. Each is a setting with the address the app ships as its default.
 */
public class AppConfig {

    public static String getBaseUrl() {
        return MmkvHelper.getString("base_url", "https://app.example/api/");
    }

    public static String getDuoyouUrl() {
        return MmkvHelper.getString("duoyou_url", "https://api.ads66.com/api/");
    }
}
