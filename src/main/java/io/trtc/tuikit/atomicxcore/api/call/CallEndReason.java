/*
 * Maps each way a call can end to a fixed int code read through getValue, from 0 (Unknown) to 9
 * (EndByServer). The codes are stored explicitly rather than taken from ordinal(), so inserting a
 * new entry in the middle must not renumber the existing ones.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CallEndReason {
    Unknown(0),
    Hangup(1),
    Reject(2),
    NoResponse(3),
    Offline(4),
    LineBusy(5),
    Canceled(6),
    OtherDeviceAccepted(7),
    OtherDeviceReject(8),
    EndByServer(9);

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    CallEndReason(int i) {
        this.value = i;
    }

    @NotNull
    public static EnumEntries<CallEndReason> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
