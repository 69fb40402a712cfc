/*
 * App-level settings that group the notice, ad config and version objects with several boolean
 * switches and int version numbers.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class AppObject extends BaseObject {

    public NoticeObject app_notice;
    public AdConfigObject ad;

    public int android_verify_version;

    public VersionObject version;

    public boolean phone_open;
    public boolean register_phone_switch;
    public int image_version_num;

    public boolean index_ad_open;


}
