/*
 * A singleton GptType subclass that passes null to its parent constructor.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class Video extends GptType {
    @NotNull
    public static final Video INSTANCE = new Video();

    private Video() {
        super(null);
    }
}
