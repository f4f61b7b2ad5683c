/*
 * Provides one shared TTSType value, created once when the class loads and reached through
 * INSTANCE.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class HumeAITTS extends TTSType
{
    @NotNull
    public static final HumeAITTS INSTANCE;
    
    private HumeAITTS() {
        super(null);
    }
    
    static {
        INSTANCE = new HumeAITTS();
    }
}
