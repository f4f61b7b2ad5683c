/*
 * Adapts RxJava's DisposableObserver to three callbacks: each onNext item goes to onResult, an
 * error goes to onFailure, and completion goes to onFinished, which does nothing unless a subclass
 * overrides it.
 */
package com.gardenor.raccoon.common.network.rxjava;

public abstract class RaccoonObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onComplete() {
        onFinished();
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public void onFinished() {
    }

    public abstract void onResult(T result);

    public abstract void onFailure(Throwable error);

}
