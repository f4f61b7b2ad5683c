package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class ElevenlabsPlatformITTS extends TTSPlatformType {
    @NotNull
    public static final ElevenlabsPlatformITTS INSTANCE = new ElevenlabsPlatformITTS();

    /**
     * The private constructor keeps INSTANCE as the only ElevenlabsPlatformITTS object, so
     * identity checks work.
     */
    private ElevenlabsPlatformITTS() {
        super(null);
    }
}
