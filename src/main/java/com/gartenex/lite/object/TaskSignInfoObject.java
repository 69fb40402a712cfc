/*
 * Data holder for sign-in task info: task metadata, the user's current sign record, the per-day
 * entries in extra.list, and the claimed days as numeric strings.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

import java.util.List;

/**
 * 文件描述：签到信息
 */
public class TaskSignInfoObject extends BaseObject {

    /**
     * Numeric task id, unlike the string id on TaskObject.
     */
    public int id;

    /**
     * 任务类型
     */
    public String type;

    public int auto;

    /**
     * 任务标题
     */
    public String title;

    /**
     * 任务名
     */
    public String name;

    /**
     * icon
     */
    public Object icon;


    /**
     * 任务标签
     */
    public String label;


    /**
     * 任务最大数量
     */
    public int max;


    /**
     * 签到记录
     */
    public TaskSignObject uSign;


    /**
     * 额外数据
     */
    public ExtraBean extra;


    /**
     * Holds the list of per-day sign entries.
     */
    public static class ExtraBean{

        public List<TaskSignObject> list;
    }


    /**
     * 已经领取的第几天  值内容为数字
     */
    public List<String> receive;







}
