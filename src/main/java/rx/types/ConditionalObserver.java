package rx.types;

import io.reactivex.o_2;

/**
 * An {@code io.reactivex.o_2} that reports whether it accepted an item.
 */
public interface ConditionalObserver<T> extends o_2<T> {
    /**
     * Offers the item to the consumer.
     * @param t the item to consume
     * @return true if the item was accepted
     */
    boolean tryOnNext(T t);
}
