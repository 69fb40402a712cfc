/*
 * Supplies the app version sent as a request header, and whether request and response bodies get
 * logged.
 */
package com.framework.network.config;

public interface ApiConfig {

    String getAppVersion();

    boolean isLogEnabled();
}
