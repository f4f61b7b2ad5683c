/*
 * A singleton GptType subclass, created once, that passes null to its parent constructor.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class ZEGO extends GptType {
    @NotNull
    public static final ZEGO INSTANCE = new ZEGO();

    private ZEGO() {
        super(null);
    }
}
