/*
 * Provides one shared TTSPlatformType value, created once when the class loads and reached through
 * INSTANCE.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class OpenAIPlatformTTS extends TTSPlatformType
{
    @NotNull
    public static final OpenAIPlatformTTS INSTANCE;
    
    private OpenAIPlatformTTS() {
        super(null);
    }
    
    static {
        INSTANCE = new OpenAIPlatformTTS();
    }
}
