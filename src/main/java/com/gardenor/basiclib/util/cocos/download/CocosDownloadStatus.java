/*
 * Defines five download states (pending, running, success, failed, cancelled) and exposes them as
 * a Kotlin EnumEntries list built once from values().
 */
package com.gardenor.basiclib.util.cocos.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CocosDownloadStatus {
    PENDING,
    RUNNING,
    SUCCESS,
    FAILED,
    CANCELLED;

    private static final EnumEntries<CocosDownloadStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CocosDownloadStatus> getEntries() {
        return $ENTRIES;
    }
}
