/*
 * Routes hybrid message-action requests to a MessageActionStore that the caller supplies. callAPI
 * matches the api name to one private handler. That handler pulls typed values out of
 * request.params, applying defaults, and calls the store method of the same name. Every store call
 * receives a handler built by chatCompletionHandler from the request and callback, and results
 * reach the caller through it. List and extension parameters may arrive as decoded lists and maps
 * or as JSON text, and the parse helpers accept both forms.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore
import io.trtc.tuikit.atomicxcore.api.message.MessageExtension
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class MessageActionAPI {

    fun callAPI(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        // Names are matched exactly and are case-sensitive. Any unlisted api gets a chatFailure
        // with code 6017, and the store is never touched.
        when (request.api) {
            "addMessageReaction"           -> addMessageReaction(store, request, callback)
            "removeMessageReaction"        -> removeMessageReaction(store, request, callback)
            "fetchMessageReactionUsers"    -> fetchMessageReactionUsers(store, request, callback)
            "setMessageExtensions"         -> setMessageExtensions(store, request, callback)
            "deleteMessageExtensions"      -> deleteMessageExtensions(store, request, callback)
            "pinMessage"                   -> pinMessage(store, request, callback)
            "recallMessage"                -> recallMessage(store, request, callback)
            "deleteMessage"                -> deleteMessage(store, request, callback)
            "translateText"                -> translateText(store, request, callback)
            "convertVoiceToText"           -> convertVoiceToText(store, request, callback)
            "fetchMessageReadMembers"      -> fetchMessageReadMembers(store, request, callback)
            "fetchMessageUnreadMembers"    -> fetchMessageUnreadMembers(store, request, callback)
            "fetchMoreMessageReactionUsers" -> fetchMoreMessageReactionUsers(store, request, callback)
            "fetchMoreMessageMembers"      -> fetchMoreMessageMembers(store, request, callback)
            else -> callback(chatFailure(request, 6017,
                "Unknown api: ${request.api} in MessageAction"))
        }
    }

    // MARK: - Reaction APIs

    private fun addMessageReaction(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        // A missing reactionID is passed on as an empty string rather than rejected here.
        val reactionID = request.params?.get("reactionID") as? String ?: ""
        store.addMessageReaction(reactionID, chatCompletionHandler(request, callback))
    }

    private fun removeMessageReaction(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        val reactionID = request.params?.get("reactionID") as? String ?: ""
        store.removeMessageReaction(reactionID, chatCompletionHandler(request, callback))
    }

    private fun fetchMessageReactionUsers(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        val reactionID = request.params?.get("reactionID") as? String ?: ""
        // count accepts any JSON number, truncated to Int, so 20.0 becomes 20. It defaults to 0
        // when absent.
        val count = (request.params?.get("count") as? Number)?.toInt() ?: 0
        store.fetchMessageReactionUsers(reactionID, count, chatCompletionHandler(request, callback))
    }

    private fun fetchMoreMessageReactionUsers(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        // This handler reads no params; only the completion handler is passed to the store.
        store.fetchMoreMessageReactionUsers(chatCompletionHandler(request, callback))
    }

    // MARK: - Extension APIs

    private fun parseMessageExtension(value: Any?): MessageExtension? {
        // A map is serialized back to JSON and then deserialized, so both input forms go through
        // the same Gson field mapping. A String is treated as JSON text and parsed directly. Any
        // other type yields null.
        if (value is Map<*, *>) {
            val json = sharedGson.toJson(value)
            return sharedGson.fromJson(json, MessageExtension::class.java)
        }
        if (value is String) {
            return sharedGson.fromJson(value, MessageExtension::class.java)
        }
        return null
    }

    private fun parseMessageExtensionList(value: Any?): List<MessageExtension> {
        // mapNotNull drops list entries that are neither maps nor strings, so a list holding one
        // map and the number 5 yields one extension. A String is parsed as a JSON array. Anything
        // else gives an empty list.
        if (value is List<*>) {
            return value.mapNotNull { parseMessageExtension(it) }
        }
        if (value is String) {
            return sharedGson.fromJson(value, Array<MessageExtension>::class.java)?.toList() ?: emptyList()
        }
        return emptyList()
    }

    private fun parseStringList(value: Any?): List<String> {
        // Non-string elements are dropped, so ["a", 1, "b"] gives ["a", "b"].
        if (value is List<*>) {
            return value.mapNotNull { it as? String }
        }
        if (value is String) {
            return sharedGson.fromJson(value, Array<String>::class.java)?.toList() ?: emptyList()
        }
        return emptyList()
    }

    private fun parseStringListOrNull(value: Any?): List<String>? {
        // Keeps absent apart from empty. A missing value stays null. A present value of any type
        // still goes through parseStringList, so an unusable type becomes an empty list.
        if (value == null) return null
        return parseStringList(value)
    }

    private fun setMessageExtensions(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        // Missing or unusable extensions produce an empty list, which is still passed to the
        // store.
        val extensions = parseMessageExtensionList(request.params?.get("extensions"))
        store.setMessageExtensions(extensions, chatCompletionHandler(request, callback))
    }

    private fun deleteMessageExtensions(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        // keys is null when the param is absent and is handed to the store as is. The store
        // therefore sees null rather than an empty list.
        val keys = parseStringListOrNull(request.params?.get("keys"))
        store.deleteMessageExtensions(keys, chatCompletionHandler(request, callback))
    }

    // MARK: - Message Action APIs

    private fun pinMessage(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        // Only a real JSON boolean is accepted. A string such as "true" fails the cast, so
        // isPinned falls back to false.
        val isPinned = (request.params?.get("isPinned") as? Boolean) ?: false
        store.pinMessage(isPinned, chatCompletionHandler(request, callback))
    }

    private fun recallMessage(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        store.recallMessage(chatCompletionHandler(request, callback))
    }

    private fun deleteMessage(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        store.deleteMessage(chatCompletionHandler(request, callback))
    }

    // MARK: - Translation & Voice APIs

    private fun translateText(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        val sourceTextList = parseStringList(request.params?.get("sourceTextList"))
        // sourceLanguage stays null when it is absent or not a string. targetLanguage, by
        // contrast, defaults to an empty string.
        val sourceLanguage = request.params?.get("sourceLanguage") as? String
        val targetLanguage = request.params?.get("targetLanguage") as? String ?: ""
        store.translateText(sourceTextList, sourceLanguage, targetLanguage, chatCompletionHandler(request, callback))
    }

    private fun convertVoiceToText(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        val language = request.params?.get("language") as? String ?: ""
        store.convertVoiceToText(language, chatCompletionHandler(request, callback))
    }

    // MARK: - Read/Unread Report APIs

    private fun fetchMessageReadMembers(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        // Uses the same count rule as fetchMessageReactionUsers: any JSON number is truncated to
        // Int, and an absent value gives 0.
        val count = (request.params?.get("count") as? Number)?.toInt() ?: 0
        store.fetchMessageReadMembers(count, chatCompletionHandler(request, callback))
    }

    private fun fetchMessageUnreadMembers(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        val count = (request.params?.get("count") as? Number)?.toInt() ?: 0
        store.fetchMessageUnreadMembers(count, chatCompletionHandler(request, callback))
    }

    private fun fetchMoreMessageMembers(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        // isRead is passed through unchanged; a missing or non-boolean value gives false.
        val isRead = (request.params?.get("isRead") as? Boolean) ?: false
        store.fetchMoreMessageMembers(isRead, chatCompletionHandler(request, callback))
    }
}
