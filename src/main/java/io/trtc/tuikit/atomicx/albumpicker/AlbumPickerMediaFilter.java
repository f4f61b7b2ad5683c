package io.trtc.tuikit.atomicx.albumpicker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Supported media filter options.
 */
public enum AlbumPickerMediaFilter {
    /**
     * Show all available media (photos, Live Photos, and videos)
     */
    ALL,

    /**
     * Show only photos (including static photos and Live Photos)
     */
    IMAGE_ONLY,

    /**
     * Show only videos
     */
    VIDEO_ONLY;

    /**
     * Cached in declaration order: ALL, IMAGE_ONLY, VIDEO_ONLY. Reordering the constants changes
     * both this order and the ordinal values.
     */
    private static final EnumEntries<AlbumPickerMediaFilter> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AlbumPickerMediaFilter> getEntries() {
        return ENTRIES;
    }
}
