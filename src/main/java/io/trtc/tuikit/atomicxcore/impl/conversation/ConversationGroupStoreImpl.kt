/*
 * Manages named conversation groups through the IM conversation manager and mirrors the group
 * names in a StateFlow. Each write is sent to the SDK, and the local list is changed inside the
 * success callback, before the caller's handler runs. voidCallback serves SDK calls that report
 * plain success, and operationCallback serves those that report a result per conversation.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupState
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Conversation groups of the logged-in user through the IM conversation manager; the group names are
 * kept in groupList and changed only after the SDK reports success.
 */
internal class ConversationGroupStoreImpl : ConversationGroupStore() {
    /**
     * After a fetch the order follows the SDK's list, and groups created later are appended at the
     * end.
     */
    private val groupListFlow = MutableStateFlow<List<String>>(emptyList())

    override val conversationGroupState = ConversationGroupState(groupListFlow.asStateFlow())

    override fun fetchGroupList(callback: CompletionHandler?) {
        V2TIMManager.getConversationManager().getConversationGroupList(object : V2TIMValueCallback<List<String>> {
            override fun onSuccess(list: List<String>?) {
                // A null list from the SDK replaces the old names with an empty list rather than
                // keeping them.
                groupListFlow.value = list.orEmpty()
                callback?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onFailure(code, desc ?: "")
            }
        })
    }

    /**
     * Creating a name the list already holds leaves the list as it is, so a repeated success adds
     * no duplicate.
     */
    override fun createGroup(groupName: String, conversationIDList: List<String>, callback: CompletionHandler?) {
        V2TIMManager.getConversationManager().createConversationGroup(groupName, conversationIDList,
            operationCallback(callback) { groupListFlow.update { if (groupName in it) it else it + groupName } })
    }

    override fun deleteGroup(groupName: String, callback: CompletionHandler?) {
        V2TIMManager.getConversationManager().deleteConversationGroup(groupName,
            voidCallback(callback) { groupListFlow.update { it - groupName } })
    }

    /**
     * Renames in place, so the group keeps its position. If oldName is not held, the list is
     * unchanged.
     */
    override fun renameGroup(oldName: String, newName: String, callback: CompletionHandler?) {
        V2TIMManager.getConversationManager().renameConversationGroup(oldName, newName,
            voidCallback(callback) { groupListFlow.update { list -> list.map { if (it == oldName) newName else it } } })
    }

    /**
     * Which conversations belong to a group is not mirrored here, so success changes no local
     * state.
     */
    override fun addConversationsToGroup(groupName: String, conversationIDList: List<String>, callback: CompletionHandler?) {
        V2TIMManager.getConversationManager().addConversationsToGroup(groupName, conversationIDList,
            operationCallback(callback) {})
    }

    override fun deleteConversationsFromGroup(groupName: String, conversationIDList: List<String>, callback: CompletionHandler?) {
        V2TIMManager.getConversationManager().deleteConversationsFromGroup(groupName, conversationIDList,
            operationCallback(callback) {})
    }

    private fun voidCallback(callback: CompletionHandler?, onDone: () -> Unit) = object : V2TIMCallback {
        override fun onSuccess() {
            onDone()
            callback?.onSuccess()
        }

        override fun onError(code: Int, desc: String?) {
            callback?.onFailure(code, desc ?: "")
        }
    }

    private fun operationCallback(callback: CompletionHandler?, onDone: () -> Unit) =
        object : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
            override fun onSuccess(results: List<V2TIMConversationOperationResult>?) {
                // The SDK call can succeed while single conversations fail. The first failed
                // result's code and info are reported and onDone is skipped; e.g. results with
                // codes 0, 0 and 1001 report 1001 and leave groupList untouched.
                val failed = results?.firstOrNull { it.resultCode != 0 }
                if (failed != null) {
                    callback?.onFailure(failed.resultCode, failed.resultInfo ?: "")
                    return
                }
                // onDone runs before the handler, so a caller reading the state inside onSuccess
                // already sees the change.
                onDone()
                callback?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onFailure(code, desc ?: "")
            }
        }
}
