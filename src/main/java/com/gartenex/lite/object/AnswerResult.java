/*
 * Result of one answer. is_right is an int, and question nests an Answer.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

/**
 * 答题结果
 */
public class AnswerResult extends BaseObject {

    public int is_right;
    public String answer;
    public String reward_num;
    public String quiz;
    public  Answer question;
}
