/*
 * Lets a caller subscribe to an RxJava Observable so that the subscription is tied to a LifeScope,
 * optionally receiving events on the Android main thread. Each subscribe overload ends in
 * subscribeActual. Lambda overloads wrap their callbacks in a LambdaObserver and return it as the
 * handle. subscribeActual subscribes an inner observer that binds the upstream Disposable to the
 * scope through LifeDisposable.bind and then forwards every event unchanged to the caller's
 * observer.
 */
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * Wraps an Observable: subscribing binds the subscription to the scope, which disposes it when the
 * scope ends; optionally delivers on the main thread.
 */
public class ObservableLifeConverter<T> extends BaseLifeConverter<Observer<? super T>> {

    private final Observable<T> source;

    ObservableLifeConverter(Observable<T> source, LifeScope scope, boolean observeOnMain) {
        super(scope, observeOnMain);
        this.source = source;
    }

    @Override
    public final Disposable subscribe() {
        // With no callbacks, values and completion are ignored, and an error goes to RxJavaPlugins
        // as an OnErrorNotImplementedException.
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        // A LambdaObserver disposes the Disposable it received in onSubscribe, so disposing the
        // returned handle cancels the upstream subscription.
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
        subscribeActual(observer);
        return observer;
    }

    public final void subscribe(Observer<? super T> observer) {
        subscribeActual(observer);
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // observeOn is applied before onTerminateDetach and the scope binding, so the Disposable
        // bound to the scope also covers the hop to the main thread.
        Observable<T> upstream = observeOnMain ? source.observeOn(AndroidSchedulers.mainThread()) : source;
        upstream.onTerminateDetach().subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The scope receives the Disposable before the downstream observer does.
                LifeDisposable.bind(scope, d);
                observer.onSubscribe(d);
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
