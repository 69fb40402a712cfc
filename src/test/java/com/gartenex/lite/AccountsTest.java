/*
 * Drives the app's login, registration, agreement and session flows under Robolectric against the
 * test server held by AppDriver, checking both the screens that open and what the server stored or
 * received. Each test builds a fresh AppDriver into the field d, which the After method uses to
 * stop its server. Helpers reach the login screen from a launcher start, click with the click
 * throttle reset, read the captcha code from the server, search popups for text and count started
 * activities; logIn chains them into a full login that returns once UserManager reports a session.
 */
package com.gartenex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartenex.lite.jpush.MyJPushMessageReceiver;
import com.gartenex.lite.server.Store;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.login.LoginWithPwdActivity;
import com.gartenex.lite.ui.login.RegistActivity;
import com.gartenex.lite.ui.splash.BrowerInActivity;
import com.gartenex.lite.ui.splash.SplashActivity;
import com.gartenex.lite.ui.web.Html5Activity;
import com.gartenex.lite.util.MmkvHelper;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * The alert text the login screen shows when login is tapped before the agreement box is
     * checked.
     */
    private static final String AGREE_FIRST = "请阅读《用户服务协议》和 《隐私政策》后勾选同意";
    /**
     * Set at the start of each test; stopServer reads it after every test.
     */
    private AppDriver d;

    @After
    public void stopServer() {
        d.server.stop();
    }

    private static LoginWithPwdActivity reachLogin(AppDriver d) {
        // Starts as the launcher would and follows the app to the login screen, where the
        // agreement popup is then found.
        d.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return d.follow(LoginWithPwdActivity.class);
    }

    private static View popup() {
        // The content of the most recent popup window, such as the agreement prompt or the alert.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void click(View v) {
        // Resetting the throttle lets tests click repeatedly without waiting; performClick
        // returning true shows a listener was attached.
        ClickThrottle.getInstance().reset();
        assertTrue(v.performClick());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The code drawn in the captcha image the login screen shows. */
    private static String captcha(AppDriver d, LoginWithPwdActivity login) {
        ImageView image = login.findViewById(R.id.passwordToggleImage);
        // The captcha image arrives later, so wait until it has a drawable before reading it.
        d.idleUntil(() -> image.getDrawable() != null);
        // The server gives back the code matching the value AppDriver.randStr reads from that
        // image.
        return d.server.captchaCode(AppDriver.randStr(image));
    }

    private static boolean shows(View v, String text) {
        // Depth-first search of the view tree for a TextView with exactly this text.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** How many times the app asked for an activity of the type (drains the started intents). */
    private static int starts(AppDriver d, Class<?> type) {
        int n = 0;
        // Each call empties the started-intent queue, so a later call counts only starts made
        // after it.
        for (Intent i = shadowOf(d.app).getNextStartedActivity(); i != null; i = shadowOf(d.app).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) n++;
        }
        return n;
    }

    /** Logs in through the login screen the start reaches; returns it once Main is asked for. */
    private static LoginWithPwdActivity logIn(AppDriver d, String phone, String password) {
        LoginWithPwdActivity login = reachLogin(d);
        // Accepts the agreement popup shown on arrival at the login screen.
        click(popup().findViewById(R.id.agreeText));
        type(login, R.id.phoneInput, phone);
        type(login, R.id.passwordInput, password);
        type(login, R.id.captchaInput, captcha(d, login));
        ((CheckBox) login.findViewById(R.id.loginButton)).setChecked(true);
        click(login.findViewById(R.id.loginText));
        // Waits until the server's reply is saved; Main is requested here but not yet followed.
        d.idleUntil(() -> UserManager.getInstance().isLoggedIn());
        return login;
    }

    @Test
    public void registerWithInviteCodeOpensMain() {
        d = new AppDriver();
        LoginWithPwdActivity login = reachLogin(d);
        click(popup().findViewById(R.id.agreeText));
        click(login.findViewById(R.id.registerText));
        RegistActivity regist = d.follow(RegistActivity.class);
        View submit = regist.findViewById(R.id.registerText);
        // The account number goes in codeInput, the password in passwordInput, its confirmation in
        // nicknameInput, and phoneInput holds A1B2C3.
        type(regist, R.id.codeInput, "13900000009");
        type(regist, R.id.passwordInput, "secret1");
        type(regist, R.id.nicknameInput, "secret2");
        type(regist, R.id.phoneInput, "A1B2C3");
        // Filled fields alone enable submit; the agreement checkbox is checked only afterwards.
        assertTrue(submit.isEnabled());
        ((CheckBox) ((ViewGroup) regist.findViewById(R.id.submitButton)).getChildAt(0)).setChecked(true);
        click(submit);
        // With a confirmation of secret2 against secret1 the error shows and no user reaches the
        // server's store.
        assertEquals("密码不一致，请重新输入", String.valueOf(((TextInputLayout) regist.findViewById(R.id.passwordLayout)).getError()));
        assertNull(d.server.store.byAccount("13900000009"));

        type(regist, R.id.nicknameInput, "secret1");
        click(submit);
        // With matching passwords the registration logs the user in directly.
        d.idleUntil(() -> UserManager.getInstance().isLoggedIn());
        Store.User user = d.server.store.byAccount("13900000009");
        assertEquals("secret1", user.password);
        // A1B2C3 leads the server to store account 13800000001's id as the new user's inviterId.
        assertEquals(Integer.valueOf(d.server.store.byAccount("13800000001").id), user.inviterId);
        assertEquals(user.token, UserManager.getInstance().getToken());
        d.follow(MainActivity.class);
        // Both the register and login screens close once Main opens.
        assertTrue(regist.isFinishing() && login.isFinishing());
    }

    @Test
    public void loginWithCaptchaSavesUserAndSendsItsHeaders() {
        d = new AppDriver();
        // Delivers a JPush registration id before login, so the login request can carry it as a
        // header.
        new MyJPushMessageReceiver().onReceive(d.app, new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-7"));
        LoginWithPwdActivity login = logIn(d, "13800000001", "abc123");
        assertEquals("小明", UserManager.getInstance().getNickname());
        String token = d.server.store.byAccount("13800000001").token;
        assertEquals(token, UserManager.getInstance().getToken());
        assertEquals("reg-7", d.server.lastHeaders("user/login").get("registrationid"));
        assertEquals("android", d.server.lastHeaders("user/login").get("source"));
        // The login request itself carries no session token yet.
        assertNull(d.server.lastHeaders("user/login").get("token"));
        d.follow(MainActivity.class);
        assertTrue(login.isFinishing());
        // requests made once logged in carry the session token
        d.idleUntil(() -> token.equals(d.server.lastHeaders("app/info").get("token")));
    }

    @Test
    public void loginRefusals() {
        d = new AppDriver();
        LoginWithPwdActivity login = reachLogin(d);
        click(popup().findViewById(R.id.agreeText));
        View button = login.findViewById(R.id.loginText);
        // The button follows the fields: a 5-character password or an empty captcha keeps it
        // disabled, while the captcha's correctness is judged only by the server.
        assertFalse(button.isEnabled());
        type(login, R.id.phoneInput, "13800000001");
        type(login, R.id.passwordInput, "abc12");
        type(login, R.id.captchaInput, "x");
        assertFalse(button.isEnabled());
        type(login, R.id.passwordInput, "abc123");
        type(login, R.id.captchaInput, "");
        assertFalse(button.isEnabled());
        type(login, R.id.captchaInput, "abcd");
        assertTrue(button.isEnabled());

        // agreement unchecked: the alert, and nothing sent
        click(button);
        d.idle();
        // With the agreement unchecked the AGREE_FIRST alert appears and no login request is made.
        assertTrue(shows(popup(), AGREE_FIRST));
        assertNull(d.server.lastHeaders("user/login"));

        ((CheckBox) login.findViewById(R.id.loginButton)).setChecked(true);
        click(button);
        // "abcd" is not the code behind the image, so the server refuses with the captcha error
        // toast.
        d.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.captchaInput, captcha(d, login));
        type(login, R.id.passwordInput, "abc124");
        click(button);
        // The right captcha with a wrong password gets the password error toast.
        d.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Neither refusal logs in or asks for Main.
        assertEquals(0, starts(d, MainActivity.class));
    }

    @Test
    public void tokenHandOffThroughBrowserEntry() {
        d = new AppDriver();
        Store.User user = d.server.store.byAccount("13800000002");
        // The server now knows this token for account 13800000002, so the browser entry can resume
        // that session.
        user.token = "web-session-2";
        // The browser entry opens the splash screen, which takes the token and opens Main as that
        // user.
        d.launch(BrowerInActivity.class, new Intent().putExtra("mz_token", "web-session-2"));
        d.follow(SplashActivity.class);
        d.follow(MainActivity.class);
        assertEquals("阿花", UserManager.getInstance().getNickname());
        assertEquals("web-session-2", UserManager.getInstance().getToken());

        // an unknown token logs out and goes to the login screen, once
        SplashActivity splash = d.launch(SplashActivity.class, new Intent().putExtra("mz_token", "stale"));
        // A token the server does not know logs out and finishes the splash screen.
        d.idleUntil(splash::isFinishing);
        // Idling once more lets any further start happen before the count, so duplicates would
        // show.
        d.idle();
        assertEquals(1, starts(d, LoginWithPwdActivity.class));
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void agreementPopupLinksAndConsent() {
        d = new AppDriver();
        LoginWithPwdActivity login = reachLogin(d);
        // titleText opens the privacy page in the in-app web screen; its title bar text and the
        // WebView's loaded URL are checked.
        click(popup().findViewById(R.id.titleText));
        Html5Activity privacy = d.follow(Html5Activity.class);
        assertTrue(shows(privacy.findViewById(R.id.titleBar), "用户隐私政策"));
        assertTrue(shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("privacyAgreement"));
        click(popup().findViewById(R.id.textView));
        // The service agreement link is checked through the started intent's extras, without
        // following it.
        Intent page = shadowOf(d.app).getNextStartedActivity();
        assertEquals("用户服务协议", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("userAgreement"));

        // cancel stores nothing: any tap on the screen asks again; agree stores the choice
        click(popup().findViewById(R.id.cancelText));
        d.idle();
        // Cancel closes the popup without storing consent, so the next tap on register shows it
        // again and starts nothing.
        assertFalse(AppDriver.latestPopupShowing());
        click(login.findViewById(R.id.registerText));
        assertTrue(AppDriver.latestPopupShowing());
        assertNull(shadowOf(d.app).getNextStartedActivity());
        click(popup().findViewById(R.id.agreeText));
        // Agreeing stores user_agreement as 1, after which register opens RegistActivity directly.
        assertEquals(1, MmkvHelper.getInt("user_agreement", 0));
        click(login.findViewById(R.id.registerText));
        assertNotNull(d.follow(RegistActivity.class));
    }

    @Test
    public void expiredSessionLogsOutToLogin() {
        d = new AppDriver();
        logIn(d, "13800000003", "abc123");
        // the server ends the session before Main's first requests
        d.server.store.byAccount("13800000003").token = null;
        MainActivity main = d.follow(MainActivity.class);
        d.idleUntil(main::isFinishing);
        d.idle();
        // each of Main's refused requests posts the event: one login screen opens
        assertEquals(1, starts(d, LoginWithPwdActivity.class));
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(main.isFinishing());
    }
}
