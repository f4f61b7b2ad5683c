/*
 * Lets a caller subscribe to a ParallelFlowable so that each rail's subscriber is tied to a
 * LifeScope, optionally running every rail on the Android main thread. The no-argument subscribe
 * builds one subscriber per rail, with empty callbacks and an unbounded request, and returns a
 * composite handle for all of them. subscribeActual binds each subscriber that is also a
 * Disposable to the scope, then subscribes the whole array at once.
 */
package com.rxjava.rxlife;

import org.reactivestreams.Subscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.parallel.ParallelFlowable;

/**
 * Wraps a ParallelFlowable: each rail's subscription is bound to the scope, which cancels it when
 * the scope ends; optionally delivers on the main thread.
 */
public class ParallelFlowableLifeConverter<T> extends BaseLifeConverter<Subscriber<? super T>[]> {

    private final ParallelFlowable<T> source;

    ParallelFlowableLifeConverter(ParallelFlowable<T> source, LifeScope scope, boolean observeOnMain) {
        super(scope, observeOnMain);
        this.source = source;
    }

    @Override
    public final Disposable subscribe() {
        @SuppressWarnings("unchecked")
        Subscriber<? super T>[] rails = new Subscriber[source.parallelism()];
        CompositeDisposable all = new CompositeDisposable();
        for (int i = 0; i < rails.length; i++) {
            LambdaSubscriber<T> s = new LambdaSubscriber<>(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
            rails[i] = s;
            // Disposing the returned composite cancels every rail. For example, with parallelism
            // 4, disposing it cancels all four LambdaSubscribers.
            all.add(s);
        }
        subscribeActual(rails);
        return all;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T>[] subscribers) {
        ParallelFlowable<T> upstream = observeOnMain ? source.runOn(AndroidSchedulers.mainThread()) : source;
        for (Subscriber<? super T> s : subscribers) {
            // Only subscribers that implement Disposable can be bound to the scope. Any other
            // subscriber is not cancelled when the scope ends.
            if (s instanceof Disposable) {
                LifeDisposable.bind(scope, (Disposable) s);
            }
        }
        upstream.subscribe(subscribers);
    }
}
