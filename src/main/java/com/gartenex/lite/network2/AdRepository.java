/*
 * Sends ad requests through the SignedApiClient singleton. Each method builds a parameter map,
 * creates the AdService and composes the call with applyTransformer(observer), so results reach
 * the caller's observer and nothing is returned.
 */
package com.gartenex.lite.network2;

import android.text.TextUtils;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.network.SignedApiClient;
import com.gartenex.lite.network.service.AdService;
import com.gartenex.lite.object.AdObject;

import java.util.HashMap;

/**
 * 广告仓库层：广告上报、红包广告获取。
 */
public class AdRepository extends DisposableHolder {

    /** 上报广告类型 */
    public void reportAdType(String type, BaseObserver<BaseResponse> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        SignedApiClient.getInstance().createService(AdService.class).reportAdType(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }

    /** 获取红包广告 */
    public void fetchRedPacketAd(String type, String redPacketId, BaseObserver<BaseResponse<AdObject>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // TextUtils.isEmpty is true for both null and "", so a missing id sends only type rather
        // than an empty red_packet_id; for example, redPacketId null gives the map {type}.
        if (!TextUtils.isEmpty(redPacketId)) {
            params.put("red_packet_id", redPacketId);
        }
        SignedApiClient.getInstance().createService(AdService.class).getRedPacketAd(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }
}
