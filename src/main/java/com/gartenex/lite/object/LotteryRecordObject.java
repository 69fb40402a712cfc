/*
 * One participation record in a lottery, wrapping the user and the round. Its getters turn
 * possible nulls into empty text and format money through MoneyFormatter.
 */
package com.gartenex.lite.object;

import android.text.TextUtils;

import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.common.object.BaseObject;

/**
 * 抽奖纪录模型
 */
public class LotteryRecordObject extends BaseObject{

    public String id;
    public String amount;
    public String extra_prize;
    public String created_at;
    public String updated_at;
    public String unit_id;
    public BaseUserObject user;
    public LotteryObject unit;
    public boolean isLucky;

    /**
     *
     * @return 参与抽奖期号
     */
    public String getLotteryNo(){
        // A missing unit yields 1. A present unit returns unit.no as is, even when that is null.
        if(unit==null){
            return "1";
        }
        return unit.no;
    }

    /**
     *
     * @return 奖励金额
     */
    public String getAmount(){
        if(TextUtils.isEmpty(amount)){
            return "";
        }
        // Formatting is skipped for empty or null amount, so MoneyFormatter only sees non-empty
        // text.
        return MoneyFormatter.format(amount);
    }

    /**
     *
     * @return 额外奖励
     */
    public String getExtra_prize() {
        if(TextUtils.isEmpty(extra_prize)){
            return "";
        }
        // Wraps the formatted extra prize in a label; getExtralPrice returns the same value
        // without the label.
        return String.format("额外奖励：%s",MoneyFormatter.format(extra_prize));
    }

    public String getExtralPrice(){
        if(TextUtils.isEmpty(extra_prize)){
            return "";
        }
        return MoneyFormatter.format(extra_prize);
    }

    public String getName(){
        // getName and getNickName both return user.nickname, and both give an empty string when
        // user is null.
        if(user==null){
            return "";
        }
        return user.nickname;
    }

    public String getHead(){
        if(user==null){
            return "";
        }
        // Returns user.head unchanged, so a present user with a null head still gives null.
        return user.head;
    }

    public String getNickName(){
        if(user==null){
            return "";
        }
        return user.nickname;
    }

}
