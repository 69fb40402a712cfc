// Stand-in for the GDT (优量汇) ad SDK's com.qq.e.comm.managers.GDTADManager. No network, no real ads: there is
// nothing to start, so initWith only reports success.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return true;
    }
}
