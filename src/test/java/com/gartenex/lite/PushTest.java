/*
 * Robolectric tests of push handling: JPush-shaped broadcasts are sent straight to the app's
 * declared receiver. The tests check that a registration ID is stored and then sent as a header on
 * later requests. They also check that an opened notification starts the screen its type and the
 * login state call for. Each test gets its own driver, whose server is stopped afterwards.
 */
package com.gartenex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.gartenex.lite.jpush.MyJPushMessageReceiver;
import com.gartenex.lite.jpush.PushService;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.me.BalanceListActivity;
import com.gartenex.lite.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh driver.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.server.stop();
    }

    /** Delivers a push intent to the receiver the manifest declares. */
    private void push(Intent intent) {
        // The explicit component delivers the broadcast to this receiver directly.
        driver.app.sendBroadcast(intent.setComponent(new ComponentName(driver.app, MyJPushMessageReceiver.class)));
        driver.idle();
    }

    /** Opens a notification with these extras; returns the activity the app starts for it. */
    private Intent open(String extras) {
        while (shadowOf(driver.app).getNextStartedActivity() != null) ;
        // The loop above drains earlier starts, so the intent read next is the one this
        // notification caused.
        push(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "答题")
                .putExtra("cn.jpush.android.ALERT", "新题目上线")
                .putExtra("cn.jpush.android.EXTRA", extras));
        Intent started = shadowOf(driver.app).getNextStartedActivity();
        assertEquals("新题目上线", started.getStringExtra("cn.jpush.android.ALERT"));
        return started;
    }

    @Test
    public void registrationIdIsSentWithLaterRequests() throws Exception {
        PackageManager pm = driver.app.getPackageManager();
        assertNotNull(pm.getReceiverInfo(new ComponentName(driver.app, MyJPushMessageReceiver.class), 0));
        assertNotNull(pm.getServiceInfo(new ComponentName(driver.app, PushService.class), 0));
        MainActivity main = driver.logIn();
        // No ID exists yet at login, so that request carries no registrationid header.
        assertNull(driver.server.lastHeaders("user/login").get("registrationid"));
        push(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a"));
        assertEquals("1a0018970a", UserManager.getInstance().getPushRegistrationId());
        // Reset so the tab click after login is not throttled.
        ClickThrottle.getInstance().reset();
        main.findViewById(R.id.navigation_person).performClick();
        driver.idleUntil(() -> driver.server.lastHeaders("user/info") != null
                && "1a0018970a".equals(driver.server.lastHeaders("user/info").get("registrationid")));
    }

    @Test
    public void openedNotificationRoutesByTypeAndLogin() {
        MainActivity main = driver.logIn();
        String[] types = {"home", "idiom", "answer"};
        // Types map home, idiom and answer to tabs 0, 1 and 2. The loop goes from 2 down to 0 so
        // each step changes the current tab.
        for (int tab = 2; tab >= 0; tab--) {
            Intent intent = open("{\"type\":\"" + types[tab] + "\",\"id\":\"1\"}");
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            // Main is singleTask: the running one gets the intent
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
            driver.idle();
            assertEquals(tab, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        }
        assertEquals(BalanceListActivity.class.getName(), open("{\"type\":\"money_log\"}").getComponent().getClassName());
        // The lottery type routes to the splash screen while logged in, and the answer type does
        // too once logged out.
        assertEquals(SplashActivity.class.getName(), open("{\"type\":\"lottery\"}").getComponent().getClassName());
        UserManager.getInstance().logout();
        assertEquals(SplashActivity.class.getName(), open("{\"type\":\"answer\"}").getComponent().getClassName());
    }
}
