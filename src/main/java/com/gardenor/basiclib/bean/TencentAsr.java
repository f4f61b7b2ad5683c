/*
 * Singleton ASRType value; the private constructor makes INSTANCE the only instance.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class TencentAsr extends ASRType {

    @NotNull
    public static final TencentAsr INSTANCE = new TencentAsr();

    private TencentAsr() {
        super(null);
    }

}
