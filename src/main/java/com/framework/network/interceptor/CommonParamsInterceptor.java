/*
 * Adds a fixed source header to each request, plus an appVersion header from ApiConfig when a
 * config was given, then passes the rebuilt request on down the chain.
 */
package com.framework.network.interceptor;

import java.io.IOException;

import com.framework.network.config.ApiConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonParamsInterceptor implements Interceptor {

    private ApiConfig config;

    public CommonParamsInterceptor(ApiConfig config){
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        //添加公共请求头
        builder.addHeader("source","android");
        if(config!=null) {
            // OkHttp rejects a null header value, so getAppVersion must not return null. addHeader
            // appends, so an existing appVersion header ends up with two values.
            builder.addHeader("appVersion", config.getAppVersion());
        }
        return chain.proceed(builder.build());
    }
}
