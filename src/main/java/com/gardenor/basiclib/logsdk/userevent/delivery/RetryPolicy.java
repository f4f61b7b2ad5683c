/*
 * Turns an attempt count and a server Retry-After value into the wall-clock time of the next
 * attempt, taking whichever time is later, and classifies which HTTP statuses can be retried.
 * Additions saturate at Long.MAX_VALUE instead of overflowing.
 */
package com.gardenor.basiclib.logsdk.userevent.delivery;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Computes retry times from attempt-based exponential backoff and Retry-After values.
 */
public final class RetryPolicy {

    /**
     * Cap on a single backoff: 21,600,000 ms, which is six hours.
     */
    public static final long MAX_DELAY = 21_600_000L;

    private RetryPolicy() {
    }

    /**
     * The backoff is 30 s doubled for each attempt after the first, with the exponent limited to
     * 20 and the result capped at MAX_DELAY. It is then scaled by a factor from 0.8 to 1.2 chosen
     * by jitter, clamped to 0..1. Example: attemptCount 3 and jitter 0.5 give 30,000 << 2 =
     * 120,000 ms times 1.0; attempt 11 would give 30,720,000, so it is capped.
     */
    public static long nextAttempt(long now, int attemptCount, double jitter, String retryAfter) {
        int exponent = Math.min(20, Math.max(0, attemptCount - 1));
        long base = Math.min(MAX_DELAY, 30_000L << exponent);
        long jittered = (long) (base * (Math.max(0.0, Math.min(1.0, jitter)) * 0.4 + 0.8));
        long exponential = saturatedAdd(now, Math.min(MAX_DELAY, jittered));
        long server = retryAfterTime(now, retryAfter);
        return Math.max(exponential, server);
    }

    /**
     * Accepts either delay-seconds or an RFC 1123 date. Null, negative, unparseable or past values
     * yield now, which can never move the result past the exponential time. Example: "120" gives
     * now + 120,000.
     */
    static long retryAfterTime(long now, String value) {
        if (value == null) {
            return now;
        }
        try {
            long seconds = Long.parseLong(value.trim());
            if (seconds < 0L) {
                return now;
            }
            // More than Long.MAX_VALUE / 1000 seconds would overflow when multiplied, so such
            // values saturate.
            long delta = seconds > Long.MAX_VALUE / 1_000L
                    ? Long.MAX_VALUE
                    : seconds * 1_000L;
            return saturatedAdd(now, delta);
        } catch (NumberFormatException ignored) {
        }
        try {
            long dateTime = ZonedDateTime
                    .parse(value.trim(), DateTimeFormatter.RFC_1123_DATE_TIME)
                    .toInstant()
                    .toEpochMilli();
            return Math.max(now, dateTime);
        } catch (RuntimeException ignored) {
            return now;
        }
    }

    /**
     * Status 0, meaning no HTTP response, is retryable, and so are 408, 429 and every 5xx.
     */
    public static boolean retryable(int status) {
        return status == 0 || status == 408 || status == 429 || (status >= 500 && status <= 599);
    }

    private static long saturatedAdd(long base, long delta) {
        return base <= Long.MAX_VALUE - delta ? base + delta : Long.MAX_VALUE;
    }
}
