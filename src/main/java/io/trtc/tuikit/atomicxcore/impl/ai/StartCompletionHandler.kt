/*
 * Chains a preliminary operation into a transcriber start. On success it starts the realtime
 * transcriber with the held config; on failure it reports to the pending update callback and
 * clears it.
 */
package io.trtc.tuikit.atomicxcore.impl.ai

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberConfig

internal class StartCompletionHandler(
    private val manager: AiTranscriberStoreImpl,
    private val config: TranscriberConfig
) : CompletionHandler {
    override fun onSuccess() {
        manager.startRealtimeTranscriber(config, null)
    }

    override fun onFailure(code: Int, desc: String) {
        manager.updateCallback?.onFailure(code, desc)
        manager.updateCallback = null
    }
}
