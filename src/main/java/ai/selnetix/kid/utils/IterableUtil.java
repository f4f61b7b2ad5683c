package ai.selnetix.kid.utils;

import java.util.Iterator;

/**
 * Removes in place the items of an iterable that fail the test.
 */
public final class IterableUtil {

    public interface Predicate<T> {
        boolean test(T item);
    }

    private IterableUtil() {
    }

    /** Keeps only the items that pass; returns the same iterable. */
    public static <T, I extends Iterable<T>> I filter(I items, Predicate<? super T> keep) {
        if (items != null) {
            for (Iterator<T> it = items.iterator(); it.hasNext(); ) {
                if (!keep.test(it.next())) {
                    it.remove();
                }
            }
        }
        return items;
    }
}
