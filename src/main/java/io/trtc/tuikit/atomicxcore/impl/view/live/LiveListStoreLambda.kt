package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the bridge's collection of the given [LiveListStore]. */
internal class LiveListStoreLambda(private val outer: LegacyStateBridge, private val store: LiveListStore) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This runs in the invoking coroutine, so that caller's dispatcher and cancellation apply.
        outer.collectCurrentLive(store)
    }
}
