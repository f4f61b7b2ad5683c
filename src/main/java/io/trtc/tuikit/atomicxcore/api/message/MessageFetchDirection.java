/*
 * Direction for fetching messages, with each constant carrying a fixed integer code.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageFetchDirection {
    OLDER(1),

    NEWER(2),

    BOTH(3);

    private static final EnumEntries<MessageFetchDirection> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Codes start at 1, not 0: OLDER is 1 while its ordinal is 0, so pass getValue(), not
     * ordinal().
     */
    private final int value;

    MessageFetchDirection(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<MessageFetchDirection> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
