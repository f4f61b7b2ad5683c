/*
 * A singleton TTSType subclass, reached through INSTANCE, whose private constructor passes null to
 * its parent.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class ZEGOE2ETTS extends TTSType {
    @NotNull
    public static final ZEGOE2ETTS INSTANCE = new ZEGOE2ETTS();

    private ZEGOE2ETTS() {
        super(null);
    }
}
