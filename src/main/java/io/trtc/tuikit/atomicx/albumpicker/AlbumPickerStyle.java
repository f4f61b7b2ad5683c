/*
 * Two layouts AlbumPickerView can build, LIKE_WECHAT or LIKE_WHATSAPP main and preview views;
 * getEntries returns the constants as a Kotlin EnumEntries list built once from values().
 */
package io.trtc.tuikit.atomicx.albumpicker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * UI style
 */
public enum AlbumPickerStyle {
    /**
     * Bottom slide interaction (WeChat-style)
     */
    LIKE_WECHAT,

    /**
     * Full screen immersion (WhatsApp-style)
     */
    LIKE_WHATSAPP;

    private static final EnumEntries<AlbumPickerStyle> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AlbumPickerStyle> getEntries() {
        return ENTRIES;
    }
}
