/*
 * Checks the Content-Range header of a partial video response against the range that was asked
 * for, and returns how many bytes the body must hold plus the file's total size. parseContentRange
 * accepts only a header that matches exactly, starts where the request started, ends within the
 * request and inside the file, and, once a size is known, reports that same size. Any other
 * header, including one with numbers too large for a long, becomes an IOException.
 */
package com.gardenor.tencentchat.customcard.body;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses and bounds the range metadata returned by a video seek read. */
final class ByteRange {
    /**
     * Only the complete form "bytes start-end/total" matches; a "*" total or an unsatisfied-range
     * form fails the match and is rejected.
     */
    private static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+)");

    final int length;
    final long totalSize;

    private ByteRange(int length, long totalSize) {
        this.length = length;
        this.totalSize = totalSize;
    }

    static ByteRange parseContentRange(
            String contentRange,
            long expectedStart,
            long requestedEnd,
            long previousTotalSize) throws IOException {
        Matcher matcher = CONTENT_RANGE_PATTERN.matcher(contentRange == null ? "" : contentRange);
        if (!matcher.matches()) {
            throw new IOException("Invalid video range");
        }

        try {
            long actualStart = Long.parseLong(matcher.group(1));
            long actualEnd = Long.parseLong(matcher.group(2));
            long totalSize = Long.parseLong(matcher.group(3));
            // A server may return less than was asked for, but never more and never from a
            // different start; the end must also lie inside the file, so total must exceed it.
            if (expectedStart < 0
                    || actualStart != expectedStart
                    || actualEnd < actualStart
                    || actualEnd > requestedEnd
                    || actualEnd >= totalSize) {
                throw new IOException("Inconsistent video range");
            }
            // Both ends are inclusive: "bytes 0-131071/500000" gives 131072 bytes and a total of
            // 500000.
            long codeLength = actualEnd - actualStart + 1;
            // A negative previousTotalSize means no size is known yet, so the first response
            // decides it and later ones must agree with it.
            if (codeLength > Integer.MAX_VALUE
                    || previousTotalSize >= 0 && previousTotalSize != totalSize) {
                throw new IOException("Inconsistent video range");
            }
            return new ByteRange((int) codeLength, totalSize);
        } catch (NumberFormatException e) {
            throw new IOException("Invalid video size", e);
        }
    }
}
