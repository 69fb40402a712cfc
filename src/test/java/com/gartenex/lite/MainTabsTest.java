/*
 * Checks the main screen's tabs and its start-up, notice, banner, back-key and
 * return-from-background behaviour under Robolectric against AppDriver's test server. Each test
 * gets a fresh driver in setUp, and tearDown stops its server. Tests log in either through the
 * login screen with login() or straight through UserApi with loginByApi() before MainActivity is
 * built. Views are found by text in every window, popups included, by walking
 * WindowManagerGlobal's root views, and some tests save screenshots of each tab.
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
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gartenex.lite.activity.AppExitHelper;
import com.gartenex.lite.activity.DelayedTask;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.login.LoginWithPwdActivity;
import com.gartenex.lite.ui.splash.SplashActivity;
import com.gartenex.lite.ui.web.Html5Activity;
import com.gartenex.lite.util.MmkvHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.network2.UserApi;
import com.gartenex.lite.object.UserObject;
import com.gartenex.lite.state.UserManager;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MainTabsTest {
    /**
     * Index i is the bottom-navigation item for pager page i, as the tab tests assert.
     */
    private static final int[] TABS = {R.id.navigation_homepage, R.id.navigation_solitaire, R.id.navigation_answer,
            R.id.navigation_task, R.id.navigation_person};
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        MmkvHelper.putString("notice_info_id", "3"); // the seed notice was read before
    }

    @After
    public void tearDown() {
        driver.server.stop();
    }

    /** Logs in on the login screen as a user would (seed user, the captcha's code) and follows it to Main. */
    private MainActivity login() {
        // Presets user_agreement to 1; unlike IdiomQuizTest's login, no agreement popup is tapped
        // here.
        MmkvHelper.putInt("user_agreement", 1);
        LoginWithPwdActivity login = driver.launch(LoginWithPwdActivity.class, new Intent());
        ImageView captcha = login.findViewById(R.id.passwordToggleImage);
        driver.idleUntil(() -> captcha.getDrawable() != null);
        ((TextView) login.findViewById(R.id.phoneInput)).setText("13800000001");
        ((TextView) login.findViewById(R.id.passwordInput)).setText("abc123");
        ((TextView) login.findViewById(R.id.captchaInput)).setText(driver.server.captchaCode(AppDriver.randStr(captcha)));
        ((android.widget.CompoundButton) login.findViewById(R.id.loginButton)).setChecked(true);
        login.findViewById(R.id.loginText).performClick();
        return driver.follow(MainActivity.class);
    }

    /** A logged-in user by UserApi's login call, with the code of a captcha fetched as the login screen does. */
    private void loginByApi() throws Exception {
        // The captcha is fetched with a chosen random string, and all its bytes are read so the
        // request has finished before the server is asked for that string's code.
        String rand = "main-tabs";
        try (java.io.InputStream in = new java.net.URL(driver.server.baseUrl() + "captcha?rand_str=" + rand).openStream()) {
            in.readAllBytes();
        }
        UserApi api = new UserApi();
        api.login("13800000001", "abc123", driver.server.captchaCode(rand), rand, new BaseObserver<BaseResponse<UserObject>>(api) {
            @Override
            public void handleError(Throwable e) {
                // Any login error fails the test at once.
                throw new AssertionError(e);
            }

            @Override
            public void handleResult(BaseResponse<UserObject> result) {
                // Saving the returned user is what makes isLoggedIn true, which the wait below
                // needs since the call answers asynchronously.
                UserManager.getInstance().saveUser(result.data);
            }
        });
        driver.idleUntil(() -> UserManager.getInstance().isLoggedIn());
    }

    private ActivityController<MainActivity> startMain(Intent intent) {
        // setup() takes the activity through create, start and resume, and the idle then lets its
        // first loads run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        driver.idle();
        return controller;
    }

    private static View find(View v, String text) {
        // Depth-first; matches only a shown TextView whose whole text equals the given text, and
        // returns the first such view.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The shown view with this text in any window (activities and popups). */
    private static View shown(String text) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        // Searches every root view, so popup windows count as well as activities; the first window
        // holding a match wins.
        for (String name : wm.getViewRootNames()) {
            View hit = find(wm.getRootView(name), text);
            if (hit != null) return hit;
        }
        return null;
    }

    private void selectTab(MainActivity main, int index) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(TABS[index]);
        driver.idle();
    }

    /** Scrolls the page holding the view to its end and saves the screen. */
    private void screenshotScrolled(MainActivity main, int viewId, String name) {
        View scroll = main.findViewById(viewId);
        while (!(scroll instanceof androidx.core.widget.NestedScrollView)) scroll = (View) scroll.getParent();
        // 10000 px is past any content here, bringing the page to its end.
        scroll.scrollTo(0, 10000);
        driver.idle();
        AppDriver.screenshot(main, name);
    }

    private static int shownCount(Activity a, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        // Matches views whose text contains the given text, ignoring case.
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.size();
    }

    private static int items(Activity a, int recyclerId) {
        RecyclerView list = a.findViewById(recyclerId);
        // Counts the adapter's items, not laid-out rows, and 0 before an adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void loginReachesMainAndEachTabShowsItsData() {
        // the user opened the 1-minute red packet 30 s ago: its countdown runs on the grid
        driver.server.store.byAccount("13800000001").packetOpenAt.put(1, driver.server.store.now() + 600000);
        MainActivity main = login();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // 12.5 is the seed balance, with five rank avatars and five red packets.
        driver.idleUntil(() -> shown("12.5") != null && shown("第12期") != null && items(main, R.id.rank_avatar_list) == 5
                && items(main, R.id.redpacketRecycler) == 5);
        TextView countdown = ((RecyclerView) main.findViewById(R.id.redpacketRecycler)).getChildAt(0).findViewById(R.id.redpacketName);
        String before = countdown.getText().toString();
        assertTrue(before, before.matches("00:(09|10):\\d\\d"));
        driver.idleUntil(() -> !countdown.getText().toString().equals(before)); // IntervalTimer ticks each second
        // The other four of the five packet cells show the open text instead of a countdown.
        assertEquals(4, shownCount(main, "拆开"));
        assertEquals(0, pager.getCurrentItem());
        AppDriver.screenshot(main, "tab-0-home");
        screenshotScrolled(main, R.id.rank_avatar_list, "tab-0-home-rank");
        // Index 0 is null because the home tab was checked above; the loop starts at 1.
        String[] tabTexts = {null, "补全成语", "中国的首都是哪座城市？", "答对5道题", "邀请码：A1B2C3"};
        String[] names = {null, "tab-1-solitaire", "tab-2-answer", "tab-3-task", "tab-4-me"};
        for (int i = 1; i < 5; i++) {
            selectTab(main, i);
            assertEquals(i, pager.getCurrentItem());
            String text = tabTexts[i];
            driver.idleUntil(() -> shown(text) != null);
            AppDriver.screenshot(main, names[i]);
        }
        selectTab(main, 3);
        assertEquals(3, items(main, R.id.recordList)); // the local banners
        screenshotScrolled(main, R.id.recordList, "tab-3-task-lists");
        // Each tab's content stays in the pager's views after leaving it, so all can be found from
        // the task tab.
        for (String option : new String[]{"心", "手", "口", "目", "A.上海", "B.北京", "第6天", "小明"}) assertNotNull(option, shown(option));
        assertEquals(View.VISIBLE, main.findViewById(R.id.unreadDot).getVisibility()); // 3 unread messages
    }

    /** Home's open button tapped while the user's config has not loaded draws nothing (and does not crash). */
    @Test
    public void openButtonWaitsForTheUserConfig() throws Exception {
        loginByApi();
        // Makes the server fail the user/config call, so the config never loads.
        driver.server.failing.add("user/config");
        View open = startMain(new Intent()).get().findViewById(R.id.open_redpacket_button);
        // The tag is set once the button is bound.
        driver.idleUntil(() -> open.getTag() != null);
        int chances = driver.server.store.byAccount("13800000001").redPacketNum;
        driver.tap(open);
        // An unchanged chance count means no packet was drawn.
        assertEquals(chances, driver.server.store.byAccount("13800000001").redPacketNum);
    }

    @Test
    public void positionExtraSelectsTabOnStartAndOnNewIntent() throws Exception {
        loginByApi();
        ActivityController<MainActivity> controller = startMain(new Intent(driver.app, MainActivity.class).putExtra("position", 3));
        MainActivity main = controller.get();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.id.navigation_task, nav.getSelectedItemId());
        controller.newIntent(new Intent(driver.app, MainActivity.class).putExtra("position", 2));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.id.navigation_answer, nav.getSelectedItemId());
        controller.newIntent(new Intent(driver.app, MainActivity.class).putExtra("position", 7)); // out of range: home
        assertEquals(0, pager.getCurrentItem());
        // Moves to tab 4 first so the next intent's return to home is a real change.
        controller.newIntent(new Intent(driver.app, MainActivity.class).putExtra("position", 4));
        controller.newIntent(new Intent(driver.app, MainActivity.class)); // no extra: home
        assertEquals(R.id.navigation_homepage, nav.getSelectedItemId());
    }

    @Test
    public void noticeShowsOnceForItsId() throws Exception {
        // Clears the read notice id so the notice shows on this start.
        MmkvHelper.remove("notice_info_id");
        loginByApi();
        startMain(new Intent());
        driver.idleUntil(() -> shown("新版本上线，答题、成语接龙奖励翻倍活动进行中。") != null);
        // Two levels up from the title is the notice's content view holding the close icon.
        View notice = (View) shown("系统公告").getParent().getParent();
        notice.findViewById(R.id.iconView).performClick();
        driver.idle();
        // Closing stores the notice's id, 3, as read.
        assertEquals("3", MmkvHelper.getString("notice_info_id", ""));
        assertNull(shown("系统公告"));
        startMain(new Intent());
        // The second start shows the banner popup but not the notice.
        driver.idleUntil(() -> shown("新版本上线，答题、成语接龙奖励翻倍活动进行中。") == null && AppDriver.latestPopupShowing());
        assertNull(shown("系统公告")); // the banner popup came again, the notice did not
    }

    @Test
    public void bannerPopupPageOpensItsPage() throws Exception {
        loginByApi();
        startMain(new Intent());
        driver.idleUntil(AppDriver::latestPopupShowing);
        View popup = shadowOf(driver.app).getLatestPopupWindow().getContentView();
        ViewPager2 pages = (ViewPager2) ((ViewGroup) popup.findViewById(R.id.bannerPager)).getChildAt(0);
        // Two banner pages; each is clicked below to check its own kind of link.
        assertEquals(2, pages.getAdapter().getItemCount());
        // Jumping without smooth scrolling keeps the page's view available right after.
        pages.setCurrentItem(0, false);
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        driver.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Waits for the banner image before clicking.
        driver.idleUntil(() -> ((ImageView) first.findViewById(R.id.indicatorView)).getDrawable() != null);
        first.performClick(); // type 1: the in-app web page
        Intent web = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(driver.server.baseUrl() + "page/rules", web.getStringExtra("url"));
        assertEquals("拆红包规则", web.getStringExtra("title"));
        pages.setCurrentItem(1, false);
        driver.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // type 5: a browser chooser
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the view intent whose data is the page address.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(driver.server.baseUrl() + "page/invite", view.getDataString());
    }

    @Test
    public void firstBackShowsHintAndArmsExitForTwoSeconds() throws Exception {
        loginByApi();
        MainActivity main = startMain(new Intent()).get();
        // The static delayedTask of AppExitHelper is read by reflection to watch the exit window
        // directly.
        Field field = AppExitHelper.class.getDeclaredField("delayedTask");
        field.setAccessible(true);
        DelayedTask twoSeconds = (DelayedTask) field.get(null);
        // Waits until no exit window from start-up is open, so the first press starts a fresh one.
        driver.idleUntil(() -> !twoSeconds.isRunning());
        // Counts timer threads named doTask before any press, for the check at the end.
        long threads = exitTimerThreads();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(twoSeconds.isRunning()); // a second press now would end the app
        assertFalse(main.isFinishing());
        driver.idleUntil(() -> !twoSeconds.isRunning()); // two seconds later the next press hints again
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(twoSeconds.isRunning());
        assertTrue(exitTimerThreads() - threads <= 1); // one timer thread serves every press
    }

    private static long exitTimerThreads() {
        // Counts live threads named doTask.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("doTask")).count();
    }

    @Test
    @Config(instrumentedPackages = "com.gartenex.lite.state") // its clock follows the looper's
    public void returnAfterThreeMinutesShowsSplashAdThenTheSameScreen() throws Exception {
        loginByApi();
        ActivityController<MainActivity> main = startMain(new Intent().putExtra("position", 4));
        // Clears earlier starts so later getNextStartedActivity calls see only what returning
        // starts.
        shadowOf(driver.app).clearNextStartedActivities();
        main.pause().stop();
        // Two minutes in the background is under the three-minute limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        main.restart().resume();
        assertNull(shadowOf(driver.app).getNextStartedActivity()); // back within three minutes: no splash
        main.pause().stop();
        // Three minutes reaches the limit, so resuming starts the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        main.restart().resume();
        Intent next = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("background", next.getStringExtra("source"));
        // Runs the splash with that intent to see where it leads.
        SplashActivity splash = driver.launch(SplashActivity.class, next);
        driver.idleUntil(splash::isFinishing); // the ad ran out and the splash closed
        assertNull(shadowOf(driver.app).getNextStartedActivity()); // no new Main or Login
        // The main screen kept tab 4 through the splash.
        assertEquals(4, ((ViewPager2) main.get().findViewById(R.id.viewPager)).getCurrentItem());
    }
}
