/*
 * Routes bridge requests to a ConversationListStore by matching the API name, turning loosely
 * typed request params into typed store arguments. Missing or wrongly typed params fall back to
 * defaults rather than failing. Each store call gets a handler from chatCompletionHandler, so the
 * store's result reaches the bridge as a JSON string through the same callback. Names with no
 * match fail at once with code 6017. The private parse helpers accept either already decoded
 * values (List, Map, Number) or text that holds JSON or a name.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationFetchOption
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationMarkType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Conversation list related API request handler.
 */
class ConversationListAPI {

    /**
     * Invoke an API on the given [ConversationListStore].
     *
     * @param store Target ConversationListStore on which the API will be invoked.
     * @param request HybridRequest containing the api name and params.
     * @param callback Callback to deliver response JSON string back to bridge layer.
     */
    fun callAPI(store: ConversationListStore, request: HybridRequest, callback: (String) -> Unit) {
        // Matching is exact and case-sensitive, so "MarkConversation" falls to the else branch.
        when (request.api) {
            "markConversation" ->
                markConversation(store, request, callback)
            "pinConversation" ->
                pinConversation(store, request, callback)
            "clearConversationMessages" ->
                clearConversationMessages(store, request, callback)
            "muteConversation" ->
                muteConversation(store, request, callback)
            "fetchMoreConversationList" ->
                fetchMoreConversationList(store, request, callback)
            "clearConversationUnreadCount" ->
                clearConversationUnreadCount(store, request, callback)
            "deleteConversation" ->
                deleteConversation(store, request, callback)
            "getConversationTotalUnreadCount" ->
                getConversationTotalUnreadCount(store, request, callback)
            "fetchConversationInfo" ->
                fetchConversationInfo(store, request, callback)
            "fetchConversationList" ->
                fetchConversationList(store, request, callback)
            "setConversationDraft" ->
                setConversationDraft(store, request, callback)

            else -> {
                // The failure goes to the callback synchronously, and the store is never touched.
                callback(chatFailure(request, 6017, "Unknown api: ${request.api} in ConversationList"))
            }
        }
    }

    private fun markConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // A missing or malformed list becomes an empty list, which is still passed to the store.
        val conversationIDList = parseStringList(request.params?.get("conversationIDList"))
        // An absent markType, or one that matches no entry, falls back to UNREAD instead of
        // rejecting the request.
        val markType = parseConversationMarkType(request.params?.get("markType")) ?: ConversationMarkType.UNREAD
        // Only a real Boolean counts, so the string "true" yields false.
        val enable = request.params?.get("enable") as? Boolean ?: false
        store.markConversation(conversationIDList, markType, enable, chatCompletionHandler(request, callback))
    }

    private fun pinConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // A missing conversationID becomes an empty string and is still forwarded to the store.
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        val pin = request.params?.get("pin") as? Boolean ?: false
        store.pinConversation(conversationID, pin, chatCompletionHandler(request, callback))
    }

    private fun clearConversationMessages(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        store.clearConversationMessages(conversationID, chatCompletionHandler(request, callback))
    }

    private fun muteConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        // Absent or non-Boolean mute yields false.
        val mute = request.params?.get("mute") as? Boolean ?: false
        store.muteConversation(conversationID, mute, chatCompletionHandler(request, callback))
    }

    private fun fetchMoreConversationList(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // Reads no params. Paging state, if any, lives in the store.
        store.fetchMoreConversationList(chatCompletionHandler(request, callback))
    }

    private fun clearConversationUnreadCount(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        store.clearConversationUnreadCount(conversationID, chatCompletionHandler(request, callback))
    }

    private fun deleteConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        store.deleteConversation(conversationID, chatCompletionHandler(request, callback))
    }

    private fun getConversationTotalUnreadCount(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        store.getConversationTotalUnreadCount(chatCompletionHandler(request, callback))
    }

    private fun fetchConversationInfo(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        store.fetchConversationInfo(conversationID, chatCompletionHandler(request, callback))
    }

    private fun fetchConversationList(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // Absent or unparseable option uses a default-constructed ConversationFetchOption.
        val option = parseConversationFetchOption(request.params?.get("option")) ?: ConversationFetchOption()
        store.fetchConversationList(option, chatCompletionHandler(request, callback))
    }

    private fun setConversationDraft(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        // Unlike conversationID, the draft stays nullable, so an absent or non-string draft is
        // passed as null.
        val draftText = request.params?.get("draft") as? String
        store.setConversationDraft(conversationID, draftText, chatCompletionHandler(request, callback))
    }

    /**
     * Accepts a decoded list or JSON array text. Non-string list elements are dropped, e.g. ["a",
     * 1, "b"] gives ["a", "b"].
     */
    private fun parseStringList(data: Any?): List<String> {
        return when (data) {
            is List<*> -> data.filterIsInstance<String>()
            is String -> {
                val arr = sharedGson.fromJson(data, Array<String>::class.java)
                // Gson can return null, for example for empty input, and that case gives an empty
                // list.
                arr?.toList() ?: emptyList()
            }
            else -> emptyList()
        }
    }

    /**
     * A Number is matched by value after toLong, so 2.0 and 2 match the same entry. A String is
     * tried first as an entry name, then as numeric text; "3" looks up value 3. Anything else, or
     * no match, returns null.
     */
    private fun parseConversationMarkType(data: Any?): ConversationMarkType? {
        if (data is Number) {
            val value = data.toLong()
            return ConversationMarkType.entries.find { it.value == value }
        }
        if (data is String) {
            val enumMatch = ConversationMarkType.entries.find { it.name == data }
            if (enumMatch != null) return enumMatch
            val numericValue = data.toLongOrNull() ?: return null
            return ConversationMarkType.entries.find { it.value == numericValue }
        }
        return null
    }

    private fun parseConversationFetchOption(data: Any?): ConversationFetchOption? {
        return when (data) {
            is Map<*, *> -> {
                // A decoded map is re-serialized to JSON so that Gson's normal field mapping fills
                // ConversationFetchOption.
                val json = sharedGson.toJson(data)
                // Any decoding error returns null, and the caller then substitutes the default
                // option.
                try { sharedGson.fromJson(json, ConversationFetchOption::class.java) } catch (_: Exception) { null }
            }
            is String -> {
                try { sharedGson.fromJson(data, ConversationFetchOption::class.java) } catch (_: Exception) { null }
            }
            else -> null
        }
    }
}
