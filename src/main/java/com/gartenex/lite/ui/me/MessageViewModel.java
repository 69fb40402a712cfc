/*
 * Loads notification pages by number. The page field is shared by refreshMessages, loadNextPage
 * and the callbacks of loadMessages. Page 1 replaces the messages list and later pages append to
 * it. Each answer sets hasMore from the size of the page, and statusLiveData tells the activity
 * what to show.
 */
package com.gartenex.lite.ui.me;

import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.network2.MessageRepository;
import com.gartenex.lite.object.MessageObject;
import com.gartenex.lite.object.MessageResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageViewModel extends MvvmBaseViewModel {
    /**
     * Starts at 1 and is only changed by the two public loaders and the error rollback.
     */
    public int page = 1;
    public List<MessageObject> messages = new ArrayList<>();
    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    public MessageViewModel() {
        // Set first so the activity can unwrap hasMore before any page has arrived.
        hasMore.setValue(false);
        statusLiveData.setValue(ViewStatus.LOADING);
    }
    public void loadMessages(){
        // Captures the page this request is for, so the stale check below can compare it with page
        // after refreshes.
        final int requested = page;
        ((MessageRepository)getServices().get("message")).fetchMessages( page,new BaseObserver<BaseResponse<MessageResponse>>(getServices().get("message")) {
            // Example: page 3 fails, page drops back to 2, and the next loadNextPage asks for 3
            // again; a failed page 1 stays at 1.
            @Override
            public void handleError(Throwable e) {
                // A failed later page is asked for again on the next load.
                if(1 < page) page--;
                statusLiveData.setValue(ViewStatus.NETWORK_ERROR);
            }
            @Override
            public void handleResult(BaseResponse<MessageResponse> result) {
                // A page asked for before a refresh reset page is stale; the refresh's own answer
                // follows.
                if(requested != page) return;
                // A null answer changes neither the list nor hasMore, but SHOW_CONTENT is still
                // posted below.
                if(result != null && result.data != null && result.data.data != null){
                    // Clearing only when the answer arrives keeps the old list on screen during a
                    // refresh.
                    if(1 == page){
                        messages.clear();
                    }
                    // A page of 15 items leaves hasMore true and allows another request; 14 sets
                    // it false. A full last page therefore costs one extra request, which returns
                    // fewer items and ends paging.
                    messages.addAll(result.data.data);
                    // 一页少于15条时没有更多数据
                    hasMore.setValue(!(15 > result.data.data.size()));
                }
                statusLiveData.setValue(ViewStatus.SHOW_CONTENT);
            }
        });
    }

    /**
     * Built once while the map is empty; "message" is the key that loadMessages reads.
     */
    public HashMap<String, DisposableHolder> getServices() {
        if (disposables.isEmpty()) disposables = buildServiceMap(
                new MessageRepository());
        return disposables;
    }

    /**
     * Only the first argument is stored, under "message".
     */
    public HashMap<String, DisposableHolder> buildServiceMap(DisposableHolder... services) {
        HashMap<String, DisposableHolder> map = new HashMap<>();
        map.put("message", services[0]);
        return map;
    }

    public void loadNextPage(){
        // Incremented before the request; handleError undoes it on failure.
        page++;
        loadMessages();
    }
    public void refreshMessages(){
        // Resetting page makes any earlier page still in flight fail the requested check in
        // handleResult.
        page = 1;
        loadMessages();
    }
}
