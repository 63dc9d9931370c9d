/*
 * Process-wide map from string ids to weakly held objects. A saved object can be fetched by id
 * while something else still references it, and the map itself does not keep it alive.
 */
package com.sylavex.topline.mvp.reception;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DataSavaHolder {

    Map<String, WeakReference<Object>> data = new HashMap<String, WeakReference<Object>>();
    public static DataSavaHolder getInstance() {
        return DataSavaHolder.Singleton4Holder.holder;
    }
    public void save(String id, Object bean) {
        data.put(id, new WeakReference<Object>(bean));
    }
    public Object retrieve(String id) {
        WeakReference<Object> bean = data.get(id);
        // Returns null for an unknown id and also for an object that has already been collected.
        // Entries for collected objects stay in the map.
        return bean == null ? null : bean.get();
    }
    private static class Singleton4Holder {
        /**
         * The nested holder class creates the instance on the first getInstance call; JVM class
         * initialization makes that creation thread-safe.
         */
        private static DataSavaHolder holder = new DataSavaHolder();
    }
}
