/*
 * Loads the app config and banners for MainActivity through an AppRepository kept in the
 * disposables map under "app". The config is set on appLiveData. Banners replace bannerList and
 * then set code 10000 on codeLiveData, which is what makes the activity show its banner popup.
 */
package com.gartenex.lite.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.network2.AppRepository;
import com.gartenex.lite.object.AppObject;
import com.gartenex.lite.object.BannerObject;

import java.util.ArrayList;
import java.util.HashMap;

public class MainViewModel extends MvvmBaseViewModel {

    /**
     * Read by MainActivity.showPagerDialog after code 10000. It is cleared on every successful
     * banner response.
     */
    public ArrayList<BannerObject> bannerList = new ArrayList<>();

    /**
     * Only handleResult in loadAppConfig sets it, on the main-thread setValue path.
     */
    public MutableLiveData<AppObject> appLiveData = new MediatorLiveData<>();

    public void loadAppConfig(){
        ((AppRepository)getServices().get("app")).fetchAppInfo(new BaseObserver<BaseResponse<AppObject>>(getServices().get("app")) {
            @Override
            public void handleError(Throwable e) {
                // Failures are only logged, so appLiveData keeps its previous value and no update
                // or notice check runs.
                Logger.error("====getAppConfig failure");
            }

            @Override
            public void handleResult(BaseResponse<AppObject> baseResponse) {
                // A null response or null data is ignored rather than pushed, so observers never
                // get null.
                if(baseResponse == null || baseResponse.data == null) return;
                 appLiveData.setValue(baseResponse.data);
            }
        });
    }


    //获取banners
    public void loadBanners() {
        ((AppRepository) getServices().get("app")).fetchBanners("11",
                new BaseObserver<BaseResponse<ArrayList<BannerObject>>>(getServices().get("app")) {
                    @Override
                    public void handleResult(BaseResponse<ArrayList<BannerObject>> baseResponse) {
                        // Clears before checking, so an empty or null response leaves no banners
                        // and posts no code.
                        bannerList.clear();
                        if (baseResponse != null && baseResponse.data != null
                                && baseResponse.data.size() > 0) {
                            bannerList.addAll(baseResponse.data);
                            // 10000：banner数据加载完成
                            codeLiveData.setValue(10000);

                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                    }
                });
    }

    /**
     * Built once and kept in disposables, so the request and its observer's holder are the same
     * instance and are disposed when the view model is cleared.
     */
    public HashMap<String, DisposableHolder> getServices() {
        // If the map has been emptied, the next call builds a fresh AppRepository.
        if (disposables.isEmpty()) disposables = buildServiceMap(new AppRepository());
        return disposables;
    }

    /**
     * Uses only the first argument and stores it under "app". Calling with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public HashMap<String, DisposableHolder> buildServiceMap(DisposableHolder... args) {
        HashMap<String, DisposableHolder> serviceMap = new HashMap<>();
        serviceMap.put("app", args[0]);
        return serviceMap;
    }
}
