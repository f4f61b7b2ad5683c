/*
 * Waits the given delay, then sends the message with its shortcut value through the store.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.delayedSend(
    delayMillis: Long,
    store: MessageListStoreImpl,
    message: MessageInfo,
    shortcutValue: String
): Result<Unit> {
    delay(delayMillis)
    return try {
        store.sendMessage(message, shortcutValue)
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
