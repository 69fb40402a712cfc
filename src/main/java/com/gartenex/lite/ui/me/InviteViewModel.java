/*
 * Loads the banners for the invite screen through the "app" service and keeps them in a public
 * list that InviteActivity reads directly. Each successful, non-empty answer appends to banners
 * and then posts LOADED_BANNERS on bannerLoaded. That posted value tells the activity to rebuild
 * its carousel. The service map is created on first use by getServices.
 */
package com.gartenex.lite.ui.me;

import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.util.Analytics;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.network2.AppRepository;
import com.gartenex.lite.object.BannerObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteViewModel extends MvvmBaseViewModel {
    /**
     * Compared in InviteActivity.onChanged; any other value on bannerLoaded is ignored there.
     */
    public static final int LOADED_BANNERS = 10000;
    /**
     * Only appended to, so calling loadBanners twice would show each banner twice.
     */
    public List<BannerObject> banners = new ArrayList<>();
    public MutableLiveData<Integer> bannerLoaded = new MutableLiveData<>();
    /**
     * Errors go to Analytics only, and a null or empty answer leaves both banners and bannerLoaded
     * untouched, so the carousel stays as initBanner created it.
     */
    public void loadBanners(){
        ((AppRepository)getServices().get("app")).fetchBanners("13", new BaseObserver<BaseResponse<ArrayList<BannerObject>>>(getServices().get("app")) {
            @Override
            public void handleError(Throwable e) {
                Analytics.reportException(e);
            }

            @Override
            public void handleResult(BaseResponse<ArrayList<BannerObject>> result) {
                if(result != null && result.data != null && result.data.size() > 0){
                    banners.addAll(result.data);
                    // LiveData.setValue must run on the main thread, so this relies on the
                    // observer delivering results there.
                    bannerLoaded.setValue(LOADED_BANNERS);
                }
            }
        });
    }

    /**
     * Built once and kept in disposables, which are disposed when the view model is cleared.
     */
    public HashMap<String, DisposableHolder> getServices() {
        // Built only while the map is empty; the "app" entry that loadBanners casts to
        // AppRepository comes from buildServiceMap.
        if (disposables.isEmpty()) disposables = buildServiceMap(
                new AppRepository()
                );
        return disposables;
    }

    /**
     * Stores only the first argument, under "app", and ignores any others; calling it with no
     * arguments throws ArrayIndexOutOfBoundsException.
     */
    public HashMap<String, DisposableHolder> buildServiceMap(DisposableHolder... services) {
        HashMap<String, DisposableHolder> map = new HashMap<>();
        map.put("app", services[0]);
        return map;
    }
}
