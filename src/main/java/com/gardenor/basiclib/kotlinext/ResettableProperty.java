package com.gardenor.basiclib.kotlinext;

import androidx.annotation.k0_2;

import kotlin.properties.e_2;

import viewbinding2.ViewBinding;

/**
 * Adds clear() to the ViewBinding-valued property interface it extends.
 */
public interface ResettableProperty<R, V extends ViewBinding> extends e_2<R, V> {
    /**
     * clears the viewBinding property
     */
    @k0_2
    void clear();
}
