package util.function;

/**
 * Single-argument consumer whose accept may throw a checked Exception.
 */
public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
