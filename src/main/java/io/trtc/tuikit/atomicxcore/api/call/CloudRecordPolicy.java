/*
 * Cloud recording policy with three choices, each with a stored int code: follow the console
 * configuration (0), enable (1) or disable (2), read through getValue.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CloudRecordPolicy {
    FollowConsoleConfig(0),
    Enable(1),
    Disable(2);

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    CloudRecordPolicy(int i) {
        this.value = i;
    }

    @NotNull
    public static EnumEntries<CloudRecordPolicy> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
