package io.trtc.tuikit.atomicxcore.impl.view.call.float_

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the self info, camera status and participant observers in the given scope
internal class FloatViewObserveLauncher(val owner: FloatCallView) {
    fun observe(scope: CoroutineScope) {
        // Each observer runs in its own coroutine, so one suspended collector never blocks the
        // others.
        scope.launch { FloatCallView.observeSelfInfo(owner) }
        scope.launch { FloatCallView.observeCameraStatus(owner) }
        scope.launch { FloatCallView.observeAllParticipants(owner) }
    }
}
