/*
 * Balance amounts are kept as text, and only money has a formatting getter.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.common.object.BaseObject;

public class BalanceObject extends BaseObject {

    public String money;
    public String today_money;
    public String yesterday_money;

    /**
     * today_money and yesterday_money are never formatted here, so callers read them raw.
     */
    public String getTotalMoney() {
        return MoneyFormatter.format(money);
    }
}
