/*
 * Gives a call participant's status as one of three entries with stored int codes, None 0, Waiting
 * 1 and Accept 2, returned by getValue regardless of ordinal.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CallParticipantStatus {
    None(0),
    Waiting(1),
    Accept(2);

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    CallParticipantStatus(int i) {
        this.value = i;
    }

    @NotNull
    public static EnumEntries<CallParticipantStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
