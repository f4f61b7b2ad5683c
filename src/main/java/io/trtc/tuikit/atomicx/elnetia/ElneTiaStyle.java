package io.trtc.tuikit.atomicx.elnetia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * UI style
 */
public enum ElneTiaStyle {
    /**
     * Bottom slide interaction (WeChat-style)
     */
    LIKE_WECHAT,

    /**
     * Full screen immersion (WhatsApp-style)
     */
    LIKE_WHATSAPP;

    /**
     * Built once at class initialisation. The returned list is read-only and shared by all
     * callers.
     */
    private static final EnumEntries<ElneTiaStyle> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ElneTiaStyle> getEntries() {
        return ENTRIES;
    }
}
