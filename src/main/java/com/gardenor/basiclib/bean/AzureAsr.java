package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class AzureAsr extends ASRType {
    @NotNull
    public static final AzureAsr INSTANCE = new AzureAsr();

    /**
     * The private constructor keeps INSTANCE as the only AzureAsr object, so identity checks
     * against it are enough.
     */
    private AzureAsr() {
        super(null);
    }
}
