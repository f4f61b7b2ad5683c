package rx.types;

import org.reactivestreams.Subscription;

/**
 * Combines {@link Subscription} and {@link FuseableQueue}.
 * 
 * @param <T> the queued output type
 */
public interface FuseableSubscription<T> extends FuseableQueue<T>, Subscription {
    
}
