/*
 * Callbacks for a download's life: start, progress against a maximum, error, cancellation and the
 * finished file.
 */
package com.gartenex.lite.ui.custom_view.listener;

import java.io.File;

public interface DownloadListener {
	void start();
	void onProgress(int progress, int max);
	void onError(Exception e);
	void cancel();
	void onSuccess(File file);
}
