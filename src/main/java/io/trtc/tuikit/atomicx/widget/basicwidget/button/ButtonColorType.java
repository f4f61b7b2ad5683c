/*
 * Enumerates the three button color types, PRIMARY, SECONDARY and DANGER; getEntries returns a
 * cached, immutable list of them in declaration order, built once from values().
 */
package io.trtc.tuikit.atomicx.widget.basicwidget.button;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ButtonColorType {
    PRIMARY,
    SECONDARY,
    DANGER;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ButtonColorType> getEntries() {
        return $ENTRIES;
    }
}
