/*
 * Consumes a primitive long without boxing, and may throw any checked Exception.
 */
package util.function;

public interface ThrowingLongConsumer {
    void accept(long t) throws Exception;
}
