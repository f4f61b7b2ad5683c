/*
 * Translates hybrid bridge requests into gift operations on the GiftStore for a live room. Each
 * method reads its arguments from the validated request params and gets a store with
 * GiftStore.create using the liveID. It then runs the operation and returns the outcome as a
 * string built by HybridResponse, tagged with the request's api name. Any argument that is absent
 * or of the wrong type falls back to an empty string or zero.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

internal class GiftAPI(private val context: Context) {

    fun refreshUsableGifts(request: HybridRequest, callback: (String) -> Unit) {
        // Missing params fall back to defaults instead of aborting the call
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""

        // The response is delivered asynchronously, from whichever completion branch the store
        // calls.
        GiftStore.create(liveID).refreshUsableGifts(object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun sendGift(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val giftID = params?.get("giftID") as? String ?: ""
        // Any JSON number is accepted and truncated toward zero, so 3.7 becomes 3; a missing count
        // gives 0.
        val count = (params?.get("count") as? Number)?.toInt() ?: 0

        GiftStore.create(liveID).sendGift(giftID, count, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun setLanguage(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val language = params?.get("language") as? String ?: ""

        // setLanguage takes no completion handler, so success is reported right away with no
        // failure path.
        GiftStore.create(liveID).setLanguage(language)
        callback(HybridResponse.success(request.api))
    }
}
