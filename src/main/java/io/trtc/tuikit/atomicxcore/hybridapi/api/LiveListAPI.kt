/*
 * Bridges string-keyed hybrid requests onto the shared LiveListStore for creating, ending,
 * listing, joining and leaving live rooms and for editing room info and metadata. Each method
 * pulls loosely typed values out of request.params, coerces them into store types with fallbacks
 * instead of errors, then calls the store with a handler. The handler turns the outcome into a
 * HybridResponse string for the callback. Payloads are serialized with the shared Gson instance.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.MetaDataCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Holds no state of its own; every call goes through LiveListStore.shared().
 */
class LiveListAPI(private val context: Context) {

    /**
     * On success the callback receives the created LiveInfo as JSON; on failure it receives the
     * store's code and description.
     */
    fun createLive(request: HybridRequest, function: (String) -> Unit) {
        val params = request.params
        val liveInfo = (params?.get("liveInfo") as? Map<*, *>)?.let {
            // Round-trip through JSON to turn the loose map into a LiveInfo; malformed input falls back to defaults
            val json = sharedGson.toJson(it)
            try {
                sharedGson.fromJson(json, LiveInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
        LiveListStore.shared().createLive(liveInfo, object : LiveInfoCompletionHandler {
            override fun onSuccess(liveInfo: LiveInfo) {
                function(HybridResponse.success(request.api, sharedGson.toJson(liveInfo)))
            }

            override fun onFailure(code: Int, desc: String) {
                function(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun endLive(request: HybridRequest, function: (String) -> Unit) {
        val params = request.params
        val liveId = params?.get("liveID") as? String
        // The success payload is the room's statistics serialized to JSON, not a LiveInfo.
        LiveListStore.shared().endLive(object : StopLiveCompletionHandler {
            override fun onSuccess(statisticsData: TUILiveListManager.LiveStatisticsData) {
                function(HybridResponse.success(request.api, sharedGson.toJson(statisticsData)))
            }

            override fun onFailure(code: Int, desc: String) {
                function(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun fetchLiveList(request: HybridRequest, function: (String) -> Unit) {
        val params = request.params
        val liveId = params?.get("liveID") as? String
        val cursor = params?.get("cursor") as? String
        // JSON numbers often arrive as Double, so 10.0 becomes 10 through toInt(); a missing or
        // non-numeric "count" gives 20, and a missing "cursor" is passed on as null.
        val count = (params?.get("count") as? Number)?.toInt() ?: 20
        LiveListStore.shared().fetchLiveList(cursor, count, object : CompletionHandler {
            override fun onSuccess() {
                // The success response carries no payload here.
                function(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                function(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun joinLive(request: HybridRequest, function: (String) -> Unit) {
        val params = request.params
        // A missing or non-string "liveID" is sent to the store as an empty string rather than
        // rejected.
        val liveId = params?.get("liveID") as? String ?: ""
        LiveListStore.shared().joinLive(liveId, object : LiveInfoCompletionHandler {
            override fun onSuccess(liveInfo: LiveInfo) {
                function(HybridResponse.success(request.api, sharedGson.toJson(liveInfo)))
            }

            override fun onFailure(code: Int, desc: String) {
                function(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun leaveLive(request: HybridRequest, function: (String) -> Unit) {
        val params = request.params
        val liveId = params?.get("liveID") as? String
        LiveListStore.shared().leaveLive(object : CompletionHandler {
            override fun onSuccess() {
                function(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                function(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun queryMetaData(request: HybridRequest, function: (String) -> Unit) {
        val params = request.params
        val liveId = params?.get("liveID") as? String
        // Non-string entries are dropped, so ["a", 1, "b"] yields ["a", "b"]; unparsable text or
        // any other type yields an empty key list.
        val keys: List<String> = when (val keysValue = params?.get("keys")) {
            is List<*> -> keysValue.mapNotNull { it as? String }
            // Keys may also arrive as a JSON array string
            is String -> (try {
                sharedGson.fromJson(keysValue, List::class.java)?.mapNotNull { it as? String }
            } catch (e: Exception) {
                null
            }) ?: emptyList()
            else -> emptyList()
        }
        // The returned map is sent back as a JSON object.
        LiveListStore.shared().queryMetaData(keys, object : MetaDataCompletionHandler {
            override fun onSuccess(metaData: HashMap<String, String>) {
                function(HybridResponse.success(request.api, sharedGson.toJson(metaData)))
            }

            override fun onFailure(code: Int, desc: String) {
                function(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Completes synchronously: the store is reset and success is reported at once, with no failure
     * path.
     */
    fun reset(request: HybridRequest, callback: (String) -> Unit) {
        LiveListStore.shared().reset()
        callback(HybridResponse.success(request.api))
    }

    fun updateLiveInfo(request: HybridRequest, function: (String) -> Unit) {
        val params = request.params
        val liveId = params?.get("liveID") as? String
        // Same coercion and nine-seat fallback as createLive, so a request without usable
        // "liveInfo" still submits a default LiveInfo.
        val liveInfo = (params?.get("liveInfo") as? Map<*, *>)?.let {
            val json = sharedGson.toJson(it)
            try {
                sharedGson.fromJson(json, LiveInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
        // Flags may be given either by name or by ordinal
        val modifyFlags = (params?.get("modifyFlagList") as? List<*>)?.mapNotNull {
            // Unknown names make valueOf throw and are dropped. An index such as 1.7 truncates to
            // 1 and picks the second constant. Negative or too-large indexes give null from
            // elementAtOrNull and are also dropped. A missing list becomes empty.
            when (it) {
                is String -> try {
                    LiveInfo.ModifyFlag.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
                is Number -> try {
                    LiveInfo.ModifyFlag.values().elementAtOrNull(it.toInt())
                } catch (e: Exception) {
                    null
                }
                else -> null
            }
        }.orEmpty()
        LiveListStore.shared().updateLiveInfo(liveInfo, modifyFlags, object : CompletionHandler {
            override fun onSuccess() {
                function(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                function(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun updateLiveMetaData(request: HybridRequest, function: (String) -> Unit) {
        val params = request.params
        val liveId = params?.get("liveID") as? String
        // Only entries whose key and value are both strings are kept, so {"a":"1","b":2} becomes
        // {"a":"1"}.
        val metaData: HashMap<String, String> = when (val metaDataValue = params?.get("metaData")) {
            is Map<*, *> -> hashMapOf<String, String>().apply {
                metaDataValue.forEach { (key, value) ->
                    if (key is String && value is String) put(key, value)
                }
            }
            // Metadata may also arrive as a JSON object string
            is String -> (try {
                // Text that is not a JSON object makes Gson throw, and the empty map fallback is
                // used.
                sharedGson.fromJson(metaDataValue, HashMap::class.java)?.let { parsed ->
                    hashMapOf<String, String>().apply {
                        parsed.forEach { (key, value) ->
                            if (key is String && value is String) put(key, value)
                        }
                    }
                }
            } catch (e: Exception) {
                null
            }) ?: hashMapOf()
            else -> hashMapOf()
        }
        // An empty map is still sent to the store when no usable metadata was supplied.
        LiveListStore.shared().updateLiveMetaData(metaData, object : CompletionHandler {
            override fun onSuccess() {
                function(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                function(HybridResponse.failure(request.api, code, desc))
            }
        })
    }
}
