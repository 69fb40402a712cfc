/*
 * Password login screen with phone, password and captcha inputs, where the captcha image URL
 * carries a random key from LoginWithPwdViewModel. Every edit of the three inputs recomputes
 * whether forgotPasswordText is enabled. Clicks are refused until the user agreement flag is
 * stored, and a login is also refused until loginButton is checked. A login then sends the trimmed
 * inputs together with the current key. When the view model posts loginSuccess, MainActivity is
 * started and every other activity in ActivityStack is finished.
 */
package com.gartenex.lite.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;

import com.gartenex.lite.R;
import com.gartenex.lite.activity.ActivityStack;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.config.AppConfig;
import com.gartenex.lite.databinding.ActivityLoginWithPasswordBinding;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.custom_view.popup.AlertPopUp;
import com.gartenex.lite.ui.custom_view.popup.UserAgreementPopup;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.util.InputValidator;
import com.gartenex.lite.util.MmkvHelper;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.util.StatusBarUtils;

import java.util.List;

public class LoginWithPwdActivity extends MvvmBaseActivity<ActivityLoginWithPasswordBinding, LoginWithPwdViewModel> implements TextWatcher {

    /**
     * Created on first need and reused for later warnings.
     */
    AlertPopUp alertPopUp;

    private void loadCaptcha() {
        // A new key is made on every load, so the key sent by login belongs to the captcha image
        // shown last. The URL is the base URL followed by "captcha?rand_str=" and the key, and the
        // image goes into the view bound as passwordToggleImage.
        ImageLoader.load(this, String.format(AppConfig.getBaseUrl() + "captcha?rand_str=%s", viewModel.createRandomKey()), viewDataBinding.passwordToggleImage);
    }

    private void showUserAgreement() {
        new UserAgreementPopup(this).showCentered();
    }

    @Override
    protected LoginWithPwdViewModel getViewModel() {
        // Because it comes from ViewModelProvider, the view model and its random key survive
        // configuration changes of this activity.
        return new ViewModelProvider(this).get(LoginWithPwdViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_with_password;
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBar(this, false, true, R.color.white);
        //登陆观察结果
        viewModel.loginResult.observe(this, this);
        //加载验证码
        loadCaptcha();
        // Stays disabled until onTextChanged finds all three fields acceptable.
        viewDataBinding.forgotPasswordText.setEnabled(false);
        //是否允许手机号注册
        boolean isAllow = MmkvHelper.getBoolean("allow_phone_regist", false);
        // The registration link shows only when the MMKV flag allow_phone_regist is true; the
        // default of false hides it.
        viewDataBinding.registerText.setVisibility(isAllow ? View.VISIBLE : View.GONE);
        //显示用户协议
        if (MmkvHelper.getInt("user_agreement", 0) == 0) {
            showUserAgreement();
        }
    }

    @Override
    public void initEvent() {
        viewDataBinding.phoneInput.addTextChangedListener(this);
        viewDataBinding.passwordInput.addTextChangedListener(this);

        viewDataBinding.captchaInput.addTextChangedListener(this);
    }

    @Override
    public void onChanged(Object code) {
        // Only the exact string loginSuccess triggers anything; every other value is ignored.
        if (code instanceof String && code.equals("loginSuccess")) {
            //登陆成功，返回到首页去
            MainActivity.startActivity(this);
            // The loop also finishes this activity, since it is not a MainActivity, and keeps the
            // MainActivity started above.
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
        // Until the agreement flag is nonzero, any click reopens the agreement popup instead of
        // acting.
        if (MmkvHelper.getInt("user_agreement", 0) == 0) {
            showUserAgreement();
            return;
        }
        int id = v.getId();
        if (id == R.id.loginText) {
            // loginButton's checked state serves as the agreement checkbox. While it is unchecked,
            // a prompt asks the user to read the user service agreement and the privacy policy and
            // tick to agree first.
            if (!viewDataBinding.loginButton.isChecked()) {
                if (alertPopUp == null) {
                    alertPopUp = new AlertPopUp(this);
                }
                alertPopUp.updateContent("", "请阅读《用户服务协议》和 《隐私政策》后勾选同意");
                alertPopUp.showCentered();
                return;
            }
            //登陆
            ProgressDialogHelper.showProgressDialog(this);
            // LoginWithPwdViewModel dismisses this dialog on both success and error.
            viewModel.login(viewDataBinding.phoneInput.getText().toString().trim(), viewDataBinding.passwordInput.getText().toString().trim(), viewDataBinding.captchaInput.getText().toString().trim());
        } else if (id == R.id.passwordToggleImage) {
            // Tapping the image loads a new captcha with a fresh key.
            loadCaptcha();
        } else if(id == R.id.registerText){
            //打开注册界面
            RegistActivity.startActivity(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One watcher serves all three inputs and reads every field, so edits in any order give
        // the same result. The control is enabled when phone and captcha are non-empty after
        // trimming and the password passes InputValidator.isPasswordValid.
        viewDataBinding.forgotPasswordText.setEnabled(!TextUtils.isEmpty(viewDataBinding.phoneInput.getText().toString().trim()) && InputValidator.isPasswordValid(viewDataBinding.passwordInput.getText().toString().trim()) && !TextUtils.isEmpty(viewDataBinding.captchaInput.getText().toString().trim()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginWithPwdActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
