package rx.types;

import rxannotations.Nullable;

/**
 * A {@link SimpleQueue} whose poll method throws no checked exception.
 *
 * @param <T> the value type
 */
public interface PollingQueue<T> extends SimpleQueue<T> {
    /**
     * @return the item, or null
     */
    @Nullable
    @Override
    T poll();
}
