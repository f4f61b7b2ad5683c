/*
 * Wraps another request body and counts the bytes as they pass into the sink during writeTo. Type
 * and length come from the wrapped body. While counting, it calls the listener with the bytes
 * written so far, the total length and a bytes-per-second rate.
 */
package com.gardenor.basiclib.network.request;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a body and reports how much of it has been written (about every 200 ms, and at the end).
 */
public class WrappedRequestBody extends RequestBody {

    public interface Listener {
        void onRequestProgress(long bytesWritten, long contentLength, long networkSpeed);
    }

    public final RequestBody delegate;
    private final Listener listener;

    public WrappedRequestBody(RequestBody delegate, Listener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The counting sink sits below an Okio buffer, so bytes are counted when the buffer passes
        // them down, not on each small write by the wrapped body.
        BufferedSink counting = Okio.buffer(new CountingSink(sink));
        delegate.writeTo(counting);
        // Without this flush the last buffered bytes would never reach the real sink or be
        // counted.
        counting.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private long written;
        private long contentLength = -1L;
        private long lastReport = SystemClock.elapsedRealtime();
        private long lastWritten;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The length is looked up on the first write. If the wrapped body reports -1
            // (unknown), it is asked again on every write, and the end-of-body report never fires.
            if (contentLength < 0) {
                contentLength = contentLength();
            }
            written += byteCount;
            long now = SystemClock.elapsedRealtime();
            // Reports at most once per 200 ms, plus once when the count reaches a known length.
            if (listener != null && (now - lastReport >= 200 || written == contentLength)) {
                // Math.max keeps a final report made in the same millisecond as the previous one
                // from dividing by zero.
                long interval = Math.max(1, now - lastReport);
                // Rate since the last report, for example 51200 bytes over 200 ms gives 51200 *
                // 1000 / 200 = 256000 bytes per second.
                long speed = (written - lastWritten) * 1000 / interval;
                lastReport = now;
                lastWritten = written;
                listener.onRequestProgress(written, contentLength, speed);
            }
        }
    }
}
