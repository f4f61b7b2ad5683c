/*
 * Bridges hybrid requests to the BarrageStore of one live room. The room is chosen by liveID from
 * the parameters, which becomes an empty string when absent. A local tip is applied and answered
 * at once. Custom and text messages instead reply from a CompletionHandler, so their callback
 * fires later with either success or the store's error code and description.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.Barrage
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * BarrageStore HybridAPI
 */
class BarrageAPI(private val context: Context) {

    fun appendLocalTip(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val messageMap = params?.get("message") as? Map<*, *>
        // The message map is written back to JSON and parsed by Gson into a Barrage. If the map is
        // absent or parsing throws, an empty Barrage() is appended instead.
        val message = (if (messageMap != null) {
            val gson = sharedGson
            val jsonStr = gson.toJson(messageMap)
            try {
                gson.fromJson(jsonStr, Barrage::class.java)
            } catch (e: Exception) { null }
        } else {
            null
        }) ?: Barrage()

        BarrageStore.create(liveID).appendLocalTip(message)
        callback(HybridResponse.success(request.api))
    }

    fun sendCustomMessage(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        // businessID and data default to empty strings rather than failing the request.
        val businessID = params?.get("businessID") as? String ?: ""
        val data = params?.get("data") as? String ?: ""
        // No reply is sent here; the handler sends it, passing a failure on with the store's own
        // code and description.
        BarrageStore.create(liveID).sendCustomMessage(businessID, data, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun sendTextMessage(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val text = params?.get("text") as? String ?: ""
        // In the map branch an entry with a non-String value is dropped rather than turned into
        // text, so {level: 3} becomes an empty map. Any type other than a map or string gives
        // null.
        val extensionInfoRaw = params?.get("extensionInfo")
        // Accepts either a map (only String keys and values are kept) or a JSON string
        val extensionInfo: Map<String, String>? = when (extensionInfoRaw) {
            is Map<*, *> -> extensionInfoRaw.mapNotNull { (k, v) ->
                (k as? String)?.let { Pair(it, v as? String ?: return@mapNotNull null) }
            }.toMap()
            is String -> {
                // A JSON string such as {"a":"x","b":2} yields {a=x}, since non-String values are
                // filtered out. Malformed JSON is caught and gives null, so the text is sent
                // without extension info.
                try {
                    val gson = sharedGson
                    @Suppress("UNCHECKED_CAST")
                    gson.fromJson(extensionInfoRaw, Map::class.java)?.filter { (k, v) -> k is String && v is String } as? Map<String, String>
                } catch (e: Exception) { null }
            }
            else -> null
        }
        // A null extensionInfo is passed through unchanged, and the reply again waits for the
        // handler.
        BarrageStore.create(liveID).sendTextMessage(text, extensionInfo, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }
}
