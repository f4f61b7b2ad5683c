/*
 * Kind of message list, with each constant paired with an integer code from 0 to 3.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageListType {
    HISTORY(0),

    PINNED(1),

    REPLIED(2),

    MERGED(3);

    private static final EnumEntries<MessageListType> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Stored apart from ordinal(): moving REPLIED above PINNED would swap their ordinals, but
     * REPLIED would keep code 2.
     */
    private final int value;

    MessageListType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<MessageListType> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
