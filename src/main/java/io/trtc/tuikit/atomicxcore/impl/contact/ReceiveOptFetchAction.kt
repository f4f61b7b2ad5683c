package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches C2C receive-message-opt for a set of userIds
 * in a single `getC2CReceiveMessageOpt` call, returning a `Map<String, ReceiveMessageOpt>`.
 */
internal class ReceiveOptFetchAction(
    private val store: ContactStoreImpl,
    private val userIds: List<String>,
) {
    /**
     * One SDK call covers all ids. Cancelling the caller ends the wait with CancellationException,
     * even if the callback fires later.
     */
    suspend fun run(): Map<String, ReceiveMessageOpt> =
        suspendCancellableCoroutine { cont ->
            V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(
                userIds,
                ReceiveMessageOptCallback(cont)
            )
        }
}
