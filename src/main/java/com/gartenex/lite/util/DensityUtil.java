/*
 * Converts dp to pixels with the system display density and reads the screen size in pixels or dp.
 */
package com.gartenex.lite.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与像素换算、屏幕尺寸。
 */
public class DensityUtil {

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 10dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        // E.g. 1080 pixels at density 2.75 is about 392.7dp.
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }
}
