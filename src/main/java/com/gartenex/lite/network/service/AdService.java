package com.gartenex.lite.network.service;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.object.AdObject;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdService {

    @POST("ad/report")
    Observable<BaseResponse> reportAdType(@Body HashMap<String, Object> params);

    @POST("ad/reward")
    Observable<BaseResponse<AdObject>> getRedPacketAd(@Body HashMap<String, Object> params);
}
