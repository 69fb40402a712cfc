/*
 * Robolectric tests that drive the logged-in app against the in-process backend server and check
 * reward videos and the choice of splash and banner ads. Each test gets its own AppDriver and so
 * its own server, which the @After method stops. Banner weights are set by dropping the
 * AdConfigManager singleton and saving a config that holds only a banner string. Effects are read
 * back from the backend's Store record of the seed user, not from the app's screens alone.
 */
package com.gartenex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartenex.lite.ad.AdCallback;
import com.gartenex.lite.ad.AdConfig;
import com.gartenex.lite.ad.RewardAdManager;
import com.gartenex.lite.object.AdConfigObject;
import com.gartenex.lite.object.AdObject;
import com.gartenex.lite.server.Store;
import com.gartenex.lite.state.AdConfigManager;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.me.BalanceActivity;
import com.gartenex.lite.ui.splash.SplashActivity;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit builds a new instance for every test, so each test gets a fresh driver, server and
     * reset API clients.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        // Each driver starts its own server, so stopping it here keeps one test's server from
        // outliving that test.
        driver.server.stop();
    }

    /**
     * The backend's record of the user that AppDriver.logIn signs in; its fields show what the
     * server granted, independent of what the app displays.
     */
    private Store.User me() {
        return driver.server.store.byAccount("13800000001");
    }

    /** A fresh AdConfigManager holding these banner weights. */
    private static AdConfigManager adConfig(String banner) throws Exception {
        // Clearing the static instance field makes the next getInstance build a new manager, so a
        // config saved by an earlier call or test can't leak into this one.
        java.lang.reflect.Field f = AdConfigManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // Only banner is set; every other field keeps the AdConfigObject default.
        AdConfigObject config = new AdConfigObject();
        config.banner = banner;
        AdConfigManager.getInstance().saveAdConfig(config);
        // The same manager that saveAdConfig just filled, so callers can pick a banner index from
        // it directly.
        return AdConfigManager.getInstance();
    }


    @Test
    public void quizEnergyVideoGrantsEnergyInBackend() throws Exception {
        MainActivity main = driver.logIn();
        // Set after logIn, so it replaces whatever config the app fetched from the backend at
        // start.
        adConfig("0:1");
        driver.tap(main.findViewById(R.id.navigation_answer));
        // Baseline read before the video, so the later check measures exactly the grant.
        int energy = me().answerEnergy;
        // Waits until the answer list has laid out at least one row before its icon is tapped.
        driver.idleUntil(() -> main.findViewById(R.id.recyclerView) != null && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.recyclerView)).getChildCount() > 0);
        driver.tap(main.findViewById(R.id.icon_view));
        // The latest popup is the one the icon tap just opened.
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        FrameLayout ad = popup.getContentView().findViewById(R.id.adContainer);
        // The banner arrives asynchronously, so the test waits for the container's single child.
        driver.idleUntil(() -> ad.getChildCount() == 1);
        // the popup's banner is the GDT stand-in's view, as the weights 0:1 choose
        assertTrue(ad.getChildAt(0) instanceof NativeExpressADView);
        // The use button runs the reward video; the toast marks the grant, after which the backend
        // shows +5 energy, no pending ad left and one video counted for the day.
        driver.tap(popup.getContentView().findViewById(R.id.use_button));
        driver.idleUntil(() -> "体力+5".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(energy + 5, me().answerEnergy);
        assertTrue(me().pendingAds.isEmpty());
        assertEquals(1, me().today("video"));
    }

    @Test
    public void failedReportAndSecondClaimReachOnAdFailed() {
        MainActivity main = driver.logIn();
        // Collects both callbacks in arrival order: successes as "type/redPacketId/reward"
        // strings, failures as Integer codes, so assertEquals(1, ...) compares Integers.
        List<Object> results = new ArrayList<>();
        AdCallback cb = new AdCallback() {
            @Override
            public void onAdLoaded(String adType, String redPacketId, AdObject ad) {
                results.add(adType + "/" + redPacketId + "/" + ad.reward);
            }

            @Override
            public void onAdFailed(int errorType) {
                results.add(errorType);
            }
        };
        // no videos left today: the report is refused and no video is shown
        me().today.put("video", 999);
        RewardAdManager.getInstance().showRewardVideo(main, "idiom_num", cb);
        driver.idleUntil(() -> results.size() == 1);
        assertEquals(1, results.get(0));
        assertEquals("今日视频次数已用完", ShadowToast.getTextOfLatestToast());
        // The refused report leaves no pending ad behind for a later claim.
        assertTrue(me().pendingAds.isEmpty());
        // a granted reward can't be claimed twice
        me().today.put("video", 0);
        int energy = me().idiomEnergy;
        RewardAdManager.getInstance().showRewardVideo(main, "idiom_num", cb);
        driver.idleUntil(() -> results.size() == 2);
        assertEquals("idiom_num//5", results.get(1));
        // Asking again for the same type and empty id hits an already granted reward: code 4 and
        // its toast, while energy stays at baseline + 5.
        RewardAdManager.getInstance().fetchAdObject("idiom_num", "");
        driver.idleUntil(() -> results.size() == 3);
        assertEquals(4, results.get(2));
        assertEquals("奖励已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(energy + 5, me().idiomEnergy);
    }

    @Test
    public void gdtSplashShowsTheSplashSlot() throws Exception {
        // The splash weights come from the backend's app config, since the splash runs before any
        // login.
        driver.server.store.app.getJSONObject("ad").put("splash", "0:1");
        SplashActivity splash = driver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        FrameLayout container = splash.findViewById(R.id.container);
        driver.idleUntil(() -> container.getChildCount() == 1);
        // The container's one child carries the splash slot id as its tag.
        assertEquals(AdConfig.splashSlotId, container.getChildAt(0).getTag());
    }

    @Test
    public void bannerWeightsChoosePangleOrGdt() throws Exception {
        // the backend's app config gives all banners to GDT; the start fetches and stores it
        driver.server.store.app.getJSONObject("ad").put("banner", "0:1");
        // Clearing the banner first proves that the "0:1" checked below came from the backend.
        adConfig(null);
        MainActivity main = driver.logIn();
        assertEquals("0:1", AdConfigManager.getInstance().getAdConfig().banner);
        // Me tab (fragment banner): GDT
        driver.tap(main.findViewById(R.id.navigation_person));
        FrameLayout banner = main.findViewById(R.id.bannerContainer);
        driver.idleUntil(() -> banner.getChildCount() == 1);
        assertTrue(banner.getChildAt(0) instanceof NativeExpressADView);
        // With one weight zero the pick is fixed; twenty rounds guard against a random choice ever
        // picking the zero-weight side.
        for (int i = 0; i < 20; i++) {
            assertEquals(1, adConfig("0:1").pickBannerIndex());
            assertEquals(0, adConfig("1:0").pickBannerIndex());
        }
        // A single weight ("5") and unparsable weights ("a:b") both fall back to index 0.
        assertEquals(0, adConfig("5").pickBannerIndex());
        assertEquals(0, adConfig("a:b").pickBannerIndex());
        // Balance screen (activity banner): Pangle
        adConfig("1:0");
        driver.tap(main.findViewById(R.id.balance_entry));
        BalanceActivity balance = driver.follow(BalanceActivity.class);
        FrameLayout content = balance.findViewById(R.id.contentLayout);
        driver.idleUntil(() -> content.getChildCount() == 1);
        assertEquals("广告", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
