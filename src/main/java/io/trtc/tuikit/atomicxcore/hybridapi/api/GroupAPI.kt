/*
 * Routes hybrid-bridge group requests to a GroupStore and reports each result through a single
 * string callback. callAPI picks a handler by the request's api name. Each handler reads loosely
 * typed entries from request.params, coerces them into the store's argument types and calls the
 * store. The reply is built with chatSuccess or chatFailure, either directly or through
 * chatCompletionHandler. Object and list params may arrive already decoded as maps and lists, or
 * as JSON text that sharedGson decodes; the class keeps no state between calls.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.api.group.CreateGroupCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatSuccess
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Holds no fields, so one instance can serve any number of stores; the store is supplied on every
 * call.
 */
class GroupAPI {

    /**
     * Matches request.api exactly, including case. An unrecognised name replies at once with
     * failure code 6017 and never reaches the store, for example "GroupAPI.joinGroup" instead of
     * "joinGroup".
     */
    fun callAPI(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        when (request.api) {
            "createGroup" -> createGroup(store, request, callback)
            "joinGroup" -> joinGroup(store, request, callback)
            "quitGroup" -> quitGroup(store, request, callback)
            "dismissGroup" -> dismissGroup(store, request, callback)
            "updateGroupProfile" -> updateGroupProfile(store, request, callback)
            "changeGroupOwner" -> changeGroupOwner(store, request, callback)
            "setGroupJoinOption" -> setGroupJoinOption(store, request, callback)
            "setGroupInviteOption" -> setGroupInviteOption(store, request, callback)
            "setReceiveMessageOpt" -> setReceiveMessageOpt(store, request, callback)
            "fetchGroupInfo" -> fetchGroupInfo(store, request, callback)
            "fetchJoinedGroupList" -> fetchJoinedGroupList(store, request, callback)
            "fetchGroupApplicationList" -> fetchGroupApplicationList(store, request, callback)
            "fetchGroupAttributes" -> fetchGroupAttributes(store, request, callback)
            "acceptGroupApplication" -> acceptGroupApplication(store, request, callback)
            "refuseGroupApplication" -> refuseGroupApplication(store, request, callback)
            "clearGroupApplicationUnreadCount" -> clearGroupApplicationUnreadCount(store, request, callback)
            else -> callback(chatFailure(request, 6017, "Unknown api: ${request.api} in Group"))
        }
    }

    // ==================== Group Lifecycle ====================

    private fun createGroup(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // A missing or non-string groupType or groupName becomes "", so {"groupName": 5} sends an
        // empty name. groupID and avatarURL instead stay null when absent.
        val groupType = request.params?.get("groupType") as? String ?: ""
        val name = request.params?.get("groupName") as? String ?: ""
        val groupId = request.params?.get("groupID") as? String
        val avatarUrl = request.params?.get("avatarURL") as? String
        // Stays null when memberList is absent, so the store can tell "no list given" apart from
        // an empty list.
        val memberIds = parseStringListOrNull(request.params?.get("memberList"))
        store.createGroup(groupType, name, groupId, avatarUrl, memberIds,
            object : CreateGroupCompletionHandler {
                override fun onSuccess(groupID: String) {
                    // The store reports the group ID it created, and the reply carries it under
                    // "groupID".
                    callback(chatSuccess(request, mapOf("groupID" to groupID)))
                }
                override fun onFailure(code: Int, desc: String) {
                    callback(chatFailure(request, code, desc))
                }
            })
    }

    private fun joinGroup(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // A missing groupID is passed to the store as "" rather than rejected here; the message
        // may be null.
        val groupId = request.params?.get("groupID") as? String ?: ""
        val message = request.params?.get("message") as? String
        store.joinGroup(groupId, message, chatCompletionHandler(request, callback))
    }

    private fun quitGroup(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupId = request.params?.get("groupID") as? String ?: ""
        store.quitGroup(groupId, chatCompletionHandler(request, callback))
    }

