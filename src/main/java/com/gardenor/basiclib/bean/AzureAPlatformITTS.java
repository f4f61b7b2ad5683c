package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class AzureAPlatformITTS extends TTSPlatformType {
    @NotNull
    public static final AzureAPlatformITTS INSTANCE = new AzureAPlatformITTS();

    /**
     * The private constructor keeps INSTANCE as the only AzureAPlatformITTS object, so identity
     * checks work.
     */
    private AzureAPlatformITTS() {
        super(null);
    }
}
