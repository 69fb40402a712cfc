/*
 * Holds the state for a paged game list, a featured strip, a row of type tabs and the user's
 * income text, and loads them through a game repository and a user API kept in a keyed service
 * map. refresh resets to page 1 and starts the user, list and featured loads, while loadNextPage
 * moves the page forward and reloads only the list. Both game loads need a stored user id. Without
 * one they fetch the user instead, and a successful user fetch starts both game loads while the
 * list is still empty. Results are announced on eventCode (10001 tabs, 10002 featured, 10003
 * list), and failures set NETWORK_ERROR on statusLiveData.
 */
package com.gartenex.lite.ui.game;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.network2.DuoyouRepository;
import com.gartenex.lite.network2.UserApi;
import com.gartenex.lite.object.DuoyouGameObject;
import com.gartenex.lite.object.DuoyouNetResponse;
import com.gartenex.lite.object.GameTabObject;
import com.gartenex.lite.object.UserObject;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.util.Analytics;
import com.gartenex.lite.util.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class GameViewModel extends MvvmBaseViewModel {
    public ArrayList<DuoyouGameObject> featuredGames = new ArrayList<>();
    public ArrayList<DuoyouGameObject> games = new ArrayList<>();
    public ArrayList<GameTabObject> tabs = new ArrayList<>();
    public String[] tabNames = {"高额奖励", "新人专享", "热门手游", "休闲益智"};
    /**
     * initTabs reads tabTypes in step with tabNames, so both arrays must keep the same length and
     * order; currentType holds one of these values and is sent as the list type.
     */
    public String[] tabTypes = {"all", "new", "sy", "yz"};
    public String currentType = "all";

    public MutableLiveData<String> dlIncome = new MutableLiveData<>();

    /**
     * page is 1-based, and loadGames clears the list only when it answers page 1.
     */
    public int page = 1;
    public int pageSize = 15;
    /**
     * Set true only when the last page came back full: with pageSize 15, 15 items give true and 14
     * give false.
     */
    public boolean hasMore = false;
    public MutableLiveData<Integer> eventCode = new MutableLiveData<>();

    public HashMap<String, DisposableHolder> getServices() {
        // The map is built once, on first use, and later calls reuse the same holders while it is
        // non-empty.
        if (disposables.isEmpty()) disposables = createServiceMap(new DuoyouRepository(), new UserApi());
        return disposables;
    }

    /**
     * Argument order matters: index 0 becomes "duoyou" and index 1 "user", so the repository must
     * be passed first; fewer than two arguments throws ArrayIndexOutOfBoundsException.
     */
    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... services) {
        HashMap<String, DisposableHolder> map = new HashMap<>();
        map.put("user", services[1]);
        map.put("duoyou", services[0]);
        return map;
    }

    public GameViewModel() {
        // Starts in LOADING with income "0", so observers have values before the first user fetch
        // returns.
        statusLiveData.setValue(ViewStatus.LOADING);
        dlIncome.setValue("0");
    }

    public void refresh() {
        page = 1;
        loadUser();
        loadGames();
        loadFeaturedGames();
    }

    public void loadNextPage() {
        page += 1;
        loadGames();
    }

    /**
     * Appends without clearing tabs, so a second call adds the four tabs again.
     */
    public void initTabs() {
        // 创建tab
        for (int i = 0; i < tabNames.length; i++) {
            GameTabObject tab = new GameTabObject();
            tab.name = tabNames[i];
            tab.type = tabTypes[i];
            tabs.add(tab);
        }
        eventCode.setValue(10001);
    }


    public void loadFeaturedGames() {
        // Without a user id, only the user is fetched; its success path starts this load again if
        // games is still empty.
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            loadUser();
            return;
        }

        DuoyouRepository repo = (DuoyouRepository) getServices().get("duoyou");
        repo.fetchDuoyouGames(1, 3, new BaseObserver<DuoyouNetResponse<ArrayList<DuoyouGameObject>>>(getServices().get("duoyou")) {
            @Override
            public void handleResult(DuoyouNetResponse<ArrayList<DuoyouGameObject>> result) {
                featuredGames.clear();
                ProgressDialogHelper.dismissProgressDialog();
                if (result != null && result.data != null) {
                    // Caps the strip at three items: 5 returned items give 3, and 2 give 2.
                    int len = 3;
                    if (result.data.size() <= 3) {
                        len = result.data.size();
                    }
                    for (int i = 0; i < len; i++) {
                        featuredGames.add(result.data.get(i));
                    }
                }
                // Sent even when the result or its data is null, in which case featuredGames is
                // left empty by the clear above.
                eventCode.setValue(10002);
            }

            @Override
            public void handleError(Throwable throwable) {
                Analytics.reportException(throwable);
                ProgressDialogHelper.dismissProgressDialog();
                statusLiveData.setValue(ViewStatus.NETWORK_ERROR);
            }
        });
    }

    public void loadGames() {
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            loadUser();
            return;
        }

        // Records which page this request is for, so the callback can compare it with page when it
        // runs.
        final int requested = page;
        DuoyouRepository repo = (DuoyouRepository) getServices().get("duoyou");
        repo.fetchDuoyouGamesByType(currentType, page, pageSize, new BaseObserver<DuoyouNetResponse<ArrayList<DuoyouGameObject>>>(getServices().get("duoyou")) {
            @Override
            public void handleResult(DuoyouNetResponse<ArrayList<DuoyouGameObject>> result) {
                ProgressDialogHelper.dismissProgressDialog();
                // A page asked for before a refresh reset page is stale; the refresh's own answer
                // follows.
                if (requested != page) return;
                if (result == null || result.data == null) {
                    hasMore = false;
                } else {
                    // Only an answer for page 1 replaces the list; later pages append to it.
                    if (1 == page) {
                        games.clear();
                    }
                    games.addAll(result.data);
                    hasMore = (result.data.size() >= pageSize);
                }
                eventCode.setValue(10003);
            }

            @Override
            public void handleError(Throwable throwable) {
                Analytics.reportException(throwable);
                ProgressDialogHelper.dismissProgressDialog();
                // A failed later page is asked for again on the next load.
                if (1 < page) page--;
                statusLiveData.setValue(ViewStatus.NETWORK_ERROR);
            }
        });
    }

    public void loadUser() {
        UserApi api = (UserApi) getServices().get("user");
        api.fetchCurrentUser(new BaseObserver<BaseResponse<UserObject>>(getServices().get("user")) {

            @Override
            public void handleResult(BaseResponse<UserObject> result) {
                if (result != null && result.data != null) {
                    // The stored token is copied onto the fetched user before it is saved.
                    result.data.token = UserManager.getInstance().getToken();
                    UserManager.getInstance().saveUser(result.data);
                    // Starts the game loads only while the list is empty, which is how the early
                    // returns in loadGames and loadFeaturedGames resume once a user id exists.
                    if (games.size() <= 0) {
                        loadGames();
                        loadFeaturedGames();
                    }
                    dlIncome.setValue(result.data.dl_income);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                Analytics.reportException(throwable);
            }
        });
    }

}
