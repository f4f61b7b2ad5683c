/*
 * Starts refreshCoreView in a new coroutine on the receiver scope and returns without waiting for
 * it.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchCoreViewRefresh(coreView: LiveCoreView) {
    launch {
        coreView.refreshCoreView()
    }
}
