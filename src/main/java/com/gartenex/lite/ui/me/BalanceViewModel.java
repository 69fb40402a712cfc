/*
 * Holds the balance and the paged list of balance records for BalanceActivity and
 * BalanceListActivity. page is the page most recently asked for: refreshRecords sets it to 1,
 * loadNextPage adds one, and fetchRecords sends it to UserApi. Results for page 1 replace records,
 * later pages are appended, and each outcome is reported through statusLiveData as SHOW_CONTENT or
 * NETWORK_ERROR. hasMore tells the list whether another page may exist.
 */
package com.gartenex.lite.ui.me;

import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.network2.UserApi;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.object.BalanceRecordObject;
import com.gartenex.lite.object.BalanceRecordResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BalanceViewModel extends MvvmBaseViewModel {
    /**
     * Starts at 1 and never drops below 1, because a failure steps it back only while it is above
     * 1.
     */
    public int page = 1;
    public MutableLiveData<Boolean> hasMore;
    /**
     * The list adapter receives this same list, and it is cleared and filled in place rather than
     * replaced.
     */
    public List<BalanceRecordObject> records = new ArrayList<>();
    public MutableLiveData<BalanceObject> balance;

    public BalanceViewModel() {
        hasMore = new MutableLiveData<>();
        hasMore.setValue(false);
        // Status starts as LOADING, so the list shows its loading view before the first result
        // arrives.
        statusLiveData.setValue(ViewStatus.LOADING);
        balance = new MutableLiveData<>();
    }

    public HashMap<String, DisposableHolder> getServices() {
        if (disposables.isEmpty()) disposables = createServiceMap(new UserApi());
        return disposables;
    }

    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... disposableHolders) {
        HashMap<String, DisposableHolder> services = new HashMap<>();
        services.put("user", disposableHolders[0]);
        return services;
    }


    public void loadNextPage() {
        this.page += 1;
        fetchRecords();
    }

    public void refreshRecords() {
        this.page =  1;
        fetchRecords();
    }

    public void fetchBalance() {
        UserApi userApi = (UserApi) getServices().get("user");
        userApi.fetchBalance(new BaseObserver<BaseResponse<BalanceObject>>(getServices().get("user")) {
            @Override
            public void handleError(Throwable throwable) {

            }

            @Override
            public void handleResult(BaseResponse<BalanceObject> object) {
                // Errors and empty answers leave balance unchanged, so the screen keeps what it
                // last showed.
                if (object != null && object.data != null) {
                    balance.setValue(object.data);
                }
            }
        });
    }

    public void fetchRecords() {
        // Stores the page this call asked for, to compare with the current page when the answer
        // arrives.
        final int requested = this.page;
        UserApi userApi = (UserApi) getServices().get("user");
        userApi.fetchBalanceRecords(this.page, new BaseObserver<BaseResponse<BalanceRecordResponse>>(getServices().get("user")) {
            // Example: page 3 fails, page drops back to 2, and the next loadNextPage asks for page
            // 3 again. A failure on page 1 leaves page at 1.
            @Override
            public void handleError(Throwable throwable) {
                // A failed later page is asked for again on the next load.
                if (1 < BalanceViewModel.this.page) BalanceViewModel.this.page--;
                statusLiveData.setValue(ViewStatus.NETWORK_ERROR);
            }

            @Override
            public void handleResult(BaseResponse<BalanceRecordResponse> balanceRecordResponse) {
                // A page asked for before a refresh reset page is stale; the refresh's own answer
                // follows.
                if (requested != BalanceViewModel.this.page) return;
                // Example: page 2 is in flight when a refresh sets page to 1. The page 2 answer
                // sees 2 != 1 and returns without touching records.
                if (balanceRecordResponse!= null && balanceRecordResponse.data != null && balanceRecordResponse.data.data != null) {
                    // Page 1 replaces the list so that a refresh does not duplicate earlier
                    // records.
                    if (1 == BalanceViewModel.this.page) {
                        records.clear();
                    }
                    records.addAll(balanceRecordResponse.data.data);
                    // a full page of 15 records means more may follow
                    hasMore.setValue(15 <= balanceRecordResponse.data.data.size());
                }
                // A response with no data still reaches SHOW_CONTENT, with records and hasMore
                // left as they were.
                statusLiveData.setValue(ViewStatus.SHOW_CONTENT);
            }
        });
    }
}
