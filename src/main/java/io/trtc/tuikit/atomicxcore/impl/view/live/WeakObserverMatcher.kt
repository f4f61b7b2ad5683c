/*
 * Function object that tells whether a weak reference still points to one given connection
 * observer.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine
import java.lang.ref.WeakReference

internal class WeakObserverMatcher(
    private val observer: LiveCoreViewDefine.ConnectionObserver
) : (WeakReference<LiveCoreViewDefine.ConnectionObserver>) -> Boolean {
    override fun invoke(ref: WeakReference<LiveCoreViewDefine.ConnectionObserver>): Boolean {
        // A cleared reference yields null, which never equals the non-null observer, so it gives
        // false.
        return ref.get() == observer
    }
}
