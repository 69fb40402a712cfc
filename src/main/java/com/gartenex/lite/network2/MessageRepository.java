/*
 * Fetches paged messages through the MessageService created from the SignedApiClient singleton,
 * composing the call with applyTransformer(observer) so the page arrives through the observer.
 */
package com.gartenex.lite.network2;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.common.mvvm.BaseObserver;
import com.gartenex.lite.common.mvvm.DisposableHolder;
import com.gartenex.lite.network.SignedApiClient;
import com.gartenex.lite.network.service.MessageService;
import com.gartenex.lite.object.MessageResponse;

import java.util.HashMap;

/**
 * 消息仓库层：消息列表获取。
 */
public class MessageRepository extends DisposableHolder {

    /** 获取消息列表 */
    public void fetchMessages(int page, BaseObserver<BaseResponse<MessageResponse>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The page size is fixed at 15; only the page number comes from the caller.
        params.put("page_size", 15);
        SignedApiClient.getInstance().createService(MessageService.class)
                .getMessages(params).compose(SignedApiClient.getInstance().applyTransformer(observer));
    }
}
