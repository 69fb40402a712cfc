/*
 * Holds the user's balance and user config as LiveData, so observers can share the latest values.
 * Each load builds its own UserApi and sets its LiveData only when the answer carries data.
 * loadBalance also writes the new balance into the stored user through UserManager before
 * publishing it. Errors are ignored, so the previous values stay in place.
 */
package com.gartenex.lite.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.network2.UserApi;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.object.UserConfig;
import com.gartenex.lite.object.UserObject;
import com.gartenex.lite.state.UserManager;

public class SharedViewModel extends ViewModel {
    public MutableLiveData<BalanceObject> balance;

    public MutableLiveData<UserConfig> userConfig;

    public SharedViewModel() {
        balance = new MutableLiveData<>();

        userConfig = new MutableLiveData<>();
    }


    public void loadBalance() {
        // Each call creates a new UserApi and passes the same instance to its observer.
        UserApi userApi = new UserApi();
        userApi.fetchBalance(new BaseObserver<BaseResponse<BalanceObject>>(userApi) {
            @Override
            public void handleResult(BaseResponse<BalanceObject> response) {
                if (response == null) return;

                if (response.data != null) {
                    UserObject user = UserManager.getInstance().getUser();
                    // The balance is saved and published only while UserManager holds a user.
                    // Without one, the answer is discarded.
                    if (user != null) {
                        user.money = response.data;
                        UserManager.getInstance().saveUser(user);
                        balance.setValue(response.data);
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {

            }
        });
    }

    public void loadUserConfig() {
        UserApi userApi = new UserApi();
        userApi.fetchUserConfig(new BaseObserver<BaseResponse<UserConfig>>(userApi) {
            @Override
            public void handleResult(BaseResponse<UserConfig> response) {
                // A null response or null data leaves userConfig unchanged.
                if (response == null) return;
                if (response.data != null)
                    userConfig.setValue(response.data);
            }

            @Override
            public void handleError(Throwable e) {

            }
        });
    }

}
