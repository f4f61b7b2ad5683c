package com.rxjava.rxlife;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes a Single's events on to the downstream observer and hands its subscription to the scope.
 */
final class LifeSingleObserver<T> implements SingleObserver<T> {

    private final SingleObserver<? super T> downstream;
    private final LifeScope scope;

    LifeSingleObserver(SingleObserver<? super T> downstream, LifeScope scope) {
        this.downstream = downstream;
        this.scope = scope;
    }

    @Override
    public void onSubscribe(Disposable d) {
        LifeDisposable.bind(scope, d);
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
