package rx.types;

import io.reactivex.g_2;

/**
 * Exposes an {@code io.reactivex.g_2} source.
 */
public interface CompletableSource {
    /**
     * Each call may return the same instance or a new one.
     */
    g_2 source();
}
