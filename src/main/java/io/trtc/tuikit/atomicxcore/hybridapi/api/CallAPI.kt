/*
 * Bridges call operations from a hybrid layer to the shared CallStore. Each method reads loose
 * values from the request map, applies defaults where a value is missing or has the wrong type,
 * and forwards typed arguments to the store. The store's completion is turned into a response
 * string built from the request's api name, and that string is passed to the caller's callback.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParams
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class CallAPI(private val context: Context) {
    /**
     * Success becomes HybridResponse.success(request.api), and failure adds the store's code and
     * desc, so the callback always sees which api the response answers.
     */
    private fun createCompletionHandler(request: HybridRequest, function: (String) -> Unit) =
        object : CompletionHandler {
            override fun onSuccess() {
                function(HybridResponse.success(request.api))
            }
            override fun onFailure(code: Int, desc: String) {
                function(HybridResponse.failure(request.api, code, desc))
            }
        }
    /**
     * Accept takes no parameters. The request is read only for its api name in the response.
     */
    fun accept(request: HybridRequest, callback: (String) -> Unit) {
        CallStore.shared.accept(
            completion = createCompletionHandler(request, callback)
        )
    }

    fun calls(request: HybridRequest, function: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request",  function, "callback")
        // Entries that are not strings are dropped, so ["a", 5, "b"] becomes ["a", "b"]. A missing
        // list still reaches the store as an empty list.
        val participantIds: List<String> = (params?.get("participantIds") as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        // Unknown media type values fall back to video
        val mediaType: CallMediaType = ((params?.get("mediaType") as? Number)?.toInt() ?: 1).let { mt -> CallMediaType.entries.find { it.value == mt } } ?: CallMediaType.Video
        val callParams: CallParams? = (params?.get("params") as? Map<*, *>)?.let { p ->
            try {
                // The untyped map is turned back into JSON and parsed as CallParams. A map that
                // does not fit is reported as a failure, and no call is placed.
                sharedGson.fromJson(sharedGson.toJson(p), CallParams::class.java)
            } catch (e: Exception) {
                function(HybridResponse.failure(request.api, -1, e.message ?: "invalid params"))
                // Because let is inline, this return leaves calls itself and not just the lambda,
                // so CallStore.calls is skipped.
                return
            }
        }
        CallStore.shared.calls(
            participantIds = participantIds,
            mediaType = mediaType,
            params = callParams,
            completion = createCompletionHandler(request, function)
        )
    }

    fun deleteRecentCalls(request: HybridRequest, function: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request",  function, "callback")
        // Non-string ids are filtered out. An absent list is still forwarded as an empty list.
        val callIdList: List<String> = (params?.get("callIdList") as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        CallStore.shared.deleteRecentCalls(
            callIds = callIdList,
            completion = createCompletionHandler(request, function)
        )
    }

    fun hangup(request: HybridRequest, callback: (String) -> Unit) {
        CallStore.shared.hangup(
            completion = createCompletionHandler(request, callback)
        )
    }

    fun invite(request: HybridRequest, function: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request",  function, "callback")
        val participantIds: List<String> = (params?.get("participantIds") as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        // This uses the same map-to-CallParams round trip as calls. A map that does not parse
        // sends a failure with code -1 and returns before invite is reached.
        val callParams: CallParams? = (params?.get("params") as? Map<*, *>)?.let { p ->
            try {
                sharedGson.fromJson(sharedGson.toJson(p), CallParams::class.java)
            } catch (e: Exception) {
                function(HybridResponse.failure(request.api, -1, e.message ?: "invalid params"))
                return
            }
        }
        CallStore.shared.invite(
            participantIds = participantIds,
            params = callParams,
            completion = createCompletionHandler(request, function)
        )
    }

    fun join(request: HybridRequest, function: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request",  function, "callback")
        // A missing or non-string callId is passed on as an empty string, so the store alone
        // decides how to answer it.
        val callId: String = params?.get("callId") as? String ?: ""
        CallStore.shared.join(
            callId = callId,
            completion = createCompletionHandler(request, function)
        )
    }

    fun queryRecentCalls(request: HybridRequest, function: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request",  function, "callback")
        val cursor: String = params?.get("cursor") as? String ?: ""
        // The cursor defaults to an empty string and the count to 20. A non-numeric count also
        // falls back to 20.
        val count: Int = (params?.get("count") as? Number)?.toInt() ?: 20
        CallStore.shared.queryRecentCalls(
            cursor = cursor,
            count = count,
            completion = createCompletionHandler(request, function)
        )
    }

    /**
     * Like accept and hangup, reject forwards no parameters and uses the request only to label the
     * response.
     */
    fun reject(request: HybridRequest, callback: (String) -> Unit) {
        CallStore.shared.reject(
            completion = createCompletionHandler(request, callback)
        )
    }

}
