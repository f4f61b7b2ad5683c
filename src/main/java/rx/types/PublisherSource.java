package rx.types;

import org.reactivestreams.u_2;

/**
 * Exposes an {@code org.reactivestreams.u_2} source.
 */
public interface PublisherSource<T> {
    /**
     * Each call may return the same instance or a new one.
     */
    u_2<T> source();
}
