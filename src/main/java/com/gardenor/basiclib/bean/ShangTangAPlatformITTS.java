/*
 * Singleton TTSPlatformType value; the private constructor makes INSTANCE the only instance.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class ShangTangAPlatformITTS extends TTSPlatformType {

    @NotNull
    public static final ShangTangAPlatformITTS INSTANCE = new ShangTangAPlatformITTS();

    private ShangTangAPlatformITTS() {
        super(null);
    }

}
