/*
 * Enumerates where a button icon sits, START, END or NONE; getEntries hands back one shared
 * immutable list of the three entries in declaration order.
 */
package io.trtc.tuikit.atomicx.widget.basicwidget.button;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ButtonIconPosition {
    START,
    END,
    NONE;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ButtonIconPosition> getEntries() {
        return $ENTRIES;
    }
}
