/*
 * Fetches the current user through the "user" service. Before publishing it, the model copies in
 * the stored token and saves it in UserManager. It also sends the logout request. Both outcomes of
 * that request post 10001 on codeLiveData, and SettingActivity turns that code into a local
 * logout. MeFragment and SettingActivity each use this class.
 */
package com.gartenex.lite.ui.me;

import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.network2.UserApi;
import com.gartenex.lite.object.UserObject;
import com.gartenex.lite.state.UserManager;

import java.util.HashMap;

public class MeViewModel extends MvvmBaseViewModel {
    /**
     * Observed by MeFragment, which redraws on every value set here.
     */
    public MutableLiveData<UserObject> userInfo = new MutableLiveData<>();

    public void loadUserInfo(){
        ((UserApi)getServices().get("user")).fetchCurrentUser( new BaseObserver<BaseResponse<UserObject>>(getServices().get("user")) {
            @Override
            public void handleError(Throwable e) {
            }

            @Override
            public void handleResult(BaseResponse<UserObject> data) {
                // The token from UserManager is put on the fetched user before saving, so saveUser
                // keeps the session token the stored user already had.
                data.data.token = UserManager.getInstance().getToken();
                UserManager.getInstance().saveUser(data.data);
                userInfo.setValue(data.data);
            }
        });
    }

    public HashMap<String, DisposableHolder> getServices() {
        // Created once, while the map is empty; the "user" key is the one both requests read.
        if (disposables.isEmpty()) disposables = buildServiceMap(
                new UserApi());
        return disposables;
    }

    /**
     * Keeps only the first argument, under "user"; an empty argument list would throw.
     */
    public HashMap<String, DisposableHolder> buildServiceMap(DisposableHolder... services) {
        HashMap<String, DisposableHolder> map = new HashMap<>();
        map.put("user", services[0]);
        return map;
    }

    /**
     * Success and failure both post 10001, so the local logout in SettingActivity goes ahead even
     * when the server call fails.
     */
    public void logout(){
        ((UserApi)getServices().get("user")).logout( new BaseObserver<BaseResponse>(getServices().get("user")) {
            @Override
            public void handleError(Throwable e) {
                codeLiveData.setValue(10001);
            }
            @Override
            public void handleResult(BaseResponse data) {
                codeLiveData.setValue(10001);
            }
        });
    }
}
