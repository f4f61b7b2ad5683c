package rx.types;

import rxannotations.NonNull;
import rxannotations.Nullable;

/**
 * Minimal queue interface.
 *
 * @param <T> the value type
 */
public interface SimpleQueue<T> {
    /**
     * Attempts to add the given item to the queue.
     * @param value the element to add
     * @return whether the item was added
     */
    boolean offer(@NonNull T value);

    /**
     * Attempts to add two items to the queue.
     * @param v1 the first item
     * @param v2 the second item
     * @return whether the items were added
     */
    boolean offer(@NonNull T v1, @NonNull T v2);

    /**
     * @return the item, or null
     * @throws Exception on error
     */
    @Nullable
    T poll() throws Exception;
    /**
     * @return true if the queue is empty
     */
    boolean isEmpty();
    
    /**
     * Clear the queue.
     */
    void clear();
}
