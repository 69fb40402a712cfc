/*
 * Reads the installed package's version code and version name through VersionUtils, using the
 * application context so either value can be fetched from anywhere without a Context.
 */
package com.gartenex.lite.util;

import com.gartenex.lite.application.MyApplication;
import com.gartenex.lite.ui.custom_view.updater.util.VersionUtils;

/**
 * 当前安装包的版本号与版本名。
 */
public class AppVersion {

    public static int getVersionCode() {
        return VersionUtils.getVersionCode(MyApplication.getAppContext());
    }

    public static String getVersionName() {
        return VersionUtils.getVersionName(MyApplication.getAppContext());
    }
}
