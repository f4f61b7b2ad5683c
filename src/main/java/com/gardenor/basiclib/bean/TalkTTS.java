/*
 * Singleton TTSType value, reachable only through INSTANCE because the constructor is private.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

/**
 * 自有tts类型
 */
public final class TalkTTS extends TTSType {

    @NotNull
    public static final TalkTTS INSTANCE = new TalkTTS();

    private TalkTTS() {
        super(null);
    }

}
