package com.gartenex.lite.activity;

import android.content.Context;

import com.gartenex.lite.util.ToastUtils;

/**
 * 再按一次退出：a second back press within two seconds finishes every activity.
 */
public class AppExitHelper {

    private static DelayedTask delayedTask = new DelayedTask();

    public static void exit(Context context) {
        if (delayedTask.isRunning()) {
            ActivityStack.getInstance().finishAll();
        } else {
            ToastUtils.showTextToast("再按一次退出");
            delayedTask.start();
        }
    }
}
