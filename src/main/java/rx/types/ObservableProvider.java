package rx.types;

import io.reactivex.j_2;

/**
 * Provides an {@code io.reactivex.j_2} instance.
 *
 * @param <T> the value type
 */
public interface ObservableProvider<T> {
    /**
     * Implementations decide whether each call builds a new instance or reuses one.
     */
    j_2<T> provide();
}
