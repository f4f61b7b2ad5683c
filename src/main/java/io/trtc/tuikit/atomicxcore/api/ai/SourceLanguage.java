/*
 * Lists the twenty source languages, each tied to a fixed string code that getValue returns. The
 * code is stored per entry rather than taken from the name or ordinal, so renaming or reordering
 * entries leaves codes unchanged. It has five entries that TranslationLanguage lacks, among them a
 * combined Chinese-English entry with code "zh_en".
 */
package io.trtc.tuikit.atomicxcore.api.ai;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SourceLanguage {
    CHINESE_ENGLISH("zh_en"),
    CHINESE("zh"),
    ENGLISH("en"),
    CANTONESE("zh-yue"),
    VIETNAMESE("vi"),
    JAPANESE("ja"),
    KOREAN("ko"),
    INDONESIAN("id"),
    THAI("th"),
    PORTUGUESE("pt"),
    TURKISH("tr"),
    ARABIC("ar"),
    SPANISH("es"),
    HINDI("hi"),
    FRENCH("fr"),
    MALAY("ms"),
    FILIPINO("fil"),
    GERMAN("de"),
    ITALIAN("it"),
    RUSSIAN("ru");

    /**
     * Built once at class load from values(), so getEntries always returns the same list in
     * declaration order.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    SourceLanguage(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<SourceLanguage> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
