/*
 * Loads reward records from the repository's recommend-games call page by page, appending each
 * page to items and setting hasMore when a page comes back full. page starts at 1. refresh resets
 * it, and the first page's answer clears items, while nextPage advances it. Answers and failures
 * reach the activity through statusLiveData.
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

public class GameRewardViewModel extends MvvmBaseViewModel {

    /**
     * page is the 1-based page last requested, and pageSize is the number of rows per request, 15.
     */
    public int page, pageSize;
    public boolean hasMore;
    public ArrayList<DuoyouGameObject> items;

    public GameRewardViewModel(){
        super();
        items = new ArrayList<>();
        page = 1;
        pageSize = 15;
        // The initial LOADING lets the activity show its loading view before the first answer.
        statusLiveData.setValue(ViewStatus.LOADING);
    }

    /**
     * Sends one request for the current page. A result updates items and hasMore, and both
     * outcomes post a status.
     */
    public void loadData(){
        // Kept so that a late answer can be matched against the current page.
        final int requested = page;
        DuoyouRepository repository = (DuoyouRepository) getServices().get("duoyou");
        repository.fetchDuoyouRecommendGames(page, pageSize, new BaseObserver<DuoyouNetResponse<ArrayList<DuoyouGameObject>>>(getServices().get("duoyou")) {
            @Override
            public void handleError(Throwable e) {
                Analytics.reportException(e);
                // A failed later page is asked for again on the next load.
                if (1 < page) page--;
                statusLiveData.setValue(ViewStatus.NETWORK_ERROR);
            }

            @Override
            public void handleResult(DuoyouNetResponse<ArrayList<DuoyouGameObject>> duoyouNetResponse) {
                // A page asked for before a refresh reset page is stale; the refresh's own answer
                // follows.
                if (requested != page) return;
                // A missing response or body ends paging and posts SHOW_CONTENT with items as they
                // were.
                if (null != duoyouNetResponse && null != duoyouNetResponse.data) {
                    if (1 == page) {
                        items.clear();
                    }
                    items.addAll(duoyouNetResponse.data);
                    // With pageSize 15, a page of 15 keeps hasMore true, and a page of 7 sets it
                    // false.
                    hasMore = duoyouNetResponse.data.size() >= pageSize;
                } else {
                    hasMore = false;
                }
                statusLiveData.setValue(ViewStatus.SHOW_CONTENT);
            }
        });
    }

    public HashMap<String, DisposableHolder> getServices() {
        // Built once on first use. Later calls return the same map while it is non-empty.
        if (disposables.isEmpty()) disposables = buildApiMap(new DuoyouRepository());
        return disposables;
    }

    public HashMap<String, DisposableHolder> buildApiMap(DisposableHolder... disposableHolders) {
        HashMap<String, DisposableHolder> apis = new HashMap<>();
        apis.put("duoyou", disposableHolders[0]);
        return apis;
    }


    /**
     * page moves before the request. A failure steps it back in handleError, so the same page is
     * asked for again.
     */
    public void nextPage(){
        page ++;
        loadData();
    }
    public void refresh(){
        page = 1;
        loadData();
    }
}
