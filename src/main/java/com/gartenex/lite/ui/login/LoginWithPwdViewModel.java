/*
 * Holds the login state for LoginWithPwdActivity. That state is a random key that ties a captcha
 * image to the login call, and loginResult, which carries loginSuccess. login sends the phone,
 * password, captcha and current key through UserApi, saves the returned user and then posts the
 * result.
 */
package com.gartenex.lite.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.network2.UserApi;
import com.gartenex.lite.object.UserObject;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.util.ProgressDialogHelper;

import java.util.HashMap;
import java.util.UUID;

public class LoginWithPwdViewModel extends MvvmBaseViewModel {

    public MutableLiveData<String> loginResult = new MutableLiveData<>();

    public MutableLiveData<String> randomKey = new MutableLiveData<>();

    /**
     * A key exists from construction, before any captcha is loaded.
     */
    public LoginWithPwdViewModel(){
        createRandomKey();
    }

    public String createRandomKey() {
        // setValue must run on the main thread, so this method must be called from it; it returns
        // the new UUID string.
        randomKey.setValue(UUID.randomUUID().toString());
        return randomKey.getValue();
    }

    /**
     * Built once and kept in disposables, which are disposed when the view model is cleared.
     */
    public HashMap<String, DisposableHolder> getServiceMap() {
        if (disposables.isEmpty()) disposables = createServiceMap(new UserApi());
        return disposables;
    }

    /**
     * Only the first argument is used, stored under "user"; calling with no arguments throws.
     */
    public HashMap<String, DisposableHolder> createServiceMap(DisposableHolder... services) {
        HashMap<String, DisposableHolder> serviceMap = new HashMap<>();
        serviceMap.put("user", services[0]);
        return serviceMap;
    }

    public void login(String phone,String pwd,String captcha) {
        ((UserApi) getServiceMap().get("user")).login(phone, pwd,captcha,randomKey.getValue(),new BaseObserver<BaseResponse<UserObject>>(getServiceMap().get("user")) {
            @Override
            public void handleError(Throwable e) {
                // An error only closes the dialog; loginResult is not updated, so the screen stays
                // as it is.
                ProgressDialogHelper.dismissProgressDialog();
            }



            @Override
            public void handleResult(BaseResponse<UserObject> result) {

                ProgressDialogHelper.dismissProgressDialog();
                // A response without data closes the dialog and posts nothing. The user is saved
                // before loginSuccess is posted, so the activities reacting to it find the user
                // already stored.
                if (result != null && result.data != null) {
                    //登陆成功
                    UserManager.getInstance().saveUser(result.data);
                    loginResult.setValue("loginSuccess");
                }
            }
        });
    }
}
