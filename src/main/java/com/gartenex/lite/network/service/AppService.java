package com.gartenex.lite.network.service;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.object.AppObject;
import com.gartenex.lite.object.BannerObject;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AppService {

    @POST("feedback")
    Observable<BaseResponse> submitFeedback(@Body HashMap<String, Object> params);

    @GET("app/info")
    Observable<BaseResponse<AppObject>> getAppInfo();

    @POST("banners")
    Observable<BaseResponse<ArrayList<BannerObject>>> getBanners(@Body HashMap<String, Object> params);
}
