/*
 * Sends user and app-config requests. Each method may build a HashMap of parameters, then asks the
 * SignedApiClient singleton for a service interface. It calls one endpoint and composes the
 * returned stream with applyTransformer, bound to the caller's observer. No method reads or writes
 * fields, so the calls have no required order.
 */
package com.gartenex.lite.network2;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.network.SignedApiClient;
import com.gartenex.lite.base.network.service.AppConfigService;
import com.gartenex.lite.base.network.service.UserService;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.object.BalanceRecordResponse;
import com.gartenex.lite.object.UserConfig;
import com.gartenex.lite.object.UserObject;

import java.util.HashMap;

/**
 * 用户相关的接口
 */
public class UserApi extends DisposableHolder {

    /**
     * Sends the token under the key "token" to loginByToken; the result reaches the observer only
     * through applyTransformer.
     */
    public void fetchUserByToken(String token, BaseObserver<BaseResponse<UserObject>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        SignedApiClient.getInstance().createService(UserService.class).loginByToken(map).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /**
     * 获取余额
     */
    public void fetchBalance(BaseObserver<BaseResponse<BalanceObject>> observer) {
        // Sends no parameters; the balance comes from the server's view of the current session.
        SignedApiClient.getInstance().createService(UserService.class).getBalance().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /**
     * 获取余额明细列表
     */
    public void fetchBalanceRecords(int page, BaseObserver<BaseResponse<BalanceRecordResponse>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Page size is fixed at 15, and page is sent unchanged. For example,
        // fetchBalanceRecords(2, observer) sends page=2 and page_size=15.
        map.put("page_size", 15);
        SignedApiClient.getInstance().createService(UserService.class).getBalanceRecords(map).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    public void fetchCurrentUser(BaseObserver<BaseResponse<UserObject>> observer) {
        // Takes no parameters and uses the same UserService path as the other account calls.
        SignedApiClient.getInstance().createService(UserService.class).getCurrentUser().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    public void fetchUserConfig(BaseObserver<BaseResponse<UserConfig>> observer) {
        // This is the only method here that uses AppConfigService instead of UserService.
        SignedApiClient.getInstance().createService(AppConfigService.class).getUserConfig().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /**
     * 账号登录
     */
    public void login(String account, String password, String verifyCode,String randStr, BaseObserver<BaseResponse<UserObject>> observer) {
        // HashMap accepts null values, so a null verifyCode or randStr is still put under its key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        map.put("verify_code", verifyCode);
        map.put("rand_str", randStr);
        SignedApiClient.getInstance().createService(UserService.class).login(map).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /**
     * The observer takes a raw BaseResponse, so no typed payload is expected back.
     */
    public void logout(BaseObserver<BaseResponse> observer) {
        SignedApiClient.getInstance().createService(UserService.class).logout().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /**
     * 手机号注册新用户
     */
    public void register(String account, String password, String mobileCode, String inviteCode, BaseObserver<BaseResponse<String>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", account);
        // account is sent twice, under account and under mobile, so registration treats the
        // account as a phone number. inviteCode goes out under tjrAccount.
        map.put("mobile", account);
        map.put("password", password);
        map.put("mobileCode", mobileCode);
        map.put("tjrAccount", inviteCode);
        SignedApiClient.getInstance().createService(UserService.class).register(map).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }
}
