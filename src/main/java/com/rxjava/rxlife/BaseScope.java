/*
 * A scope that collects disposables and disposes all of them once its lifecycle owner sends
 * ON_DESTROY. It registers itself as an observer when constructed. After the scope has ended, any
 * disposable added to it is disposed at once instead of being kept.
 */
package com.rxjava.rxlife;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A scope tied to a lifecycle owner: the subscriptions bound to it are disposed when the owner is
 * destroyed.
 */
public class BaseScope implements LifeScope, LifecycleEventObserver {

    private CompositeDisposable disposables;

    private boolean ended;

    public BaseScope(LifecycleOwner owner) {
        if (owner != null) {
            // An owner that is already destroyed sends no further ON_DESTROY, so the scope is
            // marked ended here; it still registers below.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                ended = true;
            }
            owner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregisters before disposing, so the lifecycle drops its reference to this scope.
            source.getLifecycle().removeObserver(this);
            onScopeEnd();
        }
    }

    @Override
    public void onScopeEnd() {
        ended = true;
        if (disposables != null) {
            disposables.dispose();
            // addDisposable checks ended first, so no new composite is created after this point.
            disposables = null;
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (ended) {
            disposable.dispose();
            return;
        }
        // The composite is created lazily, on the first add.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
