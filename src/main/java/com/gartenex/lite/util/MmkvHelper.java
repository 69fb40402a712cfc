/*
 * Static accessors for string, int and boolean values in the default MMKV instance, plus removal
 * by key.
 */
package com.gartenex.lite.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * 键值存储，基于默认的 MMKV 实例。
 */
public class MmkvHelper {

    /**
     * Must run before any other method here, since defaultMMKV needs MMKV to be initialised.
     */
    public static void initialize(Context context) {
        MMKV.initialize(context);
    }

    public static String getString(String key, String defaultValue) {
        // The default is returned when the key has never been stored.
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * After removal, the getters return their defaults again.
     */
    public static void remove(String key) {
        MMKV.defaultMMKV().removeValueForKey(key);
    }
}
