package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

/**
 * The one shared instance; the private constructor prevents any other.
 */
public final class RealtimeAsr extends ASRType
{
    @NotNull
    public static final RealtimeAsr INSTANCE;
    
    private RealtimeAsr() {
        super(null);
    }
    
    static {
        INSTANCE = new RealtimeAsr();
    }
}
