package com.gartenex.lite.network.service;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.object.LotteryObject;
import com.gartenex.lite.object.LotteryRecordObject;
import com.gartenex.lite.object.LotteryRecordResponse;
import com.gartenex.lite.object.PageResponse;
import com.gartenex.lite.object.RedpacketObject;
import com.gartenex.lite.object.RewardRecordObject;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LotteryService {

    @GET("redpacket/list")
    Observable<BaseResponse<ArrayList<RedpacketObject>>> getRedpackets();

    @POST("lottery/rewards")
    Observable<BaseResponse<PageResponse<RewardRecordObject>>> getRewardRecords(@Body HashMap<String, Object> params);

    @POST("lottery/records")
    Observable<BaseResponse<LotteryRecordResponse>> getLotteryRecords(@Body HashMap<String, Object> params);

    @POST("lottery/open")
    Observable<BaseResponse<LotteryRecordObject>> getLotteryRecord(@Body HashMap<String, Object> params);

    @GET("lottery/last")
    Observable<BaseResponse<LotteryRecordObject>> getLastLotteryRecord();

    @POST("redpacket/detail")
    Observable<BaseResponse<RedpacketObject>> getRedpacketDetail(@Body HashMap<String, Object> params);

    @POST("lottery/exchange")
    Observable<BaseResponse> drawLottery(@Body HashMap<String, Object> params);

    @GET("lottery/list")
    Observable<BaseResponse<ArrayList<LotteryObject>>> getLotteryPrizes();
}
