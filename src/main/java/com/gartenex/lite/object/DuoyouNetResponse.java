/*
 * Generic response envelope with an int status code, a typed data payload and a message, and no
 * BaseObject parent.
 */
package com.gartenex.lite.object;

public class DuoyouNetResponse<T>{
    public int status_code;
    public T data;
    public String message;
}
