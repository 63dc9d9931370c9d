/*
 * Keeps a static registry of activities. Each add first prunes entries that are finishing or
 * destroyed, then adds the new one unless it is already listed.
 */
package com.sylavex.topline.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 一组页面的登记（如 IM 聊天相关页面）。
 */
public class ActivityController {

    /**
     * Holds strong references; entries leave the list only through the pruning in addActivity.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        for (Iterator<Activity> it = ACTIVITIES.iterator(); it.hasNext(); ) {
            Activity registered = it.next();
            if (registered.isFinishing() || registered.isDestroyed()) {
                it.remove();
            }
        }
        if (!ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }
}
