/*
 * Plain holder of sign values; num and times are ints, and every other field is text.
 */
package com.gartenex.lite.object;

import android.text.TextUtils;

import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.common.object.BaseObject;

public class AdSignObject extends BaseObject {

    public String label;
    public String status;
    public String val;
    public String prize;
    public int num;
    public int times;
    public String last;
    public String all;
    public String res;

    /**
     * Returns an empty string when prize is empty or null. Otherwise it returns res passed through
     * MoneyFormatter.format.
     */
    public String getValue(){
        return TextUtils.isEmpty(prize)?"":MoneyFormatter.format(res);
    }
}
