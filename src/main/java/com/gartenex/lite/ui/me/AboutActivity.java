/*
 * Shows the installed version and lets the user check for an app update. A tap opens a progress
 * dialog and asks AboutViewModel for the app config. The appConfig LiveData then feeds
 * onAppConfigLoaded, which passes any version info to checkUpdate. checkUpdate compares the
 * server's version code with the installed one and either configures and starts AppUpdater or
 * shows a toast. The updater is kept in a field so onDestroy can cancel its download and release
 * it.
 */
package com.gartenex.lite.ui.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;

import com.gartenex.lite.R;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.util.ToastUtils;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.databinding.ActivityAboutBinding;
import com.gartenex.lite.object.AppObject;
import com.gartenex.lite.object.VersionObject;
import com.gartenex.lite.ui.custom_view.appupdate.config.UpdateConfig;
import com.gartenex.lite.ui.custom_view.manager.AppUpdater;
import com.gartenex.lite.ui.custom_view.updater.util.VersionUtils;

public class AboutActivity extends MvvmBaseActivity<ActivityAboutBinding, AboutViewModel> {


    /**
     * Stays null until an update starts, and onDestroy checks for that null.
     */
    private AppUpdater appUpdater;

    @Override
    protected AboutViewModel getViewModel() {
        return new ViewModelProvider(this).get(AboutViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        setBackListener(viewDataBinding.titleBar);
        viewDataBinding.footerText.setText("V" + VersionUtils.getVersionName(this));
        viewDataBinding.contentText.setText(R.string.check_update);
        viewDataBinding.contentText.setOnClickListener(view -> {onCheckUpdateClick(view);});
    }

    @Override
    public void initEvent() {
    }

    private void onCheckUpdateClick(View view) {
        ProgressDialogHelper.showProgressDialog(this);
        viewModel.fetchAppConfig();
    }

    @Override
    public void onChanged(Object data) {

    }

    @Override
    protected void initObserver() {
        super.initObserver();
        viewModel.appConfig.observe(this, (appObject -> {
            onAppConfigLoaded(appObject);
        }));
    }

    private void onAppConfigLoaded(AppObject appConfig) {
        // When there is no version, the view model's result handler has already closed the dialog,
        // so skipping the check is enough.
        if (appConfig.version != null) {
            checkUpdate(appConfig.version);
        }
    }

    private void checkUpdate(VersionObject versionConfig) {
        ProgressDialogHelper.dismissProgressDialog();
        // Only a strictly greater code starts an update. Server 12 against installed 11 starts it,
        // while 11 against 11 shows the check_update toast.
        if (versionConfig.version_code > VersionUtils.getVersionCode(this)) {
            // The footer switches to the offered version's name once a newer version is found.
            viewDataBinding.footerText.setText("V" + versionConfig.version);
            UpdateConfig config = new UpdateConfig();
            config.setShowNotification(true);
            config.setJumpInstallPage(true);
            config.setShowBackgroundToast(true);

            config.setUsePlatform(false);
            // update_status 2 marks a mandatory update
            config.setForcedUpgrade(versionConfig.update_status == 2);

            // Each newer-version result creates a new updater and overwrites the field, so
            // onDestroy reaches only the latest one.
            appUpdater = AppUpdater.initWith(this);

            appUpdater.setApkName("exampleapp.apk");
            appUpdater.setUrl(versionConfig.pkg_url);
            appUpdater.setDownloadId(R.drawable.washing_mask_bg);
            appUpdater.setToastEnabled(true);
            appUpdater.setConfig(config);
            // The target code, title and content all come from the same VersionObject that was
            // compared, so the prompt describes that version.
            appUpdater.setTargetVersionCode(versionConfig.version_code);
            appUpdater.setTitle(versionConfig.version);
            appUpdater.setContent(versionConfig.update_content);
            appUpdater.startUpdate();
        } else {
            ToastUtils.showResToast(R.string.check_update);
        }
    }


    @Override
    public int getBindingVariable() {
        return 0;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running download first and only then releases the updater.
        if (appUpdater != null) {
            appUpdater.cancelDownload();
            appUpdater.release();
        }
    }
}
