/*
 * Maps a primitive int to a @NonNullValue result without boxing, and may throw a checked
 * Exception.
 */
package util.function;

import annotations.NonNullValue;

public interface ThrowingIntFunction<T> {
    @NonNullValue
    T apply(int value) throws Exception;
}
