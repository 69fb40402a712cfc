/*
 * Lottery home payload. num holds red packet and exchange counters, and list holds the current
 * lottery rounds.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

import java.util.ArrayList;

/**
 * 抽奖活动首页接口返回数据类型
 */
public class LotteryHomeResponse extends BaseObject {

    /**
     * All four counters are ints, so fields missing from the payload stay 0.
     */
    public NumBean num;
    public ArrayList<LotteryObject> list;

    public static class NumBean{

        /**
         * 红包的数量
         */
        public int red_packet_num;
        /**
         * 最大可以兑换的数量
         */
        public int packetn_max_exchange;
        /**
         * 今天兑换的数量
         */
        public int today_exchange_num;
        /**
         * 今日红包数量
         */
        public int day_packet_num;
    }


}
