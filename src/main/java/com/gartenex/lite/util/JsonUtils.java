/*
 * Thin wrappers over fastjson for turning objects into JSON text and parsing JSON text into a
 * given class.
 */
package com.gartenex.lite.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON 与对象互转（fastjson）。
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
