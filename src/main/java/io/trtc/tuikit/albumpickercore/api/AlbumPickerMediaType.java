package io.trtc.tuikit.albumpickercore.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Media types supported in album picker
 */
public enum AlbumPickerMediaType {
    /**
     * Static photo (JPEG/PNG/etc., no animation)
     */
    PHOTO,
    /**
     * Live Photo (photo with short video)
     */
    LIVE_PHOTO,
    /**
     * Video content
     */
    VIDEO,
    /**
     * Unknown or unsupported media type
     */
    UNKNOWN;

    /**
     * Built once from values(), which copies the array on every call. The order follows the
     * declarations above.
     */
    private static final EnumEntries<AlbumPickerMediaType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AlbumPickerMediaType> getEntries() {
        return ENTRIES;
    }
}
