/*
 * Runs the settings screen: about, feedback, clearing the image caches and logout. Logout opens a
 * confirm dialog that calls MeViewModel.logout. When code 10001 reaches onChanged, the screen
 * clears the session in UserManager, starts the password login screen and finishes every other
 * activity in ActivityStack.
 */
package com.gartenex.lite.ui.me;

import com.gartenex.lite.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;

import com.gartenex.lite.activity.ActivityStack;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.util.ToastUtils;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.databinding.ActivitySettingBinding;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.ui.custom_view.popup.ConfirmPopUp;
import com.gartenex.lite.ui.login.LoginWithPwdActivity;

public class SettingActivity extends MvvmBaseActivity<ActivitySettingBinding, MeViewModel> implements View.OnClickListener{
    private void showLogoutDialog() {
        // The confirm listener is the only path to logout, so cancelling the dialog leaves the
        // session untouched.
        ConfirmPopUp confirmPopUp = new ConfirmPopUp(this);
        confirmPopUp.setContent("退出登录", "确定退出登录？");
        confirmPopUp.setOnConfirmListener(new ConfirmPopUp.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The local logout waits for the server's answer (code 10001 in onChanged): the
                // request carries the token only while the user is still logged in here.
                viewModel.logout();
            }
        });
        confirmPopUp.showCentered();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
    /**
     * Obtained through ViewModelProvider, so it lives as long as this activity.
     */
    @Override
    protected MeViewModel getViewModel() {
        return new ViewModelProvider(this).get(MeViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        setBackListener(viewDataBinding.titleBar);
    }

    @Override
    public void initEvent() {
        viewDataBinding.feedbackView.setOnClickListener(this);
        viewDataBinding.aboutView.setOnClickListener(this);
        viewDataBinding.clearCacheView.setOnClickListener(this);
        viewDataBinding.logoutView.setOnClickListener(this);
    }

    @Override
    public void onChanged(Object o) {
        // Only code 10001 is handled, and MeViewModel.logout posts it on both success and failure.
        if (o instanceof Integer && (int) o == 10001) {
            // The session is cleared before the login screen starts, so that screen sees a
            // logged-out state.
            UserManager.getInstance().logout();
            Intent intent = new Intent(getApplicationContext(), LoginWithPwdActivity.class);
            // NEW_TASK is needed because the intent is started with the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Runs after the login screen has been started, so the task still holds an activity.
            // The loop finishes this activity and all others except any LoginWithPwdActivity, so
            // the new login screen stays open.
            for (Activity activity : ActivityStack.getInstance().getActivities()) {
                if(activity instanceof LoginWithPwdActivity){
                    continue;
                }
                activity.finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A quick repeat tap is dropped before any action runs, which prevents two confirm dialogs
        // or two copies of a screen.
        if(ClickThrottle.getInstance().isFastClick(v)){
            return;
        }
        switch (v.getId()){
            case R.id.about_entry:
                AboutActivity.startActivity(this);
                break;
            case R.id.clear_cache_entry:
                // Both the disk and memory image caches are cleared, and the success toast is
                // shown without any result check.
                ImageLoader.clearDiskCache(this);
                ImageLoader.clearMemoryCache(this);
                ToastUtils.showTextToast("清除缓存成功");
                break;
            case R.id.feedback_entry:
                FeedbackActivity.startActivity(this);
                break;
            case R.id.logout_entry:
                showLogoutDialog();
                break;
        }
    }
}
