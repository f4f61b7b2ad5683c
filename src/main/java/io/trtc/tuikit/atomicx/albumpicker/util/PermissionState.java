package io.trtc.tuikit.atomicx.albumpicker.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Permission state.
 */
public enum PermissionState {
    /**
     * Fully authorized
     */
    AUTHORIZED,
    /**
     * Partially authorized (only selected media)
     */
    LIMITED,
    /**
     * Permission denied
     */
    DENIED,
    /**
     * Permission not determined yet
     */
    NOT_DETERMINED;

    /**
     * Snapshot of every state in declaration order, created once. values() would instead allocate
     * a fresh array per call.
     */
    private static final EnumEntries<PermissionState> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PermissionState> getEntries() {
        return ENTRIES;
    }
}
