package com.framework.network.beans;

/**
 * Envelope of every app API answer: code 0 on success, a message and a typed payload.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
