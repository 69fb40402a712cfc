/*
 * Process-wide cache of the signed-in user, loaded lazily from the "user" JSON in MMKV and written
 * back by saveUser; logout clears both the cache and the stored value. The getters return "" when
 * no user is stored, and getPushRegistrationId prefers the JPush id over an MMKV fallback.
 */
package com.gartenex.lite.state;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.gartenex.lite.application.MyApplication;
import com.gartenex.lite.object.UserObject;
import com.gartenex.lite.util.JsonUtils;
import com.gartenex.lite.util.MmkvHelper;
import com.tencent.mmkv.MMKV;

public class UserManager {
    private static UserManager instance;
    private UserObject user;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public UserObject getUser() {
        if (user != null)
            return user;
        String userString = MmkvHelper.getString("user", "");
        // With nothing stored, it returns null without caching, so later calls read storage again.
        if (TextUtils.isEmpty(userString)) return null;
        user = JsonUtils.fromJson(userString, UserObject.class);
        return user;
    }

    public String getUserId(){
        if (getUser() != null)
            return user.user_id;
        return "";
    }
    public String getNickname(){
        if (getUser() != null)
            return user.nickname;
        return "";
    }

    public String getToken(){
        if (getUser() != null)
            return user.token;
        return "";
    }

    public boolean isLoggedIn() {
        // A stored user with an empty token counts as logged out.
        return getUser() != null && !TextUtils.isEmpty(user.token);
    }


    public void saveUser(UserObject userInfo) {
        if (userInfo == null) return;
        this.user = userInfo;
        MmkvHelper.putString("user", JsonUtils.toJson(userInfo));
    }

    public void logout() {
        user = null;
        MmkvHelper.remove("user");
    }

    public String getPushRegistrationId() {
        // When JPush returns an empty registration id, the value stored in MMKV under
        // "register_Id" is returned instead.
        return TextUtils.isEmpty(JPushInterface.getRegistrationID(MyApplication.getAppContext()))?MMKV.defaultMMKV().decodeString("register_Id"):JPushInterface.getRegistrationID(MyApplication.getAppContext());
    }

    public String getRegCode() {
        if (getUser() != null)
            return user.reg_code;
        return "";
    }
}
