/*
 * Handles one page of group-message read-receipt members from the IM SDK. It replaces, rather than
 * appends to, the store's unread-member list with that page, and saves the page cursor for the
 * next request.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMessageReadMemberList
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole

internal class GroupReadMembersCallback(
    private val handler: CompletionHandler?,
    private val state: MessageActionStoreImpl
) : V2TIMValueCallback<V2TIMGroupMessageReadMemberList> {
    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "")
    }

    /**
     * A null result leaves store state untouched but still reports success.
     */
    override fun onSuccess(res: V2TIMGroupMessageReadMemberList?) {
        if (res != null) {
            state.unreadCursor = res.nextSeq
            // Null entries are skipped. Entries without full member info get role MEMBER and no
            // mute time.
            val members = res.memberInfoList?.mapNotNull { v2Info ->
                if (v2Info == null) return@mapNotNull null
                val member = GroupMember(
                    userID = v2Info.userID,
                    nickname = v2Info.nickName,
                    nameCard = v2Info.nameCard,
                    avatarURL = v2Info.faceUrl
                )
                if (v2Info is V2TIMGroupMemberFullInfo) {
                    member.role = GroupMemberRole.parse(v2Info.role)
                    member.muteUntil = v2Info.muteUntil
                } else {
                    member.role = GroupMemberRole.MEMBER
                }
                member
            } ?: emptyList()
            
            state.unreadMembersFlow.value = members
            // isFinished means the server has no further page, so the has-more flag is its
            // negation.
            state.hasMoreUnreadMembersFlow.value = !res.isFinished
        }
        handler?.onSuccess()
    }
}
