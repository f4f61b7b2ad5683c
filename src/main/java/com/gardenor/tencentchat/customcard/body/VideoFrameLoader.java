/*
 * Decodes the first frame of a remote video into a Bitmap no larger than the given bounds and
 * delivers it on the main thread. loadFrame wraps each request in a FrameLoadTask and runs it on a
 * two-thread pool whose queue holds 16 tasks; a request the pool rejects is cancelled at once. The
 * task reads the video through an HttpMediaDataSource that shares its 15-second deadline. The task
 * then hands the bitmap to the main thread through an AtomicReference, so exactly one of delivery,
 * cancellation or the worker ends up recycling or passing on each bitmap. The callback is cleared
 * on every path that ends the task, and it is never called when no frame was produced.
 */
package com.gardenor.tencentchat.customcard.body;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Loads the first frame of a remote video on a small bounded pool. */
final class VideoFrameLoader {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final AtomicInteger threadCounter = new AtomicInteger();
    /**
     * Two threads at most and a bounded queue; AbortPolicy makes extra submissions throw instead
     * of queueing without limit.
     */
    private static final ThreadPoolExecutor frameExecutor = new ThreadPoolExecutor(
            2,
            2,
            30,
            TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(16),
            VideoFrameLoader::newThread,
            new ThreadPoolExecutor.AbortPolicy());

    static {
        // Lets even the core threads exit after 30 idle seconds, so the pool holds no threads when
        // no frames are loading.
        frameExecutor.allowCoreThreadTimeOut(true);
    }

    private VideoFrameLoader() {
    }

    static Handler getMainHandler() {
        return mainHandler;
    }

    static ThreadPoolExecutor getFrameExecutor() {
        return frameExecutor;
    }

    /**
     * Ignores null bitmaps and bitmaps that are already recycled, so callers can release a
     * delivered frame more than once.
     */
    static void releaseBitmap(Bitmap bitmap) {
        recycle(bitmap);
    }

    private static Thread newThread(Runnable runnable) {
        Thread thread = new Thread(
                runnable,
                "tencent-card-video-frame-" + threadCounter.incrementAndGet());
        // Daemon threads do not keep the process alive while a decode is blocked on the network.
        thread.setDaemon(true);
        return thread;
    }

    static FrameLoadTask loadFrame(String sourceUrl, int maxWidth, int maxHeight, Consumer<Bitmap> callback) {
        FrameLoadTask task = new FrameLoadTask(sourceUrl, maxWidth, maxHeight, callback);
        try {
            frameExecutor.execute(task.task);
        } catch (RejectedExecutionException e) {
            task.cancel();
        }
        return task;
    }

