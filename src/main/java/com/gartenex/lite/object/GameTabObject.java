/*
 * Pairs a tab name with its type string.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class GameTabObject extends BaseObject {

    public String name;
    public String type;

}
