/*
 * A singleton TTSType subclass, reached through INSTANCE, that passes null to its parent.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class ZEGOTTS extends TTSType {
    @NotNull
    public static final ZEGOTTS INSTANCE = new ZEGOTTS();

    private ZEGOTTS() {
        super(null);
    }
}
