/*
 * Holds the scope and main-thread flag shared by the per-type converters; subscribeWith runs
 * subscribeActual and hands back the same observer it was given.
 */
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

abstract class BaseLifeConverter<E> {

    LifeScope scope;
    boolean observeOnMain;

    BaseLifeConverter(LifeScope scope, boolean observeOnMain) {
        this.scope = scope;
        this.observeOnMain = observeOnMain;
    }

    public abstract Disposable subscribe();

    public abstract void subscribeActual(E observer);

    public <O extends E> O subscribeWith(O observer) {
        subscribeActual(observer);
        return observer;
    }
}
