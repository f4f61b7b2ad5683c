/*
 * Bridges the IM friend-check callback to a coroutine Continuation. It resumes with a map from
 * user ID to result type, or resumes with an OperationException on error.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FriendCheckCallback(
    private val continuation: Continuation<Map<String, Int>>
) : V2TIMValueCallback<List<V2TIMFriendCheckResult>> {
    override fun onSuccess(result: List<V2TIMFriendCheckResult>) {
        val resultMap = mutableMapOf<String, Int>()
        result.forEach { checkResult ->
            if (checkResult.resultCode == 0) {
                val userId = checkResult.userID
                val resultType = checkResult.resultType
                resultMap[userId] = resultType
            }
        }
        continuation.resume(resultMap)
    }

    override fun onError(code: Int, desc: String) {
        continuation.resumeWithException(OperationException(code, desc))
    }

}
