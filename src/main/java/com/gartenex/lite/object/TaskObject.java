/*
 * Data holder for one task. It carries server fields for type, status, limits and icons, plus
 * nested user progress (UTaskBean), reward details (ReceiveBean) and a jump URL (ExtraBean).
 * getPrizeDesc builds the reward label from receive.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class TaskObject extends BaseObject {


    /**
     * 普通任务id
     */
    public String id;

    /**
     * pid 唯一标示符
     */
    public Object pid;

    /**
     * 任务类型
     */
    public String type;

    /**
     * 条件类型
     */
    public String event;

    /**
     * 任务名
     */
    public String name;

    /**
     * 任务标题
     */
    public String title;

    /**
     * 任务描述
     */
    public String desc;

    /**
     * 任务标签
     */
    public String label;

    /**
     * 任务最大数量
     */
    public String max;

    /**
     * 任务状态
     */
    public String status;

    /**
     * icon
     */
    public String icon;


    /**
     * 奖励图标
     */
    public String prize_icon;

    /**
     * 是否自动领取
     */
    public String auto;

    /**
     * 是否自动发放
     */
    public String auto_receive;


    /**
     * 额外数据
     */
    public ExtraBean extra;


    /**
     * 用户任务信息
     */
    public UTaskBean uTask;


    /**
     * 用户获取奖励情况
     */
    public ReceiveBean receive;


    /**
     * Uses boxed Integer, so num and max can be null when absent, unlike the int fields elsewhere.
     */
    public static class UTaskBean {

        /**
         * 数量
         */
        public Integer num;


        /**
         * 最大数量
         */
        public Integer max;


        /**
         * 状态
         */
        public String status;

    }


    /**
     * The reward granted to the user. getPrizeDesc reads only num.
     */
    public static class ReceiveBean{

        /**
         * 获取奖励数量
         */
        public String num;

        public String amount;

        public String prize;

    }

    public static class ExtraBean{

        /**
         * 任务跳转的网址
         */
        public String url;
    }

    /**
     * Builds a "+" reward label, for example num "50" gives "+50".
     */
    public String getPrizeDesc(){
        // With no receive block, shows "+0" instead of dereferencing null.
        if(receive == null) return  "+0";
        return "+"+receive.num;
    }


}
