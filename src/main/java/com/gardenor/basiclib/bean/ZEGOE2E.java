/*
 * A singleton GptType subclass, reached through INSTANCE, that passes null to its parent.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class ZEGOE2E extends GptType {
    @NotNull
    public static final ZEGOE2E INSTANCE = new ZEGOE2E();

    private ZEGOE2E() {
        super(null);
    }
}
