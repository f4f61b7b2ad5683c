/*
 * Contract for a scope that collects disposables and is told when it ends.
 */
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

/**
 * 生命周期管理
 */

public interface LifeScope {
    void onScopeEnd();

    void addDisposable(Disposable disposable);
}
