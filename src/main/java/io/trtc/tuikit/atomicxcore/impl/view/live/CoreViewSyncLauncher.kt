/*
 * Launches syncCoreView and updateCoreView as two separate coroutines on the receiver scope, so
 * neither one waits for the other.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchCoreViewSync(coreView: LiveCoreView) {
    launch {
        coreView.syncCoreView()
    }
    launch {
        coreView.updateCoreView()
    }
}
