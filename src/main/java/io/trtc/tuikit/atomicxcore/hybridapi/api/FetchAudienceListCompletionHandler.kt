/*
 * Reports the result of an audience-list fetch to the hybrid caller as a response string carrying
 * the originating request's api name.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

internal class FetchAudienceListCompletionHandler(
    private val callback: (String) -> Unit,
    private val request: HybridRequest
) : CompletionHandler {

    override fun onFailure(code: Int, desc: String) {
        callback(HybridResponse.failure(request.api, code, desc))
    }

    /**
     * Only success is signalled here; no audience data is included in the response.
     */
    override fun onSuccess() {
        callback(HybridResponse.success(request.api))
    }
}
