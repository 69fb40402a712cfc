/*
 * Data holder pairing a word's name with an integer type.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class Word extends BaseObject {

    public int type;

    public String name;

}
