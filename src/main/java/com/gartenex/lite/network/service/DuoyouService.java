package com.gartenex.lite.network.service;

import com.gartenex.lite.object.DuoyouGameObject;
import com.gartenex.lite.object.DuoyouNetResponse;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DuoyouService {

    @POST("game/list")
    Observable<DuoyouNetResponse<ArrayList<DuoyouGameObject>>> getGameList(@Body HashMap<String, Object> params);

    @POST("game/type_list")
    Observable<DuoyouNetResponse<ArrayList<DuoyouGameObject>>> getGameListByType(@Body HashMap<String, Object> params);

    @POST("game/recommend")
    Observable<DuoyouNetResponse<ArrayList<DuoyouGameObject>>> getRecommendGameList(@Body HashMap<String, Object> params);
}
