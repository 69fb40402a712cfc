/*
 * Retrofit converter factory that serializes every request body and deserializes every response
 * body as JSON with fastjson, whatever the type or annotations. Because it never returns null, it
 * takes every type ahead of any factory added after it.
 */
package com.framework.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create(){
        return new JsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serialization needs no target type, so a fresh stateless converter is returned.
        return new JsonRequestBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Keeps the full Type, so generic targets parse with their type arguments.
        return new JsonResponseBodyConverter<>(type);
    }
}
