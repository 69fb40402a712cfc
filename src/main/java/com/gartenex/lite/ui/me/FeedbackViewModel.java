/*
 * Sends feedback content and contact to AppRepository, which is created once and stored under key
 * "public" in the inherited service map. Both outcomes close the progress dialog that
 * FeedbackActivity opened. Only success posts SHOW_CONTENT, which the activity uses to confirm and
 * close.
 */
package com.gartenex.lite.ui.me;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.network2.AppRepository;

import java.util.HashMap;

public class FeedbackViewModel extends MvvmBaseViewModel {

    public HashMap<String, DisposableHolder> getServices() {
        // Built once while the map is empty, so later submissions reuse the same repository.
        if (disposables.isEmpty()) disposables = createServiceMap(new AppRepository());
        return disposables;
    }

    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... disposableHolders) {
        HashMap<String, DisposableHolder> serviceMap = new HashMap<>();
        serviceMap.put("public", disposableHolders[0]);
        return serviceMap;
    }

    public void submitFeedback(String content, String contact) {
        AppRepository appRepository = (AppRepository) getServices().get("public");
        appRepository.submitFeedback(content, contact, new BaseObserver<BaseResponse>(getServices().get("public")) {
            @Override
            public void handleError(Throwable throwable) {
                // No status is posted on failure, so the activity stays open with its input.
                ProgressDialogHelper.dismissProgressDialog();
            }

            @Override
            public void handleResult(BaseResponse object) {
                ProgressDialogHelper.dismissProgressDialog();
                statusLiveData.setValue(ViewStatus.SHOW_CONTENT);
            }
        });
    }
}
