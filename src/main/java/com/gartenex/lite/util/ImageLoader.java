/*
 * Loads remote images into ImageView objects through three layers: an in-memory LRU keyed by URL,
 * files under the app cache's images folder named by the URL's MD5, and an OkHttp download. The
 * URL load calls funnel into loadUrl, which tags the view, answers from memory on the calling
 * thread, and otherwise hands fetch to a two-thread pool; fetch fills the disk file and decodes
 * it, and the result is put in memory and posted to the main thread. The view's tag decides
 * whether a late result may still be shown.
 */
package com.gartenex.lite.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载：网络图片在后台线程下载并解码，主线程设置到控件上。
 * 先查内存缓存，再查磁盘缓存（缓存目录下的 images），最后走网络。
 */
public class ImageLoader {
    /**
     * Two worker threads, so at most two downloads or decodes run at once; disk clearing waits in
     * the same queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * The 8 MiB budget is counted in bitmap bytes through sizeOf, so a 500x500 ARGB_8888 image
     * (1,000,000 bytes) uses about an eighth of it.
     */
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static void load(Context context, String url, ImageView imageView) {
        loadUrl(context, url, 0, imageView);
    }

    public static void loadWithPlaceholder(Context context, int placeholder, String url, ImageView imageView) {
        // The placeholder stays if the URL is empty or the download fails.
        imageView.setImageResource(placeholder);
        loadUrl(context, url, 0, imageView);
    }

    public static void loadRounded(Context context, String url, int radiusDp, ImageView imageView) {
        loadUrl(context, url, DensityUtil.dpToPx(radiusDp), imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        // Clearing the tag makes any pending URL load for this view drop its result, so the
        // resource is not replaced later.
        imageView.setTag(null);
        imageView.setImageResource(resId);
    }

    public static void clearMemoryCache(Context context) {
        MEMORY.evictAll();
    }

    public static void clearDiskCache(Context context) {
        final File dir = cacheDir(context);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File[] files = dir.listFiles();
                // listFiles returns null when the folder does not exist yet.
                if (files == null) return;
                for (File file : files) {
                    file.delete();
                }
            }
        });
    }

    private static File cacheDir(Context context) {
        return new File(context.getApplicationContext().getCacheDir(), "images");
    }

    private static void loadUrl(Context context, final String url, final int radius, final ImageView imageView) {
        // The tag marks the latest request, so a recycled view ignores an older image that arrives late.
        imageView.setTag(url);
        // An empty URL still replaces the previous tag first, so an earlier pending load will not
        // land on this view.
        if (TextUtils.isEmpty(url)) return;
        Bitmap cached = MEMORY.get(url);
        if (cached != null) {
            show(imageView, cached, radius);
            return;
        }
        // The URL's MD5 gives each URL one fixed-length cache filename.
        final File file = new File(cacheDir(context), CommonUtil.md5(url));
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url, file);
                // A failed download or undecodable file leaves the view as it is.
                if (bitmap == null) return;
                MEMORY.put(url, bitmap);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread; the bitmap is shown only if the view was not
                        // re-tagged meanwhile, though it stays in the memory cache either way.
                        if (url.equals(imageView.getTag())) show(imageView, bitmap, radius);
                    }
                });
            }
        });
    }

    private static Bitmap fetch(String url, File file) {
        try {
            // An existing cache file skips the network entirely; a fresh download is written out
            // in full and then decoded from disk just like a cached hit.
            if (!file.exists()) {
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) return null;
                    byte[] bytes = response.body().bytes();
                    // Creates the images folder on first use.
                    file.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                }
            }
            return BitmapFactory.decodeFile(file.getPath());
        } catch (Exception e) {
            // Network, disk and decode errors are logged with the URL and reported as null.
            Logger.error("ImageLoader", url + " " + e);
            return null;
        }
    }

    private static void show(ImageView imageView, Bitmap bitmap, int radius) {
        // The radius is in pixels; loadRounded converts from dp, and the plain loads pass 0 for
        // square corners.
        if (radius > 0) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
            drawable.setCornerRadius(radius);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }
}
