/*
 * Handles a follow-up page of group-message read-receipt members. It appends the page to either
 * the read or the unread member list in MessageActionStoreImpl and advances that list's cursor, so
 * successive calls build up the full member list.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMessageReadMemberList
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole

internal class ReadMembersPageCallback(
    private val handler: CompletionHandler?,
    private val loadOlder: Boolean,
    private val state: MessageActionStoreImpl
) : V2TIMValueCallback<V2TIMGroupMessageReadMemberList> {
    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "")
    }

    /**
     * Success is reported even when res is null; in that case no list, cursor or flag changes.
     */
    override fun onSuccess(res: V2TIMGroupMessageReadMemberList?) {
        if (res != null) {
            // Uses the same mapping as the first-page callback: null entries are dropped, and role
            // and muteUntil come only from full member info, otherwise the role is MEMBER.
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
            
            // loadOlder true targets the read list and cursor, and false targets the unread ones.
            // Each flow gets a new concatenated list; for example, 20 members already held plus 10
            // fetched gives 30.
            if (loadOlder) {
                state.readCursor = res.nextSeq
                state.readMembersFlow.value = state.readMembersFlow.value + members
                state.hasMoreReadMembersFlow.value = !res.isFinished
            } else {
                state.unreadCursor = res.nextSeq
                state.unreadMembersFlow.value = state.unreadMembersFlow.value + members
                state.hasMoreUnreadMembersFlow.value = !res.isFinished
            }
        }
        handler?.onSuccess()
    }
}
