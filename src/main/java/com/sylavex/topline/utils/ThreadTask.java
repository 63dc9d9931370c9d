/*
 * Runs background work on three shared executors held by one eagerly created singleton. Network
 * tasks go to an unbounded cached pool. Database tasks go to a single thread that runs them one at
 * a time in submission order. Everything else goes to another cached pool. A task given a priority
 * is wrapped so that its worker thread uses that priority only while the task runs.
 */
package com.sylavex.topline.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务分三类线程执行：网络（并发）、数据库（单线程，依次执行）、其它。
 */
public class ThreadTask {

    private static final ThreadTask INSTANCE = new ThreadTask();
    private final ExecutorService net = Executors.newCachedThreadPool();
    /**
     * One worker thread means two database tasks never run at the same time.
     */
    private final ExecutorService db = Executors.newSingleThreadExecutor();
    private final ExecutorService other = Executors.newCachedThreadPool();

    public static ThreadTask getInstance() {
        return INSTANCE;
    }

    /**
     * priority 为线程优先级（1-10），超出范围按普通优先级。
     */
    public void executorNetThread(Runnable runnable, int priority) {
        net.execute(withPriority(runnable, priority));
    }

    public void executorDBThread(Runnable runnable, int priority) {
        db.execute(withPriority(runnable, priority));
    }

    public void executorOtherThread(Runnable runnable) {
        other.execute(runnable);
    }

    public void executorOtherThread(Runnable runnable, int priority) {
        other.execute(withPriority(runnable, priority));
    }

    private static Runnable withPriority(final Runnable r, final int priority) {
        return () -> {
            Thread t = Thread.currentThread();
            int old = t.getPriority();
            // Out-of-range values leave the thread's current priority as it is instead of letting
            // setPriority throw IllegalArgumentException.
            if (priority >= Thread.MIN_PRIORITY && priority <= Thread.MAX_PRIORITY) {
                t.setPriority(priority);
            }
            try {
                r.run();
            } finally {
                // Pool threads are reused, so the earlier priority is restored even when the task
                // throws; otherwise it would carry over to the next task on that thread.
                t.setPriority(old);
            }
        };
    }
}
