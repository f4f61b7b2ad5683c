/*
 * Kinds of media file in a message, covering image sizes, video, sound and plain files, each with
 * an integer code from 0 to 6.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageMediaFileType {
    THUMB_IMAGE(0),

    LARGE_IMAGE(1),

    ORIGINAL_IMAGE(2),

    VIDEO_SNAPSHOT(3),

    VIDEO(4),

    SOUND(5),

    FILE(6);

    private static final EnumEntries<MessageMediaFileType> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The code is fixed per constant, so FILE stays 6 even if the constants are reordered; rely on
     * getValue() rather than ordinal().
     */
    private final int value;

    MessageMediaFileType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<MessageMediaFileType> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
