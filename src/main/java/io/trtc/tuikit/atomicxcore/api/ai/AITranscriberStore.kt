/*
 * Declares the realtime transcription contract: one shared instance, created from
 * AiTranscriberStoreImpl, exposes current state, start, update and stop calls that report through
 * optional completion handlers, and listener registration for transcriber events.
 */
package io.trtc.tuikit.atomicxcore.api.ai

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.ai.AiTranscriberStoreImpl

abstract class AITranscriberStore {

    companion object {
        @JvmField
        val shared: AITranscriberStore = AiTranscriberStoreImpl()
    }

    abstract val transcriberState: TranscriberState

    abstract fun startRealtimeTranscriber(config: TranscriberConfig, completionHandler: CompletionHandler?)

    abstract fun stopRealtimeTranscriber(completionHandler: CompletionHandler?)

    abstract fun updateRealtimeTranscriber(config: TranscriberConfig, completionHandler: CompletionHandler?)

    abstract fun addAITranscriberListener(listener: AITranscriberStoreListener?)

    abstract fun removeAITranscriberListener(listener: AITranscriberStoreListener?)
}
