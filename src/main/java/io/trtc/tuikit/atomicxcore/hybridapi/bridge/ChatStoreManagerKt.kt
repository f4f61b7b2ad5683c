/*
 * Parses the "createStoreParams" JSON string from a hybrid request's or listener key's params into
 * a map and reads its "storeName". It also writes the map back out with sorted keys so the same
 * params can be echoed in responses. chatSuccess and chatFailure build HybridResponse JSON that
 * pairs a code and message with the optional data and those echoed params. chatCompletionHandler
 * turns a CompletionHandler result into one of those strings. The isChat checks compare the parsed
 * storeName against ChatHybridStores.INSTANCE.chatStoreNames.
 */
@file:JvmName("ChatStoreManagerKt")

package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import com.google.gson.reflect.TypeToken
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

private const val TAG = "ChatStoreManager"

internal fun parseCreateStoreParams(request: HybridRequest): String? {
    return stringifyMapWithOrder(parseCreateStoreParamsMap(request))
}

internal fun parseCreateStoreParamsMap(request: HybridRequest): Map<String, Any>? {
    // Only a String value is parsed. A missing entry, or a value of any other type such as an
    // already decoded map, gives null.
    val raw = request.params?.get("createStoreParams")
    return when (raw) {
        is String -> {
            val map: Map<String, Any> = sharedGson.fromJson(raw, object : TypeToken<Map<String, Any>>() {}.type)
            map
        }
        else -> null
    }
}

internal fun parseStoreName(request: HybridRequest): String? {
    // The value goes through toString, so a non-string storeName still yields text. The result is
    // null when the params or the key are absent.
    return parseCreateStoreParamsMap(request)?.get("storeName")?.toString()
}

internal fun parseStoreName(key: HybridListenerKey): String? {
    return parseCreateStoreParamsMap(key)?.get("storeName")?.toString()
}

internal fun parseCreateStoreParams(key: HybridListenerKey): String? {
    return stringifyMapWithOrder(parseCreateStoreParamsMap(key))
}

/**
 * Same parsing as the request overload, but it reads the params carried by a listener key.
 */
internal fun parseCreateStoreParamsMap(key: HybridListenerKey): Map<String, Any>? {
    val raw = key.params?.get("createStoreParams")
    return when (raw) {
        is String -> {
            val map: Map<String, Any> = sharedGson.fromJson(raw, object : TypeToken<Map<String, Any>>() {}.type)
            map
        }
        else -> null
    }
}

/**
 * The callback gets exactly one JSON string per completion: a success response, or a failure
 * response that carries the SDK's code and description.
 */
fun chatCompletionHandler(request: HybridRequest, callback: (String) -> Unit): CompletionHandler {
    return object : CompletionHandler {
        override fun onSuccess() {
            callback(chatSuccess(request))
        }

        override fun onFailure(code: Int, desc: String) {
            callback(chatFailure(request, code, desc))
        }
    }
}

fun chatFailure(
    request: HybridRequest,
    code: Int,
    message: String,
    data: Any? = null
): String {
    return HybridResponse(
        request.api,
        code,
        message,
        mapOf(
            "data" to data,
            "createStoreParams" to parseCreateStoreParams(request)
        )
    ).toJson()
}

/**
 * Code 0 with the message "success" marks success, whereas chatFailure passes the caller's code
 * through unchanged.
 */
fun chatSuccess(request: HybridRequest, data: Any? = null): String {
    return HybridResponse(
        request.api,
        0,
        "success",
        mapOf(
            "data" to data,
            "createStoreParams" to parseCreateStoreParams(request)
        )
    ).toJson()
}

internal fun isChatStoreListenerKey(key: HybridListenerKey): Boolean {
    // True only when the key's storeName is one of the chat store names. A key without
    // createStoreParams gives null for the lookup.
    return ChatHybridStores.INSTANCE.chatStoreNames.contains(parseStoreName(key))
}

internal fun isChatStoreRequest(request: HybridRequest): Boolean {
    return ChatHybridStores.INSTANCE.chatStoreNames.contains(parseStoreName(request))
}

/**
 * Null in, null out, so responses carry a null createStoreParams when the request sent none.
 */
private fun stringifyMapWithOrder(params: Map<String, Any>?): String? {
    if (params == null) return null
    // Keep map keys sorted to make output deterministic.
    return sharedGson.toJson(params.toSortedMap())
}
