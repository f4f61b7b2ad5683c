/*
 * Two view roles, playing and pushing, with no integer codes, so anything based on ordinal()
 * depends on declaration order.
 */
package io.trtc.tuikit.atomicxcore.api.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CoreViewType {
    PLAY_VIEW,

    PUSH_VIEW;

    private static final EnumEntries<CoreViewType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CoreViewType> getEntries() {
        return ENTRIES;
    }
}
