/*
 * Lifecycle helpers: observe subscribes body to a LiveData with the receiver as the lifecycle
 * owner, and withViewModel gets a V from the owner's ViewModelProvider, runs body on it and
 * returns it.
 */
package com.gardenor.basiclib.kotlinext

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, body)
}

inline fun <reified V : AbsViewModel> withViewModel(owner: ViewModelStoreOwner, body: V.() -> Unit) =
    ViewModelProvider(owner).get(V::class.java).also { body(it) }
