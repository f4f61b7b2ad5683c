package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class AIGCText extends TTSType {
    @NotNull
    public static final AIGCText INSTANCE = new AIGCText();

    /**
     * The private constructor keeps INSTANCE as the only AIGCText object, so identity checks
     * against it are enough.
     */
    private AIGCText() {
        super(null);
    }
}
