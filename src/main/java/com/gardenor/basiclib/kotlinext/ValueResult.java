/*
 * Wraps a single value in a Result and exposes it through getValue. Its constructor passes null to
 * Result.
 */
package com.gardenor.basiclib.kotlinext;

/**
 * 有返回值的结果的封装
 */
public final class ValueResult<T> extends Result<T> {
    private final T value;

    public final T getValue() {
        return value;
    }

    public ValueResult(T value) {
        super(null);
        this.value = value;
    }
}
