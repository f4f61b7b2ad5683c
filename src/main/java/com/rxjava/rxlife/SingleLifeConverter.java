/*
 * Wraps a Single so its observer is tied to a LifeScope, optionally moving results to the Android
 * main thread. Every subscribe variant builds an observer from callbacks and passes it to
 * subscribeActual. subscribeActual applies the RxJavaPlugins subscribe hook, then subscribes the
 * upstream with the observer wrapped in LifeSingleObserver together with the scope. Each subscribe
 * variant returns its observer as the Disposable.
 */
package com.rxjava.rxlife;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BiConsumerSingleObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.plugins.RxJavaPlugins;

import util.function.ThrowingBiConsumer;
import util.function.ThrowingConsumer;

public class SingleLifeConverter<T> extends BaseLifeConverter<SingleObserver<? super T>> {

    /**
     * The Single being wrapped, as handed over by RxLife's apply.
     */
    private Single<T> source;

    SingleLifeConverter(Single<T> source, LifeScope scope, boolean observeOnMain) {
        super(scope, observeOnMain);
        this.source = source;
    }

    // Optionally switches to the main thread, then binds the observer to the scope
    private void subscribeUpstream(SingleObserver<? super T> observer) {
        // observeOn is applied before onTerminateDetach, so the detach wraps the thread hop as
        // well.
        Single<T> upstream = observeOnMain ? source.observeOn(AndroidSchedulers.mainThread()) : source;
        // onTerminateDetach drops the references to upstream and downstream once the Single
        // terminates or is disposed, so a finished stream no longer holds the observer.
        upstream.onTerminateDetach().subscribe(new LifeSingleObserver<>(observer, scope));
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        // The plugin hook may replace the observer; the returned one is the one subscribed, and a
        // null result fails at once.
        SingleObserver<? super T> pluginObserver = RxJavaPlugins.onSubscribe(source, observer);
        ObjectHelper.requireNonNull(pluginObserver,
                "The RxJavaPlugins.onSubscribe hook returned a null SingleObserver. Please check the handler provided to RxJavaPlugins.setOnSingleSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
        try {
            subscribeUpstream(pluginObserver);
        } catch (NullPointerException e) {
            // NullPointerExceptions are rethrown unchanged, and fatal errors are rethrown by
            // throwIfFatal. Any other Throwable becomes the cause of a new NullPointerException.
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    @Override
    public final Disposable subscribe() {
        // Ignores the success value and sends any error to Functions.ON_ERROR_MISSING, which
        // passes it to RxJavaPlugins.onError.
        return subscribeSuccessError(t -> { }, Functions.ON_ERROR_MISSING::accept);
    }

    public final Disposable subscribeWithCallback(ThrowingBiConsumer<? super T, ? super Throwable> onCallback) {
        ObjectHelper.requireNonNull(onCallback, "onCallback is null");

        // BiConsumerSingleObserver calls onCallback once, with (value, null) on success or (null,
        // error) on failure; the method reference adapts the throwing consumer.
        BiConsumerSingleObserver<T> o = new BiConsumerSingleObserver<T>(onCallback::accept);
        subscribeActual(o);
        return o;
    }

    public final Disposable subscribeSuccess(ThrowingConsumer<? super T> onSuccess) {
        return subscribeSuccessError(onSuccess, Functions.ON_ERROR_MISSING::accept);
    }

    public final Disposable subscribeSuccessError(ThrowingConsumer<? super T> onSuccess, ThrowingConsumer<? super Throwable> onError) {
        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        ObjectHelper.requireNonNull(onError, "onError is null");

        // The observer doubles as the returned Disposable, so the caller can cancel it before the
        // Single completes.
        ConsumerSingleObserver<T> ls = new ConsumerSingleObserver<>(onSuccess, onError);

        subscribeActual(ls);

        return ls;
    }
}
