/*
 * Routes hybrid-bridge search calls to SearchStore by request.api. Keyword lists, search options
 * and search types are parsed from loosely typed params, with defaults when they are missing or
 * unreadable. Results reach the caller through a completion built by chatCompletionHandler;
 * unknown names get error 6017 directly.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.search.SearchOption
import io.trtc.tuikit.atomicxcore.api.search.SearchStore
import io.trtc.tuikit.atomicxcore.api.search.SearchType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

internal class SearchAPI {

    fun callAPI(store: SearchStore, request: HybridRequest, callback: (String) -> Unit) {
        when (request.api) {
            "search" -> search(store, request, callback)
            "searchMore" -> searchMore(store, request, callback)
            else -> callback(chatFailure(request, 6017, "Unknown api: ${request.api} in Search"))
        }
    }

    private fun search(store: SearchStore, req: HybridRequest, callback: (String) -> Unit) {
        // A missing keyword list becomes an empty list, and a missing or malformed option becomes
        // a default SearchOption.
        store.search(
            parseStringList(req.params?.get("keywordList")),
            parseSearchOption(req.params?.get("option")) ?: SearchOption(),
            chatCompletionHandler(req, callback)
        )
    }

    private fun searchMore(store: SearchStore, req: HybridRequest, callback: (String) -> Unit) {
        // With no readable searchType, paging continues with a SearchType built from Friend's
        // value.
        store.searchMore(
            parseSearchType(req.params?.get("searchType")) ?: SearchType(SearchType.Friend.value),
            chatCompletionHandler(req, callback)
        )
    }

    // Malformed JSON yields null instead of an exception
    private fun parseSearchOption(value: Any?): SearchOption? =
        if (value is Map<*, *>) {
            val json = sharedGson.toJson(value)
            try {
                sharedGson.fromJson(json, SearchOption::class.java)
            } catch (e: Exception) {
                null
            }
        } else if (value is String)
            try {
                sharedGson.fromJson(value, SearchOption::class.java)
            } catch (e: Exception) {
                null
            }
        else null

    /**
     * Accepts a Number (truncated), a numeric String, or a Map whose "value" is either; e.g.
     * {"value": 2.0} gives SearchType(2). The integer is wrapped without being checked against
     * known types.
     */
    private fun parseSearchType(value: Any?): SearchType? {
        val typeInt = when (value) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull()
            is Map<*, *> -> (value["value"] as? Number)?.toInt()
                ?: (value["value"] as? String)?.toIntOrNull()
            else -> null
        }
        return typeInt?.let { SearchType(it) }
    }

    /**
     * Non-string elements are dropped, so ["a", 1, null] gives ["a"]; a String is read as a JSON
     * array of strings.
     */
    private fun parseStringList(value: Any?): List<String> =
        when (value) {
            is List<*> -> value.mapNotNull { it as? String }
            is String -> (sharedGson.fromJson(value, Array<String>::class.java) ?: emptyArray()).toList()
            else -> emptyList()
        }
}
