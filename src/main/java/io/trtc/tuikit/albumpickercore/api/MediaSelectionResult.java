package io.trtc.tuikit.albumpickercore.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Media selection result
 */
public enum MediaSelectionResult {
    /**
     * Media selection successful
     */
    SUCCESS,
    /**
     * Video duration exceeds limit
     */
    VIDEO_DURATION_EXCEEDED,
    /**
     * File size exceeds limit
     */
    FILE_SIZE_EXCEEDED,
    /**
     * Maximum selection count exceeded
     */
    MAX_SELECTION_COUNT_EXCEEDED;

    /**
     * Immutable list of all results in declaration order, built once. A constant added above
     * appears here automatically.
     */
    private static final EnumEntries<MediaSelectionResult> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MediaSelectionResult> getEntries() {
        return ENTRIES;
    }
}
