/*
 * Enumerates the three button styles, FILLED, OUTLINED and TEXT; getEntries returns the same
 * immutable list on every call, filled once from values() in declaration order.
 */
package io.trtc.tuikit.atomicx.widget.basicwidget.button;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ButtonVariant {
    FILLED,
    OUTLINED,
    TEXT;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ButtonVariant> getEntries() {
        return $ENTRIES;
    }
}
