/*
 * Routes hybrid-bridge message-list calls, keyed by request.api, to the matching MessageListStore
 * method. Each handler reads loosely typed values from request.params and converts them with the
 * private parse helpers, which accept JSON-like maps, JSON strings or numbers. When a value is
 * absent or unreadable, the handler substitutes a default and still calls the store, passing a
 * completion built by chatCompletionHandler from the request and callback. The class holds no
 * state, so calls may arrive in any order; only the unknown-API branch answers the callback
 * directly.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageForwardOption
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.api.message.MessageMediaFileType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

internal class MessageListAPI {

    fun callAPI(store: MessageListStore, request: HybridRequest, callback: (String) -> Unit) {
        // An unmatched API name is answered at once with error 6017 through the callback instead
        // of throwing.
        when (request.api) {
            "fetchMessageList" -> fetchMessageList(store, request, callback)
            "fetchMoreMessageList" -> fetchMoreMessageList(store, request, callback)
            "sendMessageReadReceipts" -> sendMessageReadReceipts(store, request, callback)
            "deleteMessages" -> deleteMessages(store, request, callback)
            "forwardMessages" -> forwardMessages(store, request, callback)
            "downloadMessageResource" -> downloadMessageResource(store, request, callback)
            "fetchMessageReactions" -> fetchMessageReactions(store, request, callback)
            else -> callback(chatFailure(request, 6017, "Unknown api: ${request.api} in MessageList"))
        }
    }

    private fun fetchMessageList(store: MessageListStore, req: HybridRequest, callback: (String) -> Unit) {
        // A missing or unparseable "option" falls back to a default MessageFetchOption.
        store.fetchMessageList(parseFetchOption(req.params?.get("option")) ?: MessageFetchOption(), chatCompletionHandler(req, callback))
    }

    private fun fetchMoreMessageList(store: MessageListStore, req: HybridRequest, callback: (String) -> Unit) {
        // Direction may arrive as an enum name, an integer or a numeric string; anything else, or
        // no match, means OLDER.
        val direction = parseFetchDirection(req.params?.get("direction")) ?: MessageFetchDirection.OLDER
        store.fetchMoreMessageList(direction, chatCompletionHandler(req, callback))
    }

    private fun sendMessageReadReceipts(store: MessageListStore, req: HybridRequest, callback: (String) -> Unit) {
        // Entries that cannot be read as messages are dropped, so the store may receive a shorter
        // or empty list.
        store.sendMessageReadReceipts(parseMessageList(req.params?.get("messageList")), chatCompletionHandler(req, callback))
    }

    private fun deleteMessages(store: MessageListStore, req: HybridRequest, callback: (String) -> Unit) {
        store.deleteMessages(parseMessageList(req.params?.get("messageList")), chatCompletionHandler(req, callback))
    }

    private fun forwardMessages(store: MessageListStore, req: HybridRequest, callback: (String) -> Unit) {
        // Each argument falls back on its own: an empty message list, a default
        // MessageForwardOption, and an empty string when conversationID is absent or not a String.
        store.forwardMessages(
            parseMessageList(req.params?.get("messageList")),
            parseForwardOption(req.params?.get("forwardOption")) ?: MessageForwardOption(),
            req.params?.get("conversationID") as? String ?: "",
            chatCompletionHandler(req, callback)
        )
    }

    private fun downloadMessageResource(store: MessageListStore, req: HybridRequest, callback: (String) -> Unit) {
        // A missing message becomes a default MessageInfo and an unrecognised resource type
        // becomes THUMB_IMAGE, so the download is requested even with incomplete params.
        store.downloadMessageResource(
            parseMessage(req.params?.get("message")) ?: MessageInfo(),
            parseResourceType(req.params?.get("resourceType")) ?: MessageMediaFileType.THUMB_IMAGE,
            chatCompletionHandler(req, callback)
        )
    }

    private fun fetchMessageReactions(store: MessageListStore, req: HybridRequest, callback: (String) -> Unit) {
        // Any Number is truncated to Int, so 5.0 and 5.9 both give 5; a missing or non-numeric
        // value gives 0.
        store.fetchMessageReactions(
            parseMessageList(req.params?.get("messageList")),
            (req.params?.get("maxUserCountPerReaction") as? Number)?.toInt() ?: 0,
            chatCompletionHandler(req, callback)
        )
    }

    /**
     * A Map is first serialised back to JSON and then read as MessageInfo, so map-shaped and
     * string-shaped params go through the same Gson mapping; other types give null.
     */
    private fun parseMessage(value: Any?): MessageInfo? =
        when (value) {
            is Map<*, *> -> sharedGson.fromJson(sharedGson.toJson(value), MessageInfo::class.java)
            is String -> sharedGson.fromJson(value, MessageInfo::class.java)
            else -> null
        }

    /**
     * Each list element goes through parseMessage and nulls are dropped, e.g. [map, 42,
     * jsonString] yields two messages; a String is read as a JSON array, and a null Gson result
     * becomes an empty list.
     */
    private fun parseMessageList(value: Any?): List<MessageInfo> =
        when (value) {
            is List<*> -> value.mapNotNull { parseMessage(it) }
            is String -> (sharedGson.fromJson(value, Array<MessageInfo>::class.java) ?: emptyArray()).toList()
            else -> emptyList()
        }

    // Malformed JSON yields null instead of an exception
    private fun parseFetchOption(value: Any?): MessageFetchOption? =
        if (value is Map<*, *>) {
            val json = sharedGson.toJson(value)
            try {
                sharedGson.fromJson(json, MessageFetchOption::class.java)
            } catch (e: Exception) {
                null
            }
        } else if (value is String)
            try {
                sharedGson.fromJson(value, MessageFetchOption::class.java)
            } catch (e: Exception) {
                null
            }
        else null

    // Malformed JSON yields null instead of an exception
    private fun parseForwardOption(value: Any?): MessageForwardOption? =
        if (value is Map<*, *>) {
            val json = sharedGson.toJson(value)
            try {
                sharedGson.fromJson(json, MessageForwardOption::class.java)
            } catch (e: Exception) {
                null
            }
        } else if (value is String)
            try {
                sharedGson.fromJson(value, MessageForwardOption::class.java)
            } catch (e: Exception) {
                null
            }
        else null

    /**
     * Numbers match a constant's value after truncation; strings match a constant name first and
     * only then as an integer, so "3" finds the constant whose value is 3 unless a constant is
     * named "3".
     */
    private fun parseFetchDirection(value: Any?): MessageFetchDirection? =
        when (value) {
            is Number -> MessageFetchDirection.values().firstOrNull { it.value == value.toInt() }
            is String -> MessageFetchDirection.values().firstOrNull { it.name == value }
                ?: value.toIntOrNull()?.let { iv -> MessageFetchDirection.values().firstOrNull { it.value == iv } }
            else -> null
        }

    /**
     * Same lookup order as parseFetchDirection, applied to MessageMediaFileType.
     */
    private fun parseResourceType(value: Any?): MessageMediaFileType? =
        when (value) {
            is Number -> MessageMediaFileType.values().firstOrNull { it.value == value.toInt() }
            is String -> MessageMediaFileType.values().firstOrNull { it.name == value }
                ?: value.toIntOrNull()?.let { iv -> MessageMediaFileType.values().firstOrNull { it.value == iv } }
            else -> null
        }
}
