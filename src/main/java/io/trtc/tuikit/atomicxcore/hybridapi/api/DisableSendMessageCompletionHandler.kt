/*
 * Turns the result of a disable-send-message call into a response string for the hybrid caller,
 * tagged with the api name of the request it answers.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

internal class DisableSendMessageCompletionHandler(
    private val callback: (String) -> Unit,
    private val request: HybridRequest
) : CompletionHandler {

    /**
     * The code and description are passed on unchanged.
     */
    override fun onFailure(code: Int, desc: String) {
        callback(HybridResponse.failure(request.api, code, desc))
    }

    override fun onSuccess() {
        callback(HybridResponse.success(request.api))
    }
}
