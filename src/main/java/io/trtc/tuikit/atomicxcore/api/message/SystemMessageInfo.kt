/*
 * Sealed hierarchy describing group system notifications, where each subclass holds the fields of
 * one kind of change and @Parcelize makes every case Parcelable so it can be passed through a
 * Bundle or Intent. Because the class is sealed, a Kotlin when over SystemMessageInfo can cover
 * all cases exhaustively without an else branch. The classes hold only data and contain no logic.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import kotlinx.parcelize.Parcelize

/**
 * 消息系统通知信息
 */
@Parcelize
sealed class SystemMessageInfo : Parcelable {
    /**
     * As an object it has a single instance and no fields, and unparcelling it yields that same
     * instance.
     */
    @Parcelize
    object Unknown : SystemMessageInfo()
    @Parcelize
    data class QuitGroup(
        val groupID: String,
        val quitMember: String
    ) : SystemMessageInfo()
    /**
     * Affected members come as one display string rather than a list of IDs, as in InviteToGroup,
     * SetGroupAdmin and CancelGroupAdmin, so individual members can't be recovered from these
     * classes.
     */
    @Parcelize
    data class KickedFromGroup(
        val groupID: String,
        val kickOperator: String,
        val kickedMembersShowName: String
    ) : SystemMessageInfo()
    @Parcelize
    data class InviteToGroup(
        val groupID: String,
        val inviter: String,
        val inviteesShowName: String
    ) : SystemMessageInfo()
    @Parcelize
    data class JoinGroup(
        val groupID: String,
        val joinMember: String
    ) : SystemMessageInfo()
    @Parcelize
    data class SetGroupAdmin(
        val groupID: String,
        val setAdminOperator: String,
        val setAdminMembersShowName: String
    ) : SystemMessageInfo()
    @Parcelize
    data class CancelGroupAdmin(
        val groupID: String,
        val cancelAdminOperator: String,
        val cancelAdminMembersShowName: String
    ) : SystemMessageInfo()
    @Parcelize
    data class ChangeJoinGroupApproval(
        val groupID: String,
        val groupJoinApprovalOperator: String,
        val groupJoinOption: GroupJoinOption
    ) : SystemMessageInfo()
    /**
     * The invite setting reuses GroupJoinOption, so both approval changes share one option type,
     * which must be a type Parcelize can write.
     */
    @Parcelize
    data class ChangeInviteToGroupApproval(
        val groupID: String,
        val groupInviteApprovalOperator: String,
        val groupInviteOption: GroupJoinOption
    ) : SystemMessageInfo()
    @Parcelize
    data class ChangeGroupName(
        val groupID: String,
        val groupNameOperator: String,
        val groupName: String
    ) : SystemMessageInfo()
    @Parcelize
    data class ChangeGroupOwner(
        val groupID: String,
        val groupOwnerOperator: String,
        val groupOwner: String
    ) : SystemMessageInfo()
    @Parcelize
    data class ChangeGroupNotification(
        val groupID: String,
        val groupNotificationOperator: String,
        val groupNotification: String
    ) : SystemMessageInfo()
    @Parcelize
    data class ChangeGroupIntroduction(
        val groupID: String,
        val groupIntroductionOperator: String,
        val groupIntroduction: String
    ) : SystemMessageInfo()
    @Parcelize
    data class ChangeGroupAvatar(
        val groupID: String,
        val groupAvatarOperator: String,
        val groupAvatar: String
    ) : SystemMessageInfo()
    /**
     * One Boolean covers both turning mute-all on and turning it off.
     */
    @Parcelize
    data class ChangeGroupMuteAll(
        val groupID: String,
        val groupMuteAllOperator: String,
        val isMuteAll: Boolean
    ) : SystemMessageInfo()
    /**
     * The two flags are stored independently, and nothing here checks that their combination is
     * consistent.
     */
    @Parcelize
    data class RecallMessage(
        val groupID: String,
        val recallMessageOperator: String,
        val isRecalledBySelf: Boolean,
        val isInGroup: Boolean,
        val recallReason: String
    ) : SystemMessageInfo()
    /**
     * Pin and unpin carry identical fields and differ only by subclass, so readers must match on
     * the class to tell them apart.
     */
    @Parcelize
    data class UnpinGroupMessage(
        val groupID: String,
        val unpinGroupMessageOperator: String
    ) : SystemMessageInfo()

    @Parcelize
    data class PinGroupMessage(
        val groupID: String,
        val pinGroupMessageOperator: String
    ) : SystemMessageInfo()

    /**
     * muteTime is stored as given, and no range check is made, so zero or negative values pass
     * through unchanged.
     */
    @Parcelize
    data class MuteGroupMember(
        val groupID: String,
        val muteGroupMemberOperator: String,
        val isSelfMuted: Boolean,
        val mutedGroupMembersShowName: String,
        val muteTime: Long
    ) : SystemMessageInfo()
}
