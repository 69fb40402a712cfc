// Stand-in for the JPush (极光推送) SDK's callback receiver cn.jpush.android.service.JPushMessageReceiver. There is no
// push service here: a push is delivered to the app as a broadcast intent, which onReceive turns into a callback.
//   action "cn.jpush.android.intent.REGISTRATION", extra "cn.jpush.android.REGISTRATION_ID" (String)
//       -> stores the id (read back by JPushInterface.getRegistrationID) and calls onRegister(context, id)
//   action "cn.jpush.android.intent.NOTIFICATION_OPENED", extras "cn.jpush.android.NOTIFICATION_CONTENT_TITLE",
//       "cn.jpush.android.ALERT" (content) and "cn.jpush.android.EXTRA" (the extras as a JSON string), all Strings
//       -> onNotifyMessageOpened(context, NotificationMessage)
// The receiver is not exported and has no intent filter: send it an explicit intent, or call onReceive directly.
// Every other callback is a hook the app may override; the stand-in never calls them.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    private static final String EXTRA_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    private static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** Shared with JPushInterface.getRegistrationID. */
    private static final String PREFS = "cn.jpush.android.registration";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String id = intent.getStringExtra(EXTRA_REGISTRATION_ID);
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("id", id).commit();
            onRegister(context, id);
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            NotificationMessage message = new NotificationMessage();
            message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
            message.notificationContent = intent.getStringExtra(EXTRA_ALERT);
            message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
            onNotifyMessageOpened(context, message);
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
