/*
 * Pairs the two call media types with int codes, Audio 0 and Video 1, read through getValue;
 * getEntries lists both in that order.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CallMediaType {
    Audio(0),
    Video(1);

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    CallMediaType(int i) {
        this.value = i;
    }

    @NotNull
    public static EnumEntries<CallMediaType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
