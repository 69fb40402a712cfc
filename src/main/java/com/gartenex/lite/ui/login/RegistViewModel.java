/*
 * Registers an account, stores the returned token as the current user, and keeps a 60-second
 * countdown that is published in whole seconds through LiveData. register gets the user service
 * from a map that is built once, sends the request, and on success saves a UserObject that holds
 * only the returned token. It then posts "loginSuccess" to loginStatus. Success and failure both
 * close the progress dialog.
 */
package com.gartenex.lite.ui.login;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.network2.UserApi;
import com.gartenex.lite.object.UserObject;
import com.gartenex.lite.state.UserManager;

import java.util.HashMap;

public class RegistViewModel  extends MvvmBaseViewModel {
    /**
     * The map is built only while the inherited map is empty, so repeated calls reuse the same
     * UserApi under key "user".
     */
    public HashMap<String, DisposableHolder> getUserServices() {
        if (disposables.isEmpty()) disposables = createServiceMap(new UserApi());
        return disposables;
    }

    public MutableLiveData<String> loginStatus = new MutableLiveData<>();

    public void register(String phone, String smscode, String password, String inviteCode){
        UserApi userRepository = (UserApi) getUserServices().get("user");
        // Results reach the view only through loginStatus, so a failure posts nothing and
        // observers see no change.
        userRepository.register(phone, password, smscode, inviteCode, new BaseObserver<BaseResponse<String>>(getUserServices().get("user")) {
            @Override
            public void handleError(Throwable throwable) {
                ProgressDialogHelper.dismissProgressDialog();
            }

            @Override
            public void handleResult(BaseResponse<String> response) {
                ProgressDialogHelper.dismissProgressDialog();
                UserObject user = new UserObject();
                user.token = response.data;
                UserManager.getInstance().saveUser(user);
                loginStatus.setValue("loginSuccess");
            }
        });
    }

    /**
     * Only the first holder is kept, and calling this with no holders makes the [0] index throw.
     */
    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... disposableHolders) {
        HashMap<String, DisposableHolder> serviceMap = new HashMap<>();
        serviceMap.put("user", disposableHolders[0]);
        return serviceMap;
    }
    /**
     * Ticks once a second over 60 seconds, and integer division truncates the time left: 59,400 ms
     * publishes 59. onFinish posts nothing, so countdown keeps the value from the final tick.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            countdown.setValue((int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
        }
    };

    public void cancelTimer() {
        timer.cancel();
    }

    public MutableLiveData<Integer> countdown = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the timer when the view model is cleared, so ticks stop posting to countdown after
        // that.
        cancelTimer();
    }
}
