package io.trtc.tuikit.albumpickercore.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Provides quality options for image compression.
 */
public enum CompressQuality {
    /**
     * Standard compression: Smaller file size, suitable for general use
     */
    STANDARD,
    /**
     * High quality: Better quality, larger file size
     */
    HIGH;

    /**
     * Cached once, so callers avoid the array copy that values() makes each time. The order is
     * declaration order.
     */
    private static final EnumEntries<CompressQuality> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CompressQuality> getEntries() {
        return ENTRIES;
    }
}
