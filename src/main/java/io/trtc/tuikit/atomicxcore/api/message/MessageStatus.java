/*
 * Lifecycle state of a message, with integer codes from 0 (INIT) through 7 (VIOLATION) kept in a
 * field.
 */
package io.trtc.tuikit.atomicxcore.api.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageStatus {
    INIT(0),

    SENDING(1),

    SEND_SUCCESS(2),

    SEND_FAIL(3),

    RECALLED(4),

    DELETED(5),

    LOCAL_IMPORTED(6),

    VIOLATION(7);

    private static final EnumEntries<MessageStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Codes follow declaration order today, but getValue reads this field, so SEND_FAIL keeps 3
     * even if the constants move.
     */
    private final int value;

    MessageStatus(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<MessageStatus> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
