/*
 * Wraps a list of balance records under the field data.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

import java.util.ArrayList;

public class BalanceRecordResponse extends  BaseObject{

    public ArrayList<BalanceRecordObject> data;
}
