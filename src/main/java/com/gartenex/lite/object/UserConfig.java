/*
 * Data holder for per-user quiz and idiom settings received as strings, covering coin amounts,
 * daily totals, video counts and exchange values. getVideoNum is the one numeric accessor and
 * turns video_num into an int.
 */
package com.gartenex.lite.object;

import android.text.TextUtils;

import com.gartenex.lite.common.object.BaseObject;

import java.math.BigDecimal;

public class UserConfig extends BaseObject {

    /**
     * 答题金币描述
     */
    public String answer_desc;

    /**
     * 答题金币数
     */
    public String answer_num;

    /**
     * 成语金币描述
     */
    public String idiom_desc;

    /**
     * 成语金币数
     */
    public String idiom_num;

    /**
     * 每日成语总数
     */
    public String day_idiom_num;

    /**
     * 每日成语得循环总数
     */
    public String day_idiom_give_num;

    public String today_exchange_money;

    public String video_num;

    public String today_exchange_video;

    public String day_packet_num;

    public String packetn_exchange_money;

    public String red_packet_num;

    public String packetn_exchange_video;

    /**
     * 每日可领取的视频答题次数
     */
    public String day_video_answer_num;

    /**
     * 每日可领取的视频猜成语 次数
     */
    public String day_video_idiom_num;


    /**
     * 每日可领取的领取的答题次数
     */
    public String luck_video_answer_num;


    /**
     * 每日可领取的领取的成语次数
     */
    public String luck_video_idiom_num;


    /**
     * 每日总共的成语答题次数
     */
    public String day_answer_num;


    /**
     * 每日循环答题的数量
     */
    public String day_answer_give_num;


    /**
     * 成语还可以看视频的次数
     */
    public int getVideoNum(){
        // A null or empty string means no remaining videos.
        if(TextUtils.isEmpty(video_num)) return 0;
        // BigDecimal accepts decimal text and intValue drops the fraction, so "3" and "3.0" give 3
        // and "2.7" gives 2. Non-numeric text throws NumberFormatException.
        return new BigDecimal(video_num).intValue();
    }

}
