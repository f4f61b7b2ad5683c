package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class Dify extends ServiceType {
    @NotNull
    public static final Dify INSTANCE = new Dify();

    /**
     * The private constructor keeps INSTANCE as the only Dify object, so identity checks against
     * it are enough.
     */
    private Dify() {
        super(null);
    }
}
