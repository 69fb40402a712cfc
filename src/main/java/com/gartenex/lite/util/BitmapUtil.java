/*
 * Captures a view's current appearance as an ARGB_8888 bitmap the size of the view.
 */
package com.gartenex.lite.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapUtil {

    /** 把控件当前的样子画成图片。 */
    public static Bitmap viewToBitmap(View view) {
        // The view must already be laid out: createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
