/*
 * Data holder for one ad entry. Most fields are strings, sign_info nests an AdSignObject, and
 * times is an int count.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class AdObject extends BaseObject {

    public String id;
    public String type;
    public String title;
    public String reward;
    public String add_time;
    public String ico;
    public String app;
    public String url;
    public String luck_code;
    public AdSignObject sign_info;
    public String state;
    public String videoType;
    public int times;
    public String envelopId;

}
