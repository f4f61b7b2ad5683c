package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class Aisg extends ServiceType {
    @NotNull
    public static final Aisg INSTANCE = new Aisg();

    /**
     * The private constructor keeps INSTANCE as the only Aisg object, so identity checks against
     * it are enough.
     */
    private Aisg() {
        super(null);
    }
}
