/*
 * Gives each call direction a fixed int code read through getValue. The codes run from 0 (Unknown)
 * to 3 (Outgoing) and now match the ordinals, but they are stored per entry, so getValue stays the
 * same if entries are reordered while ordinal() would shift.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CallDirection {
    Unknown(0),
    Missed(1),
    Incoming(2),
    Outgoing(3);

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    CallDirection(int i) {
        this.value = i;
    }

    @NotNull
    public static EnumEntries<CallDirection> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
