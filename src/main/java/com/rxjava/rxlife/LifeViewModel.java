/*
 * A ViewModel that acts as a LifeScope. Disposables added to it collect in a lazily created
 * CompositeDisposable, which is disposed when the ViewModel is cleared, so subscriptions bound to
 * it end with it.
 */
package com.rxjava.rxlife;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 自动绑定生命周期类 ViewModel
 */
public class LifeViewModel extends AndroidViewModel implements LifeScope {
    private CompositeDisposable compositeDisposable;

    public LifeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onScopeEnd() {
    }

    @Override
    public void addDisposable(Disposable disposable) {
        addToComposite(disposable);
    }

    private void addToComposite(Disposable d) {
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        // The composite is created on the first add, so a ViewModel that never subscribes
        // allocates nothing.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
            this.compositeDisposable = compositeDisposable;
        }
        compositeDisposable.add(d);
    }

    private void clearDisposables() {
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        // Nothing was ever added, so there is nothing to dispose.
        if (compositeDisposable == null) {
            return;
        }
        // This uses dispose rather than clear; once disposed, the composite disposes any later add
        // immediately instead of holding it.
        compositeDisposable.dispose();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clearDisposables();
    }
}
