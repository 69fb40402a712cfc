/*
 * Data holder for one prediction record: the predicted number, the win status and the amount, plus
 * nested period info in UnitBean. The getters read the period number and time from unit and fall
 * back to "" when unit is null.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.common.object.BaseObject;

public class RewardRecordObject extends BaseObject {

    /**
     * 记录id
     */
    public String id;

    /**
     * 用户id
     */
    public String uid;

    /**
     * 期ID
     */
    public String unit_id;

    /**
     * 预测数字
     */
    public String num;

    /**
     * 中奖状态
     */
    public String status;

    /**
     * 中奖金额
     */
    public String amount;

    /**
     * 期信息
     */
    public UnitBean unit;


    public static class UnitBean {

        public String id;
        public String name;

        /**
         * 期号
         */
        public String no;
        /**
         * 时间
         */
        public String created_at;
    }

    /**
     * 第几期
     */
    public String getName() {
        // Wraps the period number, for example no "12" gives "第12期".
        if (unit != null) return String.format("第%s期", unit.no);
        else return "";
    }


    public String getTime() {
        // Returns the period's creation time string as received, with no formatting.
        if (unit != null) return unit.created_at;
        else return "";
    }

    /**
     * +中奖金额
     */
    public String getAmount() {
        // Prefixes "+" to whatever MoneyFormatter makes of the raw amount string.
        return "+" + MoneyFormatter.format(amount);
    }
}
