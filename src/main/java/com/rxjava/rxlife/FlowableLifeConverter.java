/*
 * Subscribes a Flowable so that the scope can cancel its subscription, and forwards every signal
 * to the given subscriber unchanged. With observeOnMain, items and terminal events pass through
 * the main-thread scheduler. The no-argument subscribe uses a subscriber that ignores items and
 * completion and requests without limit, and returns that subscriber as the handle.
 */
package com.rxjava.rxlife;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

/**
 * Wraps a Flowable: subscribing binds the subscription to the scope, which disposes it when the scope
 * ends; optionally delivers on the main thread.
 */
public class FlowableLifeConverter<T> extends BaseLifeConverter<org.reactivestreams.Subscriber<? super T>> {

    private final Flowable<T> source;

    FlowableLifeConverter(Flowable<T> source, LifeScope scope, boolean observeOnMain) {
        super(scope, observeOnMain);
        this.source = source;
    }

    @Override
    public final Disposable subscribe() {
        // RequestMax makes the subscriber request Long.MAX_VALUE when it subscribes, so the source
        // is never held back by backpressure.
        LambdaSubscriber<T> s = new LambdaSubscriber<>(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        subscribeActual(s);
        return s;
    }

    @Override
    public final void subscribeActual(org.reactivestreams.Subscriber<? super T> observer) {
        Flowable<T> upstream = observeOnMain ? source.observeOn(AndroidSchedulers.mainThread()) : source;
        upstream.subscribe(new FlowableSubscriber<T>() {
            @Override
            public void onSubscribe(Subscription s) {
                // A Subscription is not a Disposable, so it is wrapped: disposing the wrapper
                // cancels the subscription and sets the flag that isDisposed reports. That flag
                // reflects only this wrapper's dispose call, not a cancel from downstream or the
                // end of the stream.
                LifeDisposable.bind(scope, new Disposable() {
                    private volatile boolean disposed;

                    @Override
                    public void dispose() {
                        disposed = true;
                        s.cancel();
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                });
                // The subscriber receives the raw subscription, so its own requests and cancel go
                // straight upstream.
                observer.onSubscribe(s);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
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
