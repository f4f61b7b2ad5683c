/*
 * Creates a single-thread executor whose thread carries the given name and whose queue holds at
 * most 128 pending tasks. Once the queue is full, AbortPolicy makes execute throw
 * RejectedExecutionException.
 */
package com.gardenor.basiclib.logsdk.mercury;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class ExecutorFactory {
    static ThreadPoolExecutor createExecutor(String threadName) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<>(128),
                runnable -> newThread(threadName, runnable),
                new ThreadPoolExecutor.AbortPolicy());
        return executor;
    }

    private static Thread newThread(String threadName, Runnable runnable) {
        return new Thread(runnable, threadName);
    }
}
