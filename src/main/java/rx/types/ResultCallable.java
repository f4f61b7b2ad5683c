package rx.types;

import java.util.concurrent.Callable;

/**
 * Callable whose call method throws no checked exception.
 * @param <T> the result type
 */
public interface ResultCallable<T> extends Callable<T> {
    /**
     * {@inheritDoc}
     */
    @Override
    T call();
}
