/*
 * Abstract download contract: fetch a URL into a path while reporting to a listener, or cancel.
 */
package com.gartenex.lite.ui.custom_view.download;

import com.gartenex.lite.ui.custom_view.listener.DownloadListener;

abstract public class DownloadTask {
	abstract public void download(String url, String path, DownloadListener listener);
	abstract public void cancel();

}
