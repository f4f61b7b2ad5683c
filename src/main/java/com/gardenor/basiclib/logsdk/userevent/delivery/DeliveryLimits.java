/*
 * Size caps and a rough memory estimate for captured event strings.
 */
package com.gardenor.basiclib.logsdk.userevent.delivery;

public final class DeliveryLimits {
    public static final int MAX_EVENT_BYTES = 64 * 1024;
    public static final long MAX_CAPTURE_BYTES = 4 * 1024 * 1024;

    private DeliveryLimits() {}

    public static long captureBytes(String... values) {
        // Starts with 512 bytes of overhead and adds two bytes per char, e.g. 100 and 50 chars
        // give 812. Any value over 65536 chars returns Long.MAX_VALUE.
        long total = 512;
        for (String v : values) {
            if (v == null) continue;
            if (v.length() > MAX_EVENT_BYTES) return Long.MAX_VALUE;
            total += (long) v.length() * 2;
        }
        return total;
    }
}
