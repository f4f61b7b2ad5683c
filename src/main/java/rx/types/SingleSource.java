package rx.types;

import io.reactivex.e0_2;

/**
 * Exposes an {@code io.reactivex.e0_2} source.
 */
public interface SingleSource<T> {
    /**
     * Each call may return the same instance or a new one.
     */
    e0_2<T> source();
}
