/*
 * Holds int identifiers for drawable resources as public static final constants, in a final class
 * whose private constructor keeps it from being instantiated.
 */
package com.example.jpushdemo;

public final class R$drawable {
    public static final int jpush_ic_action_cancle = 2131165440;
    public static final int jpush_ic_action_close = 2131165441;
    public static final int jpush_ic_action_close2 = 2131165442;
    public static final int jpush_ic_richpush_actionbar_back = 2131165443;
    public static final int jpush_ic_richpush_actionbar_divider = 2131165444;
    public static final int jpush_richpush_btn_selector = 2131165445;
    public static final int jpush_richpush_progressbar = 2131165446;

    private R$drawable() {}
}
