/*
 * Routes hybrid bridge requests for group member operations to a GroupMemberStore. callAPI picks a
 * private handler by request.api. Each handler reads loosely typed values from request.params,
 * substitutes defaults for missing or mistyped entries, and calls the matching store method.
 * Results reach the caller only through the string callback. Most handlers pass a
 * chatCompletionHandler built from the request and callback. fetchGroupMembersInfo instead wraps
 * the returned member list itself with chatSuccess. An unknown api name fails immediately with
 * code 6017.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.api.group.MembersInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatSuccess
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

internal class GroupMemberAPI {

    private fun setMuteAllMembers(
        store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit
    ) {
        val p = request.params
        // A missing or non-Boolean isMuted is sent to the store as false rather than rejected.
        val isMuted = (p?.get("isMuted") as? Boolean) ?: false
        store.setMuteAllMembers(isMuted, chatCompletionHandler(request, callback))
    }

    private fun setGroupMemberMuteTime(
        store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit
    ) {
        val p = request.params
        val userID = (p?.get("userID") as? String) ?: ""
        // Number covers both Int and Double from decoded JSON, and toLong truncates, so 60.9
        // becomes 60. A missing time becomes 0L. This reads request.params directly, which is the
        // same map as p.
        val time = (request.params?.get("time") as? Number)?.toLong() ?: 0L
        store.setGroupMemberMuteTime(userID, time, chatCompletionHandler(request, callback))
    }

    private fun setGroupMemberRole(
        store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit
    ) {
        val p = request.params
        val userID = (p?.get("userID") as? String) ?: ""
        // A role that is absent or not numeric falls back to GroupMemberRole.ALL.value before
        // being parsed.
        val role = parseGroupMemberRole(request.params?.get("role"))
        store.setGroupMemberRole(userID, role, chatCompletionHandler(request, callback))
    }

    private fun setSelfGroupNameCard(
        store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit
    ) {
        val p = request.params
        // nameCard stays null when absent or not a String, unlike userID elsewhere, which defaults
        // to an empty string.
        val nameCard = p?.get("nameCard") as? String
        store.setSelfGroupNameCard(nameCard, chatCompletionHandler(request, callback))
    }

    private fun deleteGroupMember(
        store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit
    ) {
        val p = request.params
        // Accepts either a list or JSON array text. Elements that are not strings are silently
        // dropped.
        val userIDList = parseStringList(p?.get("userIDList"))
        store.deleteGroupMember(userIDList, chatCompletionHandler(request, callback))
    }

    private fun addGroupMember(
        store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit
    ) {
        val p = request.params
        val userIDList = parseStringList(p?.get("userIDList"))
        store.addGroupMember(userIDList, chatCompletionHandler(request, callback))
    }

    private fun fetchGroupMemberList(
        store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit
    ) {
        val p = request.params
        // Without a role parameter, the filter falls back to the role parsed from ALL.value.
        val roleFilter = parseGroupMemberRole(p?.get("role"))
        store.fetchGroupMemberList(roleFilter, chatCompletionHandler(request, callback))
    }

    private fun fetchMoreGroupMemberList(
        store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit
    ) {
        // 无参数
        store.fetchMoreGroupMemberList(chatCompletionHandler(request, callback))
    }

    private fun fetchGroupMembersInfo(
        store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit
    ) {
        val p = request.params
        val userIDList = parseStringList(p?.get("userIDList"))

        // A dedicated handler is needed here because success must carry the member list, which is
        // placed in the response under the key "membersInfo".
        store.fetchGroupMembersInfo(userIDList, object : MembersInfoCompletionHandler {
            override fun onSuccess(membersInfo: List<GroupMember>) {
                callback(chatSuccess(request, mapOf("membersInfo" to membersInfo)))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(chatFailure(request, code, desc))
            }
        })
    }

    /**
     * 从 params[key] 解析角色（兼容 Int/Double/String）
     */
    private fun parseGroupMemberRole(anyValue: Any?): GroupMemberRole {
        // For example, 2.0 gives 2, "3" gives 3, and "abc" or null gives ALL.value. A fractional
        // number such as 1.9 truncates to 1. The mapping from integer to role is left to
        // GroupMemberRole.parse.
        val value = when (anyValue) {
            is Number -> anyValue.toInt()
            is String -> anyValue.toIntOrNull() ?: GroupMemberRole.ALL.value
            else -> GroupMemberRole.ALL.value
        }
        return GroupMemberRole.parse(value)
    }

    /**
     * 从 params[key] 解析字符串数组（支持 List 或 JSON 字符串）
     */
    private fun parseStringList(anyValue: Any?): List<String> {
        // For example, a list ["a", 1, "b"] yields [a, b], and the text ["a","b"] is decoded by
        // Gson into [a, b]. The JSON text null makes Gson return null, which falls back to an
        // empty list.
        return when (anyValue) {
            is List<*> -> anyValue.mapNotNull { it as? String }
            is String -> sharedGson.fromJson<Array<String>>(anyValue, Array<String>::class.java)?.toList() ?: emptyList()
            else -> emptyList()
        }
    }

    /**
     * Entry point for the bridge. Every known name delegates to its handler, which leaves the
     * callback to the store's completion. Any other name answers immediately with a failure
     * string.
     */
    fun callAPI(store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit) {
        when (request.api) {
            "fetchGroupMemberList" -> fetchGroupMemberList(store, request, callback)
            "fetchMoreGroupMemberList" -> fetchMoreGroupMemberList(store, request, callback)
            "fetchGroupMembersInfo" -> fetchGroupMembersInfo(store, request, callback)
            "setMuteAllMembers" -> setMuteAllMembers(store, request, callback)
            "setGroupMemberMuteTime" -> setGroupMemberMuteTime(store, request, callback)
            "setGroupMemberRole" -> setGroupMemberRole(store, request, callback)
            "setSelfGroupNameCard" -> setSelfGroupNameCard(store, request, callback)
            "deleteGroupMember" -> deleteGroupMember(store, request, callback)
            "addGroupMember" -> addGroupMember(store, request, callback)
            else -> callback(chatFailure(request, 6017, "Unknown api: ${request.api} in GroupMember"))
        }
    }
}
