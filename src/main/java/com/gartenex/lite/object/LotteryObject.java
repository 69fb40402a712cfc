/*
 * One lottery round. It nests a packet name and a winner record, and derives the remaining slots
 * and a period label.
 */
package com.gartenex.lite.object;

import android.text.TextUtils;

import com.gartenex.lite.common.object.BaseObject;

/**
 * 抽奖数据模型
 */
public class LotteryObject extends BaseObject{

    public String id;
    public String packetn_id;
    public String no;
    public String first_prize;
    public String user_num;
    public int max;
    public String status;
    public String created_at;
    public String updated_at;
    public PacketnBean packetn;
    public LotteryRecordObject winner;
    public int num;

    public static class PacketnBean {

        public String id;
        public String name;
    }

    /**
     *
     * @return 剩余数量
     */
    public int getAvailableNum(){
        // The result is never negative. With max 10 and num 3 it returns 7, while max 5 and num 8,
        // or any case where num reaches max, returns 0.
        if(max<=num){
            return 0;
        }
        return max-num;
    }

    public String getNoDesc(){
        // An empty or null no returns an empty string instead of a period label.
        if(TextUtils.isEmpty(no)){
            return "";
        }
        return String.format("第%s期",no);
    }

}
