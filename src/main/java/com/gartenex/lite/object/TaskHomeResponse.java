/*
 * Data holder for the task home screen: sign-in info plus daily and one-off task lists.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

import java.util.ArrayList;

public class TaskHomeResponse extends BaseObject {

    public TaskSignInfoObject sign;

    public ArrayList<TaskObject> daily;

    public ArrayList<TaskObject> single;

}
