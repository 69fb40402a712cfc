/*
 * Keeps app-update parameters in one process-wide instance and decides, when asked, whether to
 * download a new APK at once, ask the user first or do nothing. Callers must call initWith before
 * getInstance or startUpdate, since both the instance and the stored context are set there; they
 * then chain setters and call startUpdate, which checks the parameters and fills derived state.
 * release dismisses any shown dialog and clears the instance and context, so getInstance returns
 * null until initWith runs again.
 */
package com.gartenex.lite.ui.custom_view.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.gartenex.lite.R;
import com.gartenex.lite.ui.custom_view.appupdate.config.UpdateConfig;
import com.gartenex.lite.ui.custom_view.appupdate.dialog.UpdateDialog;
import com.gartenex.lite.ui.custom_view.appupdate.service.DownloadService;
import com.gartenex.lite.ui.custom_view.download.DownloadTask;
import com.gartenex.lite.ui.custom_view.updater.util.FileProviderConfig;
import com.gartenex.lite.ui.custom_view.updater.util.VersionUtils;

public class AppUpdater {
	private static AppUpdater instance;
	private static Context appContext;
	private String url = "";
	private String apkName = "";
	private String cacheDir;
	private boolean toastEnabled = false;
	private int downloadId = -1;
	private int targetVersionCode = Integer.MIN_VALUE;  // 最新版本号(Int)
	private String title = "";
	private String content = "";
	private String extra = "";
	private boolean forceUpdate = false;  //是否强制更新
	private UpdateConfig config;
	private UpdateDialog dialog;

	/**
	 * Returns false, and nothing is started, when the URL or APK name is empty, when the name does
	 * not end in ".apk" (the check is case-sensitive, so "app.APK" fails) or when no download id
	 * was set; cacheDir is filled before the id check, while the file-provider authority and a
	 * default UpdateConfig are set only once all checks pass.
	 */
	private boolean checkParams() {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		if (TextUtils.isEmpty(apkName)) {
			return false;
		}
		if (!apkName.endsWith(".apk")) {
			return false;
		}
		cacheDir = appContext
					   .getExternalCacheDir().getPath();
		if (downloadId == -1) {
			return false;
		}
		FileProviderConfig.authority = appContext.getPackageName() + ".fileProvider";
		if (null == config) {
			config = new UpdateConfig();
		}
		return true;
	}

	private boolean isTargetVersionUnset() {
		if (targetVersionCode == Integer.MIN_VALUE) {
			return true;
		}
		return false;
	}

	public static AppUpdater getInstance() {
		return instance;
	}

	/**
	 * Each call replaces the stored context, but the instance is created only on the first call.
	 */
	public static AppUpdater initWith(Context context) {
		appContext = context;
		if (instance == null) {
			synchronized (AppUpdater.class) {
				if (null == instance) {
					instance = new AppUpdater();
				}
			}
		}
		return instance;
	}

	/**
	 * Does nothing when there is no config yet or the config holds no download task.
	 */
	public void cancelDownload() {
		if (null == config) {
			return;
		}
		DownloadTask downloadTask = config.getDownloadTask();
		if (downloadTask == null) {
			return;
		}
		downloadTask.cancel();
	}

	/**
	 * Starts the download service directly when no target version is set;
	 * otherwise shows the update dialog if the target version is newer than
	 * the installed one.
	 */
	public void startUpdate() {
		if (!checkParams()) {
			return;
		}
		boolean unset = isTargetVersionUnset();
		if (unset) {
			//下载最新版本的app,无更新提示
			appContext.startService(new Intent(appContext, DownloadService.class));
		} else {
			// For example, a target of 12 against an installed 10 shows the dialog, while 10
			// against 10 shows the toast, and only if toasts are enabled.
			if (targetVersionCode > VersionUtils.getVersionCode(appContext)) {
				//  需要更新
				dialog = new UpdateDialog(appContext);
                dialog.show();
			} else {
				//  不用更新
				if (toastEnabled) {
					Toast.makeText(appContext, R.string.to_newest, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	public String getContent() {
		return content;
	}

	public String getExtra() {
		return extra;
	}

	public String getApkName() {
		return apkName;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public UpdateConfig getConfig() {
		return config;
	}

	public String getCacheDir() {
		return cacheDir;
	}

	public int getDownloadId() {
		return downloadId;
	}

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public void release() {
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
		appContext = null;
		instance = null;
	}

	public AppUpdater setContent(String content) {
		this.content = content;
		return this;
	}

	public AppUpdater setApkName(String apkName) {
		this.apkName = apkName;
		return this;
	}

	public AppUpdater setUrl(String url) {
		this.url = url;
		return this;
	}

	public AppUpdater setTargetVersionCode(int targetVersionCode) {
		this.targetVersionCode = targetVersionCode;
		return this;
	}

	public AppUpdater setTitle(String title) {
		this.title = title;
		return this;
	}

	public AppUpdater setConfig(UpdateConfig config) {
		this.config = config;
		return this;
	}

	public AppUpdater setToastEnabled(boolean toastEnabled) {
		this.toastEnabled = toastEnabled;
		return this;
	}

	public AppUpdater setDownloadId(int downloadId) {
		this.downloadId = downloadId;
		return this;
	}

	/**
	 * Unlike the other setters, this one returns nothing, so it cannot be placed inside a setter
	 * chain.
	 */
	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}
}
