/*
 * Holds one group search result as a mutable data class; ID, name, avatar URL and introduction
 * must be supplied.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupType

data class GroupSearchInfo(
    var groupID: String,
    var groupType: GroupType = GroupType.WORK,
    var groupName: String,
    var memberCount: Int = 0,
    var groupAvatarURL: String,
    var introduction: String,
    var joinGroupApprovalType: GroupJoinOption = GroupJoinOption.FORBID,
    var inviteToGroupApprovalType: GroupJoinOption = GroupJoinOption.FORBID,
)
