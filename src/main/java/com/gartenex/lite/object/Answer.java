/*
 * Holds one quiz question with its counters and option texts. Answer counts are strings, while the
 * two video counters are ints.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

import java.util.List;

public class Answer extends  BaseObject{

    public String id;
    public String quiz;
    public String answer_num;
    public String day_answer_num;
    public int remain_video_num;
    public int luck_video_give_num;
    public String day_answer_give_num;
    public List<String> options;//选项列表

}
