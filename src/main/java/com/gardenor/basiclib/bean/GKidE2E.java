package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class GKidE2E extends GptType {
    @NotNull
    public static final GKidE2E INSTANCE = new GKidE2E();

    /**
     * The private constructor keeps INSTANCE as the only GKidE2E object, so identity checks
     * against it are enough.
     */
    private GKidE2E() {
        super(null);
    }
}
