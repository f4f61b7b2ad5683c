/*
 * Declares operations on named conversation groups: fetching the group list, creating, deleting
 * and renaming groups, and adding or removing conversations. Each operation reports through an
 * optional CompletionHandler, and group names are read from conversationGroupState. The store is
 * obtained through create rather than by subclassing.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.conversation.ConversationGroupStoreImpl

abstract class ConversationGroupStore {
    companion object {
        @JvmStatic
        fun create(): ConversationGroupStore = ConversationGroupStoreImpl()
    }

    abstract val conversationGroupState: ConversationGroupState

    abstract fun fetchGroupList(callback: CompletionHandler? = null)

    abstract fun createGroup(groupName: String, conversationIDList: List<String>, callback: CompletionHandler? = null)

    abstract fun deleteGroup(groupName: String, callback: CompletionHandler? = null)

    abstract fun renameGroup(oldName: String, newName: String, callback: CompletionHandler? = null)

    abstract fun addConversationsToGroup(
        groupName: String,
        conversationIDList: List<String>,
        callback: CompletionHandler? = null,
    )

    abstract fun deleteConversationsFromGroup(
        groupName: String,
        conversationIDList: List<String>,
        callback: CompletionHandler? = null,
    )
}
