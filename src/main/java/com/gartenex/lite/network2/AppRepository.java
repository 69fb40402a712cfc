/*
 * Issues app-level requests for feedback, app info and banners through the AppService created from
 * the SignedApiClient singleton. Each method composes its call with applyTransformer(observer) and
 * returns nothing, leaving results to the observer.
 */
package com.gartenex.lite.network2;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.network.SignedApiClient;
import com.gartenex.lite.network.service.AppService;
import com.gartenex.lite.object.AppObject;
import com.gartenex.lite.object.BannerObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 应用仓库层：应用信息、意见反馈、Banner 获取。
 */
public class AppRepository extends DisposableHolder {

    /** 提交意见反馈 */
    public void submitFeedback(String content, String contact, BaseObserver<BaseResponse> observer) {
        // content and contact go in unchanged; no length or emptiness check is done here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("contact", contact);
        SignedApiClient.getInstance().createService(AppService.class)
                .submitFeedback(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取应用信息 */
    public void fetchAppInfo(BaseObserver<BaseResponse<AppObject>> observer) {
        SignedApiClient.getInstance().createService(AppService.class)
                .getAppInfo().compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取 Banner 列表 */
    public void fetchBanners(String location, BaseObserver<BaseResponse<ArrayList<BannerObject>>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The caller's location string is sent under the key "position", so the request field name
        // differs from the parameter name.
        params.put("position", location);
        SignedApiClient.getInstance().createService(AppService.class)
                .getBanners(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }
}
