package com.gartenex.lite.ui.custom_view.download;

import android.os.Handler;
import android.os.Looper;

import com.gartenex.lite.ui.custom_view.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用 OkHttp 在后台线程下载文件，回调都在主线程。
 */
public class OkHttpDownloadTask extends DownloadTask {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Call call;
    private volatile boolean cancelled;

    @Override
    public void download(final String url, final String path, final DownloadListener listener) {
        listener.start();
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        new Thread(() -> {
            File file = new File(path);
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                final int max = (int) response.body().contentLength();
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    int done = 0;
                    int lastPercent = -1;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        int percent = max > 0 ? (int) (done * 100L / max) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final int progress = done;
                            main.post(() -> listener.onProgress(progress, max));
                        }
                    }
                }
                main.post(() -> listener.onSuccess(file));
            } catch (final Exception e) {
                file.delete();
                main.post(() -> {
                    if (cancelled) listener.cancel();
                    else listener.onError(e);
                });
            }
        }).start();
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (call != null) call.cancel();
    }
}
