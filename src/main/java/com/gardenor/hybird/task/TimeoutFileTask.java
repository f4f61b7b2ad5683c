/*
 * Reads an audio file's duration off the main thread, gives up after a caller-chosen timeout, and
 * hands the result to a callback on the main thread. submit starts a new TimeoutFileTask thread.
 * Its run method wraps a FileReadCallable in a FutureTask on a second thread and waits for it for
 * at most the timeout, getting 0 when the read throws, times out or is interrupted. The int is
 * then posted through a WeakHandler bound to the main looper, and handleMsg unboxes it and passes
 * it to the callback if one was given.
 */
package com.gardenor.hybird.task;

import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.util.StoragePaths;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TimeoutFileTask extends Thread implements WeakHandler.MessageCallback {

    /**
     * The what code of the posted message; handleMsg does not check it and casts msg.obj directly.
     */
    private static final int MSG_DURATION = 10001;

    /**
     * Bound to the main looper, so handleMsg, and with it the ResultCallback, runs on the main
     * thread even though run executes on this worker thread.
     */
    private WeakHandler mHandler = new WeakHandler(Looper.getMainLooper(), this);

    private String mFilePath;

    private long mTimeout;

    private TimeUnit mUnit;

    private ResultCallback mCallback;

    public interface ResultCallback {
        /**
         * Receives the value from StoragePaths.getAudioDurationMs, or 0 when the read failed, was
         * interrupted or took longer than the timeout.
         */
        void onResult(int duration);
    }

    /**
     * Each call creates and starts its own thread and returns at once; the result arrives later
     * through the callback.
     */
    public static void submit(String filePath, long timeout, TimeUnit unit, ResultCallback callback) {
        new TimeoutFileTask(filePath, timeout, unit, callback).start();
    }

    private TimeoutFileTask(String filePath, long timeout, TimeUnit unit, ResultCallback callback) {
        this.mFilePath = filePath;
        this.mTimeout = timeout;
        this.mUnit = unit;
        this.mCallback = callback;
    }

    @NBSInstrumented
    private static class FileReadCallable implements Callable {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        private String mFilePath;

        private FileReadCallable(String filePath) {
            this.mFilePath = filePath;
        }

        @Override
        public Object call() throws Exception {
            NBSRunnableInstrumentation.preRunMethod(this);
            Integer duration = readDurationMs();
            NBSRunnableInstrumentation.sufRunMethod(this);
            return duration;
        }

        public Integer readDurationMs() throws Exception {
            NBSRunnableInstrumentation.preRunMethod(this);
            Integer duration = StoragePaths.getAudioDurationMs(mFilePath);
            NBSRunnableInstrumentation.sufRunMethod(this);
            return duration;
        }

        static int runWithTimeout(FileReadCallable callable, long timeout, TimeUnit unit) {
            return callable.submit(timeout, unit);
        }

        // Runs this callable on its own thread and waits at most the given time; 0 on failure or timeout.
        private int submit(long timeout, TimeUnit unit) {
            try {
                // The read runs on a further thread so this thread can stop waiting when the
                // timeout passes; the reading thread is not cancelled and keeps running.
                FutureTask<Integer> result = new FutureTask<>(this);
                new Thread(result).start();
                return result.get(timeout, unit);
            }  catch (ExecutionException | InterruptedException | TimeoutException e) {
                e.printStackTrace();
            }
            // Reached only after a caught exception, so a result of 0 cannot be told apart from a
            // real zero duration.
            return 0;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (this.mCallback != null) {
            this.mCallback.onResult((Integer) msg.obj);
        }
    }

    @Override
    public void run() {
        // Blocks this worker thread for at most mTimeout in mUnit, then posts the int boxed in
        // msg.obj for handleMsg to unbox.
        int duration = FileReadCallable.runWithTimeout(
                new FileReadCallable(this.mFilePath), this.mTimeout, this.mUnit);
        this.mHandler.sendMessage(this.mHandler.obtainMessage(MSG_DURATION, duration));
    }
}
