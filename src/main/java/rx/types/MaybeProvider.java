package rx.types;

import io.reactivex.q_2;

/**
 * Provides an {@code io.reactivex.q_2} instance.
 *
 * @param <T> the value type
 */
public interface MaybeProvider<T> {
    /**
     * Implementations decide whether each call builds a new instance or reuses one.
     */
    q_2<T> provide();
}
