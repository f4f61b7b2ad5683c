package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Checks friendship relation for a set of userIds in a single `checkFriend` call.
 */
internal class CheckFriendAction(
    private val store: ContactStoreImpl,
    private val userIds: List<String>,
) {
    /**
     * One checkFriend call covers all ids. The check-type value 2 goes to the SDK as is.
     */
    suspend fun run(): Map<String, Int> =
        suspendCancellableCoroutine { cont ->
            V2TIMManager.getFriendshipManager().checkFriend(
                userIds,
                2,
                FriendCheckCallback(cont)
            )
        }
}
