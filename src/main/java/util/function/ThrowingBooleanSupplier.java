/*
 * Supplies a boolean on demand and may throw any checked Exception while doing so.
 */
package util.function;

public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
