/*
 * Runs every submitted task on one background thread, so tasks execute one at a time, in
 * submission order.
 */
package com.sylavex.topline.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class DiskIOThreadExecutor implements Executor {

    private final Executor mDiskIO;

    public DiskIOThreadExecutor() {
        mDiskIO = Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(@androidx.annotation.NonNull Runnable command) {
        mDiskIO.execute(command);
    }
}
