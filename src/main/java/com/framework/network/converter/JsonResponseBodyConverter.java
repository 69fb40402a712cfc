/*
 * Reads the whole response body as UTF-8 text, then parses it with fastjson into the Type captured
 * at construction.
 */
package com.framework.network.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody,T> {

    private final Type type;

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The entire body is read into memory before parsing. A read failure propagates as
        // IOException into the Rx error path.
        BufferedSource bufferedSource = Okio.buffer(value.source());
        // 将获取的json字符串组装为String类型
        String response = bufferedSource.readUtf8();
        // 关闭
        bufferedSource.close();
        return JSON.parseObject(response, type);
    }
}
