package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class AliYunPlatformTTS extends TTSPlatformType {
    @NotNull
    public static final AliYunPlatformTTS INSTANCE = new AliYunPlatformTTS();

    /**
     * The private constructor keeps INSTANCE as the only AliYunPlatformTTS object, so identity
     * checks work.
     */
    private AliYunPlatformTTS() {
        super(null);
    }
}
