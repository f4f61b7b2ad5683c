/*
 * Lazily creates a view binding for a host and caches it until the host's lifecycle is destroyed.
 * The first read runs the binder, and if the lifecycle is not DESTROYED it caches the result and
 * registers an observer. On ON_DESTROY that observer posts clear() to the main thread, so the next
 * read builds a fresh binding.
 */
package com.gardenor.basiclib.kotlinext

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

abstract class LifecycleViewBindingProperty<R : Any, V : ViewBinding>(
    private val viewBinder: (R) -> V,
) : ResettableProperty<R, V> {
    private var cachedBinding: V? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    override fun clear() {
        cachedBinding = null
    }

    override fun getValue(thisRef: R, property: KProperty<*>): V {
        /** 已有缓存，直接返回缓存中的值 */
        cachedBinding?.let { return it }

        /** 先获取 owner 的 lifecycle，保存成局部变量 */
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        /** 执行 viewBinder 函数 */
        val viewBinding = viewBinder(thisRef)
        // The state is read after the binder runs, so it reflects any lifecycle change the binder
        // caused.
        val currentState = lifecycle.currentState

        /** 如果这里 state 是 DESTROYED，则不缓存 */
        if (currentState == Lifecycle.State.DESTROYED) {
            Log.w(
                "ViewBindingProperty",
                "Access to viewBinding after Lifecycle is destroyed or hasn'V created yet. " +
                        "The instance of viewBinding will be not cached."
            )
        } else {
            // Each cache miss adds a new observer to the lifecycle.
            lifecycle.addObserver(ClearOnDestroyLifecycleObserver(this))
            cachedBinding = viewBinding
        }

        return viewBinding
    }

    private class ClearOnDestroyLifecycleObserver(
        private val property: LifecycleViewBindingProperty<*, *>
    ) : LifecycleObserver {
        companion object {
            private val mainHandler = Handler(Looper.getMainLooper())
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            // Posting defers clearing until the current main-thread message ends, so reads made
            // while ON_DESTROY is still being dispatched get the cached binding.
            mainHandler.post { property.clear() }
        }
    }
}
