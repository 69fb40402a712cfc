package com.gartenex.lite;

import android.app.Activity;
import android.content.Intent;

import com.gartenex.lite.ui.login.LoginWithPwdActivity;
import com.gartenex.lite.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app as the launcher icon would, against the backend stand-in on
 * 127.0.0.1, and saves each screen it reaches to target/screens/.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Start {
    @Test
    public void start() {
        AppDriver driver = new AppDriver();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = driver.launch(SplashActivity.class, launcher);
        AppDriver.screenshot(splash, "1-splash");
        System.out.println("Shown: " + splash.getClass().getSimpleName());
        Activity next = driver.follow(LoginWithPwdActivity.class);
        driver.idle();
        AppDriver.screenshot(next, "2-" + next.getClass().getSimpleName());
        System.out.println("Shown: " + next.getClass().getSimpleName());
        driver.server.stop();
    }
}
