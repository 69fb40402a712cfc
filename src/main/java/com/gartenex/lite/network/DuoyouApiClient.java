/*
 * Lazily creates one synchronized client for the URL from AppConfig.getDuoyouUrl and plugs two
 * hooks into BaseApiClient. The transformer checks each emitted value. A DuoyouNetResponse whose
 * status_code is not 200 becomes a thrown ServerException holding the code, the message and the
 * data serialized to JSON. Before the throw, it either posts a code-3 EventMessage for status 540
 * or shows the message as a toast. The interceptor forwards each request unchanged.
 */
package com.gartenex.lite.network;

import com.framework.network.config.BaseApiClient;
import com.framework.network.errorhandler.ExceptionHandler;
import com.gartenex.lite.config.AppConfig;
import com.gartenex.lite.eventbus.EventBusUtils;
import com.gartenex.lite.eventbus.EventMessage;
import com.gartenex.lite.object.DuoyouNetResponse;
import com.gartenex.lite.util.Analytics;
import com.gartenex.lite.util.JsonUtils;
import com.gartenex.lite.util.ToastUtils;

import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 多游平台的APIClient
 */
public class DuoyouApiClient extends BaseApiClient {

    private static DuoyouApiClient instance;

    public static synchronized DuoyouApiClient getInstance() {
        if (instance == null) {
            // Created on first call with the Duoyou base URL setting.
            instance = new DuoyouApiClient(AppConfig.getDuoyouUrl());
        }
        return instance;
    }

    protected DuoyouApiClient(String url) {
        super(url);
    }

    @Override
    protected <T> Function<T, T> getSchedulerTransformer() {
        return new Function<T, T>() {
            @Override
            public T apply(T upstream) throws Exception {
                // Values of any other type pass through untouched; only a DuoyouNetResponse is
                // checked.
                if (upstream instanceof DuoyouNetResponse) {
                    DuoyouNetResponse response = (DuoyouNetResponse) upstream;
                    if (200 != response.status_code) {
                        ExceptionHandler.ServerException serverException = new ExceptionHandler.ServerException();
                        serverException.code = response.status_code;
                        serverException.message = response.message;
                        serverException.data = JsonUtils.toJson(response.data);
                        // For 540 no toast is shown; for example, status 540 logs a custom report
                        // and then posts EventMessage(3) with no payload.
                        if (540 == response.status_code) {
                            Analytics.reportCustomLog("Http LogOut>>>>>" + "code:" + serverException.code + ",message:" + serverException.message);
                            EventBusUtils.post(new EventMessage(3));
                        } else {
                            ToastUtils.showTextToast(serverException.message);
                        }
                        // The exception is thrown after these side effects, so the subscriber's
                        // error path receives it.
                        throw serverException;
                    }
                }
                return upstream;
            }
        };
    }

    @Override
    protected Interceptor getInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        };
    }
}
