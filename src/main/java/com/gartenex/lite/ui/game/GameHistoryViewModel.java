/*
 * Loads the game history page by page from the repository stored under the key "duoyou", appending
 * each page to items and deriving hasMore from whether the page came back full. page counts from
 * 1. refresh resets it, and the first page's answer clears items. nextPage advances it, and a
 * failed later page steps it back. Results and failures are posted through statusLiveData for the
 * activity to render.
 */
package com.gartenex.lite.ui.game;

import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.util.Analytics;
import com.gartenex.lite.network2.DuoyouRepository;
import com.gartenex.lite.object.DuoyouGameObject;
import com.gartenex.lite.object.DuoyouNetResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class GameHistoryViewModel extends MvvmBaseViewModel {

    /**
     * page is the 1-based page last requested, and pageSize is the number of rows asked for per
     * request.
     */
    public int page, pageSize;
    public boolean hasMore;
    public ArrayList<DuoyouGameObject> items;

    public GameHistoryViewModel(){
        super();
        items = new ArrayList<>();
        page = 1;
        pageSize = 15;
        // Starting in LOADING lets the first observer show the loading view before any answer
        // arrives.
        statusLiveData.setValue(ViewStatus.LOADING);
    }

    /**
     * Fetches page number page with pageSize games. A result posts SHOW_CONTENT; a failure is
     * reported, steps a later page back so the next load asks for it again, posts NETWORK_ERROR
     * and leaves items untouched.
     */
    public void loadData(){
        // Captured so that handleResult can tell whether page moved while the request was out.
        final int requested = page;
        DuoyouRepository repository = (DuoyouRepository) getServices().get("duoyou");
        repository.fetchDuoyouGames(page, pageSize, new BaseObserver<DuoyouNetResponse<ArrayList<DuoyouGameObject>>>(getServices().get("duoyou")) {
            @Override
            public void handleError(Throwable e) {
                Analytics.reportException(e);
                if (1 < page) page--;
                statusLiveData.setValue(ViewStatus.NETWORK_ERROR);
            }

            @Override
            public void handleResult(DuoyouNetResponse<ArrayList<DuoyouGameObject>> duoyouNetResponse) {
                // A page asked for before a refresh reset page is stale; the refresh's own answer
                // follows.
                if (requested != page) return;
                // A null response or body ends paging, but SHOW_CONTENT is still posted with items
                // unchanged.
                if (null != duoyouNetResponse && null != duoyouNetResponse.data) {
                    if (1 == page) {
                        items.clear();
                    }
                    items.addAll(duoyouNetResponse.data);
                    // A full page means more may follow. If the total is an exact multiple of
                    // pageSize, say 30 rows, the third request returns an empty page and only then
                    // ends paging.
                    hasMore = duoyouNetResponse.data.size() >= pageSize;
                } else {
                    hasMore = false;
                }
                statusLiveData.setValue(ViewStatus.SHOW_CONTENT);
            }
        });
    }

    public HashMap<String, DisposableHolder> getServices() {
        // The repository map is built on first use and reused for as long as disposables is
        // non-empty.
        if (disposables.isEmpty()) disposables = buildApiMap(new DuoyouRepository());
        return disposables;
    }

    public HashMap<String, DisposableHolder> buildApiMap(DisposableHolder... disposableHolders) {
        HashMap<String, DisposableHolder> apis = new HashMap<>();
        // Only the first holder is stored, under the key that loadData looks up.
        apis.put("duoyou", disposableHolders[0]);
        return apis;
    }


    public void nextPage(){
        page ++;
        loadData();
    }
    public void refresh(){
        page = 1;
        loadData();
    }
}