    private fun dismissGroup(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupId = request.params?.get("groupID") as? String ?: ""
        store.dismissGroup(groupId, chatCompletionHandler(request, callback))
    }

    // ==================== Group Info ====================

    private fun updateGroupProfile(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // The return inside run leaves updateGroupProfile, so the store is not called. This check
        // fires only when the "groupInfo" key is absent or null.
        val raw = request.params?.get("groupInfo") ?: run {
            callback(chatFailure(request, 6017, "groupInfo is empty"))
            return
        }
        // Separates a groupInfo that is present but cannot be decoded from one that is missing;
        // both fail with code 6017.
        val groupInfo = parseGroupInfo(raw) ?: run {
            callback(chatFailure(request, 6017, "groupInfo is invalid"))
            return
        }
        store.updateGroupProfile(groupInfo, chatCompletionHandler(request, callback))
    }

    private fun changeGroupOwner(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupId = request.params?.get("groupID") as? String ?: ""
        // Like groupID, a missing newOwnerID is sent as "".
        val newOwner = request.params?.get("newOwnerID") as? String ?: ""
        store.changeGroupOwner(groupId, newOwner, chatCompletionHandler(request, callback))
    }

    private fun setGroupJoinOption(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupId = request.params?.get("groupID") as? String ?: ""
        // Accepts a number or a numeric string; anything else falls back to GroupJoinOption.ANY.
        val option = parseGroupJoinOption(request.params?.get("option"))
        store.setGroupJoinOption(groupId, option, chatCompletionHandler(request, callback))
    }

    private fun setGroupInviteOption(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupId = request.params?.get("groupID") as? String ?: ""
        // The invite option uses the same GroupJoinOption parser, so it accepts the same values
        // and has the same ANY fallback.
        val option = parseGroupJoinOption(request.params?.get("option"))
        store.setGroupInviteOption(groupId, option, chatCompletionHandler(request, callback))
    }

    private fun setReceiveMessageOpt(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupId = request.params?.get("groupID") as? String ?: ""
        // A missing or non-numeric opt falls back to ReceiveMessageOpt.RECEIVE.
        val opt = parseReceiveMessageOpt(request.params?.get("opt"))
        store.setReceiveMessageOpt(groupId, opt, chatCompletionHandler(request, callback))
    }

    private fun fetchGroupInfo(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // A missing groupIDList gives an empty list here, never null, unlike the keys and
        // memberList params.
        val groupIds = parseStringList(request.params?.get("groupIDList"))
        store.fetchGroupInfo(groupIds, object : GroupInfoCompletionHandler {
            override fun onSuccess(groupInfoList: List<GroupInfo>) {
                // The decoded GroupInfo objects go to chatSuccess as they are, under
                // "groupInfoList".
                callback(chatSuccess(request, mapOf("groupInfoList" to groupInfoList)))
            }
            override fun onFailure(code: Int, desc: String) {
                callback(chatFailure(request, code, desc))
            }
        })
    }

    private fun fetchJoinedGroupList(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // Reads no params; the result goes straight to chatCompletionHandler.
        store.fetchJoinedGroupList(chatCompletionHandler(request, callback))
    }

    private fun fetchGroupAttributes(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupId = request.params?.get("groupID") as? String ?: ""
        // A null keys value, from an absent key, is passed through as null and differs from an
        // explicit empty list.
        val keys = parseStringListOrNull(request.params?.get("keys"))
        store.fetchGroupAttributes(groupId, keys, chatCompletionHandler(request, callback))
    }

    // ==================== Group Application ====================

    private fun fetchGroupApplicationList(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        store.fetchGroupApplicationList(chatCompletionHandler(request, callback))
    }

    private fun acceptGroupApplication(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // Accept and refuse read the same "info" key and fail with the same messages, so the two
        // differ only in which store method they call.
        val raw = request.params?.get("info") ?: run {
            callback(chatFailure(request, 6017, "groupApplicationInfo is empty"))
            return
        }
        val info = parseGroupApplicationInfo(raw) ?: run {
            callback(chatFailure(request, 6017, "groupApplicationInfo is invalid"))
            return
        }
        store.acceptGroupApplication(info, chatCompletionHandler(request, callback))
    }

