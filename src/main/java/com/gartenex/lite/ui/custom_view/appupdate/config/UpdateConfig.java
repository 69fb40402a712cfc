package com.gartenex.lite.ui.custom_view.appupdate.config;

import com.gartenex.lite.ui.custom_view.download.DownloadTask;

/**
 * 版本更新的选项，由 AppUpdater 交给更新弹窗与下载服务。
 */
public class UpdateConfig {
    /** 下载时在通知栏显示进度 */
    private boolean showNotification;
    /** 只在 WiFi 下下载（记录选项，下载服务不区分网络） */
    private boolean wifiOnly;
    /** 下载完成后打开系统安装页 */
    private boolean jumpInstallPage;
    /** 点更新后提示"正在后台下载" */
    private boolean showBackgroundToast;
    /** 用系统下载管理器下载（记录选项，下载服务总用自己的下载任务） */
    private boolean usePlatform;
    /** 强制更新：弹窗不能取消 */
    private boolean forcedUpgrade;
    private DownloadTask downloadTask;

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    public void setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
    }

    public void setShowBackgroundToast(boolean showBackgroundToast) {
        this.showBackgroundToast = showBackgroundToast;
    }

    public void setUsePlatform(boolean usePlatform) {
        this.usePlatform = usePlatform;
    }

    public void setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public boolean isShowBackgroundToast() {
        return showBackgroundToast;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public void setDownloadTask(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }
}
