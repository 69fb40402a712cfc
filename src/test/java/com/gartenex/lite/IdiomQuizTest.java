/*
 * Drives the app end to end under Robolectric against the local test server held by AppDriver.
 * Each test logs the seed account in through the splash and login screens, opens the idiom-chain
 * or quiz tab, and answers through the real views. Assertions check both what the popups show and
 * the server store's balance, energy and daily counts for that account, so UI steps and server
 * state must advance in the order written. Helpers wait on the looper for popups, rows and toasts,
 * and every test stops the server at its end.
 */
package com.gartenex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gartenex.lite.application.MyApplication;
import com.gartenex.lite.server.Store;
import com.gartenex.lite.ui.home.AnswerFragment;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.home.SharedViewModel;
import com.gartenex.lite.ui.home.SolitaireFragment;
import com.gartenex.lite.ui.login.LoginWithPwdActivity;
import com.gartenex.lite.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A fixed 360x640 dp mdpi screen with native graphics gives real text layouts, which
 * assertShowWhole measures at that size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdiomQuizTest {

    /**
     * Set afresh by openTab, so a test must call openTab before user(), popup() or any other
     * helper that reads it.
     */
    private AppDriver driver;

    /** Logs the seed user in through the login screen and opens the tab through the bottom navigation. */
    private <F extends Fragment> F openTab(int navId, Class<F> type) {
        driver = new AppDriver();
        driver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        LoginWithPwdActivity login = driver.follow(LoginWithPwdActivity.class);
        // The agreement popup shows first on the login screen; its agreeText is tapped before the
        // form is filled.
        popup(R.id.agreeText).findViewById(R.id.agreeText).performClick();
        ImageView captcha = login.findViewById(R.id.passwordToggleImage);
        // The captcha image loads asynchronously, and the code is asked of the server by the
        // random string read from that image, so the drawable must be present first.
        driver.idleUntil(() -> captcha.getDrawable() != null);
        ((EditText) login.findViewById(R.id.phoneInput)).setText("13800000001");
        ((EditText) login.findViewById(R.id.passwordInput)).setText("abc123");
        ((EditText) login.findViewById(R.id.captchaInput)).setText(driver.server.captchaCode(AppDriver.randStr(captcha)));
        // loginButton is checkable (MainTabsTest sets it checked), so this click ticks it before
        // loginText sends the login.
        login.findViewById(R.id.loginButton).performClick();
        login.findViewById(R.id.loginText).performClick();
        MainActivity main = driver.follow(MainActivity.class);
        main.findViewById(navId).performClick();
        driver.idle();
        // Picks the first attached fragment of the requested class; get() throws if the idle above
        // did not create the tab's fragment.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private Store.User user() {
        // Reads the live server-side record of the seed account, so assertions see what the app's
        // calls changed, and writes to it change what the server answers next.
        return driver.server.store.users.stream().filter(u -> "13800000001".equals(u.account)).findFirst().get();
    }

    /** The content view of the showing popup that holds a view with this id. */
    private View popup(int id) {
        // A one-element array lets the wait lambda hand back the popup it found.
        PopupWindow[] p = new PopupWindow[1];
        driver.idleUntil(() -> {
            p[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Only the latest popup is checked, so this waits until the newest showing popup
            // contains the id.
            return p[0] != null && p[0].isShowing() && p[0].getContentView().findViewById(id) != null;
        });
        return p[0].getContentView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the list to show n rows and taps row i. */
    private void tapRow(RecyclerView list, int n, int i) {
        // Waits on laid-out children rather than the adapter count, because getChildAt(i) is null
        // until the rows are laid out.
        driver.idleUntil(() -> list.getChildCount() == n);
        list.getChildAt(i).performClick();
    }

    private void waitToast(String text) {
        driver.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Each view shows whole: no parent clips it, its text is neither cut nor ellipsized, and none covers another. */
    private static void assertShowWhole(View... views) {
        List<Rect> shown = new ArrayList<>();
        for (View view : views) {
            Rect rect = new Rect();
            // False means the view is fully clipped or off screen.
            assertTrue(view.getGlobalVisibleRect(rect));
            // an animated (scaled) view shows its transformed size
            if (view.getMatrix().isIdentity()) assertEquals(view.getWidth() + "x" + view.getHeight(), rect.width() + "x" + rect.height());
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                Layout layout = text.getLayout();
                // Ellipsizing marks the last shown line, so checking that line alone finds a
                // cut-off text.
                assertEquals(0, layout.getEllipsisCount(layout.getLineCount() - 1));
                // The laid-out text must fit inside the content height between the compound
                // paddings, else lines are cut at the bottom.
                assertTrue(layout.getHeight() <= text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom());
            }
            // Rects are compared pairwise in argument order; Rect.intersects needs real overlap,
            // so views that only share an edge pass.
            for (Rect other : shown) assertFalse(Rect.intersects(other, rect));
            shown.add(rect);
        }
    }

    /** The job's task list popup: row 0 is ready, its video pays the task reward into a CatFoodRewardPopUp. */
    private void claimFirstTask(View taskButton) {
        taskButton.performClick();
        RecyclerView tasks = popup(R.id.rewardList).findViewById(R.id.rewardList);
        // Waits for both task rows before reading row 0.
        driver.idleUntil(() -> tasks.getChildCount() == 2);
        View tile = tasks.getChildAt(0);
        assertEquals("x0.30", text(tile, R.id.rewardView));
        assertShowWhole(tile.findViewById(R.id.leftImageView), tile.findViewById(R.id.rewardView),
                tile.findViewById(R.id.descView), tile.findViewById(R.id.rightImageView));
        // Row 0 is the ready task; its reward shows as +0.30 in the popup that follows.
        tapRow(tasks, 2, 0);
        assertEquals("+0.30", text(popup(R.id.frame), R.id.titleText));
        driver.tap(popup(R.id.frame).findViewById(R.id.close_button));
        // The reward popup closed and no other popup replaced it.
        assertFalse(AppDriver.latestPopupShowing());
    }

    @Test
    public void idiomChainAnswerDoubleNextEnergyTask() {
        View root = openTab(R.id.navigation_solitaire, SolitaireFragment.class).getView();
        RecyclerView options = root.findViewById(R.id.cardList), grid = root.findViewById(R.id.itemList);
        // Sixteen cells form a 4x4 grid; titleText shows the energy, 10 before any answer.
        driver.idleUntil(() -> grid.getChildCount() == 16 && "10".equals(text(root, R.id.titleText)));
        // 一心一意 across, 心花怒放 down, the shared 心 left blank
        assertEquals("一", text(grid.getChildAt(0), R.id.wordView));
        // The cell both idioms share is the blank the options fill.
        assertEquals("", text(grid.getChildAt(1), R.id.wordView));
        assertEquals("花", text(grid.getChildAt(5), R.id.wordView));
        // Option 0 is the right answer here; wrongAnswersPayNothing taps option 1 for the wrong
        // one.
        tapRow(options, 4, 0);
        View result = popup(R.id.scoreText);
        assertEquals("太棒了", text(result, R.id.scoreText));
        assertEquals("+1", text(result, R.id.contentText));
        // bannerPager wraps a ViewPager2 as child 0, whose own child 0 is its inner RecyclerView;
        // the current page's view is looked up through that list's layout manager.
        ViewPager2 pages = (ViewPager2) ((android.view.ViewGroup) result.findViewById(R.id.bannerPager)).getChildAt(0);
        driver.idleUntil(() -> ((RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(pages.getCurrentItem()) != null);
        View idiom = ((RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(pages.getCurrentItem());
        assertShowWhole(idiom.findViewById(R.id.tv_left_top), idiom.findViewById(R.id.tv_right_top), idiom.findViewById(R.id.tv_left_bottom),
                idiom.findViewById(R.id.tv_right_bottom), idiom.findViewById(R.id.tv_phonetic_center));
        TextView doubleIt = result.findViewById(R.id.subtitleText);
        // The double button starts disabled; clicking before the app enables it would do nothing.
        driver.idleUntil(doubleIt::isEnabled);
        doubleIt.performClick();
        driver.idleUntil(() -> "+2.00".equals(text(result, R.id.contentText)));
        // 12.50 at the start plus the doubled 2.00 gives 14.50.
        assertEquals(new BigDecimal("14.50"), user().money);
        result.findViewById(R.id.settledText).performClick();
        // next puzzle 画蛇添足, config reloaded: 9 energy, 1 answered today
        driver.idleUntil(() -> "画".equals(text(grid.getChildAt(0), R.id.wordView)) && "9".equals(text(root, R.id.titleText)));
        assertEquals("1/10 +", text(root, R.id.subtitleText));
        tapRow(options, 4, 1);
        // The second answer is also right, collected through backImage without doubling.
        popup(R.id.scoreText).findViewById(R.id.backImage).performClick();
        // two right today: the first idiom task is ready (red dot after the task reload)
        driver.idleUntil(() -> root.findViewById(R.id.divider).getVisibility() == View.VISIBLE);

        root.findViewById(R.id.energyPanel).performClick();
        View energy = popup(R.id.use_button);
        assertEquals("今日剩余3次", text(energy, R.id.countText));
        energy.findViewById(R.id.use_button).performClick();
        waitToast("获得5点体力");
        // 8 left after two answers plus 5 from the video gives 13, and one of three videos is
        // used.
        driver.idleUntil(() -> "13".equals(text(root, R.id.titleText)) && "今日剩余2次".equals(text(energy, R.id.countText)));
        assertEquals(13, user().idiomEnergy);
        energy.findViewById(R.id.close_button).performClick();

        claimFirstTask(root.findViewById(R.id.taskLayout));
        // 15.80 is 14.50 plus 1.30, which fits the second answer's 1.00 and the task's 0.30.
        assertEquals(new BigDecimal("15.80"), user().money);
        driver.server.stop();
    }

    @Test
    public void quizAnswerDoubleNextEnergyTask() {
        View root = openTab(R.id.navigation_answer, AnswerFragment.class).getView();
        RecyclerView options = root.findViewById(R.id.recyclerView);
        // Two options and energy 10 before the first question.
        driver.idleUntil(() -> options.getChildCount() == 2 && "10".equals(text(root, R.id.titleText)));
        assertEquals("中国的首都是哪座城市？", text(root, R.id.countText));
        assertEquals("B.北京", ((TextView) ((android.view.ViewGroup) options.getChildAt(1)).getChildAt(0)).getText().toString());
        // Row 1 is B.北京, the right answer.
        tapRow(options, 2, 1);
        View result = popup(R.id.continue_answer);
        assertEquals("回答正确", text(result, R.id.resultIv));
        assertEquals("+0.10", text(result, R.id.catFood));
        assertEquals("北京", text(result, R.id.answerText));
        TextView doubleIt = result.findViewById(R.id.continue_answer);
        driver.idleUntil(doubleIt::isEnabled);
        assertEquals("领取并继续答题", doubleIt.getText().toString());
        doubleIt.performClick();
        driver.idleUntil(() -> "+0.20".equals(text(result, R.id.catFood)));
        // 12.50 plus the doubled 0.10 gives 12.70.
        assertEquals(new BigDecimal("12.70"), user().money);
        result.findViewById(R.id.close_iv).performClick();
        // Closing moves on to the next question and shows energy 9, one spent.
        driver.idleUntil(() -> "一年有多少个月？".equals(text(root, R.id.countText)) && "9".equals(text(root, R.id.titleText)));
        // two more right answers make three: the first quiz task is ready
        tapRow(options, 2, 0);
        popup(R.id.continue_answer).findViewById(R.id.receive_reward).performClick();
        driver.idleUntil(() -> text(root, R.id.countText).startsWith("成语"));
        tapRow(options, 2, 0);
        popup(R.id.continue_answer).findViewById(R.id.close_iv).performClick();
        driver.idleUntil(() -> root.findViewById(R.id.divider).getVisibility() == View.VISIBLE);

        root.findViewById(R.id.icon_view).performClick();
        View energy = popup(R.id.use_button);
        energy.findViewById(R.id.use_button).performClick();
        waitToast("体力+5");
        // Three answers leave 7, and the video's 5 brings it to 12.
        driver.idleUntil(() -> "12".equals(text(root, R.id.titleText)));
        energy.findViewById(R.id.close_button).performClick();

        claimFirstTask(root.findViewById(R.id.root_layout));
        assertEquals(new BigDecimal("13.30"), user().money); // 12.50 + 0.10 x2 (doubled) + 0.10 + 0.20 + task 0.30
        driver.server.stop();
    }

    @Test
    public void wrongAnswersPayNothing() {
        View root = openTab(R.id.navigation_solitaire, SolitaireFragment.class).getView();
        // Option 1 is a wrong idiom choice.
        tapRow(root.findViewById(R.id.cardList), 4, 1);
        View result = popup(R.id.scoreText);
        assertEquals("别灰心", text(result, R.id.scoreText));
        assertEquals("答错了，再接再厉", text(result, R.id.subtitleText));
        assertEquals(View.GONE, result.findViewById(R.id.contentText).getVisibility());
        result.findViewById(R.id.settledText).performClick();

        // The fragment's view context is the hosting MainActivity, used here to switch tabs.
        MainActivity main = (MainActivity) root.getContext();
        main.findViewById(R.id.navigation_answer).performClick();
        driver.idle();
        View quiz = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AnswerFragment).findFirst().get().getView();
        // Row 0 is A.上海, the wrong answer.
        tapRow(quiz.findViewById(R.id.recyclerView), 2, 0);
        result = popup(R.id.continue_answer);
        assertEquals("回答错误", text(result, R.id.resultIv));
        assertEquals("北京", text(result, R.id.answerText));
        assertEquals(View.GONE, result.findViewById(R.id.catFood).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.receive_reward).getVisibility());
        // energy spent, nothing paid, no task reached
        Store.User u = user();
        assertEquals(new BigDecimal("12.50"), u.money);
        // Each tab spent one energy from 10 although neither answer paid.
        assertEquals(9, u.idiomEnergy);
        assertEquals(9, u.answerEnergy);
        assertTrue(u.doublable.isEmpty());
        driver.server.stop();
    }

    @Test
    public void noEnergyLeftRefusesUntilVideoRefills() {
        View root = openTab(R.id.navigation_solitaire, SolitaireFragment.class).getView();
        RecyclerView options = root.findViewById(R.id.cardList);
        driver.idleUntil(() -> options.getChildCount() == 4);
        // Set on the server after the grid loaded, so the tab still shows its old energy and only
        // the server's reply refuses the answer.
        user().idiomEnergy = 0;
        tapRow(options, 4, 0);
        waitToast("体力不足，看视频可补充体力");
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup, if any, is not a result popup.
        assertNull(latest.getContentView().findViewById(R.id.scoreText));
        assertEquals(0, user().today("idiom"));

        // no energy video left today: use is off; a reloaded config with videos again turns it back on
        user().today.put("video_idiom_num", 3);
        SharedViewModel shared = MyApplication.instance.getViewModelProvider().get(SharedViewModel.class);
        shared.loadUserConfig();
        // The reloaded config reports no videos left, which the energy popup reads to turn its use
        // button off.
        driver.idleUntil(() -> "0".equals(shared.userConfig.getValue().day_video_idiom_num));
        root.findViewById(R.id.energyPanel).performClick();
        View use = popup(R.id.use_button).findViewById(R.id.use_button);
        assertFalse(use.isEnabled());
        // Clearing the count and reloading turns the button back on without reopening the popup.
        user().today.remove("video_idiom_num");
        shared.loadUserConfig();
        driver.idleUntil(use::isEnabled);
        assertTrue(use.isClickable());
        use.performClick();
        waitToast("获得5点体力");
        // 0 plus the video's 5.
        assertEquals(5, user().idiomEnergy);
        tapRow(options, 4, 0);
        assertEquals("太棒了", text(popup(R.id.scoreText), R.id.scoreText));
        // The right answer spent one of the five.
        assertEquals(4, user().idiomEnergy);
        driver.server.stop();
    }
}
