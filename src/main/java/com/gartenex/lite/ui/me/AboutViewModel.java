/*
 * Fetches the app's configuration from AppRepository and publishes it to appConfig for
 * AboutActivity. The repository is created once and stored under key "app" in the inherited
 * service map. Both response paths close the progress dialog that AboutActivity opens before it
 * calls fetchAppConfig.
 */
package com.gartenex.lite.ui.me;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.network2.AppRepository;
import com.gartenex.lite.object.AppObject;

import java.util.HashMap;

public class AboutViewModel extends MvvmBaseViewModel {
    /**
     * Declared as MutableLiveData but created as a MediatorLiveData, which is a subclass, so
     * setValue works the same way.
     */
    public MutableLiveData<AppObject> appConfig;

    public AboutViewModel() {
        appConfig = new MediatorLiveData<>();
    }

    public HashMap<String, DisposableHolder> getServices() {
        // Reuses the first map built, so every fetch shares one AppRepository.
        if (disposables.isEmpty()) disposables = createServiceMap(new AppRepository());
        return disposables;
    }

    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... disposableHolders) {
        HashMap<String, DisposableHolder> serviceMap = new HashMap<>();
        // Only the first holder is kept, and getServices passes exactly one.
        serviceMap.put("app", disposableHolders[0]);
        return serviceMap;
    }

    public void fetchAppConfig() {
        AppRepository appRepository = (AppRepository) getServices().get("app");
        appRepository.fetchAppInfo(new BaseObserver<BaseResponse<AppObject>>(getServices().get("app")) {
            @Override
            public void handleError(Throwable throwable) {
                // Closes the dialog opened by AboutActivity, as a result does.
                ProgressDialogHelper.dismissProgressDialog();
                Logger.error("====getAppConfig failure");
            }

            @Override
            public void handleResult(BaseResponse<AppObject> object) {
                ProgressDialogHelper.dismissProgressDialog();
                // A null response or null data posts nothing. Observers keep their last value and
                // no update check runs.
                if (object != null && object.data != null) {
                    appConfig.setValue(object.data);
                }
            }
        });
    }
}
