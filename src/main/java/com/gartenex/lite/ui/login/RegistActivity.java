/*
 * Registration screen in which each edit of the code, password or nickname input re-evaluates
 * whether agreementText is enabled; editing codeInput also cancels the view model's timer.
 * Registering requires submitButton to be checked and passwordInput to match nicknameInput. The
 * trimmed inputs are then passed to RegistViewModel.register. Both countdown and loginStatus feed
 * onChanged, which acts only on loginSuccess by starting MainActivity and finishing the other
 * activities.
 */
package com.gartenex.lite.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;

import com.gartenex.lite.R;
import com.gartenex.lite.activity.ActivityStack;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.databinding.ActivityRegistBinding;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.custom_view.popup.AlertPopUp;
import com.gartenex.lite.util.InputValidator;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.util.StatusBarUtils;

import java.util.List;

public class RegistActivity extends MvvmBaseActivity<ActivityRegistBinding, RegistViewModel> implements TextWatcher {

    AlertPopUp alertPopUp;

    /**
     * Enabled only when codeInput passes isPhoneValid and both passwordInput and nicknameInput
     * pass isPasswordValid; phoneInput is not checked. Each call recomputes the state from all
     * three fields.
     */
    private void updateSubmitEnabled() {
        viewDataBinding.agreementText.setEnabled(InputValidator.isPhoneValid(viewDataBinding.codeInput.getText().toString().trim())
                && InputValidator.isPasswordValid(viewDataBinding.passwordInput.getText().toString().trim())
                && InputValidator.isPasswordValid(viewDataBinding.nicknameInput.getText().toString().trim()));
    }

    @Override
    protected RegistViewModel getViewModel() {
        return new ViewModelProvider(this).get(RegistViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initData() {


        StatusBarUtils.setStatusBar(this, false, true, R.color.white);

        viewDataBinding.submitButton.setAgreeText("注册即代表您同意");

        // Both LiveData values go to onChanged, which acts only on loginSuccess and ignores
        // everything else.
        viewModel.countdown.observe(this, this);
        viewModel.loginStatus.observe(this, this);
        // Starts disabled, and only updateSubmitEnabled changes it.
        viewDataBinding.agreementText.setEnabled(false);
    }

    @Override
    public void initEvent() {


        viewDataBinding.passwordInput.addTextChangedListener(this);
        viewDataBinding.nicknameInput.addTextChangedListener(this);

        // codeInput gets its own watcher because every edit must also cancel the timer before the
        // enabled state is recomputed.
        viewDataBinding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.cancelTimer();

                updateSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onChanged(Object code) {
        if (code instanceof String && code.equals("loginSuccess")) {
            //登陆成功，返回到首页去
            MainActivity.startActivity(this);
            // Finishes every activity in ActivityStack except MainActivity instances, this one
            // included.
            List<Activity> actList = ActivityStack.getInstance().getActivities();
            for (Activity a : actList) {
                if (a instanceof MainActivity) {
                    continue;
                }
                a.finish();
            }
        }
    }

    public void onClick(View v) {
        if (ClickThrottle.getInstance().isFastClick(v)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.registerText) {
            // submitButton's checked state serves as the agreement checkbox.
            if (!viewDataBinding.submitButton.isChecked()) {
                if (alertPopUp == null) {
                    alertPopUp = new AlertPopUp(this);
                }
                alertPopUp.updateContent("", "请阅读《用户服务协议》和 《隐私政策》后勾选同意");
                alertPopUp.showCentered();
                return;
            }

            // passwordInput and nicknameInput must match after trimming. A mismatch shows an error
            // on passwordLayout asking for the password again and stops; a match clears the error
            // with an empty message.
            if (!viewDataBinding.passwordInput.getText().toString().trim().equals(viewDataBinding.nicknameInput.getText().toString().trim())) {
                viewDataBinding.passwordLayout.setError("密码不一致，请重新输入");
                return;
            } else {
                viewDataBinding.passwordLayout.setError("");
            }

            ProgressDialogHelper.showProgressDialog(this);
            // The arguments go in this order: codeInput, an empty string, passwordInput,
            // phoneInput, each trimmed.
            viewModel.register(viewDataBinding.codeInput.getText().toString().trim(), "", viewDataBinding.passwordInput.getText().toString().trim(), viewDataBinding.phoneInput.getText().toString().trim());
        } else if (id == R.id.loginText) {
            // loginText closes this screen, returning to the screen that started it.
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateSubmitEnabled();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public static void startActivity(Context context) {
        // No NEW_TASK flag is added, so callers pass an activity context, as LoginWithPwdActivity
        // does.
        context.startActivity(new Intent(context, RegistActivity.class));
    }
}
