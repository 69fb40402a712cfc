/*
 * Sets the status bar colour and icon shade for an activity's window, optionally letting content
 * draw under a transparent bar.
 */
package com.gartenex.lite.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色与图标深浅。
 */
public class StatusBarUtils {

    /**
     * @param translucent 内容延伸到状态栏下，状态栏透明（此时不用 colorRes）
     * @param darkIcons   状态栏图标与文字用深色（浅色背景时）
     */
    public static void setStatusBar(Activity activity, boolean translucent, boolean darkIcons, int colorRes) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and asking to draw bar backgrounds are both needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = translucent ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : 0;
        // The light-status-bar flag exists only from API 23; older versions keep light icons.
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces all earlier flags, so each call fully decides layout and
        // icon shade.
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(translucent ? Color.TRANSPARENT : ContextCompat.getColor(activity, colorRes));
    }
}
