/*
 * Reports a reward-ad request's outcome: the fetched ad object, or a numbered failure stage.
 */
package com.gartenex.lite.ad;

import com.gartenex.lite.object.AdObject;

public interface AdCallback {
    void onAdLoaded(String adType, String redPacketId, AdObject ad);

    /**
     * errorType:
     * 1-接口服务前置错误
     * 2-激励广告预加载错误
     * 3-激励广告加载错误
     * 4-子服务端内部错误
     */
    void onAdFailed(int errorType);
}
