/*
 * Gives MediaMetadataRetriever random access to a remote video by reading it in HTTP Range chunks
 * of 128 KiB. It keeps only the most recent chunk. readAt serves bytes from that chunk or fetches
 * the chunk that starts at the requested position. getSize fetches the first chunk only to learn
 * the total size from Content-Range. Every fetch stops at a shared deadline, when close is called,
 * or when the thread is interrupted, and the bytes read across all fetches may not exceed 8 MiB.
 * close may be called from another thread while a read holds the lock; it cancels the call that is
 * in flight.
 */
package com.gardenor.tencentchat.customcard.body;

import android.media.MediaDataSource;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Seekable HTTP MediaDataSource with byte-range requests and a fixed read budget. */
@NBSInstrumented
final class HttpMediaDataSource extends MediaDataSource {
    /**
     * Each request asks for at most this many bytes; it also limits how much one cached chunk can
     * hold.
     */
    private static final int CHUNK_SIZE = 128 * 1024;
    /**
     * A budget for the whole source, counted across all fetches, not for each request.
     */
    private static final long MAX_TOTAL_BYTES = 8 * 1024 * 1024;
    private static final OkHttpClient client;

    static {
        // Redirects are not followed, so a 3xx reply fails the 206 check and the request only ever
        // goes to the original URL.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .callTimeout(8, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false);
        client = builder == null ? builder.build() : NBSOkHttp3Instrumentation.builderInit(builder);
    }

    private final String url;
    private final long deadlineNanos;
    private volatile boolean closed;
    private volatile Call activeCall;
    /**
     * -1 until the first valid Content-Range arrives; after that, every response must report the
     * same total.
     */
    private long size = -1;
    /**
     * -1 with an empty buffer means nothing is cached; every position then falls outside the
     * cached window.
     */
    private long bufferStart = -1;
    private long bytesRead;
    private byte[] buffer = new byte[0];

    HttpMediaDataSource(String url, long deadlineNanos) {
        this.url = url;
        this.deadlineNanos = deadlineNanos;
    }

    /**
     * Called before and after each blocking step, so close, an interrupt from FutureTask.cancel,
     * or the deadline stops work between reads.
     */
    private void checkCancelled() throws IOException {
        if (closed || Thread.currentThread().isInterrupted() || System.nanoTime() >= deadlineNanos) {
            throw new IOException("Frame read cancelled or timed out");
        }
    }

    private void fetchRange(long from) throws IOException {
        checkCancelled();
        // The overflow check keeps from + CHUNK_SIZE - 1 inside a long; for example, from=131072
        // asks for bytes 131072-262143.
        if (!CardBodyParser.isMediaUrl(url) || bytesRead >= MAX_TOTAL_BYTES || from > Long.MAX_VALUE - CHUNK_SIZE) {
            throw new IOException("Unsupported frame source");
        }
        long end = from + CHUNK_SIZE - 1;

        Request request = new Request.Builder()
                .url(url)
                .header("Range", "bytes=" + from + "-" + end)
                .header("Accept-Encoding", "identity")
                .build();
        Call call = client.newCall(request);
        // Published so close, running on another thread, can cancel this call while it blocks.
        activeCall = call;
        try {
            checkCancelled();
            long remaining = deadlineNanos - System.nanoTime();
            if (remaining <= 0) {
                throw new IOException("Frame request timed out");
            }
            // The call may take at most 8 seconds, and never longer than what is left of the
            // shared deadline.
            call.timeout().timeout(Math.min(TimeUnit.SECONDS.toNanos(8), remaining), TimeUnit.NANOSECONDS);
            try (Response response = call.execute()) {
                checkCancelled();
                // A plain 200 reply carries the whole file and ignores the range, so it is
                // rejected instead of being read against the budget.
                if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("Video range unavailable");
                }
                ByteRange range = ByteRange.parseContentRange(
                        response.header("Content-Range"),
                        from,
                        end,
                        size);
                // The size is saved before the budget check, so a fetch that fails on the budget
                // still leaves a known size.
                size = range.totalSize;
                int length = range.length;
                if (length > MAX_TOTAL_BYTES - bytesRead) {
                    throw new IOException("Frame read budget exceeded");
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("Empty video range");
                }
                byte[] data = new byte[length];
                int offset = 0;
                InputStream input = body.byteStream();
                // Reads until the exact length from Content-Range has arrived; a stream that ends
                // early, or that stops making progress, fails the fetch.
                while (offset < data.length) {
                    checkCancelled();
                    int read = input.read(data, offset, data.length - offset);
                    if (read < 0) {
                        throw new IOException("Incomplete video range");
                    }
                    if (read == 0) {
                        throw new IOException("No video read progress");
                    }
                    offset += read;
                    bytesRead += read;
                }
                checkCancelled();
                // The cache is replaced only after a complete read, so a failed fetch leaves the
                // previous chunk usable.
                bufferStart = from;
                buffer = data;
            }
        } finally {
            activeCall = null;
            // close may have read activeCall before this call was stored, so the call is cancelled
            // here as well.
            if (closed) {
                call.cancel();
            }
        }
    }

    @Override
    public void close() {
        closed = true;
        Call call = activeCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public synchronized long getSize() throws IOException {
        checkCancelled();
        if (size < 0) {
            fetchRange(0);
        }
        return size;
    }

    @Override
    public synchronized int readAt(long position, byte[] destination, int destinationOffset, int requested)
            throws IOException {
        // Writing the bounds check as destination.length - requested avoids the int overflow that
        // destinationOffset + requested could cause.
        if (position < 0
                || destinationOffset < 0
                || requested < 0
                || destinationOffset > destination.length - requested) {
            throw new IOException("Invalid frame read");
        }
        checkCancelled();
        if (requested == 0) {
            return 0;
        }
        // Reports end of file only once the size is known; before that, the fetch finds out.
        if (size >= 0 && position >= size) {
            return -1;
        }
        // A cache hit needs bufferStart <= position < bufferStart + buffer.length. With a
        // 131072-byte chunk at 0, position 131072 triggers a fetch that starts at 131072.
        if (position < bufferStart || position >= bufferStart + buffer.length) {
            fetchRange(position);
        }

        int bufferOffset = (int) (position - bufferStart);
        // Can return fewer bytes than requested, stopping at the end of the cached chunk; the
        // caller reads again for the rest.
        int length = Math.min(requested, buffer.length - bufferOffset);
        if (length <= 0) {
            return -1;
        }
        System.arraycopy(buffer, bufferOffset, destination, destinationOffset, length);
        return length;
    }
}
