/*
 * Names the two kinds of media-read permission the album picker tells apart: media and storage.
 */
package io.trtc.tuikit.atomicx.albumpicker.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Permission type.
 */
public enum PermissionType {
    /**
     * Media permission (READ_MEDIA_IMAGES, READ_MEDIA_VIDEO)
     */
    MEDIA,
    /**
     * Storage permission (READ_EXTERNAL_STORAGE)
     */
    STORAGE;

    /**
     * Built once when the class loads, so getEntries returns the same shared list on every call.
     */
    private static final EnumEntries<PermissionType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PermissionType> getEntries() {
        return ENTRIES;
    }
}
