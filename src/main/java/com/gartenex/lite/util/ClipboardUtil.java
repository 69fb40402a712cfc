/*
 * Puts a piece of plain text on the system clipboard through the application context.
 */
package com.gartenex.lite.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.gartenex.lite.application.MyApplication;

public class ClipboardUtil {

    public static void copyText(String text) {
        ClipboardManager manager = (ClipboardManager) MyApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label "text" only describes the clip; the copied content is the text argument.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
