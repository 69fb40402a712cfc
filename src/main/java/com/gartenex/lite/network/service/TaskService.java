package com.gartenex.lite.network.service;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.object.TaskHomeResponse;
import com.gartenex.lite.object.TaskObject;
import com.gartenex.lite.object.TaskSignObject;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TaskService {

    @GET("task/home")
    Observable<BaseResponse<TaskHomeResponse>> getTaskHome();

    @POST("task/receive")
    Observable<BaseResponse<TaskObject.ReceiveBean>> receiveTaskReward(@Body HashMap<String, Object> params);

    @GET("task/sign")
    Observable<BaseResponse<TaskSignObject>> getSignStatus();
}
