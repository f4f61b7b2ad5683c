/*
 * A two-argument callback with no result, whose accept may throw any checked Exception.
 */
package util.function;

public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 t1, T2 t2) throws Exception;
}
