/*
 * Data holder for an idiom-chain round: the words to show, the candidate keywords, and the daily
 * counters and video allowances.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

import java.util.List;

public class Solitaire extends BaseObject {

    /**
     * id 传递的id
     */
    public String id;





    /**
     * 词语
     */
    public List<Word> words;


    /**
     * 关键词
     */
    public String alternatives;


    /**
     * 成语数量
     */
    public int idiom_num;


    /**
     * 每天 成语 得到量
     */
    public int day_idiom_num;


    /**
     * 每日最大奖励次数
     */
    public int day_idiom_give_num;

    /**
     * 剩余看视频次数
     */
    public int remain_video_num;


    /**
     * 幸运系数
     */
    public int luck_video_give_num;




    /**
     * One word in the round, with its short name, the full idiom and an integer key_index.
     */
    public static class Word extends BaseObject{




        /**
         * 词语
         */
        public String name;

        /**
         * 成语完整内容
         */
        public String content;

        public int key_index;

    }



}
