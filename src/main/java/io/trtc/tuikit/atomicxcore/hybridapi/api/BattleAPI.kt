/*
 * Bridges hybrid-layer battle requests to BattleStore and reports each outcome back as a string
 * built by HybridResponse. Every method follows the same path. It validates the request through
 * HybridRequestParams, reads its fields with safe casts, and picks a store with BattleStore.create
 * keyed by liveID. It then forwards the call and turns the store's success or failure callback
 * into a response tagged with request.api. No state is kept between calls, so each request stands
 * alone and the callback fires only when the store answers.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class BattleAPI(private val context: Context) {

    fun acceptBattle(request: HybridRequest, callback: (String) -> Unit) {
        // If validation returns null, every later lookup yields null: liveID falls back to an
        // empty string and battleID is passed on as null.
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String
        val battleID = params?.get("battleID") as? String
        // The empty-string fallback means a missing or non-string liveID still selects a store,
        // the one created for "".
        BattleStore.create(liveID ?: "").acceptBattle(battleID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }
            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun cancelBattleRequest(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String
        val battleID = params?.get("battleID") as? String
        // userIDList is accepted either as a list or as a JSON array string parsed with Gson. In
        // list form, non-string entries are dropped, so ["a", 3, "b"] becomes ["a", "b"]. A parse
        // exception, an absent value or any other type gives an empty list.
        val userIDs: List<String> = when (val raw = params?.get("userIDList")) {
            is List<*> -> raw.mapNotNull { it as? String }
            is String -> try { sharedGson.fromJson(raw, List::class.java) as? List<String> ?: emptyList() } catch (e: Exception) { emptyList() }
            else -> emptyList()
        }
        BattleStore.create(liveID ?: "").cancelBattleRequest(battleID, userIDs, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }
            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun exitBattle(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String
        val battleID = params?.get("battleID") as? String
        BattleStore.create(liveID ?: "").exitBattle(battleID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }
            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun rejectBattle(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String
        val battleID = params?.get("battleID") as? String
        BattleStore.create(liveID ?: "").rejectBattle(battleID, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }
            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun requestBattle(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String
        // The config map is round-tripped through JSON into BattleConfig. A conversion exception,
        // a null result, an absent value or a non-map value all fall back to a default
        // BattleConfig().
        val config: BattleConfig = when (val raw = params?.get("config")) {
            is Map<*, *> -> {
                val json = sharedGson.toJson(raw)
                (try { sharedGson.fromJson(json, BattleConfig::class.java) } catch (e: Exception) { null }) ?: BattleConfig()
            }
            else -> BattleConfig()
        }
        val userIDs: List<String> = when (val raw = params?.get("userIDList")) {
            is List<*> -> raw.mapNotNull { it as? String }
            is String -> try { sharedGson.fromJson(raw, List::class.java) as? List<String> ?: emptyList() } catch (e: Exception) { emptyList() }
            else -> emptyList()
        }
        // Any JSON number is accepted and truncated by toInt, so 10.7 becomes 10. A missing or
        // non-numeric timeout becomes 0.
        val timeout = (params?.get("timeout") as? Number)?.toInt() ?: 0
        BattleStore.create(liveID ?: "").requestBattle(config, userIDs, timeout, object : BattleRequestCallback {
            override fun onSuccess(battleInfo: BattleInfo, resultMap: Map<String, Int>) {
                val api = request.api
                // battleInfo is serialized to a JSON string of its own, so the response carries it
                // as a string field, while resultMap is passed as a map.
                val battleInfoJson = sharedGson.toJson(battleInfo)
                callback(HybridResponse.success(api, mapOf(
                    "battleInfo" to battleInfoJson,
                    "resultMap" to resultMap
                )))
            }
            // This callback type reports errors through onError rather than onFailure, but the
            // result is the same failure response as in the other methods.
            override fun onError(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

}
