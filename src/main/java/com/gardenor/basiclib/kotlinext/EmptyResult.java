/*
 * One shared instance stands for a result with no value. Its private constructor passes null to
 * Result.
 */
package com.gardenor.basiclib.kotlinext;

import org.jetbrains.annotations.NotNull;

/**
 * 空返回的封装
 */
public final class EmptyResult extends Result {
    @NotNull
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
        super(null);
    }
}
