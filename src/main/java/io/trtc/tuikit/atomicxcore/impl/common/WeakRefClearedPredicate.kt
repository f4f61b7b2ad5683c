package io.trtc.tuikit.atomicxcore.impl.common

import java.lang.ref.WeakReference

/**
 * Shared predicate for removeAll to prune cleared [WeakReference] entries.
 * Avoids allocating anonymous predicate instances on every invocation.
 */
internal class WeakRefClearedPredicate : (WeakReference<*>) -> Boolean {
    override fun invoke(ref: WeakReference<*>): Boolean = ref.get() == null

    companion object {
        /**
         * One stateless instance, reusable by every removeAll call instead of allocating a new
         * lambda.
         */
        val INSTANCE = WeakRefClearedPredicate()
    }
}
