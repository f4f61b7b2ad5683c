/*
 * A two-argument boolean test that may throw a checked Exception, with both arguments marked
 * @NonNullValue.
 */
package util.function;

import annotations.NonNullValue;

public interface ThrowingBiPredicate<T1, T2> {

        boolean test( @NonNullValue T1 t1,  @NonNullValue T2 t2) throws Exception;


}
