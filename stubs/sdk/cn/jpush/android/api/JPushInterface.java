// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface: the registration id is the one last delivered
// through JPushMessageReceiver's registration intent ("" before any).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        // Written by cn.jpush.android.service.JPushMessageReceiver.
        return context.getSharedPreferences("cn.jpush.android.registration", Context.MODE_PRIVATE).getString("id", "");
    }
}
