/*
 * Writes messages to the Android log at error, debug or info level, under the fixed tag gartenex
 * unless a tag is given.
 */
package com.gartenex.lite.util;

import android.util.Log;

/**
 * 日志输出。
 */
public class Logger {
    private static final String TAG = "gartenex";

    public static void error(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
