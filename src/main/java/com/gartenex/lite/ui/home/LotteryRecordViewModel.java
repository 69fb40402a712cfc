/*
 * Holds the paging state and loaded data for the lottery record screen, and fetches them through
 * the LotteryRepository stored under "redpacket". refresh sets page to 1 and loadNextPage raises
 * it. Both then call loadRecords, which replaces or appends records, updates user and hasMore, and
 * finally posts SHOW_CONTENT or NETWORK_ERROR. loadLotteries fills the tab list on its own and
 * signals with code 10000 on codeLiveData. The activity reads lotteryId, records and lotteries
 * directly as public fields.
 */
package com.gartenex.lite.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.network2.LotteryRepository;
import com.gartenex.lite.object.LotteryObject;
import com.gartenex.lite.object.LotteryRecordObject;
import com.gartenex.lite.object.LotteryRecordResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LotteryRecordViewModel extends MvvmBaseViewModel {


    /**
     * Pages are 1-based. loadRecords uses the value the field holds at the moment it is called.
     */
    public int page = 1;
    public String lotteryId;

    public List<LotteryObject> lotteries = new ArrayList<>();
    /**
     * The code here only clears and refills these lists in place, so an adapter holding the same
     * list sees the new contents.
     */
    public List<LotteryRecordObject> records = new ArrayList<>();


    public MutableLiveData<LotteryRecordResponse.UserBean> user;


    public MutableLiveData<Boolean> hasMore;

    public LotteryRecordViewModel() {
        hasMore = new MutableLiveData<>();
        // Starting at false keeps hasMore.getValue() non-null when the activity unboxes it.
        hasMore.setValue(false);

        statusLiveData.setValue(ViewStatus.LOADING);
        user = new MutableLiveData<>();

    }

    public void loadRecords() {

        // Captures the page this request is for, so the answer can be checked against page when it
        // arrives.
        final int requested = page;
        LotteryRepository lotteryRepository = (LotteryRepository) getApiServices().get("redpacket");
        lotteryRepository.fetchLotteryRecords(page, lotteryId, new BaseObserver<BaseResponse<LotteryRecordResponse>>(getApiServices().get("redpacket")) {
            @Override
            public void handleResult(BaseResponse<LotteryRecordResponse> response) {
                // A page asked for before a refresh reset page is stale; the refresh's own answer
                // follows.
                if (requested != page) return;
                if (response != null && response.data != null) {

                    if (response.data.user != null) {
                        user.setValue(response.data.user);
                    }

                    if (response.data.data != null && response.data.data.data != null) {
                        // Page 1 replaces the list. Any later page appends to it.
                        if (1 == page) {
                            records.clear();
                        }
                        records.addAll(response.data.data.data);

                        if (1 == page && records.size() > 0) {
                            // When the user's unit status is "complete", the unit's first_prize is
                            // attached to the first record of page 1.
                            if (response.data.user != null && response.data.user.unit != null && response.data.user.unit.status.equals("complete")) {
                                records.get(0).extra_prize = response.data.user.unit.first_prize;
                            }
                        }


                        // A page of at least 15 items is taken to mean more may follow: 15 gives
                        // true and 14 gives false. If the page data is null, hasMore keeps its old
                        // value.
                        hasMore.setValue(15 <= response.data.data.data.size());
                    }
                }

                // SHOW_CONTENT is posted even when the response or its data is null, so the
                // activity still stops its refresh spinner.
                statusLiveData.setValue(ViewStatus.SHOW_CONTENT);
            }

            @Override
            public void handleError(Throwable e) {
                // A failed later page is asked for again on the next load.
                if (1 < page) page--;
                statusLiveData.setValue(ViewStatus.NETWORK_ERROR);
            }
        });
    }


    public void loadLotteries() {
        LotteryRepository lotteryRepository = (LotteryRepository) getApiServices().get("redpacket");
        lotteryRepository.fetchLotteryPrizes(new BaseObserver<BaseResponse<ArrayList<LotteryObject>>>(getApiServices().get("redpacket")) {
            @Override
            public void handleResult(BaseResponse<ArrayList<LotteryObject>> response) {
                // The progress dialog is dismissed on success and on error alike.
                ProgressDialogHelper.dismissProgressDialog();
                if (response == null) return;

                if (response.data != null) {
                    lotteries.clear();
                    lotteries.addAll(response.data);
                    // The code is posted only when tab data arrived. A null response or null data
                    // leaves lotteries as it was.
                    codeLiveData.setValue(10000);
                }
            }

            @Override
            public void handleError(Throwable e) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        });
    }

    public HashMap<String, DisposableHolder> getApiServices() {
        // The repository is created on the first call while disposables is empty, and the same map
        // is returned after that.
        if (disposables.isEmpty()) disposables = createServiceMap(new LotteryRepository());
        return disposables;
    }

    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... services) {
        HashMap<String, DisposableHolder> map = new HashMap<>();
        // Only the first service is stored. Callers here always pass exactly one.
        map.put("redpacket", services[0]);
        return map;
    }

    public void loadNextPage() {
        page++;
        loadRecords();
    }

    public void refresh() {
        page = 1;
        loadRecords();
    }
}
