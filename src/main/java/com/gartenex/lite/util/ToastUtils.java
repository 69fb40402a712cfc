/*
 * Shows short toasts from anywhere through a stored application context.
 */
package com.gartenex.lite.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局Toast，init 后在任何地方可用。
 */
public class ToastUtils {
    private static Context context;

    public static void init(Context ctx) {
        // Keeping the application context avoids holding an activity; init must run before either
        // show method.
        context = ctx.getApplicationContext();
    }

    public static void showTextToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showResToast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
