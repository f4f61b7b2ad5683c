/*
 * Subscribes a Completable so that its disposable reaches the scope before the caller's observer
 * sees it, then forwards completion and error unchanged. When observeOnMain is set, those terminal
 * events pass through the main-thread scheduler. The no-argument subscribe uses an observer that
 * does nothing on completion and returns that observer as the handle.
 */
package com.rxjava.rxlife;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

/**
 * Wraps a Completable: subscribing binds the subscription to the scope, which disposes it when the scope
 * ends; optionally delivers on the main thread.
 */
public class CompletableLifeConverter extends BaseLifeConverter<CompletableObserver> {

    private final Completable source;

    CompletableLifeConverter(Completable source, LifeScope scope, boolean observeOnMain) {
        super(scope, observeOnMain);
        this.source = source;
    }

    @Override
    public final Disposable subscribe() {
        CallbackCompletableObserver o = new CallbackCompletableObserver(Functions.EMPTY_ACTION);
        subscribeActual(o);
        return o;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // observeOn moves only the delivered events; the subscription itself still happens on the
        // calling thread.
        Completable upstream = observeOnMain ? source.observeOn(AndroidSchedulers.mainThread()) : source;
        upstream.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // The scope gets the disposable before the observer does, so an ended scope
                // disposes the upstream before downstream onSubscribe runs. Off the main thread
                // the hand-off is posted, and the scope cannot dispose this subscription until it
                // runs.
                LifeDisposable.bind(scope, d);
                observer.onSubscribe(d);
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
