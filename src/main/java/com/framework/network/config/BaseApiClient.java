package com.framework.network.config;

import com.framework.network.converter.JsonConverterFactory;
import com.framework.network.errorhandler.ErrorResumeFunction;
import com.framework.network.interceptor.CommonParamsInterceptor;
import com.framework.network.interceptor.RequestTimeInterceptor;

import io.reactivex.d_2;
import io.reactivex.e;
import io.reactivex.f;
import io.reactivex.g;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Base for API clients. Subclasses supply the base URL, an optional extra interceptor and a
 * scheduler step for applyTransformer.
 */
public abstract class BaseApiClient {
    /**
     * Static and shared by every client. Set it before the first service is created, because the
     * OkHttp client reads it once when built.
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

    /**
     * Built once per client instance and then reused. Later config changes, such as turning
     * logging on, do not reach an already built client.
     */
    private OkHttpClient buildOkHttpClient(){
        if(okHttpClient==null){
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // A null interceptor just skips this step. The subclass one runs before the common
            // params, timing and logging interceptors.
            if(getInterceptor()!=null){
                builder.a(getInterceptor());
            }
            //加入公共请求参数拦截器
            builder.a(new CommonParamsInterceptor(config));
            //加入请求耗时拦截器
            builder.a(new RequestTimeInterceptor());
            //加入日志拦截器
            if(config!=null&& config.isLogEnabled()){
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.d(HttpLoggingInterceptor.Level.BODY);
                builder.a(loggingInterceptor);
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


    /**
     * Wraps a stream with scheduling, the subclass step and ErrorResumeFunction, so failures
     * arrive as ResponseThrowable.
     */
    public <T> f<T,T> applyTransformer(final g<T> transformer){
        return new f<T,T>() {
            @Override
            public e<T> a(d_2<T> upstream) {
                d_2 result = upstream.G(io.reactivex.o.a_2.b()).y(io.reactivex.j.b.a_2.a()).w(getSchedulerTransformer()).A(new ErrorResumeFunction<T>());
                result.b(transformer);
                return result;
            }
        };
    }

    protected abstract <T> Function<T,T>  getSchedulerTransformer();


    protected Retrofit getRetrofit(Class service){
        // The cache key joins baseUrl and the service class name, so one service gets separate
        // Retrofit instances for different base URLs.
        if(serviceCache.get(baseUrl+service.getName())!=null){
            return serviceCache.get(baseUrl+service.getName());
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.d());
        builder.client(buildOkHttpClient());
        Retrofit retrofit = builder.build();
        serviceCache.put(baseUrl+service.getName(), retrofit);
        return retrofit;
    }



    public <T> T createService(Class<T> service) {
        return getRetrofit(service).create(service);
    }


}
