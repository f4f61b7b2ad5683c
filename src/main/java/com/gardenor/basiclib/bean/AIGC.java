package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class AIGC extends GptType {
    @NotNull
    public static final AIGC INSTANCE = new AIGC();

    /**
     * The private constructor keeps INSTANCE as the only AIGC object, so identity checks against
     * it are enough.
     */
    private AIGC() {
        super(null);
    }
}
