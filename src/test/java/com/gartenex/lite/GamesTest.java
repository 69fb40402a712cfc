/*
 * Robolectric tests of the game hub and of its history and reward-record screens, run against the
 * backend's game endpoints. openHub sets the seed user's income, logs in and follows Home's game
 * entry to the hub. Assertions read the adapters' data, the requests the backend recorded in
 * duoyouRequests (each tagged with "@path") and the last advert and user id that DyAdApi saw when
 * an offer was tapped. Paging is checked by scrolling to the end, and failed pages are retried
 * through AppDriver.retryFailedPage.
 */
package com.gartenex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.duoyou.task.openapi.DyAdApi;
import com.gartenex.lite.object.DuoyouGameObject;
import com.gartenex.lite.server.Store;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.game.GameActivity;
import com.gartenex.lite.ui.game.GameHistoryActivity;
import com.gartenex.lite.ui.game.GameRewardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private final AppDriver driver = new AppDriver();
    /**
     * Set by openHub; null until a test calls it.
     */
    private Store.User user;

    @After
    public void stop() {
        driver.server.stop();
    }

    /** From the app's start: real login with the seed user, then Home's game entry. */
    private GameActivity openHub() {
        // get() throws if the seed has no user with this account.
        user = driver.server.store.users.stream().filter(u -> u.account.equals("13800000001")).findFirst().get();
        // Set before login, so the hub header shows it: "3.60" becomes "您已赚+3.60猫粮".
        user.dlIncome = "3.60";
        MainActivity main = driver.logIn();
        main.findViewById(R.id.game_entry).performClick();
        return driver.follow(GameActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<DuoyouGameObject, ?> adapter(View root, int listId) {
        // The cast is unchecked: a list whose adapter is not a BaseQuickAdapter fails here, while
        // a wrong item type only fails where the data is used.
        return (BaseQuickAdapter<DuoyouGameObject, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter();
    }

    /** Scrolls the list to its end, as a user would, so the load-more row asks for the next page. */
    private void scrollToEnd(RecyclerView list) {
        // Bringing the last row into view makes the load-more row ask for the next page; callers
        // still wait for the data, since the reply comes from a network thread.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.idle();
    }

    private JSONObject lastDuoyouRequest(String path) {
        List<JSONObject> seen = driver.server.store.duoyouRequests;
        // Walks from newest to oldest, so the latest matching request wins; with no match the
        // index reaches -1 and get throws, failing the test.
        for (int i = seen.size() - 1; ; i--) if (path.equals(seen.get(i).getString("@path"))) return seen.get(i);
    }

    @Test
    public void hubShowsIncomeFeaturedAndPagedListSwitchesTabAndOpensOffer() {
        GameActivity hub = openHub();
        View root = hub.getWindow().getDecorView();
        RecyclerView list = hub.findViewById(R.id.gridView);
        BaseQuickAdapter<DuoyouGameObject, ?> games = adapter(root, R.id.gridView);
        // A first page holds 15 offers, while the featured list holds 3.
        driver.idleUntil(() -> games.getData().size() == 15);
        assertEquals(3, adapter(root, R.id.listView).getData().size());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rootLayout).getVisibility());
        View header = games.getHeaderLayout();
        String income = ((TextView) header.findViewById(R.id.titleView)).getText().toString();
        assertEquals("您已赚+3.60猫粮", income);
        // a featured offer opens its detail; the list shows the newest offer first
        ((RecyclerView) hub.findViewById(R.id.listView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1007", DyAdApi.getDyAdApi().getLastAdvertId());
        assertEquals("1007", games.getData().get(0).advert_id);
        assertEquals("all", lastDuoyouRequest("game/type_list").getString("type"));

        // second page of "all": 17 offers in the seed
        scrollToEnd(list);
        driver.idleUntil(() -> games.getData().size() == 17);
        assertEquals(2, lastDuoyouRequest("game/type_list").getIntValue("page"));

        // tab "热门手游" (sy) reloads from page 1 with that type
        RecyclerView tabs = header.findViewById(R.id.recyclerView);
        // Tab position 2 is the "sy" type; switching tabs restarts at page 1, which holds 8
        // offers.
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        driver.idleUntil(() -> games.getData().size() == 8);
        assertEquals("sy", lastDuoyouRequest("game/type_list").getString("type"));
        assertEquals(1, lastDuoyouRequest("game/type_list").getIntValue("page"));
        assertEquals("1006", games.getData().get(0).advert_id);

        // tapping an offer opens its detail for the logged-in user
        driver.idle();
        // Adapter positions count header rows first, so header count + 1 is data item 1, the offer
        // checked on the next line.
        list.findViewHolderForAdapterPosition(games.getHeaderLayoutCount() + 1).itemView.performClick();
        assertEquals(games.getData().get(1).advert_id, DyAdApi.getDyAdApi().getLastAdvertId());
        // The detail is opened with the logged-in user's id as a string.
        assertEquals(String.valueOf(user.id), DyAdApi.getDyAdApi().getLastUserId());
    }

    @Test
    public void myGamesAndRewardRecordsPage() {
        GameActivity hub = openHub();
        // This view opens the "我的游戏" history screen.
        hub.findViewById(R.id.emptyText).performClick();
        GameHistoryActivity history = driver.follow(GameHistoryActivity.class);
        View root = history.getWindow().getDecorView();
        assertEquals("我的游戏", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        BaseQuickAdapter<DuoyouGameObject, ?> mine = adapter(root, R.id.recyclerView);
        driver.idleUntil(() -> mine.getData().size() == 15);
        // the second page fails once and is asked for again from its row
        driver.retryFailedPage(history.findViewById(R.id.recyclerView), "game/list", 17);
        assertEquals(2, lastDuoyouRequest("game/list").getIntValue("page"));
        scrollToEnd(history.findViewById(R.id.recyclerView));
        ((RecyclerView) history.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(16).itemView.performClick();
        assertEquals(mine.getData().get(16).advert_id, DyAdApi.getDyAdApi().getLastAdvertId());

        // The hub is still alive under the history screen, so its title button opens the reward
        // records.
        hub.findViewById(R.id.tv_title_right).performClick();
        GameRewardActivity rewards = driver.follow(GameRewardActivity.class);
        View rewardsRoot = rewards.getWindow().getDecorView();
        assertEquals("领奖记录", ((TextView) rewardsRoot.findViewById(R.id.tv_title)).getText().toString());
        BaseQuickAdapter<DuoyouGameObject, ?> records = adapter(rewardsRoot, R.id.recyclerView);
        // Only 4 seed offers are recommended, so the first page is also the last.
        driver.idleUntil(() -> records.getData().size() == 4);
        assertEquals(1, lastDuoyouRequest("game/recommend").getIntValue("page"));
        // all 17 offers recommended: a failed second page is asked for again from its row
        for (Object game : driver.server.store.seed.getJSONObject("duoyou").getJSONArray("games")) ((JSONObject) game).put("recommend", true);
        driver.tap(hub.findViewById(R.id.tv_title_right));
        RecyclerView all = driver.follow(GameRewardActivity.class).findViewById(R.id.recyclerView);
        driver.idleUntil(() -> adapter(all, R.id.recyclerView).getData().size() == 15);
        driver.retryFailedPage(all, "game/recommend", 17);
        assertEquals(2, lastDuoyouRequest("game/recommend").getIntValue("page"));
    }

    @Test
    public void failedLoadsKeepListedGamesAndShowErrorWhenNothingIsListed() {
        GameActivity hub = openHub();
        BaseQuickAdapter<DuoyouGameObject, ?> games = adapter(hub.getWindow().getDecorView(), R.id.gridView);
        driver.idleUntil(() -> games.getData().size() == 15);
        // With the server gone every load fails; the @After stop runs again on the stopped server.
        driver.server.stop();
        // pull to refresh with the backend gone: the spinner stops and the listed games stay
        SwipeRefreshLayout refresh = hub.findViewById(R.id.refreshLayout);
        AppDriver.pullToRefresh(refresh);
        driver.idle();
        // A failed refresh still ends the spinner and keeps the 15 offers already listed.
        assertFalse(refresh.isRefreshing());
        assertEquals(15, games.getData().size());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.gridView).getVisibility());
        // my games with nothing loaded: the error view takes the list's place
        hub.findViewById(R.id.emptyText).performClick();
        GameHistoryActivity history = driver.follow(GameHistoryActivity.class);
        // The history screen never loaded anything, so the error state hides its list (INVISIBLE).
        driver.idleUntil(() -> history.findViewById(R.id.recyclerView).getVisibility() == View.INVISIBLE);
    }
}
