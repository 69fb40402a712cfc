/*
 * Retrofit service for account calls, each returning an RxJava Observable of the BaseResponse
 * envelope. The POST calls send their HashMap as the request body through Retrofit's converter,
 * and the GET calls take no arguments. Relative paths resolve against the base URL of the Retrofit
 * instance that creates the service.
 */
package com.gartenex.lite.base.network.service;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.object.BalanceRecordResponse;
import com.gartenex.lite.object.UserObject;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserService {

    @POST("user/login_token")
    Observable<BaseResponse<UserObject>> loginByToken(@Body HashMap<String, Object> params);

    @GET("user/balance")
    Observable<BaseResponse<BalanceObject>> getBalance();

    @POST("user/balance_records")
    Observable<BaseResponse<BalanceRecordResponse>> getBalanceRecords(@Body HashMap<String, Object> params);

    @GET("user/info")
    Observable<BaseResponse<UserObject>> getCurrentUser();

    @POST("user/login")
    Observable<BaseResponse<UserObject>> login(@Body HashMap<String, Object> params);

    /**
     * This call uses a raw BaseResponse, so callers can read code and msg but data has no type.
     */
    @GET("user/logout")
    Observable<BaseResponse> logout();

    @POST("user/register")
    Observable<BaseResponse<String>> register(@Body HashMap<String, Object> params);
}
