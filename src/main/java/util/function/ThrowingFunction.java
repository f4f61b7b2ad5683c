/*
 * A one-argument function that may throw a checked Exception, with its argument marked
 * @NonNullValue.
 */
package util.function;

import annotations.NonNullValue;

public interface ThrowingFunction<T, R> {
    R apply(@NonNullValue T value) throws Exception;
}
