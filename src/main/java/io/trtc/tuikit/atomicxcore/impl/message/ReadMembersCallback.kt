/*
 * Stores one page of group members who have read a message into the action store. It saves the
 * next-page cursor, maps each non-null member to a GroupMember, and replaces the published member
 * list with this page. It also sets the has-more flag from the finished mark. The handler is told
 * of success even when the result is null.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMessageReadMemberList
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole

/**
 * 内部回调类：实现 V2TIMValueCallback<V2TIMGroupMessageReadMemberList> 接口
 */
internal class ReadMembersCallback(
    private val handler: CompletionHandler?,
    private val store: MessageActionStoreImpl
) : V2TIMValueCallback<V2TIMGroupMessageReadMemberList> {
    override fun onSuccess(result: V2TIMGroupMessageReadMemberList?) {
        if (result != null) {
            store.readCursor = result.nextSeq
            // Null entries in the member list are dropped, and a null list gives an empty page.
            val members = result.memberInfoList?.mapNotNull { member ->
                if (member != null) {
                    GroupMember(
                        userID = member.userID,
                        nickname = member.nickName,
                        nameCard = member.nameCard,
                        avatarURL = member.faceUrl
                    ).apply {
                        // Only full-info members carry a role and a mute time. Any other member
                        // type is given MEMBER as its role and keeps the default mute value.
                        when (member) {
                            is V2TIMGroupMemberFullInfo -> {
                                role = GroupMemberRole.parse(member.role)
                                muteUntil = member.muteUntil
                            }

                            else -> {
                                role = GroupMemberRole.MEMBER
                            }
                        }
                    }
                } else null
            } ?: emptyList()
            
            store.readMembersFlow.value = members
            store.hasMoreReadMembersFlow.value = !result.isFinished
        }
        // Reached for both null and non-null results; with a null result, the cursor, list and
        // flag keep their earlier values.
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "")
    }
}
