/*
 * Measures frame rate by re-posting one Choreographer frame callback for every frame on the main
 * thread. It counts frames until at least a second has passed since the window began, then logs
 * frames per second and starts a new window. All state is touched only on the main thread, because
 * start and stop post their work to the main looper and the callback runs there.
 */
package com.gardenor.basiclib.logsdk.self.logs;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.gardenor.basiclib.common.utils.AppLogger;

/**
 * 帧率检测: counts the frames drawn on the main thread and logs the FPS once a second.
 */
public final class PerfLogger {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean running;
    private static int frames;
    private static long windowStartNanos;

    private static final Choreographer.FrameCallback FRAME = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (!running) {
                return;
            }
            if (windowStartNanos == 0L) {
                windowStartNanos = frameTimeNanos;
            }
            frames++;
            long elapsed = frameTimeNanos - windowStartNanos;
            // The rate is an integer and is truncated: 61 frames over 1,016,000,000 ns log 60.
            if (elapsed >= 1_000_000_000L) {
                AppLogger.logTagged(AppLogger.LOG_TAG, "[PerfLogger] FPS: " + (frames * 1_000_000_000L / elapsed));
                frames = 0;
                windowStartNanos = frameTimeNanos;
            }
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    private PerfLogger() {
    }

    public static void start() {
        MAIN.post(() -> {
            // Removing the callback first means a repeated start cannot leave two pending
            // callbacks, which would count each frame twice.
            Choreographer.getInstance().removeFrameCallback(FRAME);
            running = true;
            frames = 0;
            windowStartNanos = 0L;
            Choreographer.getInstance().postFrameCallback(FRAME);
        });
    }

    public static void stop() {
        MAIN.post(() -> {
            running = false;
            Choreographer.getInstance().removeFrameCallback(FRAME);
        });
    }
}
