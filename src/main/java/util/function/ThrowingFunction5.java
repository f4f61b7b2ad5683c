/*
 * The five-argument throwing function: apply may throw any checked Exception, and all five
 * arguments and the result are marked @NonNullValue.
 */
package util.function;

import annotations.NonNullValue;

public interface ThrowingFunction5<T1, T2, T3, T4, T5, R> {
    @NonNullValue
    R apply(@NonNullValue T1 t1, @NonNullValue T2 t2, @NonNullValue T3 t3, @NonNullValue T4 t4, @NonNullValue T5 t5) throws Exception;
}
