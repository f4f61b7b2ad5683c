package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

/**
 * @description 基座数字人
 */
public final class Gif extends GptType {
    @NotNull
    public static final Gif INSTANCE = new Gif();

    /**
     * The private constructor keeps INSTANCE as the only Gif object, so identity checks against it
     * are enough.
     */
    private Gif() {
        super(null);
    }
}
