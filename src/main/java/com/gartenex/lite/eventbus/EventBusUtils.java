/*
 * Thin wrappers around the default EventBus; register checks isRegistered first, so a repeated
 * call only logs instead of registering the subscriber twice.
 */
package com.gartenex.lite.eventbus;

import com.gartenex.lite.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void post(Object event) {
        EventBus.getDefault()
                .post(event);
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            Logger.error("EventBusUtils", "register: 注册成功");
            EventBus.getDefault()
                    .register(subscriber);
        } else {
            Logger.error("EventBusUtils", "register: 注册失败");
        }
    }

    /**
     * Calls the default bus directly, without the isRegistered check that register performs.
     */
    public static void unregister(Object subscriber) {
        EventBus.getDefault()
                .unregister(subscriber);
    }

}
