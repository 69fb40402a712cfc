/*
 * Keeps at most one MyProgressDialog in a static field: showing a new one dismisses the old first.
 */
package com.gartenex.lite.util;

import android.content.Context;

import com.gartenex.lite.ui.custom_view.popup.MyProgressDialog;

/**
 * 全局加载框，同一时间只显示一个。
 */
public class ProgressDialogHelper {
    private static MyProgressDialog dialog;

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        dialog = new MyProgressDialog(context);
        dialog.showCentered();
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is dropped even when the dialog was already hidden, so the next show
        // starts fresh.
        dialog = null;
    }
}
