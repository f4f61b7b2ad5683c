/*
 * Executor that runs every submitted Runnable on the Android main thread by posting it to one
 * Handler bound to the main Looper. The single shared instance is built lazily by the holder class
 * on the first getInstance call. execute and postDelayed only queue work, and cancelAll clears
 * everything still queued on that handler.
 */
package com.gardenor.ecstudy.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * 主线程执行任务，类似于RxJava里面的 mainThread
 */
public class MainThreadExecutor implements Executor {
    /**
     * The JVM initialises this holder, and with it the instance, only on first access, which makes
     * creation thread-safe without locking.
     */
    private static final class InstanceHolder {

        private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

        static MainThreadExecutor get() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static MainThreadExecutor getInstance() {
        return MainThreadExecutor.InstanceHolder.get();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postDelayed(@NonNull Runnable command, long delayMillis) {
        handler.postDelayed(command, delayMillis);
    }

    public Handler getHandler(){
        return handler;
    }

    /**
     * 移除所有待执行的Runnable
     */
    public void cancelAll() {
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, including
            // postDelayed ones and any posted through getHandler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void execute(@NonNull Runnable command) {
        // Returns at once; the command runs on a later main-loop turn even when called from the
        // main thread.
        handler.post(command);
    }
}
