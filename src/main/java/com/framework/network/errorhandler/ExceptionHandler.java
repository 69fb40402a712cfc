/*
 * Converts any failure into a ResponseThrowable that carries a numeric code and a user-facing
 * displayMessage, choosing the case by exception type.
 */
package com.framework.network.errorhandler;

import android.text.TextUtils;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {

    public static ResponseThrowable handleException(Throwable e){
        ResponseThrowable ex;
        // Branches are tested top to bottom and the first match wins. Codes: 1 for HTTP status
        // errors, the server's own code, 2 for parsing, 3 for connection or unknown host, 4 for
        // certificate, 5 for timeouts, 6 otherwise.
        if(e instanceof HttpException){
            //网络错误
            ex = new ResponseThrowable(e,1);
            ex.displayMessage = "网络异常，请稍后重试";

        }else if(e instanceof ServerException){
            ServerException serverException = (ServerException)e;
            // Shows the public message field of ServerException, not Throwable.getMessage.
            ex = new ResponseThrowable(e,serverException.code,serverException.data);
            ex.displayMessage = serverException.message;
        }else if(e instanceof JSONException||e instanceof ParseException){
            //解析异常
            Log.e("====network",e.getMessage());
            ex = new ResponseThrowable(e,2);
            ex.displayMessage = "解析错误";
        }else if(e instanceof ConnectException){
            //连接失败
            ex = new ResponseThrowable(e,3);
            ex.displayMessage = "网络异常，请稍后重试";
        }else if(e instanceof SSLHandshakeException){
            //证书验证失败
            ex = new ResponseThrowable(e,4);
            ex.displayMessage = "证书验证失败";
        }else if(e instanceof ConnectTimeoutException|| e instanceof SocketTimeoutException){
            //连接超时
            ex = new ResponseThrowable(e,5);
            ex.displayMessage = "连接超时";
        }else if(e instanceof UnknownHostException){
            //无法解析该域名
            ex = new ResponseThrowable(e,3);
            ex.displayMessage = "网络异常，请稍后重试";
        }else{
            //未知错误
            ex = new ResponseThrowable(e,6);
            ex.displayMessage = "未知错误";

        }

        if (!TextUtils.isEmpty(ex.getMessage())) {
            Log.e("ExceptionHandler",ex.getMessage());
        }
        return ex;
    }

    /**
     * Carries a server-reported code, message and data in public fields that the thrower sets.
     */
    public static class ServerException extends Exception{

        public int code;
        public String message;
        public String data;
    }
}
