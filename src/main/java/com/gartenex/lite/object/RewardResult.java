/*
 * Data holder for a coin reward granted for a task, with every value kept as a string.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

/**
 * 文件描述：金币奖励
 */
public class RewardResult extends BaseObject {

    /**
     * Id of the user who received the reward.
     */
    public String user_id;


    /**
     * 任务id
     */
    public String task_id;

    /**
     * 奖励类型
     */
    public String reward_type;

    /**
     * 奖励金币数量
     */
    public String reward_num;


    /**
     * 创建时间
     */
    public String created_at;
}
