/*
 * Returns the device's ANDROID_ID, or, when that is empty, a random 32-character hex id generated
 * once and kept in MMKV under device_id so it stays the same across launches.
 */
package com.gartenex.lite.util.device;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.gartenex.lite.util.CommonUtil;
import com.gartenex.lite.util.MmkvHelper;

/**
 * 设备标识：ANDROID_ID；取不到时用首次生成并保存的随机 id。
 */
public class DeviceIdUtils {

    public static String getDeviceIdentity(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        // Requires MmkvHelper.initialize to have run.
        id = MmkvHelper.getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = CommonUtil.generateUuid();
            MmkvHelper.putString("device_id", id);
        }
        return id;
    }
}
