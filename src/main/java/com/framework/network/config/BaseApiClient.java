/*
 * Builds Retrofit service proxies and caches them by base URL and service class. It also wraps Rx
 * observables so that requests run on an IO thread and results arrive on the Android main thread.
 * Each item then passes through a mapping supplied by the subclass, and errors are converted by
 * ErrorResumeFunction. The config and the Retrofit cache are static and shared by all subclasses.
 * The OkHttpClient, by contrast, is built lazily once per instance, so setConfig must come before
 * the first createService call.
 */
package com.framework.network.config;

import com.framework.network.converter.JsonConverterFactory;
import com.framework.network.errorhandler.ErrorResumeFunction;
import com.framework.network.interceptor.CommonParamsInterceptor;
import com.framework.network.interceptor.RequestTimeInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class BaseApiClient {
    /**
     * Shared by every subclass and read only when an OkHttpClient is first built, so a later
     * setConfig does not change clients that already exist.
     */
    private static ApiConfig config;
    private String baseUrl;
    //按 baseUrl + 服务类名缓存 Retrofit 实例
    private static Map<String,Retrofit> serviceCache = new HashMap<>();

    //核心参数，创建Retrofit
    private OkHttpClient okHttpClient;

    protected BaseApiClient(String baseUrl) {

        this.baseUrl = baseUrl;
    }

    private OkHttpClient buildOkHttpClient(){
        if(okHttpClient==null){
            // Application interceptors run in the order they are added: subclass, then common
            // headers, then timing, then logging. So the logged request already carries the common
            // headers.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if(getInterceptor()!=null){
                builder.addInterceptor(getInterceptor());
            }
            //加入公共请求参数拦截器
            builder.addInterceptor(new CommonParamsInterceptor(config));
            //加入请求耗时拦截器
            builder.addInterceptor(new RequestTimeInterceptor());
            //加入日志拦截器
            if(config!=null&& config.isLogEnabled()){
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public static void setConfig(ApiConfig config) {
        BaseApiClient.config = config;
    }

    /**
     * 方便子类添加拦截器
     */
    protected abstract Interceptor getInterceptor();


    public <T> ObservableTransformer<T,T> applyTransformer(final Observer<T> observer){
        return new ObservableTransformer<T,T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // onErrorResumeNext comes last, so errors from both the request and the subclass
                // mapping reach onError as ResponseThrowable.
                Observable result = upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(getSchedulerTransformer()).onErrorResumeNext(new ErrorResumeFunction<T>());
                // Subscribing here starts the request as soon as compose applies this transformer.
                result.subscribe(observer);
                return result;
            }
        };
    }

    protected abstract <T> Function<T,T>  getSchedulerTransformer();


    protected Retrofit getRetrofit(Class service){
        // The key is baseUrl plus class name, for example "base/" and com.a.Svc give
        // "base/com.a.Svc". The cache is static, so instances with the same key share the
        // Retrofit, and with it the OkHttpClient of whichever instance built it first.
        if(serviceCache.get(baseUrl+service.getName())!=null){
            return serviceCache.get(baseUrl+service.getName());
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(buildOkHttpClient());
        Retrofit retrofit = builder.build();
        serviceCache.put(baseUrl+service.getName(), retrofit);
        return retrofit;
    }



    public <T> T createService(Class<T> service) {
        return getRetrofit(service).create(service);
    }


}
