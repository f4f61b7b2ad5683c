/*
 * Kind of message content, with each constant carrying an integer code; UNKNOWN takes 0 and the
 * others run from 1 to 9.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageType {
    UNKNOWN(0),

    TEXT(1),

    IMAGE(2),

    VIDEO(3),

    SOUND(4),

    FILE(5),

    FACE(6),

    SYSTEM(7),

    CUSTOM(8),

    MERGED(9);

    private static final EnumEntries<MessageType> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Held separately from ordinal(), so inserting a constant mid-list would shift ordinals but
     * not existing codes such as CUSTOM's 8.
     */
    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<MessageType> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
