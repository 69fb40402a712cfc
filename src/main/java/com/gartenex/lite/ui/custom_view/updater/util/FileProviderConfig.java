package com.gartenex.lite.ui.custom_view.updater.util;

/**
 * 安装包交给系统安装页时所用 FileProvider 的 authority，由 AppUpdater 设置。
 */
public class FileProviderConfig {
    public static String authority;
}
