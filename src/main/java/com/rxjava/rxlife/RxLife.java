/*
 * Builds LifeConverter instances that tie RxJava 2 streams to a LifeScope. Each stream type passed
 * to the converter's apply is wrapped in its matching converter, and all of them share one scope
 * and one main-thread flag. The scope comes from a View through ViewScope.from with an immediately
 * flag, from a LifecycleOwner plus an event through LifecycleScope.from, or directly from the
 * caller. Each untilX method passes false for the flag and each untilXOnMain twin passes true; in
 * SingleLifeConverter that flag adds observeOn of the main thread before subscribing.
 */
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.parallel.ParallelFlowable;

/**
 * RxJava2 Life for Android
 */
public final class RxLife {

    public static <T> LifeConverter<T> untilDetach(View view) {
        // Equivalent to untilDetachWith(view, false).
        return createConverter(ViewScope.from(view, false), false);
    }

    public static <T> LifeConverter<T> untilDetachWith(View v, boolean immediately) {
        return createConverter(ViewScope.from(v, immediately), false);
    }

    public static <T> LifeConverter<T> untilDestroy(LifecycleOwner owner) {
        // ON_DESTROY is the fixed ending event here; untilEvent lets the caller choose another
        // one.
        return createScope(owner, Lifecycle.Event.ON_DESTROY, false);
    }

    public static <T> LifeConverter<T> untilEvent(LifecycleOwner owner, Lifecycle.Event event) {
        return createScope(owner, event, false);
    }

    private static <T> LifeConverter<T> createScope(LifecycleOwner owner, final Lifecycle.Event event, boolean observeOnMain) {
        // Wraps the owner and event in a LifecycleScope, then builds the converter like every
        // other entry point.
        return createConverter(LifecycleScope.from(owner, event), observeOnMain);
    }

    public static <T> LifeConverter<T> untilScope(LifeScope scope) {
        return createConverter(scope, false);
    }

    private static <T> LifeConverter<T> createConverter(LifeScope scope, boolean observeOnMain) {
        // One anonymous object serves all six apply overloads and captures scope and
        // observeOnMain. T is fixed by the caller, and Completable is the only overload that
        // ignores it.
        return new LifeConverter<T>() {
            @Override
            public CompletableLifeConverter apply(Completable upstream) {
                return new CompletableLifeConverter(upstream, scope, observeOnMain);
            }

            @Override
            public FlowableLifeConverter<T> apply(Flowable<T> upstream) {
                return new FlowableLifeConverter<>(upstream, scope, observeOnMain);
            }

            @Override
            public MaybeLifeConverter<T> apply(Maybe<T> upstream) {
                return new MaybeLifeConverter<>(upstream, scope, observeOnMain);
            }

            @Override
            public ObservableLifeConverter<T> apply(Observable<T> upstream) {
                return new ObservableLifeConverter<>(upstream, scope, observeOnMain);
            }

            @Override
            public ParallelFlowableLifeConverter<T> apply(ParallelFlowable<T> upstream) {
                return new ParallelFlowableLifeConverter<>(upstream, scope, observeOnMain);
            }

            @Override
            public SingleLifeConverter<T> apply(Single<T> upstream) {
                return new SingleLifeConverter<>(upstream, scope, observeOnMain);
            }
        };
    }

    public static <T> LifeConverter<T> untilDetachOnMain(View view) {
        // Same scope as untilDetach, but results are delivered on the main thread.
        return createConverter(ViewScope.from(view, false), true);
    }

    public static <T> LifeConverter<T> untilDetachOnMainWith(View v, boolean immediately) {
        return createConverter(ViewScope.from(v, immediately), true);
    }

    public static <T> LifeConverter<T> untilDestroyOnMain(LifecycleOwner owner) {
        return createScope(owner, Lifecycle.Event.ON_DESTROY, true);
    }

    public static <T> LifeConverter<T> untilEventOnMain(LifecycleOwner owner, Lifecycle.Event event) {
        return createScope(owner, event, true);
    }

    public static <T> LifeConverter<T> untilScopeOnMain(LifeScope scope) {
        // The caller's own scope is used as given, with main-thread delivery turned on.
        return createConverter(scope, true);
    }

}
