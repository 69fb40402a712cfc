/*
 * Lazily creates one client for AppConfig.getBaseUrl and adds response checking and request
 * signing. The transformer turns any BaseResponse with a nonzero code into a thrown
 * ServerException. Before the throw, it posts EventMessage(3, message) for code 540 or toasts the
 * message otherwise. The interceptor collects a fresh nonce and a timestamp in seconds together
 * with the request's parameters: from the body for methods other than get and delete, and from the
 * query string for those two. It signs the sorted, joined parameters with the timestamp and adds
 * nonce, timestamp, signature and channel headers, plus token and registrationId headers when they
 * are available.
 */
package com.gartenex.lite.network;

import android.text.TextUtils;

import com.framework.network.beans.BaseResponse;
import com.framework.network.config.BaseApiClient;
import com.framework.network.errorhandler.ExceptionHandler;
import com.gartenex.lite.config.AppConfig;
import com.gartenex.lite.eventbus.EventBusUtils;
import com.gartenex.lite.eventbus.EventMessage;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.util.Analytics;
import com.gartenex.lite.util.CommonUtil;
import com.gartenex.lite.util.JsonUtils;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.util.ToastUtils;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 需要签名鉴权的APIClient
 */
public class SignedApiClient extends BaseApiClient {

    private static SignedApiClient instance;

    public static synchronized SignedApiClient getInstance() {
        if (instance == null) {
            instance = new SignedApiClient(AppConfig.getBaseUrl());
        }
        return instance;
    }

    protected SignedApiClient(String url) {
        super(url);
    }

    @Override
    protected <T> Function<T, T> getSchedulerTransformer() {
        return new Function<T, T>() {
            @Override
            public T apply(T upstream) throws Exception {
                if (upstream instanceof BaseResponse) {
                    BaseResponse baseResponse = (BaseResponse) upstream;
                    // Success here is code 0, not status 200 as in the other client, and for code
                    // 540 the message travels as the event payload.
                    if (baseResponse.code != 0) {
                        ExceptionHandler.ServerException serverException = new ExceptionHandler.ServerException();
                        serverException.code = baseResponse.code;
                        serverException.message = baseResponse.msg;
                        serverException.data = JsonUtils.toJson(baseResponse.data);
                        if (540 == baseResponse.code) {
                            Analytics.reportCustomLog("Http LogOut>>>>>" + "code:" + serverException.code + ",message:" + serverException.message);
                            EventBusUtils.post(new EventMessage(3, serverException.message));
                        } else {
                            ToastUtils.showTextToast(serverException.message);
                        }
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
                Request request = chain.request();
                Charset UTF8 = Charset.forName("UTF-8");
                // Lower-cased and trimmed so the get/delete comparison below matches however the
                // method string is cased.
                String method = request.method()
                        .toLowerCase()
                        .trim();
                HttpUrl url = request.url();

                String nonce = CommonUtil.generateUuid();
                // Seconds since the epoch; for example, 1700000000123 ms becomes the string
                // "1700000000".
                String timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
                // A raw map; nonce and timestamp go in first, so a body or query key with the same
                // name replaces them in the signed set while the headers keep the generated
                // values.
                Map args = new HashMap();
                args.put("nonce", nonce);
                args.put("timestamp", timeStamp);

                if (!method.equals("get") && !method.equals("delete")) {
                    RequestBody requestBody = request.body();
                    if (requestBody != null) {
                        try {
                            okio.Buffer buffer = new okio.Buffer();
                            // Writes the body into a buffer only to read its text for signing; the
                            // request sent later is built from the original request.
                            requestBody.writeTo(buffer);
                            String jsonDataOrigin = buffer.readString(UTF8)
                                    .trim();
                            // An empty body adds nothing, so only nonce and timestamp are signed.
                            if (!TextUtils.isEmpty(jsonDataOrigin)) {
                                Map<String, String> jsonMap = CommonUtil.jsonToMap(jsonDataOrigin);
                                Iterator iterator = jsonMap.entrySet()
                                        .iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    args.put(entry.getKey(), entry.getValue());
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("加密异常====》", e.toString());
                            // If reading or parsing the body throws, the original request goes
                            // ahead with none of the added headers.
                            return chain.proceed(request);
                        }
                    }
                } else if (url.encodedQuery() != null) {
                    try {
                        String paramsStr = url.encodedQuery();
                        paramsStr = URLDecoder.decode(paramsStr, "utf-8");
                        Map<String, String> paramsMap = CommonUtil.queryStringToMap(paramsStr);
                        args.putAll(paramsMap);
                    } catch (Exception e) {
                        // As with the body branch, a failure here sends the request on unsigned
                        // and without any added headers.
                        Logger.error("加密异常====》", e.toString());
                        e.printStackTrace();
                        return chain.proceed(request);
                    }
                }

                Request.Builder builder = request.newBuilder();

                // 参数排序拼接后结合时间戳生成签名
                String sortParamStr = CommonUtil.joinSortedMap(args);
                String sign = CommonUtil.signKey(sortParamStr, timeStamp);
                // These headers carry the nonce and timestamp generated above, not any body or
                // query values that replaced them in args.
                builder.addHeader("nonce", nonce);
                builder.addHeader("timestamp", timeStamp);
                builder.addHeader("signature", sign);
                builder.addHeader("channel", "default");
                // The token header is added only for a logged-in user, and registrationId only
                // when it is non-empty; neither value is part of the signature.
                if (UserManager.getInstance()
                        .isLoggedIn()) {
                    builder.addHeader("token", UserManager.getInstance()
                            .getToken());

                }

                if (!TextUtils.isEmpty(UserManager.getInstance()
                        .getPushRegistrationId())) {
                    builder.addHeader("registrationId", UserManager.getInstance()
                            .getPushRegistrationId());
                }
                // newBuilder keeps the original method, URL and body, so only the headers differ
                // from the incoming request.
                return chain.proceed(builder.build());
            }
        };
    }
}
