/*
 * A read-only property delegate that yields a ViewBinding and can be cleared through clear(),
 * which is annotated to run on the main thread.
 */
package com.gardenor.basiclib.kotlinext;

import androidx.annotation.MainThread;

import kotlin.properties.ReadOnlyProperty;

import androidx.viewbinding.ViewBinding;

public interface ResettableProperty<R, V extends ViewBinding> extends ReadOnlyProperty<R, V> {
    /**
     * clears the viewBinding property
     */
    @MainThread
    void clear();
}
