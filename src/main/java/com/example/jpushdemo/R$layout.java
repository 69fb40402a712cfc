/*
 * Int identifiers for four layout resources, kept in a final class that cannot be instantiated.
 */
package com.example.jpushdemo;

public final class R$layout {
    public static final int jpush_inapp_banner = 2131427431;
    public static final int jpush_popwin_layout = 2131427432;
    public static final int jpush_webview_layout = 2131427433;
    public static final int push_notification = 2131427502;

    private R$layout() {}
}
