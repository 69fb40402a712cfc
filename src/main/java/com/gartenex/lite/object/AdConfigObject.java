/*
 * Holds three string settings, for banner, splash and video ads.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class AdConfigObject extends BaseObject {
    public String banner;
    public String splash;
    public String video;
}
