/*
 * Message entry whose fields are mostly ints and strings.
 */
package com.gartenex.lite.object;

import com.alibaba.fastjson.annotation.JSONField;
import com.gartenex.lite.common.object.BaseObject;

public class MessageObject extends BaseObject {

    public int id;
    public String source;
    public int top;
    public int sort;
    public String title;
    public String preview;
    public String updated_at;
    public String created_at;

    /**
     * new is a Java keyword, so the JSON key new is read into newX through the fastjson alternate
     * name.
     */
    @JSONField(alternateNames = {"new"})
    public int newX;
    public int type;
    public int jump;//是否跳转
    public String content;
    public int status;
    public String version;
}
