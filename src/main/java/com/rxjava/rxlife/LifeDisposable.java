package com.rxjava.rxlife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Helpers of the converters: hands a new subscription to its scope, from the main thread where
 * the scope is a lifecycle one.
 */
final class LifeDisposable {

    private LifeDisposable() {
    }

    static void bind(LifeScope scope, Disposable d) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            scope.addDisposable(d);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> scope.addDisposable(d));
        }
    }
}
