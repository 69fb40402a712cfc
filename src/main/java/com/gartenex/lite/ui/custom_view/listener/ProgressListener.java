/*
 * Callback that receives a single integer progress value.
 */
package com.gartenex.lite.ui.custom_view.listener;

public interface ProgressListener {

    void onProgress(int progress);

}
