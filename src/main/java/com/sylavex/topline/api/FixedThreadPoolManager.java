/*
 * Lazily created singleton around one fixed-size thread pool. Keyed submissions are recorded in a
 * map, so a key stays taken until removeRunnable releases it, even after its task has finished.
 */
package com.sylavex.topline.api;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 固定大小的后台线程池（单例）。带 key 提交的任务在 removeRunnable(key) 之前不会重复提交，
 * 同一 key 再次提交会被忽略。
 */
public class FixedThreadPoolManager {

    private static volatile FixedThreadPoolManager instance;
    /**
     * One thread per processor, but at least two; for example, 8 processors give 8 threads and a
     * single-core device gets 2.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    private final ConcurrentHashMap<String, Future<?>> tasks = new ConcurrentHashMap<>();

    private FixedThreadPoolManager() {
    }

    public static FixedThreadPoolManager getInstance() {
        if (instance == null) {
            // Double-checked locking. Because instance is volatile, other threads see a fully
            // built manager once it is assigned.
            synchronized (FixedThreadPoolManager.class) {
                if (instance == null) {
                    instance = new FixedThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * Unkeyed submissions have no duplicate check and cannot be cancelled through this class.
     */
    public void sumbitRunnable(Runnable runnable) {
        executor.submit(runnable);
    }

    /**
     * 以 key 提交，key 仍被占用时忽略本次提交。返回是否已提交。
     */
    public synchronized boolean sumbitRunnable(Runnable runnable, String key) {
        if (tasks.containsKey(key)) {
            return false;
        }
        // The method is synchronized, so the check and the put happen together and two callers
        // cannot both claim the same key.
        tasks.put(key, executor.submit(runnable));
        return true;
    }

    /**
     * 释放 key；任务还未开始时一并取消，已在运行的不打断。
     */
    public synchronized void removeRunnable(String key) {
        Future<?> f = tasks.remove(key);
        if (f != null) {
            f.cancel(false);
        }
    }
}
