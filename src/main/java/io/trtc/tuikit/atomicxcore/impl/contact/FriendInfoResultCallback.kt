/*
 * Adapts a friend-info lookup to a suspended coroutine. Success resumes it with the results keyed
 * by userID, and any error resumes it with an OperationException carrying the code and
 * description.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class FriendInfoResultCallback(
    private val continuation: CancellableContinuation<Map<String, V2TIMFriendInfoResult>>
) : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {

    override fun onSuccess(result: List<V2TIMFriendInfoResult>?) {
        // Results without friendInfo all share one blank key, so only the last such result is
        // kept. A null list yields an empty map.
        val friendInfoResults = result?.associateBy { it.friendInfo?.userID ?: "" } ?: emptyMap()
        continuation.resume(friendInfoResults)
    }

    override fun onError(code: Int, desc: String?) {
        continuation.resumeWithException(OperationException(code, desc))
    }
}
