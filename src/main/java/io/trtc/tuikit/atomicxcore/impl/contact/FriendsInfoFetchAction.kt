package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches detailed friend info for a set of userIds
 * in a single `getFriendsInfo` call, returning a `List<V2TIMFriendInfoResult>`.
 */
internal class FriendsInfoFetchAction(
    private val store: ContactStoreImpl,
    private val userIds: List<String>,
) {
    /**
     * One SDK call covers all ids and suspends until the callback resumes it. Cancelling the
     * caller abandons the wait.
     */
    suspend fun run(): Map<String, V2TIMFriendInfoResult> =
        suspendCancellableCoroutine { cont ->
            V2TIMManager.getFriendshipManager().getFriendsInfo(
                userIds,
                FriendInfoResultCallback(cont)
            )
        }
}
