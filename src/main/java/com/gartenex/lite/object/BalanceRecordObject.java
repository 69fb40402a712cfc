/*
 * One balance change record, with string fields and two display getters that derive signed money
 * and readable time.
 */
package com.gartenex.lite.object;

import android.text.TextUtils;

import com.gartenex.lite.util.DateUtils;
import com.gartenex.lite.common.object.BaseObject;

import java.text.DecimalFormat;

public class BalanceRecordObject extends BaseObject {

    public String id;
    public String uid;
    public String money;
    public String total;
    public String note;
    public String is_type;
    public String edit_time;
    public String mid;
    public String order_id;
    public String come_uid;
    public String admin_id;
    public String bonus_log_id;

    public String getMoney() {
        // money must be numeric text. A null value throws NullPointerException, and non-numeric
        // text throws NumberFormatException.
        Double value = Double.parseDouble(money);
        // With #.00, 12.3 becomes 12.30 and -3 becomes -3.00. Zero renders as .00, since # drops a
        // leading zero.
        DecimalFormat format = new DecimalFormat("#.00");
        if (value > 0) {
            // Only values above zero get an explicit plus sign; negative values already carry a
            // minus from the formatter.
            return "+" + format.format(value);
        } else {
            return format.format(value);
        }
    }

    public String getTime() {
        if(TextUtils.isEmpty(edit_time)){
            return "";
        }
        // edit_time is taken as seconds, and appending 000 turns it into millisecond text. For
        // example, 1700000000 becomes 1700000000000 before formatting.
        return DateUtils.formatTimestamp(edit_time+"000","yyyy-MM-dd HH:mm");
    }
}
