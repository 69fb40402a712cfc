/*
 * Helpers for request signing and identifiers: parse a JSON body or query string into a flat
 * string map, join a map's entries in ascending key order, and hash text with MD5. signKey expects
 * the output of joinSortedMap and appends the timestamp before hashing, so both parties must build
 * the joined text identically for the signature to match.
 */
package com.gartenex.lite.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 接口签名用的工具。
 * 签名规则（服务端按同一规则校验）：参数按键名升序排列，拼成 k1=v1&k2=v2（joinSortedMap），
 * 末尾直接接上时间戳（秒）后取 MD5，32 位小写十六进制（signKey）。
 * JSON 请求体中的值取其文本：字符串不带引号，数字原样，嵌套对象为其 JSON 文本。
 */
public class CommonUtil {

    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static Map<String, String> jsonToMap(String json) {
        Map<String, String> map = new HashMap<>();
        JSONObject object = JSON.parseObject(json);
        for (String key : object.keySet()) {
            // getString gives nested objects and arrays as their JSON text, so the map stays one
            // level deep.
            map.put(key, object.getString(key));
        }
        return map;
    }

    public static Map<String, String> queryStringToMap(String query) {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            // Empty pieces from "&&" or a leading or trailing "&" are skipped; a piece without "="
            // maps to an empty value, only the first "=" splits, so "a=b=c" gives a to "b=c", and
            // a repeated key keeps its last value.
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            if (i < 0) map.put(pair, "");
            else map.put(pair.substring(0, i), pair.substring(i + 1));
        }
        return map;
    }

    public static String joinSortedMap(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts by the keys' natural order, so keys must be mutually comparable; String
        // keys sort lexicographically, e.g. media_id before user_id.
        for (Map.Entry<?, ?> entry : new TreeMap<Object, Object>(map).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    public static String signKey(String sortedParams, String timeStamp) {
        return md5(sortedParams + timeStamp);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the result back to exactly 32
            // lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Wraps the checked exception so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }
}
