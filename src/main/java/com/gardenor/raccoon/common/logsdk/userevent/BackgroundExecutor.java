/*
 * Runs submitted tasks one at a time, in submission order, on one shared background thread created
 * on first use.
 */
package com.gardenor.raccoon.common.logsdk.userevent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程执行类
 */
public class BackgroundExecutor {
    private static ExecutorService executor;

    public static void execute(Runnable runnable) {
        // No thread exists until the first task arrives.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(runnable);
    }
}
