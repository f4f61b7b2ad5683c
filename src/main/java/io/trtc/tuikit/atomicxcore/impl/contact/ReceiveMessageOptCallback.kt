/*
 * Bridges the IM query for per-user receive-message options to a coroutine. It resumes with a map
 * from user ID to the parsed ReceiveMessageOpt, or fails with an OperationException.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ReceiveMessageOptCallback(
    private val continuation: Continuation<Map<String, ReceiveMessageOpt>>
) : V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> {

    override fun onSuccess(result: List<V2TIMReceiveMessageOptInfo>?) {
        val resultMap = mutableMapOf<String, ReceiveMessageOpt>()
        // A null result list yields an empty map, and entries with a null userID are skipped. If a
        // user ID appears twice, the later entry's option overwrites the earlier one.
        result?.forEach { optInfo ->
            optInfo.userID?.let { userID ->
                val imOpt = optInfo.c2CReceiveMessageOpt
                resultMap[userID] = ReceiveMessageOpt.parse(imOpt)
            }
        }
        continuation.resume(resultMap)
    }

    override fun onError(code: Int, desc: String?) {
        continuation.resumeWithException(OperationException(code, desc))
    }
}
