/*
 * Lists the fifteen target languages for translation, each holding a fixed string code read
 * through getValue. For languages it shares with SourceLanguage the codes match, such as "zh" for
 * CHINESE and "en" for ENGLISH, and getEntries returns them in declaration order.
 */
package io.trtc.tuikit.atomicxcore.api.ai;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TranslationLanguage {
    CHINESE("zh"),
    ENGLISH("en"),
    VIETNAMESE("vi"),
    JAPANESE("ja"),
    KOREAN("ko"),
    INDONESIAN("id"),
    THAI("th"),
    PORTUGUESE("pt"),
    ARABIC("ar"),
    SPANISH("es"),
    FRENCH("fr"),
    MALAY("ms"),
    GERMAN("de"),
    ITALIAN("it"),
    RUSSIAN("ru");

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    TranslationLanguage(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<TranslationLanguage> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
