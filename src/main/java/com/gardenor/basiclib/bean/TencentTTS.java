/*
 * Singleton TTSType value, reachable only through INSTANCE because the constructor is private.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

/**
 * 腾讯tts类型
 */
public final class TencentTTS extends TTSType {

    @NotNull
    public static final TencentTTS INSTANCE = new TencentTTS();

    private TencentTTS() {
        super(null);
    }

}
