/*
 * Declares a member store bound to one group ID, with create always returning a
 * GroupMemberStoreImpl. Observable member data is exposed through groupMemberState. Each action
 * takes an optional CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.api.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.group.GroupMemberStoreImpl

abstract class GroupMemberStore(open val groupID: String) {

    companion object {
        @JvmStatic
        fun create(groupID: String): GroupMemberStore = GroupMemberStoreImpl(groupID)
    }
    
    abstract val groupMemberState: GroupMemberState
    
    /**
     * role picks which members to list; ALL has code 0.
     */
    abstract fun fetchGroupMemberList(role: GroupMemberRole, completion: CompletionHandler? = null)
    
    /**
     * Takes no role argument of its own.
     */
    abstract fun fetchMoreGroupMemberList(completion: CompletionHandler? = null)
    
    abstract fun addGroupMember(userIDList: List<String>, completion: CompletionHandler? = null)

    abstract fun deleteGroupMember(userIDList: List<String>, completion: CompletionHandler? = null)

    abstract fun setGroupMemberRole(userID: String, role: GroupMemberRole, completion: CompletionHandler? = null)
    
    abstract fun setGroupMemberMuteTime(userID: String, muteTime: Long, completion: CompletionHandler? = null)
    
    abstract fun setSelfGroupNameCard(nameCard: String?, completion: CompletionHandler? = null)

    /**
     * Unlike the other actions, this one needs a completion handler, because it has no default.
     */
    abstract fun fetchGroupMembersInfo(userIDList: List<String>, completion: MembersInfoCompletionHandler)
    
    abstract fun setMuteAllMembers(isMute: Boolean, completion: CompletionHandler? = null)
}
