/*
 * Subscribes a Maybe so that its disposable reaches the scope before the caller's observer sees
 * it, then forwards success, error and completion unchanged. With observeOnMain, those events pass
 * through the main-thread scheduler. The no-argument subscribe uses an observer that ignores the
 * value and completion, and returns that observer as the disposable handle.
 */
package com.rxjava.rxlife;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

/**
 * Wraps a Maybe: subscribing binds the subscription to the scope, which disposes it when the scope
 * ends; optionally delivers on the main thread.
 */
public class MaybeLifeConverter<T> extends BaseLifeConverter<MaybeObserver<? super T>> {

    private final Maybe<T> source;

    MaybeLifeConverter(Maybe<T> source, LifeScope scope, boolean observeOnMain) {
        super(scope, observeOnMain);
        this.source = source;
    }

    @Override
    public final Disposable subscribe() {
        // ON_ERROR_MISSING sends an error with no handler to RxJavaPlugins as an
        // OnErrorNotImplementedException instead of dropping it.
        MaybeCallbackObserver<T> o = new MaybeCallbackObserver<>(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        subscribeActual(o);
        return o;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe<T> upstream = observeOnMain ? source.observeOn(AndroidSchedulers.mainThread()) : source;
        upstream.subscribe(new MaybeObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                // On the main thread the scope gets the disposable at once. On any other thread
                // the hand-off is posted, so for a short time the scope cannot dispose this
                // subscription.
                LifeDisposable.bind(scope, d);
                observer.onSubscribe(d);
            }

            @Override
            public void onSuccess(T t) {
                observer.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
