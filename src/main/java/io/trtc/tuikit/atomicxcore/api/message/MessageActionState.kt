package io.trtc.tuikit.atomicxcore.api.message

import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import kotlinx.coroutines.flow.u_2

/**
 * Each list is paired with its own hasMore flag: read members, unread members and reaction users.
 */
data class MessageActionState(
    val readMemberList: u_2<List<GroupMember>>,
    val hasMoreReadMembers: u_2<Boolean>,
    val unReadMemberList: u_2<List<GroupMember>>,
    val hasMoreUnReadMembers: u_2<Boolean>,
    val reactionUserList: u_2<List<UserProfile>>,
    val hasMoreReactionUsers: u_2<Boolean>,
)
