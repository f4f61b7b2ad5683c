/*
 * The seven-argument throwing function: apply may throw any checked Exception, and each of its
 * seven arguments, along with its result, is marked @NonNullValue.
 */
package util.function;

import annotations.NonNullValue;

public interface ThrowingFunction7<T1, T2, T3, T4, T5, T6, T7, R> {
    @NonNullValue
    R apply(@NonNullValue T1 t1, @NonNullValue T2 t2, @NonNullValue T3 t3, @NonNullValue T4 t4, @NonNullValue T5 t5, @NonNullValue T6 t6, @NonNullValue T7 t7) throws Exception;
}
