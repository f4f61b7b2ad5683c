/*
 * Forwarding mode, either separate or merged, with each mode tied to a stored integer code.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageForwardType {
    SEPARATE(0),

    MERGED(1);

    private static final EnumEntries<MessageForwardType> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Codes match declaration order now (SEPARATE 0, MERGED 1), but they are stored apart, so
     * reordering the constants changes only ordinal().
     */
    private final int value;

    MessageForwardType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<MessageForwardType> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
