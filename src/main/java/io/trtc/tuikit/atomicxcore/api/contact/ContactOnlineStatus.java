/*
 * Three-way contact presence value with no integer codes; UNKNOWN is declared first, so its
 * ordinal is 0.
 */
package io.trtc.tuikit.atomicxcore.api.contact;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ContactOnlineStatus {
    UNKNOWN,

    ONLINE,

    OFFLINE;

    /**
     * Built once from values(), so getEntries returns the same list to every caller.
     */
    private static final EnumEntries<ContactOnlineStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ContactOnlineStatus> getEntries() {
        return ENTRIES;
    }
}
