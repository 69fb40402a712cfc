/*
 * Robolectric tests of the home tab: red packets, draws and their lucky-king result, exchanges for
 * more chances, rank and rules popups, and the lottery and reward record screens. Before each test
 * a copy of stubs/server/seed.json is edited and handed to the server through the server.seed
 * property while AppDriver starts it; the seed user is then logged in and the test waits for
 * Home's five packets. Tests act through taps on views and popups and check the backend's Store
 * user (me) for money, chances and day counts. The server's failing set and clock offset are used
 * to force failed replies and passed countdowns.
 */
package com.gartenex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.gartenex.lite.application.MyApplication;
import com.gartenex.lite.server.Store;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.home.HomeViewModel;
import com.gartenex.lite.ui.home.LotteryRecordActivity;
import com.gartenex.lite.ui.home.MyRewardRecordActivity;
import com.gartenex.lite.ui.home.SharedViewModel;
import com.gartenex.lite.ui.me.BalanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppDriver driver;
    private Store.User me;
    private MainActivity main;

    @Before
    public void logInAndOpenHome() throws Exception {
        // seed: round 12 lacks one draw and draws 0.90-0.99 (so the user's draw makes them lucky king);
        // the user has 16 draws in the open round of the second pool (paging)
        JSONObject seed = JSON.parseObject(Files.readString(Paths.get("stubs/server/seed.json")));
        // packetns entry 0 is the lucky-draw pool and entry 1 the pool whose open round gets the
        // user's 16 draws.
        JSONObject lucky = seed.getJSONArray("packetns").getJSONObject(0), big = seed.getJSONArray("packetns").getJSONObject(1);
        // Narrowing the range to 0.90-0.99 makes the user's draw start "+0.9" and beat every draw
        // in the round.
        lucky.put("min", "0.90");
        lucky.put("max_amount", "0.99");
        // Two more two-element draws in round index 1, leaving the round one draw short of
        // complete.
        lucky.getJSONArray("rounds").getJSONObject(1).getJSONArray("draws").add(new JSONArray(Arrays.asList(4, "0.20")));
        lucky.getJSONArray("rounds").getJSONObject(1).getJSONArray("draws").add(new JSONArray(Arrays.asList(5, "0.30")));
        // 16 draws: 15 fill a first page and 1 is left for page 2 in the record screens.
        for (int i = 0; i < 16; i++) big.getJSONArray("rounds").getJSONObject(0).getJSONArray("draws").add(new JSONArray(Arrays.asList(1, "0.80")));
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toJSONString());
        // The property is read only while the server starts inside AppDriver's constructor;
        // clearing it right after keeps later drivers on the default seed.
        System.setProperty("server.seed", file.toString());
        driver = new AppDriver();
        System.clearProperty("server.seed");
        ClickThrottle.getInstance().reset();
        // The same Store object the server updates, so its fields reflect each reply at once.
        me = driver.server.store.byAccount("13800000001");
        main = driver.logIn();
        // Tests address packets by adapter position, so they wait until all 5 are bound.
        driver.idleUntil(() -> grid().getAdapter() != null && grid().getAdapter().getItemCount() == 5);
    }

    @After
    public void stopServer() {
        driver.server.stop();
    }

    @Test
    public void closingMainDropsHomeRepliesInFlight() {
        // Using main as the owner returns the HomeViewModel the screen itself uses.
        HomeViewModel home = new ViewModelProvider(main).get(HomeViewModel.class);
        List<Integer> codes = new ArrayList<>();
        home.codeLiveData.observeForever(codes::add);
        // observeForever may hand over the current value at once; clearing keeps only codes posted
        // after the load starts.
        codes.clear();
        home.loadRedpackets();
        // Clearing the store ends the view model, and a reply that arrives afterwards must post no
        // code.
        main.getViewModelStore().clear(); // as Main's destroy does
        driver.idle();
        assertTrue(codes.isEmpty());
    }

    private RecyclerView grid() {
        return main.findViewById(R.id.redpacketRecycler);
    }


    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Searches depth-first for any TextView whose text contains s, in view and all its
     * descendants.
     */
    private static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        }
        return false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view shows the label and then the amount (the app may drop trailing zeros). */
    private static boolean showsMoney(View root, int id, String label, BigDecimal amount) {
        String shown = text(root, id);
        // compareTo ignores scale, so "12.5" matches 12.50; a suffix that isn't a number throws
        // NumberFormatException.
        return shown.startsWith(label) && amount.compareTo(new BigDecimal(shown.substring(label.length()))) == 0;
    }

    /** J9: an opened-up red packet -> detail -> RewardPopUp -> "看视频翻倍" -> video doubles it; confirm then closes. */
    @Test
    public void redPacketRewardIsDoubledByVideo() {
        driver.tap(grid().findViewHolderForAdapterPosition(0).itemView);
        View pop = popup().getContentView();
        // substring(1) drops the leading "+".
        String first = text(pop, R.id.amountText).substring(1);
        assertEquals("看视频翻倍", text(pop, R.id.buttonText));
        assertEquals("今日剩余30次", text(pop, R.id.videoText));
        assertTrue(showsMoney(pop, R.id.balanceText, "我的猫粮：", me.money));
        driver.tap(pop.findViewById(R.id.confirmButton));
        driver.idleUntil(() -> text(pop, R.id.messageText).equals("翻倍成功"));
        // E.g. a first amount of 0.35 doubles to 0.70, and the backend balance becomes 12.50 +
        // 0.70 = 13.20.
        BigDecimal doubled = new BigDecimal(first).multiply(BigDecimal.valueOf(2));
        assertTrue(text(pop, R.id.amountText).startsWith("+"));
        assertEquals(0, doubled.compareTo(new BigDecimal(text(pop, R.id.amountText).substring(1))));
        assertEquals("确定", text(pop, R.id.buttonText));
        assertEquals(new BigDecimal("12.50").add(doubled), me.money);
        // The balance line updates only after the reply, so the test waits for it.
        driver.idleUntil(() -> showsMoney(pop, R.id.balanceText, "我的猫粮：", me.money));
        driver.tap(pop.findViewById(R.id.confirmButton));
        assertFalse(popup().isShowing());
    }

    /** Refusal: a packet whose countdown runs opens nothing; once it has passed it opens again (mask closes). */
    @Test
    public void redPacketWaitsForItsCountdown() {
        driver.tap(grid().findViewHolderForAdapterPosition(0).itemView);
        // Tapping the mask closes the popup without a claim, and the packet then shows its
        // countdown.
        driver.tap(popup().getContentView().findViewById(R.id.maskView));
        assertFalse(popup().isShowing());
        driver.idleUntil(() -> grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.countdownView).getVisibility() == View.VISIBLE);
        BigDecimal money = me.money;
        // A tap during the countdown opens no popup and leaves money unchanged.
        driver.tap(grid().findViewHolderForAdapterPosition(0).itemView);
        assertFalse(popup().isShowing());
        assertEquals(money, me.money);
        // Both the backend clock and the main looper move 61 seconds, so the backend's check and
        // the app's countdown both count as passed.
        driver.server.store.clockOffsetMs += 61000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        driver.tap(grid().findViewHolderForAdapterPosition(0).itemView);
        driver.idleUntil(() -> popup().isShowing());
        assertTrue(me.money.compareTo(money) > 0);
    }

    /** J10: open -> the draw -> OpenLotteryPopUp; "再拆一次" after its countdown; no chance left -> exchange popup. */
    @Test
    public void openButtonDrawsAndRetryLeadsToExchange() {
        driver.tap(main.findViewById(R.id.open_redpacket_button));
        driver.idleUntil(() -> popup() != null && popup().isShowing());
        View pop = popup().getContentView();
        // The seed user had one chance, and this draw used it.
        assertEquals(0, me.redPacketNum);
        assertTrue(text(pop, R.id.amountText).startsWith("+0.9"));
        // The retry button shows "再拆一次" only after a 5-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("再拆一次", text(pop, R.id.open_button));
        assertTrue(pop.findViewById(R.id.open_button).isEnabled());
        driver.idleUntil(() -> showsMoney(pop, R.id.infoText, "猫粮：", me.money));
        driver.tap(pop.findViewById(R.id.detail_button));
        // The detail button opens the record screen for packet id "2".
        assertEquals("2", driver.follow(LotteryRecordActivity.class).getIntent().getStringExtra("id"));
        driver.tap(pop.findViewById(R.id.open_button));
        // With no chance left the retry opens the exchange popup, with money progress 0/3.
        assertTrue(shows(popup().getContentView(), "0/3"));
        assertTrue(popup().getContentView().findViewById(R.id.money_button) != null);
        // no chance: the home open button goes straight to the exchange popup, no draw
        driver.tap(popup().getContentView().findViewById(R.id.close_button));
        driver.tap(main.findViewById(R.id.open_redpacket_button));
        assertTrue(popup().getContentView().findViewById(R.id.video_button) != null);
        assertEquals(0, me.redPacketNum);
        // that draw ended the round with the biggest amount: the next load shows the lucky-king popup
        MainActivity again = driver.launch(MainActivity.class, new Intent());
        driver.idleUntil(() -> popup() != null && popup().isShowing() && shows(popup().getContentView(), "运气王"));
        View lucky = popup().getContentView();
        assertTrue(shows(lucky, "您是第12期拆红包的运气王"));
        assertEquals("+2", text(lucky, R.id.amountText));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("查看猫粮", text(lucky, R.id.open_button));
        driver.tap(lucky.findViewById(R.id.open_button));
        driver.follow(BalanceActivity.class);
        assertTrue(again != null);
    }

    /** The last chance drawn at the limit, the config answer arriving after the popup shows: the button stays on the limit after the countdown. */
    @Test
    public void lastDrawAtTheLimitKeepsThePopupOnTheLimit() {
        // Both exchange routes at 3 uses, the limit shown as 3/3 in the exchange test.
        me.today.put("exchange_money", 3);
        me.today.put("exchange_video", 3);
        // The config load during the draw fails, so the popup shows without the updated config.
        driver.server.failing.add("user/config");
        driver.tap(main.findViewById(R.id.open_redpacket_button));
        driver.idleUntil(() -> popup() != null && popup().isShowing() && text(popup().getContentView(), R.id.open_button).startsWith("再拆一次"));
        View pop = popup().getContentView();
        driver.server.failing.remove("user/config");
        SharedViewModel shared = MyApplication.instance.getViewModelProvider().get(SharedViewModel.class);
        shared.loadUserConfig();
        // The retried config reports zero chances, and after the countdown the button must show
        // the limit and stay off.
        driver.idleUntil(() -> "0".equals(shared.userConfig.getValue().red_packet_num));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("今日拆红包次数已达到上限", text(pop, R.id.open_button));
        assertFalse(pop.findViewById(R.id.open_button).isEnabled());
    }

    /** Refusal: no chances and both exchange routes used up -> the open button shows the limit and is off. */
    @Test
    public void openButtonShowsLimitWhenAllUsedUp() {
        // No chances and both routes used up.
        me.redPacketNum = 0;
        me.today.put("exchange_money", 3);
        me.today.put("exchange_video", 3);
        MainActivity again = driver.launch(MainActivity.class, new Intent());
        TextView open = again.findViewById(R.id.open_redpacket_button);
        driver.idleUntil(() -> open.getText().toString().endsWith("拆红包次数已达到上限"));
        assertFalse(open.isEnabled());
        // With no route left the exchange entry is hidden (GONE).
        assertEquals(View.GONE, again.findViewById(R.id.exchange_chances_button).getVisibility());
    }

    /** J11: exchange by money -> "兑换成功！" and chances grow; by video (red_redpacket_num) likewise; money limit disables. */
    @Test
    public void exchangeByMoneyAndByVideo() {
        // One chance costs 1.00: money goes 12.50 to 11.50 and chances 1 to 2.
        driver.tap(main.findViewById(R.id.exchange_chances_button));
        View pop = popup().getContentView();
        driver.tap(pop.findViewById(R.id.money_button));
        driver.idleUntil(() -> "兑换成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, me.redPacketNum);
        assertEquals(new BigDecimal("11.50"), me.money);
        TextView chances = main.findViewById(R.id.chancesText);
        driver.idleUntil(() -> chances.getText().toString().equals("剩余次数：2"));
        driver.idleUntil(() -> text(pop, R.id.moneyProgressText).equals("1/3"));
        ShadowToast.reset();
        driver.tap(pop.findViewById(R.id.video_button));
        driver.idleUntil(() -> "兑换成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, me.redPacketNum);
        assertEquals(1, me.today("exchange_video"));
        driver.idleUntil(() -> chances.getText().toString().equals("剩余次数：3"));
        // two more by money use up that route: the money button turns off
        driver.tap(pop.findViewById(R.id.money_button));
        driver.idleUntil(() -> text(pop, R.id.moneyProgressText).equals("2/3"));
        driver.tap(pop.findViewById(R.id.money_button));
        driver.idleUntil(() -> text(pop, R.id.moneyProgressText).equals("3/3"));
        assertFalse(pop.findViewById(R.id.money_button).isEnabled());
        assertEquals(5, me.redPacketNum);
        assertEquals(new BigDecimal("9.50"), me.money);
    }

    /** J12: rank entry -> RankPopUp (own row, tiers, list); its rules link and the rules button -> AlertPopUp. */
    @Test
    public void rankPopupAndRules() {
        driver.tap(main.findViewById(R.id.rank_entry));
        View pop = popup().getContentView();
        assertTrue(shows(pop, "今日赚猫粮前5领额外奖励"));
        RecyclerView list = pop.findViewById(R.id.primaryList), tiers = pop.findViewById(R.id.secondaryList);
        assertEquals(5, ((BaseQuickAdapter<?, ?>) tiers.getAdapter()).getData().size());
        // The rank list shows 6 rows, the tiers 5.
        assertEquals(6, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertTrue(shows(list, "小明") && shows(list, "第5名") && shows(list, "阿花"));
        // The rules link in the rank popup opens the rules popup on top.
        driver.tap(pop.findViewById(R.id.secondaryText));
        assertTrue(shows(popup().getContentView(), "榜单奖励规则"));
        driver.tap(main.findViewById(R.id.redpacket_rules_button));
        assertTrue(shows(popup().getContentView(), "运气王中奖条件"));
    }

    /** J13: LotteryRecordActivity from the record text, "more" and the draw popup (J10): round tabs, header, paged records. */
    @Test
    public void lotteryRecordsShowRoundsAndTheirRecords() {
        RecyclerView rounds = main.findViewById(R.id.lotteryRecycler);
        // Picking round 1 in Home's round list comes before opening its records.
        driver.tap(rounds.findViewHolderForAdapterPosition(1).itemView);
        driver.tap(main.findViewById(R.id.lottery_record_entry));
        LotteryRecordActivity records = driver.follow(LotteryRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        driver.idleUntil(() -> adapter.getData().size() == 15);
        assertTrue(shows(adapter.getHeaderLayout(), "共参与16次"));
        // load more: the second page, failed once and retried from its row, brings the rest of the round's 18 draws
        driver.retryFailedPage(list, "lottery/records", 18);
        AppDriver.pullToRefresh(records.findViewById(R.id.refreshLayout));
        // A refresh reloads only page 1, dropping back to 15 rows.
        driver.idleUntil(() -> adapter.getData().size() == 15);
        assertEquals(3, ((RecyclerView) records.findViewById(R.id.tabRecyclerView)).getAdapter().getItemCount());
        // another round's tab
        RecyclerView tabs = records.findViewById(R.id.tabRecyclerView);
        // Tab 0 is a round without the user, with 9 records and the "未参与" header.
        driver.tap(tabs.findViewHolderForAdapterPosition(0).itemView);
        driver.idleUntil(() -> adapter.getData().size() == 9);
        assertTrue(shows(adapter.getHeaderLayout(), "未参与"));
        // a reload that finds no records shows the empty page and stops the spinner
        driver.server.store.rounds.forEach(r -> r.draws.clear());
        SwipeRefreshLayout refresh = records.findViewById(R.id.refreshLayout);
        AppDriver.pullToRefresh(refresh);
        driver.idleUntil(() -> adapter.getData().isEmpty());
        assertFalse(refresh.isRefreshing());
        // "more" opens the same screen for the selected round
        driver.tap(main.findViewById(R.id.lottery_more_entry));
        // The "more" entry opens the record screen for round id "3".
        assertEquals("3", driver.follow(LotteryRecordActivity.class).getIntent().getStringExtra("id"));
    }

    /** J14: MyRewardRecordActivity lists the user's own draws page by page; pull to refresh reloads page 1. */
    @Test
    public void rewardRecordsArePaged() {
        driver.tap(main.findViewById(R.id.reward_record_entry));
        MyRewardRecordActivity rewards = driver.follow(MyRewardRecordActivity.class);
        RecyclerView list = rewards.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        driver.idleUntil(() -> adapter.getData().size() == 15);
        // The user's 16 draws fill page 1 with 15, and the retried page 2 adds the last one.
        driver.retryFailedPage(list, "lottery/rewards", 16);
        assertTrue(shows(list, "第1期") && shows(list, "+0.8"));
        AppDriver.pullToRefresh(rewards.findViewById(R.id.refreshLayout));
        driver.idleUntil(() -> adapter.getData().size() == 15);
    }
}
