/*
 * Lists the kinds of gift resource, mapping the lowercase JSON strings to constants through Gson's
 * SerializedName. It also offers them as a Kotlin EnumEntries list, built once when the class
 * loads.
 */
package com.gardenor.account.cyvenix.detail.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum GiftResourceType {
    @SerializedName("video")
    VIDEO,
    @SerializedName("audio")
    AUDIO,
    @SerializedName("image")
    IMAGE,
    @SerializedName("pdf")
    PDF,
    /**
     * Has no SerializedName, so Gson matches it only by its own constant name.
     */
    UNKNOWN;
    private static final EnumEntries<GiftResourceType> entries0;
    @NotNull
    public static EnumEntries<GiftResourceType> getEntries() {
        return entries0;
    }
    
    static {
        GiftResourceType[] resourceTypes = values();
        kotlin.enums.EnumEntries enumEntries = EnumEntriesKt.enumEntries(resourceTypes);
        entries0 = enumEntries;
    }
}
