/*
 * Lottery record page. It pairs the current user's summary, with a nested round unit, with a paged
 * list of records.
 */
package com.gartenex.lite.object;

import android.text.TextUtils;

import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.common.object.BaseObject;

public class LotteryRecordResponse extends BaseObject {

    public UserBean user;
    public PageResponse<LotteryRecordObject> data;

    public static class UserBean {

        public String number;
        public String amount;
        public BaseUserObject info;
        public UnitBean unit;

        public static class UnitBean {

            public String first_prize;
            public String no;
            public String name;
            public String status;
        }

        /**
         * These getters return an empty string when info is null, but return info fields
         * unchanged, null included.
         */
        public String getHead(){
            if(info==null){
                return "";
            }
            return info.head;
        }

        public String getNickName(){
            if(info==null){
                return "";
            }
            return info.nickname;
        }

        public String getMoney(){
            if(TextUtils.isEmpty(amount)){
                return "";
            }
            // Formatting runs only for non-empty amount.
            return MoneyFormatter.format(amount);
        }

        public String getJoinNum(){
            // Only an empty value or the exact string 0 count as not joined. For example, 00
            // passes and is shown as joined 00 times, and 3 shows as joined 3 times.
            if(TextUtils.isEmpty(number)||number.equals("0")){
                return "未参与";
            }
            return String.format("共参与%s次",number);
        }
    }
}
