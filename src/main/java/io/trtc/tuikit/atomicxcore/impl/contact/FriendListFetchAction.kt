package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches the friend list from the SDK.
 */
internal class FriendListFetchAction(
    private val store: ContactStoreImpl,
) {
    /**
     * Returns the SDK's result as is and changes no store state.
     */
    suspend fun run() = suspendCancellableCoroutine<List<V2TIMFriendInfo>> { cont ->
        V2TIMManager.getFriendshipManager().getFriendList(FriendListCallback(cont) as V2TIMValueCallback<List<V2TIMFriendInfo>>)
    }
}
