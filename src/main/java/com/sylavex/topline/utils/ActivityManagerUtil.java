/*
 * A singleton holds two registries guarded by its own monitor. One is a duplicate-free list; the
 * other is a class-keyed map where registering a class again replaces the earlier activity.
 * isActivityExist checks the map first, then the list, and counts only activities that are not
 * finishing. Entries stay until the matching remove method is called.
 */
package com.sylavex.topline.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 打开中的页面登记：页面自己 addActivity 登记、退出时 removeActivity / removeMapActivity 注销。
 * 按类登记（addActivity(activity, cls)）时同一类只保留最新的一个。
 */
public class ActivityManagerUtil {

    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Insertion-ordered; putting an existing class keeps its position but replaces the activity.
     */
    private final Map<Class<?>, Activity> mapActivities = new LinkedHashMap<>();

    public static ActivityManagerUtil getAppInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void addActivity(Activity activity, Class<?> cls) {
        mapActivities.put(cls, activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void removeMapActivity(Activity activity) {
        // Removing through the values() view deletes the first map entry whose value equals this
        // activity.
        mapActivities.values().remove(activity);
    }

    /**
     * 是否有已登记且未在关闭的 cls 页面。
     */
    public static boolean isActivityExist(Class<?> cls) {
        // Locks INSTANCE, the same monitor the synchronized instance methods hold, so this static
        // check never sees a half-done update.
        synchronized (INSTANCE) {
            Activity a = INSTANCE.mapActivities.get(cls);
            if (a != null && !a.isFinishing()) {
                return true;
            }
            for (Activity activity : INSTANCE.activities) {
                // Needs an exact class match, so an instance of a subclass of cls does not count.
                if (activity.getClass() == cls && !activity.isFinishing()) {
                    return true;
                }
            }
            return false;
        }
    }
}
