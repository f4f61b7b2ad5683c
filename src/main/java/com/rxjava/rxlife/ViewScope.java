package com.rxjava.rxlife;

import android.view.View;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A scope that ends when its view is detached from the window. immediately: a view not attached
 * when a subscription is bound ends it at once.
 */
final class ViewScope implements LifeScope, View.OnAttachStateChangeListener {

    private final View view;
    private final boolean immediately;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private ViewScope(View view, boolean immediately) {
        this.view = view;
        this.immediately = immediately;
    }

    static ViewScope from(View view, boolean immediately) {
        return new ViewScope(view, immediately);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (immediately && !view.isAttachedToWindow()) {
            disposable.dispose();
            return;
        }
        if (disposables.size() == 0) {
            view.addOnAttachStateChangeListener(this);
        }
        disposables.add(disposable);
    }

    @Override
    public void onScopeEnd() {
        view.removeOnAttachStateChangeListener(this);
        disposables.clear();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        onScopeEnd();
    }
}
