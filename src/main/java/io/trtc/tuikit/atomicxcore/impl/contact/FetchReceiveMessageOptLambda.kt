/*
 * Suspends the caller until the IM message manager reports the C2C receive-message option for the
 * given user IDs, then resumes through ReceiveMessageOptCallback with a String-keyed map of
 * ReceiveMessageOpt values.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun fetchReceiveMessageOptLambda(
    repository: ContactStoreImpl,
    userIds: List<String>,
): Map<String, ReceiveMessageOpt> =
    suspendCancellableCoroutine<Map<String, ReceiveMessageOpt>> { continuation ->
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(
            userIds,
            ReceiveMessageOptCallback(continuation),
        )
    }
