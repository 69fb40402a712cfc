/*
 * Tracks activities in one static list shared by every instance; push appends, and finishAll
 * finishes each in insertion order and then ends the process.
 */
package com.gartenex.lite.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 实现Activity的栈式管理
 */
public class ActivityStack {
    private static ArrayList<Activity> activities = new ArrayList<>();
    private static ActivityStack instance = null;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }

        return instance;
    }

    public ActivityStack() {
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * Nothing is removed from the list; System.exit(0) ends the process right after the loop, so
     * no code after this call runs.
     */
    public void finishAll() {
        Iterator<Activity> iterator = activities.iterator();

        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            activity.finish();
        }

        System.exit(0);
    }

    /**
     * Returns the live static list itself, so changes a caller makes affect what finishAll later
     * finishes.
     */
    public ArrayList<Activity> getActivities() {
        return activities;
    }
}
