/*
 * Page states posted through statusLiveData and observed by MvvmBaseFragment subclasses.
 */
package com.gartenex.lite.common.mvvm;

public enum ViewStatus {
    LOADING,
    EMPTY,
    SHOW_CONTENT,
    NETWORK_ERROR
}
