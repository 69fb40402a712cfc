/*
 * Backs the splash screen with two network calls and reports their outcome as integer codes on
 * codeLiveData, which SplashActivity observes. fetchAppConfig stores ad settings, an image cache
 * version and a registration switch, then posts 10000. login exchanges the handed-over token for a
 * user and posts 10001 on success or 10002 on error. Both calls take their API objects from the
 * map that getServices builds lazily.
 */
package com.gartenex.lite.ui.splash;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.application.MyApplication;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.network2.AppRepository;
import com.gartenex.lite.network2.UserApi;
import com.gartenex.lite.object.AppObject;
import com.gartenex.lite.object.UserObject;
import com.gartenex.lite.state.AdConfigManager;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.util.MmkvHelper;

import java.util.HashMap;

public class SplashViewModel extends MvvmBaseViewModel {
    /**
     * The incoming token is the MMKV key for the user token the server returns, which
     * enterWithToken later compares; a response without data posts no code.
     */
    public void login(String token) {
        ((UserApi) getServices().get("user")).fetchUserByToken(token, new BaseObserver<BaseResponse<UserObject>>(getServices().get("user")) {
            @Override
            public void handleError(Throwable e) {
                codeLiveData.setValue(10002);
            }

            @Override
            public void handleResult(BaseResponse<UserObject> response) {
                if (response != null && response.data != null) {
                    MmkvHelper.putString(token, response.data.token);
                    UserManager.getInstance().saveUser(response.data);
                    codeLiveData.setValue(10001);
                }
            }
        });
    }

    public void fetchAppConfig() {
        ((AppRepository) getServices().get("app")).fetchAppInfo(new BaseObserver<BaseResponse<AppObject>>(getServices().get("app")) {
            @Override
            public void handleError(Throwable e) {
                Logger.debug("====getAppConfig failure");
                codeLiveData.setValue(10000);
            }

            @Override
            public void handleResult(BaseResponse<AppObject> response) {
                if (response != null && response.data != null) {
                    AdConfigManager.getInstance().saveAdConfig(response.data.ad);
                    // Caches are cleared only when the server's image version is higher: stored 3
                    // and server 4 stores 4 and clears memory and disk caches, while stored 4 and
                    // server 4 leaves them. The default 0 means any positive version clears them
                    // on first run.
                    int currentCatch = MmkvHelper.getInt("image_catch_num", 0);
                    if (response.data.image_version_num > currentCatch) {
                        MmkvHelper.putInt("image_catch_num", response.data.image_version_num);
                        ImageLoader.clearMemoryCache(MyApplication.getAppContext());
                        ImageLoader.clearDiskCache(MyApplication.getAppContext());
                    }
                    MmkvHelper.putBoolean("allow_phone_regist", response.data.register_phone_switch);
                    codeLiveData.setValue(10000);
                }
            }
        });
    }

    public HashMap<String, DisposableHolder> getServices() {
        // The map is rebuilt only while disposables is empty; callers cast entries by key, so
        // "app" must hold an AppRepository and "user" a UserApi.
        if (disposables.isEmpty()) disposables = buildServiceMap(new AppRepository(), new UserApi());
        return disposables;
    }

    public HashMap<String, DisposableHolder> buildServiceMap(DisposableHolder ...params) {
        HashMap<String, DisposableHolder> map = new HashMap<>();
        // Entries are positional: the first argument becomes "app" and the second "user", and
        // fewer than two arguments throws ArrayIndexOutOfBoundsException.
        map.put("app", params[0]);
        map.put("user", params[1]);
        return map;
    }
}
