package io.trtc.tuikit.atomicx.albumpicker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Media types supported in album picker
 */

public enum AlbumMediaType {
    /**
     * Static photo (JPEG/PNG/etc., no animation)
     */
    IMAGE,

    /**
     * Video content
     */
    VIDEO;

    private static final EnumEntries<AlbumMediaType> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Java counterpart of Kotlin's entries property. It returns the same cached list on every
     * call.
     */
    @NotNull
    public static EnumEntries<AlbumMediaType> getEntries() {
        return ENTRIES;
    }
}
