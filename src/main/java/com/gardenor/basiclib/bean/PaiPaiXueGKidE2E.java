/*
 * Provides one shared GptType value, created once when the class loads and reached through
 * INSTANCE.
 */
package com.gardenor.basiclib.bean;

import org.jetbrains.annotations.NotNull;

public final class PaiPaiXueGKidE2E extends GptType
{
    @NotNull
    public static final PaiPaiXueGKidE2E INSTANCE;
    
    private PaiPaiXueGKidE2E() {
        super(null);
    }
    
    static {
        INSTANCE = new PaiPaiXueGKidE2E();
    }
}
