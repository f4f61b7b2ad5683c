/*
 * Maps each conversation-group request name to one ConversationGroupStore call and returns the
 * outcome through the callback as a String. Group names and conversation ID lists are pulled from
 * request.params. Names that are missing or of the wrong type become empty strings, and ID lists
 * fall back to empty lists, so a known request reaches the store even when fields are absent. The
 * class keeps no state.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

internal class ConversationGroupAPI {
    /**
     * Matches request.api exactly against the six group operations. Anything else is answered
     * immediately with failure code 6017 and a message naming the api and ConversationGroup.
     */
    fun callAPI(
        store: ConversationGroupStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        when (request.api) {
            "fetchGroupList" -> fetchGroupList(store, request, callback)
            "deleteConversationsFromGroup" -> deleteConversationsFromGroup(store, request, callback)
            "deleteGroup" -> deleteGroup(store, request, callback)
            "addConversationsToGroup" -> addConversationsToGroup(store, request, callback)
            "createGroup" -> createGroup(store, request, callback)
            "renameGroup" -> renameGroup(store, request, callback)
            else -> callback(
                chatFailure(
                    request,
                    6017,
                    "Unknown api: ${request.api} in ConversationGroup",
                ),
            )
        }
    }

    private fun fetchGroupList(
        store: ConversationGroupStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        store.fetchGroupList(chatCompletionHandler(request, callback))
    }

    private fun addConversationsToGroup(
        store: ConversationGroupStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        // A missing or non-string groupName becomes an empty string, and conversationIDList falls
        // back to an empty list. The store call goes ahead with whatever was supplied.
        store.addConversationsToGroup(
            groupName = (params?.get("groupName") as? String).orEmpty(),
            conversationIDList = parseStringList(params?.get("conversationIDList")),
            callback = chatCompletionHandler(request, callback),
        )
    }

    private fun createGroup(
        store: ConversationGroupStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        store.createGroup(
            groupName = (params?.get("groupName") as? String).orEmpty(),
            conversationIDList = parseStringList(params?.get("conversationIDList")),
            callback = chatCompletionHandler(request, callback),
        )
    }

    private fun renameGroup(
        store: ConversationGroupStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        // The two names default to an empty string independently, so a request with only newName
        // still calls renameGroup, with oldName "".
        store.renameGroup(
            oldName = (params?.get("oldName") as? String).orEmpty(),
            newName = (params?.get("newName") as? String).orEmpty(),
            callback = chatCompletionHandler(request, callback),
        )
    }

    private fun deleteGroup(
        store: ConversationGroupStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        store.deleteGroup(
            groupName = (params?.get("groupName") as? String).orEmpty(),
            callback = chatCompletionHandler(request, callback),
        )
    }

    private fun deleteConversationsFromGroup(
        store: ConversationGroupStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        // Uses the same groupName and ID-list coercion as addConversationsToGroup.
        store.deleteConversationsFromGroup(
            groupName = (params?.get("groupName") as? String).orEmpty(),
            conversationIDList = parseStringList(params?.get("conversationIDList")),
            callback = chatCompletionHandler(request, callback),
        )
    }

    // Accepts either a list or a JSON array string; non-string entries are skipped.
    private fun parseStringList(value: Any?): List<String> {
        // For example, the list ["a", 1, "b"] gives ["a", "b"]. A String is parsed by Gson as a
        // JSON array of strings, and null or any other type gives an empty list.
        return when (value) {
            is List<*> -> value.filterIsInstance<String>()
            is String -> sharedGson.fromJson(value, Array<String>::class.java)?.toList().orEmpty()
            else -> emptyList()
        }
    }
}
