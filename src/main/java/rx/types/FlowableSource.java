package rx.types;

import io.reactivex.w_2;

/**
 * Exposes an {@code io.reactivex.w_2} source.
 */
public interface FlowableSource<T> {
    /**
     * Each call may return the same instance or a new one.
     */
    w_2<T> source();
}
