/*
 * Holds the page counter and the loaded reward records, and fetches them through the
 * LotteryRepository stored under "redpacket". refresh sets the page to 1 and loadNextPage raises
 * it, and both then call loadRecords. An answer for the current page replaces the list on page 1
 * and appends on later pages, updates hasMore, and posts SHOW_CONTENT. A failure steps the page
 * back and posts NETWORK_ERROR.
 */
package com.gartenex.lite.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.network2.LotteryRepository;
import com.gartenex.lite.object.PageResponse;
import com.gartenex.lite.object.RewardRecordObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRewardRecordViewModel extends MvvmBaseViewModel {
    public int page = 1;


    public List<RewardRecordObject> rewards = new ArrayList<>();

    public MutableLiveData<Boolean> hasMore;

    public MyRewardRecordViewModel() {
        hasMore = new MutableLiveData<>();
        hasMore.setValue(false);

        // The screen starts in LOADING, but the first loadRecords call replaces that status
        // straight away.
        statusLiveData.setValue(ViewStatus.LOADING);

    }

    public void loadRecords() {
        // SHOW_CONTENT is posted before the request starts, so no loading status is shown while a
        // page is being fetched.
        statusLiveData.setValue(ViewStatus.SHOW_CONTENT);
        // The page this request is for, checked against page when the answer arrives.
        final int requested = page;
        LotteryRepository lotteryRepository = (LotteryRepository) getApiServices().get("redpacket");
        lotteryRepository.fetchRewardRecords(page, new BaseObserver<BaseResponse<PageResponse<RewardRecordObject>>>(getApiServices().get("redpacket")) {
            @Override
            public void handleResult(BaseResponse<PageResponse<RewardRecordObject>> response) {
                // A page asked for before a refresh reset page is stale; the refresh's own answer
                // follows.
                if (requested != page) return;
                if (response != null && response.data != null && response.data.data != null) {

                    if (1 == page) {
                        rewards.clear();
                    }
                    // Page 1 clears the list first, and any later page appends to it.
                    rewards.addAll(response.data.data);

                    // 15 or more items means another page may exist. For example, 9 items set
                    // hasMore to false and end the list.
                    hasMore.setValue(15 <= response.data.data.size());
                }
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

    public HashMap<String, DisposableHolder> getApiServices() {
        // The repository is created the first time while disposables is empty, and reused after
        // that.
        if (disposables.isEmpty()) disposables = createServiceMap(new LotteryRepository());
        return disposables;
    }

    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... services) {
        HashMap<String, DisposableHolder> map = new HashMap<>();
        // Only the first service is stored, under the key that loadRecords looks up.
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
