/*
 * Holds one group's profile as a parcelable record that Android components can pass to each other
 * through a Bundle or an Intent.
 */
package io.trtc.tuikit.atomicxcore.api.group

import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.parcelize.Parcelize

/**
 * Only groupID is required and every other field defaults to null, so null means the value was not
 * supplied. inviteOption reuses the GroupJoinOption type.
 */
@Parcelize
data class GroupInfo(
    /** 群组ID */
    var groupID: String,
    /** 群名称 */
    var groupName: String? = null,
    /** 群头像URL */
    var avatarURL: String? = null,
    /** 群类型 */
    var groupType: GroupType? = null,
    /** 群公告 */
    var notice: String? = null,
    /** 加群选项 */
    var joinOption: GroupJoinOption? = null,
    /** 邀请选项 */
    var inviteOption: GroupJoinOption? = null,
    /** 成员数量 */
    var memberCount: Int? = null,
    /** 是否全员禁言 */
    var isAllMuted: Boolean? = null,
    /** 群主ID */
    var groupOwner: String? = null,
    /** 自己的群内角色 */
    var selfRole: GroupMemberRole? = null,
    /** 接收消息选项 */
    var receiveMessageOpt: ReceiveMessageOpt? = null,
    /** 群属性 */
    var groupAttributes: Map<String, String>? = null
) : Parcelable
