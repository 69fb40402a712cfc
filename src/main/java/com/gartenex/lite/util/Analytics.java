/*
 * Forwards errors, free-form log lines and named events, with or without string parameters, to the
 * Umeng MobclickAgent, passing the application context from MyApplication in every call so callers
 * need no Context of their own.
 */
package com.gartenex.lite.util;

import com.gartenex.lite.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 统计上报：事件与异常交给友盟统计。
 */
public class Analytics {

    public static void reportException(Throwable e) {
        MobclickAgent.reportError(MyApplication.getAppContext(), e);
    }

    public static void reportCustomLog(String log) {
        MobclickAgent.reportError(MyApplication.getAppContext(), log);
    }

    public static void trackEvent(String eventId) {
        MobclickAgent.onEvent(MyApplication.getAppContext(), eventId);
    }

    public static void trackEventWithParams(String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(MyApplication.getAppContext(), eventId, params);
    }
}
