/*
 * Sends likes to a live room on behalf of a hybrid request. A LikeStore is created for the given
 * liveID. Success or failure is reported through the callback as a HybridResponse string tagged
 * with request.api.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

class LikeAPI(private val context: Context) {

    fun sendLike(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String ?: ""
        // JSON numbers may arrive as Double, so toInt truncates, for example 2.7 to 2. A missing
        // count sends 0.
        val count = (params?.get("count") as? Number)?.toInt() ?: 0
        val likeStore = LikeStore.create(liveID)
        likeStore.sendLike(count, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                callback(HybridResponse.failure(request.api, errorCode, errorMessage))
            }
        })
    }
}
