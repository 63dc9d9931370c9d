package com.sylavex.topline.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组页面的登记（如 IM 聊天相关页面）。
 */
public class ActivityController {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (!ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }
}
