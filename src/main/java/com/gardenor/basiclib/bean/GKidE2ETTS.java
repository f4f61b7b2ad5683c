package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class GKidE2ETTS extends TTSType {
    @NotNull
    public static final GKidE2ETTS INSTANCE = new GKidE2ETTS();

    /**
     * The private constructor keeps INSTANCE as the only GKidE2ETTS object, so identity checks
     * against it are enough.
     */
    private GKidE2ETTS() {
        super(null);
    }
}
