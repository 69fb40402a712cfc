package com.gartenex.lite.network.service;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.object.MessageResponse;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageService {

    @POST("messages")
    Observable<BaseResponse<MessageResponse>> getMessages(@Body HashMap<String, Object> params);
}
