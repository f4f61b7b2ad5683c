/*
 * Takes the result of a friend-info lookup, picks the participant's display name and shows it in
 * the host's name label. The participant id is shown instead when the lookup fails or no name is
 * found. The chosen name is also written into a shared reference holder.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.jvm.internal.Ref

internal class FriendInfoCallback(
    private val displayName: Ref.ObjectRef<String?>,
    private val host: CallParticipantView,
) : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
    override fun onError(code: Int, desc: String?) {
        host.logger.log(2, "getFriendsInfo fail, code=$code message=$desc")
        host.nameView.text = host.participantInfo.id
    }

    override fun onSuccess(data: List<V2TIMFriendInfoResult>?) {
        // A null or empty result list leaves both the label and the holder unchanged, and only the
        // first entry is read.
        data?.takeIf { it.isNotEmpty() }?.let {
            val friendInfo = it[0].friendInfo
            val userProfile = friendInfo?.userProfile
            val friendRemark = friendInfo?.friendRemark
            // Prefer the friend remark, fall back to the nickname.
            displayName.element =
                if (friendRemark.isNullOrEmpty()) userProfile?.nickName else friendRemark

            if (!displayName.element.isNullOrEmpty()) {
                host.nameView.text = displayName.element
            } else {
                host.nameView.text = host.participantInfo.id
            }
        }
    }
}
