package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent

/**
 * Emits a message event to the store's event flow.
 */
internal class MessageEventEmitter(
    private val store: MessageListStoreImpl,
    private val event: MessageEvent
) {
    /**
     * Must be called from a coroutine, since emit can suspend.
     */
    suspend fun emit() {
        store.eventFlow.emit(event)
    }
}
