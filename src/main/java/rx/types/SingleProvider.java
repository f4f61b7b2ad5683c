package rx.types;

import io.reactivex.z_2;

/**
 * Provides an {@code io.reactivex.z_2} instance.
 *
 * @param <T> the value type
 */
public interface SingleProvider<T> {
    /**
     * Implementations decide whether each call builds a new instance or reuses one.
     */
    z_2<T> provide();
}
