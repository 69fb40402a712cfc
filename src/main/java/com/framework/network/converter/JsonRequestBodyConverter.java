/*
 * Serializes any request object to a JSON string with fastjson and wraps it in an application/json
 * UTF-8 request body.
 */
package com.framework.network.converter;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter<T,RequestBody> {

    /**
     * Parsed once and shared by every request body this converter creates.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) {
        return RequestBody.create(MEDIA_TYPE_JSON, JSON.toJSONString(value));
    }
}
