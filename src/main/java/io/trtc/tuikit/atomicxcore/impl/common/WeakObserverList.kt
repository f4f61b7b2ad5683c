package io.trtc.tuikit.atomicxcore.impl.common

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Lightweight observer list backed by [WeakReference] entries, enabling
 * automatic cleanup when the observer's owner is garbage-collected.
 *
 * Cleared entries are pruned before each [forEachAlive] pass.
 */
internal class WeakObserverList<T : Any> {
    val observers = CopyOnWriteArrayList<WeakReference<T>>()

    fun add(observer: T?) {
        if (observer == null) return
        for (ref in observers) {
            // Equal observers are added once; comparison uses equals on live referents.
            if (ref.get() == observer) return
        }
        observers.add(WeakReference(observer))
    }

    fun forEachAlive(block: (T) -> Unit) {
        // Prune first; the loop walks a copy-on-write snapshot, and get() is rechecked because
        // collection can clear a ref between prune and read.
        observers.removeAll { it.get() == null }
        for (ref in observers) {
            val observer = ref.get() ?: continue
            block(observer)
        }
    }

    fun remove(observer: Any?) {
        if (observer == null) return
        observers.removeAll(WeakRefEqualsPredicate(observer))
    }

    fun notify(block: T.() -> Unit) = forEachAlive { it.block() }
}
