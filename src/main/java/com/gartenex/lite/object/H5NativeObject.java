/*
 * Carries a type, a function name and a data string, all as plain text.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class H5NativeObject extends BaseObject {
    public String type;

    public String funcName;

    public String data;

}
