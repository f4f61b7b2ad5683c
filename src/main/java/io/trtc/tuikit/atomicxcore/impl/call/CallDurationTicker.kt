package io.trtc.tuikit.atomicxcore.impl.call

import kotlinx.coroutines.flow.update

// Adds one second to the call duration and reschedules itself.
internal class CallDurationTicker(
    private val store: CallStoreImpl,
) : Runnable {

    override fun run() {
        store.callInfoFlow.update { it.copy(duration = it.duration + 1) }
        // Each tick adds one second. Ticks stop once callHandler is null.
        store.callHandler?.postDelayed(this, 1000L)
    }
}
