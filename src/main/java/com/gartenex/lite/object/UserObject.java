/*
 * User profile extending BaseUserObject with account, phone, balance, inviter, token and an unread
 * flag. The getters turn the nested balance into formatted money strings and the unread string
 * into a boolean.
 */
package com.gartenex.lite.object;

import android.text.TextUtils;

import com.gartenex.lite.util.MoneyFormatter;

public class UserObject extends BaseUserObject {

    public String account;

    public String now_time;

    public String reg_time;

    public String phone;

    /**
     * Nested balance. The money getters return "0" when it is null.
     */
    public BalanceObject money;


    public String wallet_hide;

    /**
     * 我的推荐人
     */
    public BaseUserObject inviter;

    public String tjr_id;

    /**
     * 收益奖励
     */
    public String dl_income;

    /**
     * 标示 记录用户身份
     */
    public String token;

    /**
     * 是否有消息未读
     */
    public String unread;


    public boolean hasUnReadMessage() {
        // Only null, empty or "0" mean nothing is unread. Any other text, for example "3", counts
        // as unread.
        if (TextUtils.isEmpty(unread) || "0".equals(unread)) return false;
        else return true;
    }


    public String getTodayMoney() {
        // Today's earnings, passed through MoneyFormatter.
        if (money != null) return MoneyFormatter.format(money.today_money);
        else return "0";
    }

    public String getYestodayMoney() {
        if (money != null) return MoneyFormatter.format(money.yesterday_money);
        else return "0";
    }

    public String getTotalMoney() {
        if (money != null) return MoneyFormatter.format(money.money);
        else return "0";
    }


    /**
     * 手机号码
     */
    public String mobile;

}
