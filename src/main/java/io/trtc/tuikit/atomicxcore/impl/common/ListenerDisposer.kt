package io.trtc.tuikit.atomicxcore.impl.common

import java.lang.ref.WeakReference
import java.util.function.Predicate

/**
 * Matches every listener entry when a store leaves its room, so removeAll drops them all.
 */
object ListenerDisposer : Predicate<Any?>, (Any?) -> Boolean {
    override fun test(t: Any?): Boolean = true

    override fun invoke(p1: Any?): Boolean = true

    /** A cleared weak reference is matched as well as a live one. */
    fun isCleared(ref: WeakReference<*>): Boolean = ref.get() == null
}
