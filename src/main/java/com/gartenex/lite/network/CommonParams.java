/*
 * Supplies the network framework's config, with logging turned off and the app version code
 * converted to a string.
 */
package com.gartenex.lite.network;

import com.framework.network.config.ApiConfig;
import com.gartenex.lite.util.AppVersion;

public class CommonParams implements ApiConfig {

    @Override
    public boolean isLogEnabled() {
        return false;
    }

    @Override
    public String getAppVersion() {
        return AppVersion.getVersionCode() + "";
    }
}