    private fun refuseGroupApplication(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val raw = request.params?.get("info") ?: run {
            callback(chatFailure(request, 6017, "groupApplicationInfo is empty"))
            return
        }
        val info = parseGroupApplicationInfo(raw) ?: run {
            callback(chatFailure(request, 6017, "groupApplicationInfo is invalid"))
            return
        }
        store.refuseGroupApplication(info, chatCompletionHandler(request, callback))
    }

    private fun clearGroupApplicationUnreadCount(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        store.clearGroupApplicationUnreadCount(chatCompletionHandler(request, callback))
    }

    // ==================== Helpers ====================

    private fun parseGroupInfo(raw: Any): GroupInfo? {
        // A Map is encoded to JSON and decoded again so that Gson maps its entries onto GroupInfo
        // fields. Any Throwable becomes null, which the caller reports as "invalid"; numbers,
        // lists and other types also give null.
        return when (raw) {
            is Map<*, *> -> {
                try {
                    val json = sharedGson.toJson(raw)
                    sharedGson.fromJson(json, GroupInfo::class.java)
                } catch (e: Throwable) {
                    null
                }
            }
            is String -> {
                try {
                    // A String is taken to be JSON text for a GroupInfo object.
                    sharedGson.fromJson(raw, GroupInfo::class.java)
                } catch (e: Throwable) {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Decodes a GroupApplicationInfo the same way parseGroupInfo decodes a GroupInfo, with the
     * same null on failure or on an unsupported type.
     */
    private fun parseGroupApplicationInfo(raw: Any): GroupApplicationInfo? {
        return when (raw) {
            is Map<*, *> -> {
                try {
                    val json = sharedGson.toJson(raw)
                    sharedGson.fromJson(json, GroupApplicationInfo::class.java)
                } catch (e: Throwable) {
                    null
                }
            }
            is String -> {
                try {
                    sharedGson.fromJson(raw, GroupApplicationInfo::class.java)
                } catch (e: Throwable) {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Numbers are cut to Int, so 2.7 becomes 2. The string "2" gives 2, while "abc", null or a
     * list give ANY.value; the chosen integer is then handed to GroupJoinOption.parse.
     */
    private fun parseGroupJoinOption(raw: Any?): GroupJoinOption {
        val v = when (raw) {
            is Number -> raw.toInt()
            is String -> raw.toIntOrNull() ?: GroupJoinOption.ANY.value
            else -> GroupJoinOption.ANY.value
        }
        return GroupJoinOption.parse(v)
    }

    /**
     * Follows the same coercion as parseGroupJoinOption, with RECEIVE.value as the fallback before
     * ReceiveMessageOpt.parse.
     */
    private fun parseReceiveMessageOpt(raw: Any?): ReceiveMessageOpt {
        val v = when (raw) {
            is Number -> raw.toInt()
            is String -> raw.toIntOrNull() ?: ReceiveMessageOpt.RECEIVE.value
            else -> ReceiveMessageOpt.RECEIVE.value
        }
        return ReceiveMessageOpt.parse(v)
    }

    /**
     * For a List, elements that are not strings are dropped, so ["a", 1, null] gives ["a"]. A
     * String is decoded as a JSON array, and a null decode result becomes an empty list.
     */
    private fun parseStringList(raw: Any?): List<String> {
        return when (raw) {
            is List<*> -> raw.mapNotNull { it as? String }
            is String -> {
                val arr = sharedGson.fromJson(raw, Array<String>::class.java)
                arr?.toList() ?: emptyList()
            }
            else -> emptyList()
        }
    }

    private fun parseStringListOrNull(raw: Any?): List<String>? {
        // Only null maps to null. Any other value goes through parseStringList, so an unusable
        // value such as the number 5 gives an empty list, not null.
        return if (raw == null) null else parseStringList(raw)
    }
}
