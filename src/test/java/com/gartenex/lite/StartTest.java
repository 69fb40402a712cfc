package com.gartenex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.gartenex.lite.ui.login.LoginWithPwdActivity;
import com.gartenex.lite.ui.splash.SplashActivity;
import com.gartenex.lite.util.MmkvHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void loggedOutStartReachesLoginWithCaptchaAndAgreement() {
        AppDriver driver = new AppDriver();
        driver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        LoginWithPwdActivity login = driver.follow(LoginWithPwdActivity.class);
        // app info from the backend was stored: it allows registering by phone
        assertTrue(MmkvHelper.getBoolean("allow_phone_regist", false));
        assertEquals(View.VISIBLE, login.findViewById(R.id.registerText).getVisibility());
        // The view with the passwordToggleImage id is read as the captcha image, and the wait
        // lasts until its drawable has been set.
        ImageView captcha = login.findViewById(R.id.passwordToggleImage);
        driver.idleUntil(() -> captcha.getDrawable() != null);
        assertNotNull(driver.server.captchaCode(AppDriver.randStr(captcha)));
        // Only that the latest popup window is showing is checked, not which popup it is.
        assertTrue(AppDriver.latestPopupShowing());
        driver.server.stop();
    }
}
