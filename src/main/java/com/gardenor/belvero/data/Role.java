/*
 * Two-valued enum of conversation roles; the constructor's string argument is discarded, and
 * getEntries returns a Kotlin EnumEntries list built once from values().
 */
package com.gardenor.belvero.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Role {
    USER("USER"),
    AI("AI"),
    ;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    Role(String value) {}

    @NotNull
    public static EnumEntries<Role> getEntries() {
        return $ENTRIES;
    }
}
