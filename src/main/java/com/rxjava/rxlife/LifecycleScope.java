/*
 * A scope that disposes the disposables it has collected when its lifecycle sends a chosen event.
 * It observes the lifecycle only while it holds disposables: the first add registers it, and the
 * end of the scope unregisters it.
 */
package com.rxjava.rxlife;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A scope that ends when its lifecycle owner reaches the given event.
 */
final class LifecycleScope implements LifeScope, LifecycleEventObserver {

    private final Lifecycle lifecycle;
    private final Lifecycle.Event event;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private LifecycleScope(Lifecycle lifecycle, Lifecycle.Event event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    static LifecycleScope from(LifecycleOwner owner, Lifecycle.Event event) {
        return new LifecycleScope(owner.getLifecycle(), event);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A destroyed lifecycle sends no further events, so a disposable added at that point is
        // disposed at once rather than kept.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            disposable.dispose();
            return;
        }
        // The observer is registered only when the set is empty, not once per disposable; after
        // clear the size is back to 0, so the next add registers again.
        if (disposables.size() == 0) {
            lifecycle.addObserver(this);
        }
        disposables.add(disposable);
    }

    @Override
    public void onScopeEnd() {
        lifecycle.removeObserver(this);
        // clear disposes every member but leaves the composite usable, unlike dispose, so the
        // scope can collect again after the event.
        disposables.clear();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event e) {
        if (e == event) {
            onScopeEnd();
        }
    }
}
