/*
 * Basic user fields shared by other models.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class BaseUserObject extends BaseObject {
    public String user_id;
    public String nickname;
    public String head;
    public String reg_code;

    public String getMeRegCode() {
        // A null reg_code is formatted as the text null by String.format.
        return String.format("邀请码：%s", reg_code);
    }
}
