/*
 * Bridges hybrid co-host calls to CoHostStore, one method per store operation. Each method gets
 * the request's parameter map from HybridRequestParams.getValidatedParams and casts the values it
 * needs. It then gets a store from CoHostStore.create for the given liveID and calls the matching
 * operation. A CompletionHandler turns the outcome into a string reply from HybridResponse, tagged
 * with request.api, and passes it to callback.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.CoHostLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

class CoHostAPI(private val context: Context) {

    fun acceptHostConnection(request: HybridRequest, callback: (String) -> Unit) {
        // Parameters may be missing; the store is still called with empty/null values.
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        // A safe cast gives null when the key is absent or holds a non-string, so a numeric liveID
        // is dropped rather than converted.
        val liveID = params?.get("liveID") as? String
        val fromHostLiveID = params?.get("fromHostLiveID") as? String

        // fromHostLiveID is forwarded as-is and may be null; only liveID is turned into an empty
        // string here.
        CoHostStore.create(liveID.orEmpty()).acceptHostConnection(fromHostLiveID, object : CompletionHandler {
            // Both outcomes answer through the same callback, so the caller tells them apart only
            // by the HybridResponse content.
            override fun onSuccess() { callback(HybridResponse.success(request.api)) }
            override fun onFailure(code: Int, desc: String) { callback(HybridResponse.failure(request.api, code, desc)) }
        })
    }

    fun cancelHostConnection(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String
        val toHostLiveID = params?.get("toHostLiveID") as? String

        // toHostLiveID may be null, like fromHostLiveID in the accept and reject calls.
        CoHostStore.create(liveID.orEmpty()).cancelHostConnection(toHostLiveID, object : CompletionHandler {
            override fun onSuccess() { callback(HybridResponse.success(request.api)) }
            override fun onFailure(code: Int, desc: String) { callback(HybridResponse.failure(request.api, code, desc)) }
        })
    }

    fun exitHostConnection(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String

        // Exiting needs only the local liveID; no peer ID is read.
        CoHostStore.create(liveID.orEmpty()).exitHostConnection(object : CompletionHandler {
            override fun onSuccess() { callback(HybridResponse.success(request.api)) }
            override fun onFailure(code: Int, desc: String) { callback(HybridResponse.failure(request.api, code, desc)) }
        })
    }

    fun rejectHostConnection(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String
        val fromHostLiveID = params?.get("fromHostLiveID") as? String

        CoHostStore.create(liveID.orEmpty()).rejectHostConnection(fromHostLiveID, object : CompletionHandler {
            override fun onSuccess() { callback(HybridResponse.success(request.api)) }
            override fun onFailure(code: Int, desc: String) { callback(HybridResponse.failure(request.api, code, desc)) }
        })
    }

    fun requestHostConnection(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String
        val targetHostLiveID = params?.get("targetHostLiveID") as? String
        // Casting to Number accepts any numeric type, so 2.0 from JSON becomes 2; a missing or
        // non-numeric value falls back to 1 before CoHostLayoutTemplate.parse.
        val layoutTemplateValue = (params?.get("layoutTemplate") as? Number)?.toInt() ?: 1
        // A missing timeout becomes 0, and a fraction such as 10.7 is cut to 10 by toInt.
        val timeout = (params?.get("timeout") as? Number)?.toInt() ?: 0
        val extraInfo = params?.get("extraInfo") as? String

        // Here the target ID is turned into an empty string when null, unlike the peer IDs in the
        // other calls.
        CoHostStore.create(liveID.orEmpty()).requestHostConnection(
            targetHostLiveID.orEmpty(),
            CoHostLayoutTemplate.parse(layoutTemplateValue),
            timeout,
            extraInfo,
            object : CompletionHandler {
                override fun onSuccess() { callback(HybridResponse.success(request.api)) }
                override fun onFailure(code: Int, desc: String) { callback(HybridResponse.failure(request.api, code, desc)) }
            }
        )
    }
}
