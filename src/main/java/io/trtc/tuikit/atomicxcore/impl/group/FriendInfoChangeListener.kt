/*
 * Keeps the cached group member list in step with friend profile changes by copying each changed
 * friend's nickname and avatar onto the matching member in the repository's member flow.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import kotlinx.coroutines.flow.update

internal class FriendInfoChangeListener(
    private val repository: GroupMemberStoreImpl,
) : V2TIMFriendshipListener() {
    override fun onFriendInfoChanged(infoList: List<V2TIMFriendInfo?>?) {
        if (infoList == null) return
        // Duplicate userIDs keep the last entry.
        val infoMap = infoList.associateBy { it?.userID }
        repository.memberList.update { list ->
            list.map { member ->
                val info = infoMap[member.userID] ?: return@map member
                member.copy(
                    nickname = info.userProfile.nickName,
                    avatarURL = info.userProfile.faceUrl,
                )
            }
        }
    }
}
