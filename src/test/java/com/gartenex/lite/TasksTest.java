package com.gartenex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.framework.network.beans.BaseResponse;
import com.framework.network.errorhandler.ResponseThrowable;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.network2.TaskRepository;
import com.gartenex.lite.object.TaskSignObject;
import com.gartenex.lite.server.Store;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.game.GameActivity;
import com.gartenex.lite.ui.me.BalanceActivity;
import com.gartenex.lite.ui.task.TaskViewModel;
import com.gartenex.lite.ui.web.Html5Activity;
import com.gartenex.lite.util.MoneyFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private AppDriver driver;
    private Store.User me;
    private MainActivity main;
    /**
     * Balance before login; rewards are asserted as offsets from it, for example start + 0.10
     * after one plain sign-in.
     */
    private BigDecimal start;

    /** From the launcher, real login through the backend stand-in, then the Tasks tab chosen in the bottom navigation. */
    @Before
    public void logInAndOpenTasks() {
        driver = new AppDriver();
        // The throttle is shared through getInstance, so it is reset before each test to keep
        // state from an earlier test from carrying over.
        ClickThrottle.getInstance().reset();
        me = driver.server.store.byAccount("13800000001");
        start = me.money;
        main = driver.logIn();
        // Taps the fourth item (index 3) of the menu view that is the bottom navigation's first
        // child.
        driver.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(0)).getChildAt(3));
        // Waits until the pending list has bound its second row, which means the task list has
        // loaded with at least two pending tasks.
        driver.idleUntil(() -> status(R.id.pendingList, 1) != null);
    }

    @After
    public void stopServer() {
        driver.server.stop();
    }


    /** The status child of a task row, or null before the list shows it. */
    private TextView status(int list, int row) {
        RecyclerView rv = main.findViewById(list);
        // findViewHolderForAdapterPosition gives null for rows not yet laid out, so this returns
        // null and works as a readiness probe inside idleUntil.
        RecyclerView.ViewHolder h = rv == null ? null : rv.findViewHolderForAdapterPosition(row);
        return h == null ? null : h.itemView.findViewById(R.id.tv_task_status);
    }

    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent started() {
        // Each call consumes one recorded startActivity intent from the application's shadow and
        // gives null once none are left.
        return shadowOf(driver.app).getNextStartedActivity();
    }

    private String signTitle() {
        return text(main.findViewById(R.id.sign_in_entry), R.id.titleText);
    }

    /**
     * Dismissing the popup through its mask signs in with the plain reward; the wait ends when the
     * entry title changes to the signed text.
     */
    private void signThroughMask() {
        driver.tap(main.findViewById(R.id.sign_in_entry));
        driver.tap(popup().findViewById(R.id.maskView));
        driver.idleUntil(() -> signTitle().equals("已签到"));
    }

    @Test
    public void signInOnceADayKeepsTheStreak() {
        assertEquals("签到领奖励", signTitle());
        driver.tap(main.findViewById(R.id.sign_in_entry));
        View pop = popup();
        assertEquals(7, ((RecyclerView) pop.findViewById(R.id.signRecyclerView)).getAdapter().getItemCount());
        assertEquals("已连续签到1天，再签到6天有惊喜哦～", text(pop, R.id.hintText));
        assertEquals("猫粮翻倍", text(pop, R.id.buttonText));
        // Closing through the mask triggers the sign-in: the entry becomes disabled, the streak is
        // 1 and 0.10 is paid.
        driver.tap(pop.findViewById(R.id.maskView));
        driver.idleUntil(() -> signTitle().equals("已签到"));
        assertFalse(main.findViewById(R.id.sign_in_entry).isEnabled());
        assertEquals(1, me.streak);
        assertEquals(start.add(new BigDecimal("0.10")), me.money);

        // the same day again: the stand-in refuses, nothing is paid
        String[] refused = new String[1];
        // Calls the sign-status endpoint directly, outside the UI; the observer stores either a
        // success marker or the error's displayMessage.
        new TaskRepository().fetchSignStatus(new BaseObserver<BaseResponse<TaskSignObject>>(null) {
            public void handleResult(BaseResponse<TaskSignObject> result) {
                refused[0] = "signed";
            }

            public void handleError(Throwable e) {
                refused[0] = ((ResponseThrowable) e).displayMessage;
            }
        });
        // The one-element array lets the anonymous observer hand its result to the polled lambda.
        driver.idleUntil(() -> refused[0] != null);
        assertEquals("今日已签到", refused[0]);
        assertEquals(start.add(new BigDecimal("0.10")), me.money);

        // next day (a pull reloads the list): day 2 of the streak pays day 2's reward
        driver.server.store.clockOffsetMs += 24 * 3600 * 1000L;
        // Reloading through the activity-scoped view model brings the sign entry back to its
        // unsigned title.
        new ViewModelProvider(main).get(TaskViewModel.class).loadTaskList();
        driver.idleUntil(() -> signTitle().equals("签到领奖励"));
        driver.tap(main.findViewById(R.id.sign_in_entry));
        assertEquals("已连续签到2天，再签到5天有惊喜哦～", text(popup(), R.id.hintText));
        driver.tap(popup().findViewById(R.id.maskView));
        driver.idleUntil(() -> signTitle().equals("已签到"));
        assertEquals(2, me.streak);
        // Day 2 pays 0.20, so the total is 0.10 + 0.20 = 0.30 above start.
        assertEquals(start.add(new BigDecimal("0.30")), me.money);
    }

    @Test
    public void videoDoublesTheSignIn() {
        driver.tap(main.findViewById(R.id.sign_in_entry));
        View pop = popup();
        driver.tap(pop.findViewById(R.id.confirmButton));
        driver.idleUntil(() -> text(pop, R.id.textView).equals("翻倍成功"));
        assertEquals("继续赚猫粮", text(pop, R.id.buttonText));
        assertEquals("+0.2", text(pop, R.id.amountText));
        // The doubled reward is paid as a single 0.20, and the last record's note marks it as
        // doubled.
        assertEquals(start.add(new BigDecimal("0.20")), me.money);
        assertEquals("签到奖励（翻倍）", me.records.get(me.records.size() - 1).getString("note"));
        driver.idleUntil(() -> signTitle().equals("已签到"));
        // closing now signs nothing more
        driver.tap(pop.findViewById(R.id.maskView));
        assertEquals(start.add(new BigDecimal("0.20")), me.money);
        assertEquals(1, me.streak);
    }

    @Test
    public void completedTaskIsClaimedAndTheUnlockedOneOpensItsPage() {
        // new-user tasks: first sign-in to do, the invite locked until a first sign-in
        assertEquals("去完成", status(R.id.pendingList, 0).getText().toString());
        assertEquals("领任务", status(R.id.pendingList, 1).getText().toString());
        signThroughMask();
        driver.idleUntil(() -> status(R.id.pendingList, 0).getText().toString().equals("领奖励"));
        assertEquals("去完成", status(R.id.pendingList, 1).getText().toString());
        // Balance after the sign-in reward, so the claim can be checked as exactly 1.00 on top of
        // it.
        BigDecimal signed = me.money;

        driver.tap(status(R.id.pendingList, 0));
        driver.idleUntil(() -> me.money.compareTo(signed) > 0);
        View pop = popup();
        assertEquals("任务完成", text(pop, R.id.messageText));
        assertEquals(signed.add(new BigDecimal("1.00")), me.money);
        // The expected balance text comes from MoneyFormatter applied to the store balance, so the
        // check follows that formatter's output.
        driver.idleUntil(() -> text(pop, R.id.balanceText).equals("我的猫粮：" + MoneyFormatter.format(me.money.toPlainString())));
        assertEquals("已完成", status(R.id.pendingList, 0).getText().toString());

        // the invite row's page
        while (started() != null) ;
        driver.tap(status(R.id.pendingList, 1));
        Html5Activity page = driver.follow(Html5Activity.class);
        assertEquals(driver.server.baseUrl() + "page/invite", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void rowsBannersAndBalanceOpenTheirScreens() {
        while (started() != null) ;
        driver.tap(status(R.id.historyList, 0)); // question
        assertEquals(2, started().getIntExtra("position", -1));
        driver.tap(status(R.id.historyList, 1)); // idiom
        assertEquals(1, started().getIntExtra("position", -1));
        driver.tap(status(R.id.historyList, 2)); // home
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home row starts MainActivity with no position extra, so the default -1 comes back.
        assertEquals(-1, home.getIntExtra("position", -1));

        // The recordList view holds the three banners: banners 0 and 1 start screens with
        // positions 1 and 2, and banner 2 starts the game screen.
        RecyclerView banners = main.findViewById(R.id.recordList);
        assertEquals(3, banners.getAdapter().getItemCount());
        driver.tap(banners.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(1, started().getIntExtra("position", -1));
        driver.tap(banners.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(2, started().getIntExtra("position", -1));
        driver.tap(banners.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(GameActivity.class.getName(), started().getComponent().getClassName());

        driver.tap(main.findViewById(R.id.balance_entry));
        driver.follow(BalanceActivity.class);
    }
}
