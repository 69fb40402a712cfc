/*
 * Handles callbacks from the JPush SDK. Most callbacks call the superclass first and then only
 * write a debug log line. Two callbacks do more. When a notification is opened, the receiver
 * builds an Intent that targets SplashActivity by default, and retargets it from the
 * notification's JSON extras only when a user is logged in. When the device registers, the
 * registration id is saved to MMKV.
 */
package com.gartenex.lite.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.gartenex.lite.util.Analytics;
import com.gartenex.lite.util.JsonUtils;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.object.PushObject;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.me.BalanceListActivity;
import com.gartenex.lite.ui.splash.SplashActivity;
import com.tencent.mmkv.MMKV;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Logger.debug( "onAliasOperatorResult: " + jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Logger.debug("onCheckTagOperatorResult: ");
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Logger.debug("onCommandResult: " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Logger.debug("onConnected: " + isConnected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

        // A custom (pass-through) message is only logged here; nothing in the app receives it from
        // this method.
        Logger.debug("onMessage: " + customMessage.toString());

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Logger.debug("onMobileNumberOperatorResult: ");
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        Logger.debug("onMultiActionClicked: ");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Logger.debug("onNotifyMessageArrived: " + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        Logger.debug("onNotifyMessageDismiss: ");
    }

    @Override
    public void onNotifyMessageOpened(final Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Logger.debug("onNotifyMessageOpened: " + message.toString());
        String extras = message.notificationExtras;
        Intent intent = new Intent();
        // SplashActivity remains the target when extras are empty, parsing fails, no user is
        // logged in, or the parsed type matches no case below.
        intent.setClass(context, SplashActivity.class);
        //根据页面标识跳转相应页面
        if (!TextUtils.isEmpty(extras)) {
            try {
                // A null push or a null push.type makes the switch throw NullPointerException,
                // because Java cannot switch on a null String; the catch below absorbs it together
                // with any parse failure.
                PushObject push = JsonUtils.fromJson(extras, PushObject.class);
                if (UserManager.getInstance().isLoggedIn()) {
                    // Maps the push type to a screen. answer gives MainActivity with position 2,
                    // idiom gives position 1, and home gives position 0. money_log opens
                    // BalanceListActivity with no position extra. For example, a logged-in user
                    // opening a push whose type parses as idiom lands on MainActivity with
                    // position 1.
                    switch (push.type) {
                        case "answer":
                            intent.setClass(context, MainActivity.class);
                            intent.putExtra("position",2);
                            break;
                        case "idiom":
                            intent.setClass(context, MainActivity.class);
                            intent.putExtra("position",1);
                            break;
                        case "home":
                            intent.setClass(context, MainActivity.class);
                            intent.putExtra("position",0);
                            break;
                        case "money_log":
                            intent.setClass(context, BalanceListActivity.class);

                            break;
                    }
              }
            } catch (Exception e) {
                // Once reported, execution continues. The intent still starts with whatever target
                // was set before the failure, normally SplashActivity.
                Analytics.reportException(e);
            }
        }
        // Any Throwable from building the extras or starting the activity is caught and ignored,
        // so a failed launch produces no log and no report.
        try {
            Bundle bundle = new Bundle();
            // Title and content are copied under literal cn.jpush.android keys, so the target
            // activity reads them under exactly these strings.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            intent.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver Context is not an Activity.
            // CLEAR_TOP brings an existing instance of the target forward and removes the
            // activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Logger.debug("onRegister: " + registrationId);
        // Logs the id the SDK currently reports, next to the one passed to the callback.
        Logger.debug("registerId = " + JPushInterface.getRegistrationID(context));
        // Each registration callback overwrites the stored value. Readers must use the exact key
        // register_Id, with this casing, on the default MMKV instance.
        MMKV.defaultMMKV().encode("register_Id", registrationId);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Logger.debug("onTagOperatorResult: " + jPushMessage);
    }

}
