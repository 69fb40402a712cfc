/*
 * Data holder for one sign-in day: icons, day number, reward values, status and completion flags.
 * The two getters format the day and the coin value as display labels.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class TaskSignObject extends BaseObject {

    /**
     * 图标
     */
    public String res;

    /**
     * 今日的日历
     */
    public String icon;

    /**
     * 第几天
     */
    public String turn;

    /**
     * 是否完成当日任务
     */
    public boolean isCompleted;

    /**
     * 是否是当日
     */
    public boolean isCurrentDay;

    /**
     * Integer count of completed days, kept beside the string turn and the int num.
     */
    public int completeDay;

    /**
     * 奖励语句
     */
    public String coin;

    /**
     *  prize 奖励金币
     */
    public String prize;

    /**
     * status 状态
     */
    public String status;


    /**
     * 是否需要看一个视频
     */
    public boolean hasNeedAd = false;

    /**
     * val 金币
     */
    public String val;


    /**
     * 第几天
     */
    public int num;


    /**
     * Fills the day label from turn, for example turn "3" gives "第3天".
     */
    public String getDayName(){
        return String.format("第%s天",turn);
    }


    /**
     * Prefixes "+" to the coin value, for example val "20" gives "+20".
     */
    public String getSignCoin(){
        return String.format("+%s",val);
    }

}
