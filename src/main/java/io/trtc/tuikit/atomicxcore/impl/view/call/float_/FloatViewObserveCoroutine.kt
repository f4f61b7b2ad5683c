package io.trtc.tuikit.atomicxcore.impl.view.call.float_

import kotlinx.coroutines.coroutineScope

// Runs all observers of the floating view in a common scope
internal class FloatViewObserveCoroutine(val owner: FloatCallView) {
    suspend fun observeAll() {
        // This suspends until all three observers finish, and cancelling the caller cancels them
        // all.
        coroutineScope {
            FloatViewObserveLauncher(owner).observe(this)
        }
    }
}
