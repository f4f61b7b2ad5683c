package rx.types;

import io.reactivex.o0_2;

/**
 * Exposes an {@code io.reactivex.o0_2} source.
 */
public interface ObservableSource<T> {
    /**
     * Each call may return the same instance or a new one.
     */
    o0_2<T> source();
}
