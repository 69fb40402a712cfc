/*
 * Carries the numeric code and displayMessage that ExceptionHandler assigns to a failed request.
 */
package com.framework.network.errorhandler;

public class ResponseThrowable extends Throwable{

    public int code;
    public String displayMessage;

    public ResponseThrowable(Throwable throwable,int code) {
        this.code = code;
    }

    public ResponseThrowable(Throwable throwable,int code, String data) {
        this.code = code;
    }
}
