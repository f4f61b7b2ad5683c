/*
 * Declares the group operations a caller can request, such as listing joined groups, reading info
 * and attributes, joining, quitting, transferring ownership, dismissing, setting join and invite
 * options, and handling join applications, along with a read-only groupState. Results come back
 * through completion handlers rather than return values. The companion factory returns the
 * implementation class.
 */
package io.trtc.tuikit.atomicxcore.api.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.group.GroupStoreImpl

abstract class GroupStore {
    /**
     * Read-only to callers; subclasses decide what it holds and when it changes.
     */
    abstract val groupState: GroupState

    abstract fun fetchJoinedGroupList(completion: CompletionHandler? = null)

    /**
     * Unlike the optional CompletionHandler parameters elsewhere, this completion is required and
     * has its own handler type.
     */
    abstract fun fetchGroupInfo(groupIDs: List<String>, completion: GroupInfoCompletionHandler)

    /**
     * Both keys and completion default to null, so a call may pass just the groupID.
     */
    abstract fun fetchGroupAttributes(groupID: String, keys: List<String>? = null,
                                      completion: CompletionHandler? = null)

    abstract fun joinGroup(groupID: String, message: String? = null, completion: CompletionHandler? = null)

    abstract fun quitGroup(groupID: String, completion: CompletionHandler? = null)

    abstract fun changeGroupOwner(groupID: String, userID: String, completion: CompletionHandler? = null)

    abstract fun dismissGroup(groupID: String, completion: CompletionHandler? = null)

    abstract fun setGroupInviteOption(groupID: String, option: GroupJoinOption,
                                   completion: CompletionHandler? = null)

    abstract fun setGroupJoinOption(groupID: String, option: GroupJoinOption, completion: CompletionHandler? = null)

    abstract fun fetchGroupApplicationList(completion: CompletionHandler? = null)

    /**
     * Accept and refuse take the whole GroupApplicationInfo rather than a group or user ID.
     */
    abstract fun acceptGroupApplication(applicationInfo: GroupApplicationInfo, completion: CompletionHandler? = null)

    abstract fun refuseGroupApplication(applicationInfo: GroupApplicationInfo, completion: CompletionHandler? = null)

    abstract fun clearGroupApplicationUnreadCount(completion: CompletionHandler? = null)

    /// Create a group.
    abstract fun createGroup(
        groupType: String,
        groupName: String,
        groupID: String? = null,
        notice: String? = null,
        memberIDs: List<String>? = null,
        completion: CreateGroupCompletionHandler
    )

    /// Update group profile information.
    abstract fun updateGroupProfile(groupInfo: GroupInfo, completion: CompletionHandler? = null)

    /// Set the message receive option for a group.
    abstract fun setReceiveMessageOpt(groupID: String, opt: ReceiveMessageOpt,
                                      completion: CompletionHandler? = null)

    companion object {
        // @JvmStatic lets Java call GroupStore.create() directly; each call constructs a new
        // GroupStoreImpl, so two calls give two separate instances.
        @JvmStatic
        fun create(): GroupStore = GroupStoreImpl()
    }
}
