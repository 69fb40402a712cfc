/*
 * Retrofit service with one GET call, user/config, whose envelope carries a UserConfig payload.
 */
package com.gartenex.lite.base.network.service;

import com.framework.network.beans.BaseResponse;
import com.gartenex.lite.object.UserConfig;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface AppConfigService {

    @GET("user/config")
    Observable<BaseResponse<UserConfig>> getUserConfig();
}
