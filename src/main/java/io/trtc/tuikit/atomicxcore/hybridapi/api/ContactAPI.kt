/*
 * Routes contact requests, named by request.api, to a ContactStore and returns each outcome as a
 * String through the caller's callback. callAPI picks one private handler per name. Each handler
 * reads loosely typed values from request.params and coerces them: casts with empty-string
 * fallbacks, list and enum parsing, and Gson for application records. It then calls one store
 * method with a completion handler built from the same request and callback. The class holds no
 * fields, so requests share no state here.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationInfo
import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatSuccess
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

internal class ContactAPI {
    /**
     * Selects the handler by exact, case-sensitive match on request.api. Known names deliver their
     * result later through callback; an unrecognized name is answered at once with failure code
     * 6017 and a message naming the api.
     */
    fun callAPI(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        when (request.api) {
            "fetchFriendList" -> fetchFriendList(store, request, callback)
            "refuseFriendApplication" -> refuseFriendApplication(store, request, callback)
            "deleteFriend" -> deleteFriend(store, request, callback)
            "removeFromBlacklist" -> removeFromBlacklist(store, request, callback)
            "clearFriendApplicationUnreadCount" -> clearFriendApplicationUnreadCount(store, request, callback)
            "addFriend" -> addFriend(store, request, callback)
            "setReceiveMessageOpt" -> setReceiveMessageOpt(store, request, callback)
            "acceptFriendApplication" -> acceptFriendApplication(store, request, callback)
            "fetchFriendApplicationList" -> fetchFriendApplicationList(store, request, callback)
            "fetchBlackList" -> fetchBlackList(store, request, callback)
            "fetchUserInfo" -> fetchUserInfo(store, request, callback)
            "setUserRemark" -> setUserRemark(store, request, callback)
            "addToBlacklist" -> addToBlacklist(store, request, callback)
            else -> callback(
                chatFailure(
                    request,
                    6017,
                    "Unknown api: ${request.api} in Contact",
                ),
            )
        }
    }

    private fun fetchFriendList(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        store.fetchFriendList(
            handler = chatCompletionHandler(request, callback),
        )
    }

    private fun refuseFriendApplication(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        // A missing params map or missing "info" key ends here with the "empty" failure. The
        // return inside run leaves refuseFriendApplication itself, so the store is never reached.
        val info = request.params?.get("info") ?: run {
            callback(
                chatFailure(request, 6017, "friendApplicationInfo is empty"),
            )
            return
        }
        // A value that is present but unparseable (not a Map or String, or rejected by Gson) gets
        // a separate "invalid" failure, so the caller can tell absent input from malformed input.
        val applicationInfo = parseFriendApplicationInfo(info) ?: run {
            callback(
                chatFailure(request, 6017, "friendApplicationInfo is invalid"),
            )
            return
        }
        store.refuseFriendApplication(
            info = applicationInfo,
            handler = chatCompletionHandler(request, callback),
        )
    }

    private fun deleteFriend(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        // A missing or non-string userID is not rejected here; it reaches the store as an empty
        // string, e.g. {"userID": 42} calls deleteFriend with userID "".
        store.deleteFriend(
            userID = (params?.get("userID") as? String).orEmpty(),
            handler = chatCompletionHandler(request, callback),
        )
    }

    private fun removeFromBlacklist(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        store.removeFromBlacklist(
            userID = (params?.get("userID") as? String).orEmpty(),
            handler = chatCompletionHandler(request, callback),
        )
    }

    private fun clearFriendApplicationUnreadCount(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        store.clearFriendApplicationUnreadCount(chatCompletionHandler(request, callback))
    }

    private fun addFriend(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        // Only userID is forced to a string. remark and addWording stay null when they are absent
        // or not strings, so the store receives null for them rather than an empty string.
        store.addFriend(
            userID = (params?.get("userID") as? String).orEmpty(),
            remark = params?.get("remark") as? String,
            addWording = params?.get("addWording") as? String,
            handler = chatCompletionHandler(request, callback),
        )
    }

    private fun setReceiveMessageOpt(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        // opt goes through parseReceiveMessageOpt, so a missing or unparsable opt falls back to
        // the RECEIVE value instead of failing the request.
        store.setReceiveMessageOpt(
            userID = (params?.get("userID") as? String).orEmpty(),
            opt = parseReceiveMessageOpt(params?.get("opt")),
            handler = chatCompletionHandler(request, callback),
        )
    }

    private fun acceptFriendApplication(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        // Validated in the same two steps as refuseFriendApplication, so the store is called only
        // with a successfully parsed FriendApplicationInfo.
        val info = request.params?.get("info") ?: run {
            callback(
                chatFailure(request, 6017, "friendApplicationInfo is empty"),
            )
            return
        }
        val applicationInfo = parseFriendApplicationInfo(info) ?: run {
            callback(
                chatFailure(request, 6017, "friendApplicationInfo is invalid"),
            )
            return
        }
        store.acceptFriendApplication(
            info = applicationInfo,
            handler = chatCompletionHandler(request, callback),
        )
    }

    private fun fetchFriendApplicationList(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        store.fetchFriendApplicationList(chatCompletionHandler(request, callback))
    }

    private fun fetchBlackList(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        store.fetchBlackList(chatCompletionHandler(request, callback))
    }

    private fun fetchUserInfo(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        // userIDList may be a list or a JSON array string; anything else yields an empty list,
        // which is still sent to the store.
        store.fetchUserInfo(
            userIDs = parseStringList(params?.get("userIDList")),
            handler = object : UserInfoCompletionHandler {
                // A dedicated handler is used because this result is a list; it is wrapped under
                // the key "userInfoList" before being passed to chatSuccess.
                override fun onSuccess(userInfoList: List<ContactInfo>) {
                    callback(chatSuccess(request, mapOf("userInfoList" to userInfoList)))
                }

                override fun onFailure(code: Int, desc: String) {
                    // Store errors keep their own code and description, unlike the fixed 6017 used
                    // for local validation failures.
                    callback(chatFailure(request, code, desc))
                }
            },
        )
    }

    private fun setUserRemark(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        // Both fields fall back to an empty string, so a request without remark still calls
        // setUserRemark, with remark "".
        store.setUserRemark(
            userID = (params?.get("userID") as? String).orEmpty(),
            remark = (params?.get("remark") as? String).orEmpty(),
            handler = chatCompletionHandler(request, callback),
        )
    }

    private fun addToBlacklist(
        store: ContactStore,
        request: HybridRequest,
        callback: (String) -> Unit,
    ) {
        val params = request.params
        store.addToBlacklist(
            userID = (params?.get("userID") as? String).orEmpty(),
            handler = chatCompletionHandler(request, callback),
        )
    }

    // Accepts either a map of fields or a JSON string; returns null when it cannot be parsed.
    private fun parseFriendApplicationInfo(value: Any): FriendApplicationInfo? =
        when (value) {
            is Map<*, *> -> runCatching {
                // Round-trips the map through JSON so that Gson can bind its keys to
                // FriendApplicationInfo fields. Any exception becomes null, which the callers
                // report as "invalid".
                sharedGson.fromJson(sharedGson.toJson(value), FriendApplicationInfo::class.java)
            }.getOrNull()

            is String -> runCatching {
                // The string must hold JSON for a FriendApplicationInfo; malformed JSON throws
                // inside runCatching and yields null.
                sharedGson.fromJson(value, FriendApplicationInfo::class.java)
            }.getOrNull()

            else -> null
        }

    /**
     * Coerces the raw opt to an Int before calling ReceiveMessageOpt.parse. A Number is truncated
     * (2.0 or 2.9 → 2) and a numeric String is parsed ("3" → 3). Null, other types and non-numeric
     * strings use RECEIVE.value.
     */
    private fun parseReceiveMessageOpt(value: Any?): ReceiveMessageOpt =
        ReceiveMessageOpt.parse(
            when (value) {
                is Number -> value.toInt()
                is String -> value.toIntOrNull() ?: ReceiveMessageOpt.RECEIVE.value
                else -> ReceiveMessageOpt.RECEIVE.value
            },
        )

    // Accepts either a list or a JSON array string; non-string entries are skipped.
    private fun parseStringList(value: Any?): List<String> =
        when (value) {
            is List<*> -> value.filterIsInstance<String>()
            is String -> sharedGson.fromJson(value, Array<String>::class.java)?.toList().orEmpty()
            else -> emptyList()
        }
}
