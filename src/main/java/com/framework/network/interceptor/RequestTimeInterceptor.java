/*
 * Logs at debug level the milliseconds each request spends in the rest of the chain, including
 * later interceptors and the network call.
 */
package com.framework.network.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RequestTimeInterceptor implements Interceptor {

    public static String TAG = "RequestTimeInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        // If proceed throws, nothing is logged and the exception propagates unchanged.
        Response response = chain.proceed(chain.request());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        Log.d(TAG,"requestTime:"+duration);
        return response;
    }
}