    private static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    static final class FrameLoadTask {
        private final String sourceUrl;
        private final int width;
        private final int height;
        /**
         * The deadline is counted from when the task is created, so time spent waiting in the
         * queue uses up the 15 seconds.
         */
        private final long deadlineNanos = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        private final AtomicBoolean cancelled = new AtomicBoolean();
        private final AtomicReference<Bitmap> pendingBitmap = new AtomicReference<>();
        private final FutureTask<Void> task;
        /**
         * Kept as a single instance so removeCallbacks in cancel can match the Runnable that was
         * posted.
         */
        private final Runnable deliverTask = this::deliver;
        private volatile Consumer<Bitmap> callback;
        private volatile HttpMediaDataSource dataSource;

        FrameLoadTask(String sourceUrl, int width, int height, Consumer<Bitmap> callback) {
            this.sourceUrl = sourceUrl;
            this.width = Math.max(1, width);
            this.height = Math.max(1, height);
            this.callback = callback;
            this.task = new FutureTask<>(this::runDecode);
        }

        /**
         * Runs on the main thread. getAndSet takes the bitmap from the race with cancel, and
         * whichever side gets it either recycles it or passes it to the callback.
         */
        private void deliver() {
            Bitmap bitmap = pendingBitmap.getAndSet(null);
            Consumer<Bitmap> target = callback;
            callback = null;
            if (bitmap == null) {
                return;
            }
            if (cancelled.get() || target == null) {
                recycle(bitmap);
                return;
            }
            target.accept(bitmap);
        }

        private static long readLongMetadata(MediaMetadataRetriever retriever, int key) {
            String value = retriever.extractMetadata(key);
            // A missing key reads as 0, which fails the size check; a value that is not a number
            // throws NumberFormatException, which decodeFrame catches as a RuntimeException.
            return value == null ? 0 : Long.parseLong(value);
        }

        private void decodeFrame() {
            if (cancelled.get() || System.nanoTime() >= deadlineNanos) {
                callback = null;
                return;
            }

            HttpMediaDataSource source = new HttpMediaDataSource(sourceUrl, deadlineNanos);
            dataSource = source;
            MediaMetadataRetriever retriever = null;
            Bitmap bitmap = null;
            try {
                if (cancelled.get()) {
                    return;
                }
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(source);
                if (cancelled.get()) {
                    return;
                }

                // From API 27 the retriever scales while decoding. Older versions decode at full
                // size, so the frame size is checked first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    bitmap = retriever.getScaledFrameAtTime(
                            0,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                            width,
                            height);
                } else {
                    long frameWidth = readLongMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    long frameHeight = readLongMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    // Caps each side at 8192 and the area at 8,388,608 pixels. For example,
                    // 1920x1080 is 2,073,600 pixels and passes, while 4096x4096 is 16,777,216
                    // pixels and is skipped.
                    if (frameWidth <= 0
                            || frameHeight <= 0
                            || frameWidth > 8192
                            || frameHeight > 8192
                            || frameWidth * frameHeight > 8_388_608) {
                        return;
                    }
                    bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    bitmap = scaleToBounds(bitmap);
                }
            } catch (RuntimeException | OutOfMemoryError e) {
                recycle(bitmap);
                bitmap = null;
            } finally {
                // The source is always closed and the retriever released, even on early returns;
                // errors from release are ignored.
                source.close();
                dataSource = null;
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                if (bitmap == null) {
                    callback = null;
                }
            }

            if (bitmap == null) {
                return;
            }
            if (cancelled.get()) {
                recycle(bitmap);
                return;
            }
            // cancel may run between the check above and this set. The second check recycles the
            // bitmap, and if cancel takes it first, getAndSet returns null here.
            pendingBitmap.set(bitmap);
            if (cancelled.get()) {
                recycle(pendingBitmap.getAndSet(null));
                return;
            }
            getMainHandler().post(deliverTask);
        }

        private Void runDecode() throws Exception {
            decodeFrame();
            return null;
        }

        /**
         * Keeps the aspect ratio and never enlarges. A 1920x1080 frame in 480x480 bounds gives
         * scale min(0.25, 0.444)=0.25, which makes 480x270.
         */
        private Bitmap scaleToBounds(Bitmap source) {
            if (source == null) {
                return null;
            }
            double scale = Math.min(1d, Math.min(
                    (double) width / source.getWidth(),
                    (double) height / source.getHeight()));
            if (scale >= 1d) {
                return source;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(
                    source,
                    Math.max(1, (int) (source.getWidth() * scale)),
                    Math.max(1, (int) (source.getHeight() * scale)),
                    true);
            // createScaledBitmap can return the same object, so the source is recycled only when a
            // new bitmap was made.
            if (scaled != source) {
                recycle(source);
            }
            return scaled;
        }

        /**
         * Cancels in order: the flag and callback first, so later checks see them. The future is
         * then interrupted or kept from starting, and removed from the queue. The data source is
         * closed to abort the HTTP call, then the posted delivery and any pending bitmap are
         * dropped.
         */
        void cancel() {
            cancelled.set(true);
            callback = null;
            task.cancel(true);
            getFrameExecutor().remove(task);
            HttpMediaDataSource source = dataSource;
            if (source != null) {
                source.close();
            }
            getMainHandler().removeCallbacks(deliverTask);
            recycle(pendingBitmap.getAndSet(null));
        }
    }
}
