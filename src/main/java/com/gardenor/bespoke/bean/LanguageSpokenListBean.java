/*
 * Holds a titled list of language entries, each pairing a language value with a display name,
 * meant for fastjson binding. Every field is nullable and reached through final getters and
 * setters; only the subtitle needs a key mapping, because its JSON key is "sub_title" rather than
 * the field name. Nothing here validates or fills defaults, so a key absent from the input simply
 * leaves its field null.
 */
package com.gardenor.bespoke.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class LanguageSpokenListBean {
    @Nullable
    private ArrayList<LanguageSpokenBean> language;

    /**
     * Without this mapping fastjson would look for a key named after the field and leave subTitle
     * null for "sub_title" input.
     */
    @JSONField(name = "sub_title")
    @Nullable
    private String subTitle;
    @Nullable
    private String title;

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getSubTitle() {
        return this.subTitle;
    }

    public final void setSubTitle(@Nullable String subTitle) {
        this.subTitle = subTitle;
    }

    @Nullable
    public final ArrayList<LanguageSpokenBean> getLanguage() {
        return this.language;
    }

    public final void setLanguage(@Nullable ArrayList<LanguageSpokenBean> language) {
        this.language = language;
    }

    /**
     * Each entry has two independent strings; nothing ties the language value to the name.
     */
    public static final class LanguageSpokenBean {
        @Nullable
        private String language;

        @Nullable
        private String name;

        @Nullable
        public final String getName() {
            return this.name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        @Nullable
        public final String getLanguage() {
            return this.language;
        }

        public final void setLanguage(@Nullable String language) {
            this.language = language;
        }
    }
}
