// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent: events and errors go to the log instead of
// a statistics service.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.i(TAG, "event " + eventId + " " + params);
    }

    public static void reportError(Context context, String error) {
        Log.w(TAG, error);
    }

    public static void reportError(Context context, Throwable error) {
        Log.w(TAG, error);
    }
}
