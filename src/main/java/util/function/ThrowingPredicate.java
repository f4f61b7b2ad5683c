/*
 * A one-argument boolean test that may throw a checked Exception, with its argument marked
 * @NonNullValue.
 */
package util.function;

import annotations.NonNullValue;

public interface ThrowingPredicate<T> {
    boolean test(@NonNullValue T t) throws Exception;
}
