package io.trtc.tuikit.atomicxcore.impl.common

import java.lang.ref.WeakReference

/**
 * Helper for WeakObserverList to remove actively.
 */
internal class WeakRefEqualsPredicate(private val target: Any) : (WeakReference<*>) -> Boolean {
    /**
     * Uses equals, so any equal observer matches; cleared entries never match.
     */
    override fun invoke(ref: WeakReference<*>): Boolean = ref.get() == target
}
