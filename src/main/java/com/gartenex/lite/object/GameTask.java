/*
 * Holds an int is_red flag and a list of tasks, each with text fields and an int status.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

import java.util.List;

public class GameTask extends BaseObject {

    public int is_red;
    public List<Task> list;

    public static class Task {

        public String desc;
        public String num;
        public String reward_num;
        public String reward_type;
        public int status;
        public String id;
    }
}
