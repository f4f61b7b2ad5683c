/*
 * Runs Runnables on the main thread by posting them to a Handler bound to the main Looper.
 * getInstance returns one shared instance, while the public constructor makes independent ones,
 * each with its own Handler.
 */
package com.gardenor.raccoon.common.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    private final Handler handler;

    public MainThreadExecutor() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static MainThreadExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void execute(@NonNull Runnable command) {
        // Posts even when called on the main thread, so the command runs later, never inline.
        handler.post(command);
    }

    public void postDelayed(@NonNull Runnable command, long delayMillis) {
        handler.postDelayed(command, delayMillis);
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * 取消所有待执行的任务
     */
    public void cancelAll() {
        if (handler != null) {
            // Removes every pending callback and message on this Handler, including delayed ones;
            // on the shared instance this cancels work queued by all its users.
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * @desc 静态内部类, 使用时才会被加载
     */
    private static final class InstanceHolder {
        private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

        static MainThreadExecutor getInstance() {
            return INSTANCE;
        }
    }
}
