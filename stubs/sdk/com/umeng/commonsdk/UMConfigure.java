// Stand-in for the Umeng (友盟) common SDK's com.umeng.commonsdk.UMConfigure: there is no statistics service here, so
// init does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
