package rx.types;

import io.reactivex.disposables.Disposable;

/**
 * Combines {@link FuseableQueue} and {@link Disposable}.
 * 
 * @param <T> the queued output type
 */
public interface FuseableDisposable<T> extends FuseableQueue<T>, Disposable {
    
}
