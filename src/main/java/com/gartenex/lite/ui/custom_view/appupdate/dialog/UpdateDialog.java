package com.gartenex.lite.ui.custom_view.appupdate.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.gartenex.lite.ui.custom_view.appupdate.config.UpdateConfig;
import com.gartenex.lite.ui.custom_view.appupdate.service.DownloadService;
import com.gartenex.lite.ui.custom_view.manager.AppUpdater;

/**
 * 新版本提示：显示 AppUpdater 的标题与更新内容，点"立即更新"启动下载服务。
 * 强制更新时没有"以后再说"，也不能点外面关闭。
 */
public class UpdateDialog {
    private final AlertDialog dialog;

    public UpdateDialog(final Context context) {
        AppUpdater updater = AppUpdater.getInstance();
        final UpdateConfig config = updater.getConfig();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + updater.getTitle())
                .setMessage(updater.getContent())
                .setCancelable(!config.isForcedUpgrade())
                .setPositiveButton("立即更新", (d, which) -> {
                    context.startService(new Intent(context, DownloadService.class));
                    if (config.isShowBackgroundToast()) {
                        Toast.makeText(context, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
                    }
                });
        if (!config.isForcedUpgrade()) {
            builder.setNegativeButton("以后再说", null);
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
