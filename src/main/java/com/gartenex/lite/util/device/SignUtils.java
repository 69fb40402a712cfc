package com.gartenex.lite.util.device;

import com.gartenex.lite.util.CommonUtil;

import java.util.Map;

/**
 * 多游接口签名（多游服务端按同一规则校验）：
 * 参数按键名升序排列，拼成 k1=v1&k2=v2，末尾直接接上 secret，取 MD5，32 位小写十六进制。
 * 例：{user_id=7, media_id=m} 与 secret "s" 签的是 "media_id=m&user_id=7s"。
 */
public class SignUtils {

    public static String sign(Map<String, String> params, String secret) throws Exception {
        return CommonUtil.md5(CommonUtil.joinSortedMap(params) + secret);
    }
}
