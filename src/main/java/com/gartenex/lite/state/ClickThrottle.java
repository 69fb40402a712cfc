/*
 * Singleton that reports repeated clicks on the same view id within a set interval, so callers can
 * ignore them.
 */
package com.gartenex.lite.state;

import android.view.View;

/**
 * description 规限多次点击频率的工具类
 */
public class ClickThrottle {
    private static ClickThrottle instance;

    private View lastView;//上一个操作的View引用

    private long lastClickTime = 0;//上一次操作时间

    /**
     * Static, and reset to 2000 ms by every getInstance call.
     */
    private static int intervalMillis = 2000;

    public static synchronized ClickThrottle getInstance() {
        if (instance == null) {
            instance = new ClickThrottle();
        }
        intervalMillis = 2000;
        return instance;
    }

    public void reset(){
        lastView = null;
    }

    public boolean isFastClick(View v) {
        long curTime = System.currentTimeMillis();
        boolean interruptFlag = false; // 是否中断操作

        // Views are compared by id. Same-id clicks at 0, 1500 and 2500 ms return false, true and
        // false, and the last one restarts the window. A different id, or a click after reset(),
        // always passes.
        if (lastView == null || lastView.getId() != v.getId()) {
            // 如果与上一次操作的控件不是同一个，更新上一次的信息
            lastClickTime = curTime;
        } else {
            interruptFlag = (curTime - lastClickTime < intervalMillis);

            if (!interruptFlag) {
                // 如果这次操作时间与上一次相隔的时间大于设定值，则更新相隔时间
                lastClickTime = curTime;
            }
        }
        this.lastView = v;

        return interruptFlag;
    }
}
