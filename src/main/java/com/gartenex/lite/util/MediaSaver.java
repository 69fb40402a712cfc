/*
 * Inserts a new image entry into the shared MediaStore images collection and writes a compressed
 * bitmap into it, returning the entry's URI.
 */
package com.gartenex.lite.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * 保存图片到系统相册。
 */
public class MediaSaver {

    /**
     * @param recycle 保存后回收 bitmap
     * @return 相册中的图片地址，失败为 null
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        boolean png = format == Bitmap.CompressFormat.PNG;
        ContentValues values = new ContentValues();
        // The name uses the current millisecond time; every format other than PNG gets a .jpg name
        // and the image/jpeg type.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        values.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert may return null, in which case nothing is written and null is returned.
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    bitmap.compress(format, quality, out);
                }
            }
        } catch (Exception e) {
            Logger.error("MediaSaver", e.toString());
            // Any failure during insert or writing is logged and reported as a null URI.
            uri = null;
        }
        // Recycling happens whether or not the save succeeded, so a caller passing true must not
        // use the bitmap afterwards.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return uri;
    }
}
