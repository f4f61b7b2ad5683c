/*
 * The four-argument throwing function: apply may throw a checked Exception, and all four arguments
 * and the result are marked @NonNullValue.
 */
package util.function;

import annotations.NonNullValue;

public interface ThrowingFunction4<T1, T2, T3, T4, R> {
    @NonNullValue
    R apply(@NonNullValue T1 t1, @NonNullValue T2 t2, @NonNullValue T3 t3, @NonNullValue T4 t4) throws Exception;
}
