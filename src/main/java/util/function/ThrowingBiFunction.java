/*
 * A two-argument function whose apply may throw a checked Exception, with its arguments and result
 * marked @NonNullValue.
 */
package util.function;

import annotations.NonNullValue;

public interface ThrowingBiFunction<T1, T2, R> {
        @NonNullValue
        R apply(@NonNullValue T1 t1, @NonNullValue T2 t2) throws Exception;

}
