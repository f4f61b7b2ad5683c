/*
 * Lists the optional call-view features, each with a fixed string key. AI_TRANSCRIBER is the only
 * constant, and its key is aiTranscriber.
 */
package io.trtc.tuikit.atomicx.callview;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Feature {
    AI_TRANSCRIBER("aiTranscriber");

    private static final EnumEntries<Feature> ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    Feature(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<Feature> getEntries() {
        return ENTRIES;
    }

    /**
     * Returns the key string given at construction, which is never null.
     */
    @NotNull
    public final String getValue() {
        return value;
    }
}
