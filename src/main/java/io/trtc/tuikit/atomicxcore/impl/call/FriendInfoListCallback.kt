/*
 * Turns an IM SDK friend-info lookup result into a list of CallParticipantInfo for a
 * FriendInfoCallback, and passes errors through unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo

internal class FriendInfoListCallback(
    private val callback: FriendInfoCallback
) : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
    override fun onError(code: Int, desc: String?) {
        callback.onError(code, desc)
    }

    override fun onSuccess(list: List<V2TIMFriendInfoResult>) {
        // An empty result returns without calling the wrapped callback, so neither onSuccess nor
        // onError fires.
        if (list.isEmpty()) return
        // Produces one participant per result in order, and any missing friend info or profile
        // field becomes an empty string.
        val users = list.map { result ->
            val info = result.friendInfo
            CallParticipantInfo().apply {
                this.id = info?.userID ?: ""
                this.remark = info?.friendRemark ?: ""
                this.name = info?.userProfile?.nickName ?: ""
                this.avatarURL = info?.userProfile?.faceUrl ?: ""
            }
        }
        callback.onSuccess(users)
    }
}
